/*
 * Builds a HireApplicationListActivityPresenter by asking HireApplicationListModule for one,
 * passing in a HireRepository, a SchedulerProviderV2 and the current User. The constructor only
 * stores the module and three Providers, so nothing is resolved until get is called. get then
 * fetches one value from each Provider and forwards them to the static method, which calls the
 * module and rejects a null result.
 */
package com.valnotix.wiw.hire.applicationlist;

import com.valnotix.wiw.hire.HireRepository;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HireApplicationListModule_ProvidesHireApplicationActivityListPresenterFactory
    implements Provider<HireApplicationListActivityPresenter> {
  private final HireApplicationListModule module;

  private final Provider<HireRepository> hireRepositoryProvider;

  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  private final Provider<User> currentUserProvider;

  public HireApplicationListModule_ProvidesHireApplicationActivityListPresenterFactory(
      HireApplicationListModule module, Provider<HireRepository> hireRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider, Provider<User> currentUserProvider) {
    this.module = module;
    this.hireRepositoryProvider = hireRepositoryProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public HireApplicationListActivityPresenter get() {
    // Each call pulls all three dependencies again and asks the module again, because no result is
    // kept in this class.
    return providesHireApplicationActivityListPresenter(module, hireRepositoryProvider.get(), schedulerProviderV2Provider.get(), currentUserProvider.get());
  }

  public static HireApplicationListModule_ProvidesHireApplicationActivityListPresenterFactory create(
      HireApplicationListModule module, Provider<HireRepository> hireRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider, Provider<User> currentUserProvider) {
    return new HireApplicationListModule_ProvidesHireApplicationActivityListPresenterFactory(module, hireRepositoryProvider, schedulerProviderV2Provider, currentUserProvider);
  }

  public static HireApplicationListActivityPresenter providesHireApplicationActivityListPresenter(
      HireApplicationListModule instance, HireRepository hireRepository,
      SchedulerProviderV2 schedulerProviderV2, User currentUser) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive a null presenter.
    return Preconditions.checkNotNull(instance.providesHireApplicationActivityListPresenter(hireRepository, schedulerProviderV2, currentUser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
