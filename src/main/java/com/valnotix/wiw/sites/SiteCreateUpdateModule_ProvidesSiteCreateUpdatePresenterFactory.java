/*
 * Produces a SiteCreateUpdatePresenter for Dagger by gathering seven dependencies and handing them
 * to the module's providesSiteCreateUpdatePresenter. These include two repositories, a place
 * lookup, the current user and account, the feature router and the coroutine context source. get()
 * resolves every provider on each call and builds a new presenter through the module, and the
 * static helper turns a null result into an exception. Nothing is stored between calls apart from
 * the module and the providers.
 */
package com.valnotix.wiw.sites;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.site.SitesRepository;
import com.valnotix.wiw.places.PlaceProvider;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SiteCreateUpdateModule_ProvidesSiteCreateUpdatePresenterFactory implements Provider<SiteCreateUpdatePresenter> {
  private final SiteCreateUpdateModule module;

  /**
   * Each Provider field is read only inside get(), never in the constructor, so building the
   * factory triggers no dependency creation.
   */
  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<PlaceProvider> placeProviderProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  public SiteCreateUpdateModule_ProvidesSiteCreateUpdatePresenterFactory(
      SiteCreateUpdateModule module, Provider<SitesRepository> sitesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PlaceProvider> placeProviderProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    this.module = module;
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.placeProviderProvider = placeProviderProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.contextProviderProvider = contextProviderProvider;
  }

  @Override
  public SiteCreateUpdatePresenter get() {
    // The arguments are resolved in declaration order; an exception from one provider leaves the
    // later providers unread.
    return providesSiteCreateUpdatePresenter(module, sitesRepositoryProvider.get(), locationsRepositoryProvider.get(), placeProviderProvider.get(), currentUserProvider.get(), accountProvider.get(), featureRouterProvider.get(), contextProviderProvider.get());
  }

  public static SiteCreateUpdateModule_ProvidesSiteCreateUpdatePresenterFactory create(
      SiteCreateUpdateModule module, Provider<SitesRepository> sitesRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PlaceProvider> placeProviderProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    // This is equivalent to the public constructor and exists so a component can build the factory
    // through one static call.
    return new SiteCreateUpdateModule_ProvidesSiteCreateUpdatePresenterFactory(module, sitesRepositoryProvider, locationsRepositoryProvider, placeProviderProvider, currentUserProvider, accountProvider, featureRouterProvider, contextProviderProvider);
  }

  /**
   * The static form also lets callers that already hold every dependency get a presenter without a
   * factory instance.
   */
  public static SiteCreateUpdatePresenter providesSiteCreateUpdatePresenter(
      SiteCreateUpdateModule instance, SitesRepository sitesRepository,
      LocationsRepository locationsRepository, PlaceProvider placeProvider, User currentUser,
      Account account, FeatureRouter featureRouter, CoroutineContextProvider contextProvider) {
    // If the module method returns null, NullPointerException is thrown here, so injection sites
    // can rely on a non-null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesSiteCreateUpdatePresenter(sitesRepository, locationsRepository, placeProvider, currentUser, account, featureRouter, contextProvider));
  }
}
