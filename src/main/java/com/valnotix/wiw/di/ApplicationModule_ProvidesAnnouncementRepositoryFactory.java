/*
 * Supplies an AnnouncementRepository that ApplicationModule builds from app preferences, the
 * announcement database and the announcements API. get resolves the three providers and passes
 * them, with the module, to the static providesAnnouncementRepository, which calls the module and
 * rejects a null result.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.announcement.model.AnnouncementRepository;
import com.valnotix.wiw.announcement.model.AppAnnouncementDatabase;
import com.valnotix.wiw.prefs.AppPreferences;
import com.cynovio.core.api.AnnouncementsApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesAnnouncementRepositoryFactory implements Provider {
    private final ApplicationModule module;
    private final Provider<AppPreferences> appPreferencesProvider;
    /**
     * Held as a Provider, so the database is not requested when this factory is created, only when
     * get runs.
     */
    private final Provider<AppAnnouncementDatabase> announcementsDatabaseProvider;
    private final Provider<AnnouncementsApi> announcementsApiProvider;

    public ApplicationModule_ProvidesAnnouncementRepositoryFactory(ApplicationModule module, Provider<AppPreferences> appPreferencesProvider, Provider<AppAnnouncementDatabase> announcementsDatabaseProvider, Provider<AnnouncementsApi> announcementsApiProvider) {
        this.module = module;
        this.appPreferencesProvider = appPreferencesProvider;
        this.announcementsDatabaseProvider = announcementsDatabaseProvider;
        this.announcementsApiProvider = announcementsApiProvider;
    }

    @Override
    public AnnouncementRepository get() {
        // Arguments are resolved left to right: preferences, then database, then API; a failure in
        // an earlier provider stops the later ones from being asked and the module from being
        // called.
        return providesAnnouncementRepository(module, appPreferencesProvider.get(), announcementsDatabaseProvider.get(), announcementsApiProvider.get());
    }

    /**
     * Builds the factory without resolving anything; none of the arguments is checked for null
     * here.
     */
    public static ApplicationModule_ProvidesAnnouncementRepositoryFactory create(ApplicationModule module, Provider<AppPreferences> appPreferencesProvider, Provider<AppAnnouncementDatabase> announcementsDatabaseProvider, Provider<AnnouncementsApi> announcementsApiProvider) {
        return new ApplicationModule_ProvidesAnnouncementRepositoryFactory(module, appPreferencesProvider, announcementsDatabaseProvider, announcementsApiProvider);
    }

    /**
     * The module result passes through checkNotNullFromProvides, so a null repository raises a
     * NullPointerException rather than being returned.
     */
    public static AnnouncementRepository providesAnnouncementRepository(ApplicationModule instance, AppPreferences appPreferences, AppAnnouncementDatabase announcementsDatabase, AnnouncementsApi announcementsApi) {
        return Preconditions.checkNotNullFromProvides(instance.providesAnnouncementRepository(appPreferences, announcementsDatabase, announcementsApi));
    }
}
