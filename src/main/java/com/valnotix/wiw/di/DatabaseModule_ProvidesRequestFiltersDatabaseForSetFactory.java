/*
 * Turns the RequestFiltersDatabase produced by requestFiltersDatabaseProvider into a RoomDatabase
 * via DatabaseModule.providesRequestFiltersDatabaseForSet. Each get() runs both steps in that
 * order. It returns the module's result unchanged apart from the null check.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.requests.filtering.RequestFiltersDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesRequestFiltersDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  /**
   * Looked up lazily, so an error in resolving the RequestFiltersDatabase shows up at get(), not
   * at construction.
   */
  private final Provider<RequestFiltersDatabase> requestFiltersDatabaseProvider;

  public DatabaseModule_ProvidesRequestFiltersDatabaseForSetFactory(DatabaseModule module,
      Provider<RequestFiltersDatabase> requestFiltersDatabaseProvider) {
    this.module = module;
    this.requestFiltersDatabaseProvider = requestFiltersDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    return providesRequestFiltersDatabaseForSet(module, requestFiltersDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesRequestFiltersDatabaseForSetFactory create(
      DatabaseModule module, Provider<RequestFiltersDatabase> requestFiltersDatabaseProvider) {
    return new DatabaseModule_ProvidesRequestFiltersDatabaseForSetFactory(module, requestFiltersDatabaseProvider);
  }

  public static RoomDatabase providesRequestFiltersDatabaseForSet(DatabaseModule instance,
      RequestFiltersDatabase requestFiltersDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesRequestFiltersDatabaseForSet(requestFiltersDatabase));
  }
}
