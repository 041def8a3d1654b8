/*
 * Exposes the UsersDatabase as a RoomDatabase: get() takes the instance from usersDatabaseProvider
 * and passes it through DatabaseModule.providesUsersDatabaseForSet.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;

import com.valnotix.wiw.data.user.UsersDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesUsersDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<UsersDatabase> usersDatabaseProvider;

  public DatabaseModule_ProvidesUsersDatabaseForSetFactory(DatabaseModule module,
      Provider<UsersDatabase> usersDatabaseProvider) {
    this.module = module;
    this.usersDatabaseProvider = usersDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    return providesUsersDatabaseForSet(module, usersDatabaseProvider.get());
  }

  /**
   * create only wraps the constructor, and both store their arguments without resolving them.
   */
  public static DatabaseModule_ProvidesUsersDatabaseForSetFactory create(DatabaseModule module,
      Provider<UsersDatabase> usersDatabaseProvider) {
    return new DatabaseModule_ProvidesUsersDatabaseForSetFactory(module, usersDatabaseProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module method into a NullPointerException
   * instead of returning it.
   */
  public static RoomDatabase providesUsersDatabaseForSet(DatabaseModule instance,
      UsersDatabase usersDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesUsersDatabaseForSet(usersDatabase));
  }
}
