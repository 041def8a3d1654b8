/*
 * Supplies the AppAnnouncementDatabase by passing the application, fetched from its provider, to
 * ApplicationModule.providesAnnouncementsDatabase.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.announcement.model.AppAnnouncementDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesAnnouncementsDatabaseFactory implements Provider {
    private final ApplicationModule module;
    private final Provider<CynoVioApplication> appProvider;

    public ApplicationModule_ProvidesAnnouncementsDatabaseFactory(ApplicationModule module, Provider<CynoVioApplication> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public AppAnnouncementDatabase get() {
        // Nothing is cached here: each get makes its own module call with whatever the application
        // provider returns at that moment.
        return providesAnnouncementsDatabase(module, appProvider.get());
    }

    public static ApplicationModule_ProvidesAnnouncementsDatabaseFactory create(ApplicationModule module, Provider<CynoVioApplication> appProvider) {
        return new ApplicationModule_ProvidesAnnouncementsDatabaseFactory(module, appProvider);
    }

    public static AppAnnouncementDatabase providesAnnouncementsDatabase(ApplicationModule instance, CynoVioApplication app) {
        // A null database from the module is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesAnnouncementsDatabase(app));
    }
}
