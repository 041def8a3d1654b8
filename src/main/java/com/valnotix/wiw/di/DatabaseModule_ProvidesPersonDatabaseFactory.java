/*
 * Produces a RoomDatabase from a PeopleDatabase. get() resolves the PeopleDatabase through
 * personDatabaseProvider and passes it to DatabaseModule.providesPersonDatabase. The class itself
 * holds only the module and the provider.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.data.people.PeopleDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesPersonDatabaseFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  /**
   * Not asked until get() runs, so building this factory does not resolve a PeopleDatabase.
   */
  private final Provider<PeopleDatabase> personDatabaseProvider;

  public DatabaseModule_ProvidesPersonDatabaseFactory(DatabaseModule module,
      Provider<PeopleDatabase> personDatabaseProvider) {
    this.module = module;
    this.personDatabaseProvider = personDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    return providesPersonDatabase(module, personDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesPersonDatabaseFactory create(DatabaseModule module,
      Provider<PeopleDatabase> personDatabaseProvider) {
    return new DatabaseModule_ProvidesPersonDatabaseFactory(module, personDatabaseProvider);
  }

  public static RoomDatabase providesPersonDatabase(DatabaseModule instance,
      PeopleDatabase personDatabase) {
    // The module method receives the PeopleDatabase already resolved; a null result becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPersonDatabase(personDatabase));
  }
}
