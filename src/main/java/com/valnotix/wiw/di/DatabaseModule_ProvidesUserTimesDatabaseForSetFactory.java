/*
 * Turns a UserTimesDatabase into a RoomDatabase binding: get() pulls the database from
 * userTimesDatabaseProvider and passes it to DatabaseModule.providesUserTimesDatabaseForSet, and
 * the static method rejects a null result. The database provider must be able to produce a value
 * whenever this one is asked, since get() resolves it on every call.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;

import com.valnotix.wiw.attendance.timesheets.UserTimesDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesUserTimesDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  /**
   * This provider is queried once per get() call, not at construction.
   */
  private final Provider<UserTimesDatabase> userTimesDatabaseProvider;

  public DatabaseModule_ProvidesUserTimesDatabaseForSetFactory(DatabaseModule module,
      Provider<UserTimesDatabase> userTimesDatabaseProvider) {
    this.module = module;
    this.userTimesDatabaseProvider = userTimesDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    return providesUserTimesDatabaseForSet(module, userTimesDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesUserTimesDatabaseForSetFactory create(DatabaseModule module,
      Provider<UserTimesDatabase> userTimesDatabaseProvider) {
    return new DatabaseModule_ProvidesUserTimesDatabaseForSetFactory(module, userTimesDatabaseProvider);
  }

  public static RoomDatabase providesUserTimesDatabaseForSet(DatabaseModule instance,
      UserTimesDatabase userTimesDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserTimesDatabaseForSet(userTimesDatabase));
  }
}
