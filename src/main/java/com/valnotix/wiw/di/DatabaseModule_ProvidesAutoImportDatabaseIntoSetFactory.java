/*
 * Exposes the AutoImportDatabase as a RoomDatabase. get() resolves the concrete database from
 * autoImportDatabaseProvider and passes it to DatabaseModule's providesAutoImportDatabaseIntoSet.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;

import com.valnotix.wiw.data.autoimport.AutoImportDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesAutoImportDatabaseIntoSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<AutoImportDatabase> autoImportDatabaseProvider;

  public DatabaseModule_ProvidesAutoImportDatabaseIntoSetFactory(DatabaseModule module,
      Provider<AutoImportDatabase> autoImportDatabaseProvider) {
    this.module = module;
    this.autoImportDatabaseProvider = autoImportDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    // The database is resolved on each call; whether it is the same object used elsewhere depends
    // on the supplied provider.
    return providesAutoImportDatabaseIntoSet(module, autoImportDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesAutoImportDatabaseIntoSetFactory create(
      DatabaseModule module, Provider<AutoImportDatabase> autoImportDatabaseProvider) {
    return new DatabaseModule_ProvidesAutoImportDatabaseIntoSetFactory(module, autoImportDatabaseProvider);
  }

  public static RoomDatabase providesAutoImportDatabaseIntoSet(DatabaseModule instance,
      AutoImportDatabase autoImportDatabase) {
    // The module's result is returned as a RoomDatabase after a null check that throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAutoImportDatabaseIntoSet(autoImportDatabase));
  }
}
