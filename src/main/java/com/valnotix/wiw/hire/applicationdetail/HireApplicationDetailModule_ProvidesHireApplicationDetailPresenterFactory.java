/*
 * Supplies HireApplicationDetailPresenter to Dagger by calling the held
 * HireApplicationDetailModule's providesHireApplicationDetailPresenter. The hire repository,
 * scheduler provider and current User are passed in as arguments. get() resolves those three
 * providers in that order each time it is called. The static helper then forwards them and throws
 * if the module returns null. create() is equivalent to the constructor.
 */
package com.valnotix.wiw.hire.applicationdetail;

import com.valnotix.wiw.hire.HireRepository;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HireApplicationDetailModule_ProvidesHireApplicationDetailPresenterFactory implements Provider<HireApplicationDetailPresenter> {
  private final HireApplicationDetailModule module;

  private final Provider<HireRepository> hireRepositoryProvider;

  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  /**
   * The User is resolved again on every get(), so each new presenter receives whatever user the
   * provider returns at that moment.
   */
  private final Provider<User> currentUserProvider;

  public HireApplicationDetailModule_ProvidesHireApplicationDetailPresenterFactory(
      HireApplicationDetailModule module, Provider<HireRepository> hireRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<User> currentUserProvider) {
    this.module = module;
    this.hireRepositoryProvider = hireRepositoryProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public HireApplicationDetailPresenter get() {
    // Because the arguments are evaluated left to right, a failure in the repository provider
    // stops the scheduler and user providers from being asked at all.
    return providesHireApplicationDetailPresenter(module, hireRepositoryProvider.get(), schedulerProviderV2Provider.get(), currentUserProvider.get());
  }

  public static HireApplicationDetailModule_ProvidesHireApplicationDetailPresenterFactory create(
      HireApplicationDetailModule module, Provider<HireRepository> hireRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<User> currentUserProvider) {
    return new HireApplicationDetailModule_ProvidesHireApplicationDetailPresenterFactory(module, hireRepositoryProvider, schedulerProviderV2Provider, currentUserProvider);
  }

  public static HireApplicationDetailPresenter providesHireApplicationDetailPresenter(
      HireApplicationDetailModule instance, HireRepository hireRepository,
      SchedulerProviderV2 schedulerProvider, User currentUser) {
    // If the module's method returns null, this throws a NullPointerException, so a missing
    // presenter fails here rather than later inside the activity.
    return Preconditions.checkNotNull(instance.providesHireApplicationDetailPresenter(hireRepository, schedulerProvider, currentUser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
