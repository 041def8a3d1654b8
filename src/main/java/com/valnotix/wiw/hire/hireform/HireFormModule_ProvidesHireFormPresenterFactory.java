/*
 * Supplies HireFormPresenter instances by calling HireFormModule with a HireRepository, a
 * SchedulerProviderV2 and the current User. The factory keeps the module and three Providers from
 * construction. get resolves those Providers and passes the values to the static
 * providesHireFormPresenter, which calls the module and refuses a null return.
 */
package com.valnotix.wiw.hire.hireform;

import com.valnotix.wiw.hire.HireRepository;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HireFormModule_ProvidesHireFormPresenterFactory implements Provider<HireFormPresenter> {
  private final HireFormModule module;

  private final Provider<HireRepository> hireRepositoryProvider;

  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  private final Provider<User> currentUserProvider;

  public HireFormModule_ProvidesHireFormPresenterFactory(HireFormModule module,
      Provider<HireRepository> hireRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider, Provider<User> currentUserProvider) {
    this.module = module;
    this.hireRepositoryProvider = hireRepositoryProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public HireFormPresenter get() {
    // Dependencies are resolved in argument order on every call: repository, then schedulers, then
    // user.
    return providesHireFormPresenter(module, hireRepositoryProvider.get(), schedulerProviderV2Provider.get(), currentUserProvider.get());
  }

  public static HireFormModule_ProvidesHireFormPresenterFactory create(HireFormModule module,
      Provider<HireRepository> hireRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider, Provider<User> currentUserProvider) {
    return new HireFormModule_ProvidesHireFormPresenterFactory(module, hireRepositoryProvider, schedulerProviderV2Provider, currentUserProvider);
  }

  public static HireFormPresenter providesHireFormPresenter(HireFormModule instance,
      HireRepository hireRepository, SchedulerProviderV2 schedulerProviderV2, User currentUser) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null on to the caller.
    return Preconditions.checkNotNull(instance.providesHireFormPresenter(hireRepository, schedulerProviderV2, currentUser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
