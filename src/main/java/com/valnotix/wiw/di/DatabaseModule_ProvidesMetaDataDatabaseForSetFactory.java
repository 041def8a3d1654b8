/*
 * Exposes a MetaDataDatabase as a RoomDatabase. get resolves the metadata database, hands it to
 * the module's providesMetaDataDatabaseForSet and null-checks what comes back.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.data.meta.MetaDataDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Takes a MetaDataDatabase provider, so the typed database has to be resolvable before this
 * factory yields anything.
 */
public final class DatabaseModule_ProvidesMetaDataDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<MetaDataDatabase> metaDataDatabaseProvider;

  public DatabaseModule_ProvidesMetaDataDatabaseForSetFactory(DatabaseModule module,
      Provider<MetaDataDatabase> metaDataDatabaseProvider) {
    this.module = module;
    this.metaDataDatabaseProvider = metaDataDatabaseProvider;
  }

  /**
   * Resolves metaDataDatabaseProvider on every call and keeps no result.
   */
  @Override
  public RoomDatabase get() {
    return providesMetaDataDatabaseForSet(module, metaDataDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesMetaDataDatabaseForSetFactory create(DatabaseModule module,
      Provider<MetaDataDatabase> metaDataDatabaseProvider) {
    return new DatabaseModule_ProvidesMetaDataDatabaseForSetFactory(module, metaDataDatabaseProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides when the module returns null.
   */
  public static RoomDatabase providesMetaDataDatabaseForSet(DatabaseModule instance,
      MetaDataDatabase metaDataDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesMetaDataDatabaseForSet(metaDataDatabase));
  }
}
