/*
 * Builds a ScheduleDetailPresenter by forwarding a locations repository, the current User, an
 * Account, a feature router and a coroutine context provider to
 * ScheduleDetailModule.providesScheduleDetailPresenter. The constructor or create only store the
 * module and providers, and get() resolves them on each call. The static
 * providesScheduleDetailPresenter accepts resolved values directly. Either way a null from the
 * module is turned into an exception.
 */
package com.valnotix.wiw.schedules.detail;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ScheduleDetailModule_ProvidesScheduleDetailPresenterFactory
    implements Provider<ScheduleDetailPresenter> {
  private final ScheduleDetailModule module;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public ScheduleDetailModule_ProvidesScheduleDetailPresenterFactory(
      ScheduleDetailModule module,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScheduleDetailPresenter get() {
    // Each get() call asks every provider again and calls the module anew, so whether the
    // presenter is shared depends on the providers and the module, not on this class; currentUser
    // is resolved before account to match the module's parameter order.
    return Preconditions.checkNotNullFromProvides(
        module.providesScheduleDetailPresenter(
            locationsRepositoryProvider.get(),
            currentUserProvider.get(),
            accountProvider.get(),
            featureRouterProvider.get(),
            contextProvider.get()));
  }

  public static ScheduleDetailModule_ProvidesScheduleDetailPresenterFactory create(
      ScheduleDetailModule module,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Only stores references; nothing is resolved until get().
    return new ScheduleDetailModule_ProvidesScheduleDetailPresenterFactory(
        module,
        locationsRepositoryProvider,
        currentUserProvider,
        accountProvider,
        featureRouterProvider,
        contextProvider);
  }

  /**
   * Lets code that already holds the dependencies reuse the module method with the same non-null
   * guard, without wrapping the values in providers.
   */
  public static ScheduleDetailPresenter providesScheduleDetailPresenter(
      ScheduleDetailModule instance,
      LocationsRepository locationsRepository,
      User currentUser,
      Account account,
      FeatureRouter featureRouter,
      CoroutineContextProvider contextProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesScheduleDetailPresenter(
            locationsRepository, currentUser, account, featureRouter, contextProvider));
  }
}
