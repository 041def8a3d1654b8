/*
 * Turns an IdentityDatabase into a RoomDatabase. get resolves the identity database, passes it to
 * the module's providesIdentityDatabaseForSet and rejects a null result.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.data.identity.IdentityDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the module and the IdentityDatabase provider; nothing is cached here, so each get repeats
 * the whole path.
 */
public final class DatabaseModule_ProvidesIdentityDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<IdentityDatabase> identityDatabaseProvider;

  public DatabaseModule_ProvidesIdentityDatabaseForSetFactory(DatabaseModule module,
      Provider<IdentityDatabase> identityDatabaseProvider) {
    this.module = module;
    this.identityDatabaseProvider = identityDatabaseProvider;
  }

  /**
   * Pulls a fresh value from identityDatabaseProvider on every call.
   */
  @Override
  public RoomDatabase get() {
    return providesIdentityDatabaseForSet(module, identityDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesIdentityDatabaseForSetFactory create(DatabaseModule module,
      Provider<IdentityDatabase> identityDatabaseProvider) {
    return new DatabaseModule_ProvidesIdentityDatabaseForSetFactory(module, identityDatabaseProvider);
  }

  /**
   * Callable directly with a module and a database; a null from the module raises
   * NullPointerException via checkNotNullFromProvides.
   */
  public static RoomDatabase providesIdentityDatabaseForSet(DatabaseModule instance,
      IdentityDatabase identityDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesIdentityDatabaseForSet(identityDatabase));
  }
}
