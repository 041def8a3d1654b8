/*
 * Fills five dependency fields of a SingleScheduleFilterSelectionWorker: a scheduler filters
 * repository, a FeatureRouter, a locations repository, AppPreferences and the current User. The
 * constructor and create only store providers. injectMembers then fetches one value from each, in
 * field order, and writes it to the worker. The static inject methods each perform one of those
 * writes alone.
 */
package com.valnotix.wiw;

import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SingleScheduleFilterSelectionWorker_MembersInjector implements MembersInjector<SingleScheduleFilterSelectionWorker> {
  private final Provider<SchedulerFiltersRepository> filtersRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  /**
   * Gives a User object rather than a lookup, so the worker keeps the reference obtained at
   * injection. A later change of user reaches the worker only if injectMembers runs again.
   */
  private final Provider<User> currentUserProvider;

  public SingleScheduleFilterSelectionWorker_MembersInjector(
      Provider<SchedulerFiltersRepository> filtersRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AppPreferences> preferencesProvider, Provider<User> currentUserProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<SingleScheduleFilterSelectionWorker> create(
      Provider<SchedulerFiltersRepository> filtersRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AppPreferences> preferencesProvider, Provider<User> currentUserProvider) {
    return new SingleScheduleFilterSelectionWorker_MembersInjector(filtersRepositoryProvider, featureRouterProvider, locationsRepositoryProvider, preferencesProvider, currentUserProvider);
  }

  @Override
  public void injectMembers(SingleScheduleFilterSelectionWorker instance) {
    // The order is filters, router, locations, preferences, user. If a get throws midway, the
    // fields already written keep their new values and the rest keep their old ones.
    injectFiltersRepository(instance, filtersRepositoryProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectLocationsRepository(instance, locationsRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
  }

  public static void injectFiltersRepository(SingleScheduleFilterSelectionWorker instance,
      SchedulerFiltersRepository filtersRepository) {
    instance.filtersRepository = filtersRepository;
  }

  public static void injectFeatureRouter(SingleScheduleFilterSelectionWorker instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectLocationsRepository(SingleScheduleFilterSelectionWorker instance,
      LocationsRepository locationsRepository) {
    instance.locationsRepository = locationsRepository;
  }

  /**
   * The AppPreferences value is stored in a field named preferences, not appPreferences as in the
   * other injectors, so use this name when tracing it in the worker.
   */
  public static void injectPreferences(SingleScheduleFilterSelectionWorker instance,
      AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectCurrentUser(SingleScheduleFilterSelectionWorker instance,
      User currentUser) {
    instance.currentUser = currentUser;
  }
}
