/*
 * Supplies BreakAttestationPresenter instances by calling BreakAttestationModule.providesPresenter
 * with the current user, the times repository, the feature router and a coroutine context
 * provider. get resolves all four dependencies from their providers on every call and passes them,
 * with the module, to the static providesPresenter. That method rejects a null result. Nothing is
 * cached here, so any sharing of a presenter depends on how this provider is wrapped or scoped.
 */
package com.valnotix.wiw.shiftbreaks;

import com.cynovio.core.model.User;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.attendance.timesheets.TimesRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BreakAttestationModule_ProvidesPresenterFactory implements Provider<BreakAttestationPresenter> {
  private final BreakAttestationModule module;

  private final Provider<User> userProvider;

  private final Provider<TimesRepository> timesRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public BreakAttestationModule_ProvidesPresenterFactory(BreakAttestationModule module,
      Provider<User> userProvider, Provider<TimesRepository> timesRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.timesRepositoryProvider = timesRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public BreakAttestationPresenter get() {
    // Dependencies are fetched in the order of the module method's parameters. Each get may build
    // a new object or return a scoped one, depending on that binding.
    return providesPresenter(module, userProvider.get(), timesRepositoryProvider.get(), featureRouterProvider.get(), coroutineContextProviderProvider.get());
  }

  public static BreakAttestationModule_ProvidesPresenterFactory create(
      BreakAttestationModule module, Provider<User> userProvider,
      Provider<TimesRepository> timesRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new BreakAttestationModule_ProvidesPresenterFactory(module, userProvider, timesRepositoryProvider, featureRouterProvider, coroutineContextProviderProvider);
  }

  public static BreakAttestationPresenter providesPresenter(BreakAttestationModule instance,
      User user, TimesRepository timesRepository, FeatureRouter featureRouter,
      CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing presenter
    // fails at injection time rather than later, when the activity first uses its presenter field.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(user, timesRepository, featureRouter, coroutineContextProvider));
  }
}
