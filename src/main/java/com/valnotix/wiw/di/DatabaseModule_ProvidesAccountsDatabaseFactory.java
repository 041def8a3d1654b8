/*
 * Turns an AccountsDatabase into a RoomDatabase value. get() resolves the accounts database from
 * its provider and passes it to DatabaseModule's providesAccountsDatabase. It returns the module's
 * result after a null check that throws a NullPointerException.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;

import com.valnotix.wiw.account.AccountsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides a RoomDatabase, taking an already-built AccountsDatabase as input rather than creating
 * one from the application object.
 */
public final class DatabaseModule_ProvidesAccountsDatabaseFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<AccountsDatabase> accountsDatabaseProvider;

  public DatabaseModule_ProvidesAccountsDatabaseFactory(DatabaseModule module,
      Provider<AccountsDatabase> accountsDatabaseProvider) {
    this.module = module;
    this.accountsDatabaseProvider = accountsDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    return providesAccountsDatabase(module, accountsDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesAccountsDatabaseFactory create(DatabaseModule module,
      Provider<AccountsDatabase> accountsDatabaseProvider) {
    return new DatabaseModule_ProvidesAccountsDatabaseFactory(module, accountsDatabaseProvider);
  }

  public static RoomDatabase providesAccountsDatabase(DatabaseModule instance,
      AccountsDatabase accountsDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesAccountsDatabase(accountsDatabase));
  }
}
