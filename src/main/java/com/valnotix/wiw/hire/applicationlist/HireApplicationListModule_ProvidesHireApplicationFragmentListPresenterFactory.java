/*
 * Produces a HireApplicationListFragmentPresenter on demand by delegating to
 * HireApplicationListModule with a HireRepository, a SchedulerProviderV2 and the current User.
 * Construction only records the module and the three Providers, and create is a static shortcut
 * for that constructor. The work happens in get, which resolves each Provider once per call and
 * passes the values to the static helper; that helper invokes the module and checks the result for
 * null.
 */
package com.valnotix.wiw.hire.applicationlist;

import com.valnotix.wiw.hire.HireRepository;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HireApplicationListModule_ProvidesHireApplicationFragmentListPresenterFactory
    implements Provider<HireApplicationListFragmentPresenter> {
  private final HireApplicationListModule module;

  private final Provider<HireRepository> hireRepositoryProvider;

  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  private final Provider<User> currentUserProvider;

  public HireApplicationListModule_ProvidesHireApplicationFragmentListPresenterFactory(
      HireApplicationListModule module, Provider<HireRepository> hireRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider, Provider<User> currentUserProvider) {
    this.module = module;
    this.hireRepositoryProvider = hireRepositoryProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public HireApplicationListFragmentPresenter get() {
    // Nothing is cached here, so two get calls ask the module twice, each time with freshly
    // resolved arguments.
    return providesHireApplicationFragmentListPresenter(module, hireRepositoryProvider.get(), schedulerProviderV2Provider.get(), currentUserProvider.get());
  }

  public static HireApplicationListModule_ProvidesHireApplicationFragmentListPresenterFactory create(
      HireApplicationListModule module, Provider<HireRepository> hireRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider, Provider<User> currentUserProvider) {
    return new HireApplicationListModule_ProvidesHireApplicationFragmentListPresenterFactory(module, hireRepositoryProvider, schedulerProviderV2Provider, currentUserProvider);
  }

  public static HireApplicationListFragmentPresenter providesHireApplicationFragmentListPresenter(
      HireApplicationListModule instance, HireRepository hireRepository,
      SchedulerProviderV2 schedulerProviderV2, User currentUser) {
    // A null from the module becomes a NullPointerException carrying this message, so a bad module
    // method fails at injection time rather than later.
    return Preconditions.checkNotNull(instance.providesHireApplicationFragmentListPresenter(hireRepository, schedulerProviderV2, currentUser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
