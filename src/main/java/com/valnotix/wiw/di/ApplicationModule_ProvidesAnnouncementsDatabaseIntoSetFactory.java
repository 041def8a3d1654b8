/*
 * Exposes the announcement database as a plain RoomDatabase by passing the AppAnnouncementDatabase
 * from its provider through ApplicationModule.providesAnnouncementsDatabaseIntoSet.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;

import com.valnotix.wiw.announcement.model.AppAnnouncementDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesAnnouncementsDatabaseIntoSetFactory implements Provider {
    private final ApplicationModule module;
    private final Provider<AppAnnouncementDatabase> announcementsDatabaseProvider;

    public ApplicationModule_ProvidesAnnouncementsDatabaseIntoSetFactory(ApplicationModule module, Provider<AppAnnouncementDatabase> announcementsDatabaseProvider) {
        this.module = module;
        this.announcementsDatabaseProvider = announcementsDatabaseProvider;
    }

    @Override
    public RoomDatabase get() {
        // The declared return type is the general RoomDatabase, so code receiving this value sees
        // only Room's base API, not the announcement-specific one.
        return providesAnnouncementsDatabaseIntoSet(module, announcementsDatabaseProvider.get());
    }

    public static ApplicationModule_ProvidesAnnouncementsDatabaseIntoSetFactory create(ApplicationModule module, Provider<AppAnnouncementDatabase> announcementsDatabaseProvider) {
        return new ApplicationModule_ProvidesAnnouncementsDatabaseIntoSetFactory(module, announcementsDatabaseProvider);
    }

    /**
     * The module method may return the object it receives or a different one; in either case a
     * null result throws a NullPointerException here.
     */
    public static RoomDatabase providesAnnouncementsDatabaseIntoSet(ApplicationModule instance, AppAnnouncementDatabase announcementsDatabase) {
        return Preconditions.checkNotNullFromProvides(instance.providesAnnouncementsDatabaseIntoSet(announcementsDatabase));
    }
}
