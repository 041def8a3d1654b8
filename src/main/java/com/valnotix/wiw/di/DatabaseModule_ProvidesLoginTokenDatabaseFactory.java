/*
 * Yields a RoomDatabase built from a LoginTokenDatabase: get resolves the login token database and
 * passes it to the module's providesLoginTokenDatabase, then null-checks the result.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.login.logintoken.data.LoginTokenDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Although named after the login token database, this factory returns the base RoomDatabase type
 * and takes the typed database from its provider.
 */
public final class DatabaseModule_ProvidesLoginTokenDatabaseFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<LoginTokenDatabase> loginTokenDatabaseProvider;

  public DatabaseModule_ProvidesLoginTokenDatabaseFactory(DatabaseModule module,
      Provider<LoginTokenDatabase> loginTokenDatabaseProvider) {
    this.module = module;
    this.loginTokenDatabaseProvider = loginTokenDatabaseProvider;
  }

  /**
   * Pulls a new value from loginTokenDatabaseProvider on each call; no result is cached here.
   */
  @Override
  public RoomDatabase get() {
    return providesLoginTokenDatabase(module, loginTokenDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesLoginTokenDatabaseFactory create(DatabaseModule module,
      Provider<LoginTokenDatabase> loginTokenDatabaseProvider) {
    return new DatabaseModule_ProvidesLoginTokenDatabaseFactory(module, loginTokenDatabaseProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null.
   */
  public static RoomDatabase providesLoginTokenDatabase(DatabaseModule instance,
      LoginTokenDatabase loginTokenDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesLoginTokenDatabase(loginTokenDatabase));
  }
}
