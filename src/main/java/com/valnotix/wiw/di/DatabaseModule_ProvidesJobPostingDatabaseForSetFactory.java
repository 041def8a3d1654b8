/*
 * Exposes a JobPostingDatabase as a RoomDatabase. get() takes the database from
 * jobPostingDatabaseProvider and passes it to DatabaseModule.providesJobPostingDatabaseForSet,
 * returning the module's non-null result. Because it depends on the database provider rather than
 * the application, it returns whatever instance that provider supplies instead of creating its
 * own.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;

import com.valnotix.wiw.data.hire.JobPostingDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesJobPostingDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<JobPostingDatabase> jobPostingDatabaseProvider;

  public DatabaseModule_ProvidesJobPostingDatabaseForSetFactory(DatabaseModule module,
      Provider<JobPostingDatabase> jobPostingDatabaseProvider) {
    this.module = module;
    this.jobPostingDatabaseProvider = jobPostingDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    return providesJobPostingDatabaseForSet(module, jobPostingDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesJobPostingDatabaseForSetFactory create(DatabaseModule module,
      Provider<JobPostingDatabase> jobPostingDatabaseProvider) {
    return new DatabaseModule_ProvidesJobPostingDatabaseForSetFactory(module, jobPostingDatabaseProvider);
  }

  public static RoomDatabase providesJobPostingDatabaseForSet(DatabaseModule instance,
      JobPostingDatabase jobPostingDatabase) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesJobPostingDatabaseForSet(jobPostingDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
