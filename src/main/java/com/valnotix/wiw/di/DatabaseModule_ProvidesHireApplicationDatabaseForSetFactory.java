/*
 * Exposes a HireApplicationDatabase under the RoomDatabase type. get() resolves the database from
 * its own provider and hands it to DatabaseModule.providesHireApplicationDatabaseForSet, whose
 * non-null result it returns. Because this factory depends on the database provider rather than on
 * the application, it uses whatever HireApplicationDatabase that provider returns instead of
 * building one.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;

import com.valnotix.wiw.data.hire.HireApplicationDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesHireApplicationDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<HireApplicationDatabase> hireApplicationDatabaseProvider;

  public DatabaseModule_ProvidesHireApplicationDatabaseForSetFactory(DatabaseModule module,
      Provider<HireApplicationDatabase> hireApplicationDatabaseProvider) {
    this.module = module;
    this.hireApplicationDatabaseProvider = hireApplicationDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    return providesHireApplicationDatabaseForSet(module, hireApplicationDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesHireApplicationDatabaseForSetFactory create(
      DatabaseModule module,
      Provider<HireApplicationDatabase> hireApplicationDatabaseProvider) {
    return new DatabaseModule_ProvidesHireApplicationDatabaseForSetFactory(module, hireApplicationDatabaseProvider);
  }

  public static RoomDatabase providesHireApplicationDatabaseForSet(DatabaseModule instance,
      HireApplicationDatabase hireApplicationDatabase) {
    // A null from the module throws a NullPointerException with this message instead of passing a
    // null RoomDatabase to the caller.
    return Preconditions.checkNotNull(instance.providesHireApplicationDatabaseForSet(hireApplicationDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
