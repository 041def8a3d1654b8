/*
 * Fills four fields of a RequestsListFragment (view model, feature router, request filters
 * repository and app preferences) from Dagger Providers held since construction. injectMembers
 * pulls one value from each provider in a fixed order and hands it to the matching static setter,
 * and each setter only assigns its field. The static setters can also be called alone to set a
 * single field, for example with a test double, without building the injector.
 */
package com.valnotix.wiw.requests.list;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.requests.filtering.RequestFiltersRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RequestsListFragment_MembersInjector
    implements MembersInjector<RequestsListFragment> {
  private final Provider<RequestsListActivityVM> viewModelProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<RequestFiltersRepository> requestFiltersRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public RequestsListFragment_MembersInjector(
      Provider<RequestsListActivityVM> viewModelProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<RequestFiltersRepository> requestFiltersRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    // Only the providers are stored here; no value is fetched until injectMembers runs.
    this.viewModelProvider = viewModelProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.requestFiltersRepositoryProvider = requestFiltersRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<RequestsListFragment> create(
      Provider<RequestsListActivityVM> viewModelProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<RequestFiltersRepository> requestFiltersRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new RequestsListFragment_MembersInjector(viewModelProvider, featureRouterProvider, requestFiltersRepositoryProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(RequestsListFragment instance) {
    // Each provider is asked once per injectMembers call, in this order. Whether a later call gets
    // the same instance back depends on how the provider was built, not on this class.
    injectViewModel(instance, viewModelProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectRequestFiltersRepository(instance, requestFiltersRepositoryProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectViewModel(RequestsListFragment instance,
      RequestsListActivityVM viewModel) {
    // Assigns the field directly with no null check, so the fragment's field must stay visible to
    // this package.
    instance.viewModel = viewModel;
  }

  public static void injectFeatureRouter(RequestsListFragment instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectRequestFiltersRepository(RequestsListFragment instance,
      RequestFiltersRepository requestFiltersRepository) {
    instance.requestFiltersRepository = requestFiltersRepository;
  }

  public static void injectAppPreferences(RequestsListFragment instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
