/*
 * Wraps the UsersLiteDatabase as a RoomDatabase for Dagger: get() resolves the database from
 * usersLiteDatabaseProvider and hands it to DatabaseModule.providesUsersLiteDatabaseForSet, and a
 * null result is rejected before it is returned.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;

import com.valnotix.wiw.data.user.UsersLiteDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesUsersLiteDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<UsersLiteDatabase> usersLiteDatabaseProvider;

  public DatabaseModule_ProvidesUsersLiteDatabaseForSetFactory(DatabaseModule module,
      Provider<UsersLiteDatabase> usersLiteDatabaseProvider) {
    this.module = module;
    this.usersLiteDatabaseProvider = usersLiteDatabaseProvider;
  }

  /**
   * Nothing is cached here, so two get() calls mean two module calls. Whether they yield the same
   * object depends on the upstream provider and the module.
   */
  @Override
  public RoomDatabase get() {
    return providesUsersLiteDatabaseForSet(module, usersLiteDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesUsersLiteDatabaseForSetFactory create(DatabaseModule module,
      Provider<UsersLiteDatabase> usersLiteDatabaseProvider) {
    return new DatabaseModule_ProvidesUsersLiteDatabaseForSetFactory(module, usersLiteDatabaseProvider);
  }

  public static RoomDatabase providesUsersLiteDatabaseForSet(DatabaseModule instance,
      UsersLiteDatabase usersLiteDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesUsersLiteDatabaseForSet(usersLiteDatabase));
  }
}
