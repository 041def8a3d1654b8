/*
 * Builds BaseAppCompatPresenterFactory objects from seven dependencies. An instance holds seven
 * providers. Each get call fetches one value from every provider and passes them to newInstance,
 * which calls the constructor, so every get makes a new factory object. create wraps the providers
 * without calling them. newInstance can also be called directly by code that already holds the
 * dependencies.
 */
package com.valnotix.wiw.ui;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.announcement.AnnouncementDisplayManager;
import com.valnotix.wiw.announcement.model.AnnouncementRepository;
import com.valnotix.wiw.announcement.model.RipplingMigrationRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Provider;

public final class BaseAppCompatPresenterFactory_Factory implements Provider<BaseAppCompatPresenterFactory> {
  private final Provider<AnnouncementRepository> announcementRepositoryProvider;

  private final Provider<RipplingMigrationRepository> ripplingMigrationRepositoryProvider;

  private final Provider<AnnouncementDisplayManager> announcementDisplayManagerProvider;

  private final Provider<CurrentUserProvider> currentUserProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Only stores the providers and calls none of them, so building this object does not construct
   * any dependency.
   */
  public BaseAppCompatPresenterFactory_Factory(
      Provider<AnnouncementRepository> announcementRepositoryProvider,
      Provider<RipplingMigrationRepository> ripplingMigrationRepositoryProvider,
      Provider<AnnouncementDisplayManager> announcementDisplayManagerProvider,
      Provider<CurrentUserProvider> currentUserProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.announcementRepositoryProvider = announcementRepositoryProvider;
    this.ripplingMigrationRepositoryProvider = ripplingMigrationRepositoryProvider;
    this.announcementDisplayManagerProvider = announcementDisplayManagerProvider;
    this.currentUserProvider = currentUserProvider;
    this.contextProvider = contextProvider;
    this.applicationProvider = applicationProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public BaseAppCompatPresenterFactory get() {  
    // Values are fetched left to right in constructor-parameter order. If one provider throws, the
    // call stops before the factory is built, and the providers after it in the list are not
    // called.
    return newInstance(announcementRepositoryProvider.get(), ripplingMigrationRepositoryProvider.get(), announcementDisplayManagerProvider.get(), currentUserProvider.get(), contextProvider.get(), applicationProvider.get(), appPreferencesProvider.get());
  }

  public static BaseAppCompatPresenterFactory_Factory create(
      Provider<AnnouncementRepository> announcementRepositoryProvider,
      Provider<RipplingMigrationRepository> ripplingMigrationRepositoryProvider,
      Provider<AnnouncementDisplayManager> announcementDisplayManagerProvider,
      Provider<CurrentUserProvider> currentUserProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<AppPreferences> appPreferencesProvider) {  
    return new BaseAppCompatPresenterFactory_Factory(announcementRepositoryProvider, ripplingMigrationRepositoryProvider, announcementDisplayManagerProvider, currentUserProvider, contextProvider, applicationProvider, appPreferencesProvider);
  }

  /**
   * Parameter order matches the BaseAppCompatPresenterFactory constructor, with the announcement
   * display manager third. BaseAppCompatPresenter_Factory takes the same seven types in a
   * different order, so code that feeds both must not assume one sequence.
   */
  public static BaseAppCompatPresenterFactory newInstance(
      AnnouncementRepository announcementRepository,
      RipplingMigrationRepository ripplingMigrationRepository,
      AnnouncementDisplayManager announcementDisplayManager,
      CurrentUserProvider currentUserProvider,
      CoroutineContextProvider contextProvider,
      CynoVioApplication application,
      AppPreferences appPreferences) {  
    // Each call returns a distinct object because nothing is cached in this class. Any
    // single-instance behaviour has to come from whatever wraps this provider.
    return new BaseAppCompatPresenterFactory(announcementRepository, ripplingMigrationRepository, announcementDisplayManager, currentUserProvider, contextProvider, application, appPreferences);
  }
}
