/*
 * Supplies BaseAppCompatPresenter instances from seven providers. get resolves every provider once
 * and calls the presenter constructor directly, so each get returns a new presenter built from
 * freshly requested dependencies. newInstance does the same construction for a caller that already
 * has the values, and create wraps providers without resolving them. The dependencies are the same
 * ones BaseAppCompatPresenterFactory_Factory uses, but here the current user, coroutine context
 * and application come before the announcement display manager.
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

public final class BaseAppCompatPresenter_Factory implements Provider<BaseAppCompatPresenter> {
  private final Provider<AnnouncementRepository> announcementRepositoryProvider;

  private final Provider<RipplingMigrationRepository> ripplingMigrationRepositoryProvider;

  private final Provider<CurrentUserProvider> currentUserProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<AnnouncementDisplayManager> announcementDisplayManagerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Stores the providers as given. None of them is touched until get runs.
   */
  public BaseAppCompatPresenter_Factory(
      Provider<AnnouncementRepository> announcementRepositoryProvider,
      Provider<RipplingMigrationRepository> ripplingMigrationRepositoryProvider,
      Provider<CurrentUserProvider> currentUserProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<AnnouncementDisplayManager> announcementDisplayManagerProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.announcementRepositoryProvider = announcementRepositoryProvider;
    this.ripplingMigrationRepositoryProvider = ripplingMigrationRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.contextProvider = contextProvider;
    this.applicationProvider = applicationProvider;
    this.announcementDisplayManagerProvider = announcementDisplayManagerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public BaseAppCompatPresenter get() {
    // get builds the presenter itself instead of calling newInstance. Both pass the arguments in
    // the same order, so the two construction paths stay equivalent.
    return new BaseAppCompatPresenter(
        announcementRepositoryProvider.get(), ripplingMigrationRepositoryProvider.get(), currentUserProvider.get(), contextProvider.get(), applicationProvider.get(), announcementDisplayManagerProvider.get(), appPreferencesProvider.get());
  }

  public static BaseAppCompatPresenter_Factory create(
      Provider<AnnouncementRepository> announcementRepositoryProvider,
      Provider<RipplingMigrationRepository> ripplingMigrationRepositoryProvider,
      Provider<CurrentUserProvider> currentUserProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<AnnouncementDisplayManager> announcementDisplayManagerProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new BaseAppCompatPresenter_Factory(
        announcementRepositoryProvider, ripplingMigrationRepositoryProvider, currentUserProvider, contextProvider, applicationProvider, announcementDisplayManagerProvider, appPreferencesProvider);
  }

  /**
   * Argument order mirrors the BaseAppCompatPresenter constructor: announcement repository,
   * migration repository, current user provider, coroutine context, application, display manager,
   * preferences. Any change to that constructor's signature must also be made here, in get, and in
   * this class's constructor and create.
   */
  public static BaseAppCompatPresenter newInstance(
      AnnouncementRepository announcementRepository,
      RipplingMigrationRepository ripplingMigrationRepository,
      CurrentUserProvider currentUserProvider,
      CoroutineContextProvider contextProvider,
      CynoVioApplication application,
      AnnouncementDisplayManager announcementDisplayManager,
      AppPreferences appPreferences) {
    // Each call returns a new presenter; nothing is cached here.
    return new BaseAppCompatPresenter(
        announcementRepository, ripplingMigrationRepository, currentUserProvider, contextProvider, application, announcementDisplayManager, appPreferences);
  }
}
