/*
 * Supplies the editable employee detail presenter to Dagger by having the module build it from ten
 * dependencies, each pulled from its own provider. The constructor and create only store the
 * module and providers, so nothing is resolved until get is called. Each call to get resolves
 * every provider again and asks the module for a new result. The static provides method is the one
 * place that calls the module and rejects a null return. The argument order in the constructor,
 * create, get and the module call must stay in step with the module method's signature.
 */
package com.valnotix.wiw.employee;

import com.cynovio.core.model.User;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.integrations.IntegrationsRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.tags.TagsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EmployeeDetailEditableModule_ProvidesEmployeeDetailEditablePresenterFactory implements Provider<EmployeeDetailEditablePresenter> {
  /**
   * Module instance whose method actually builds the presenter; it is held directly, not through a
   * provider.
   */
  private final EmployeeDetailEditableModule module;

  /**
   * Resolved on every get, so the presenter receives whatever user this binding yields at that
   * moment.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<TagsRepository> tagsRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<IntegrationsRepository> integrationsRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Passed last in every call below, matching its place in the module method.
   */
  private final Provider<CoroutineContextProvider> contextProviderProvider;

  public EmployeeDetailEditableModule_ProvidesEmployeeDetailEditablePresenterFactory(
      EmployeeDetailEditableModule module, Provider<User> currentUserProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<IntegrationsRepository> integrationsRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.integrationsRepositoryProvider = integrationsRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.contextProviderProvider = contextProviderProvider;
  }

  @Override
  public EmployeeDetailEditablePresenter get() {
    // Resolves all ten providers in field order before the module is called; whether each value is
    // shared or new depends on how that provider is scoped.
    return providesEmployeeDetailEditablePresenter(module, currentUserProvider.get(), usersRepositoryProvider.get(), positionsRepositoryProvider.get(), tagsRepositoryProvider.get(), locationsRepositoryProvider.get(), integrationsRepositoryProvider.get(), featureRouterProvider.get(), analyticsDispatcherProvider.get(), appPreferencesProvider.get(), contextProviderProvider.get());
  }

  /**
   * Static factory with the same parameter order as the constructor; it adds no caching.
   */
  public static EmployeeDetailEditableModule_ProvidesEmployeeDetailEditablePresenterFactory create(
      EmployeeDetailEditableModule module, Provider<User> currentUserProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<IntegrationsRepository> integrationsRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    return new EmployeeDetailEditableModule_ProvidesEmployeeDetailEditablePresenterFactory(module, currentUserProvider, usersRepositoryProvider, positionsRepositoryProvider, tagsRepositoryProvider, locationsRepositoryProvider, integrationsRepositoryProvider, featureRouterProvider, analyticsDispatcherProvider, appPreferencesProvider, contextProviderProvider);
  }

  /**
   * Can also be called with values already in hand, bypassing the providers entirely.
   */
  public static EmployeeDetailEditablePresenter providesEmployeeDetailEditablePresenter(
      EmployeeDetailEditableModule instance, User currentUser, UsersRepository usersRepository,
      PositionsRepository positionsRepository, TagsRepository tagsRepository,
      LocationsRepository locationsRepository, IntegrationsRepository integrationsRepository,
      FeatureRouter featureRouter, AnalyticsDispatcher analyticsDispatcher,
      AppPreferences appPreferences, CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // presenter handed out here is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesEmployeeDetailEditablePresenter(currentUser, usersRepository, positionsRepository, tagsRepository, locationsRepository, integrationsRepository, featureRouter, analyticsDispatcher, appPreferences, contextProvider));
  }
}
