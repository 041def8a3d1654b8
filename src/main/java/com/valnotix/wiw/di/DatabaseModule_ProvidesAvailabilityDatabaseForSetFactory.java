/*
 * Exposes the AvailabilityDatabase as a RoomDatabase. get() resolves the concrete database and
 * passes it to DatabaseModule's providesAvailabilityDatabaseForSet.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;

import com.valnotix.wiw.availability.data.AvailabilityDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesAvailabilityDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<AvailabilityDatabase> availabilityDatabaseProvider;

  public DatabaseModule_ProvidesAvailabilityDatabaseForSetFactory(DatabaseModule module,
      Provider<AvailabilityDatabase> availabilityDatabaseProvider) {
    this.module = module;
    this.availabilityDatabaseProvider = availabilityDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    // The availability database provider is asked once per call, so any sharing of one database
    // instance comes from that provider.
    return providesAvailabilityDatabaseForSet(module, availabilityDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesAvailabilityDatabaseForSetFactory create(
      DatabaseModule module, Provider<AvailabilityDatabase> availabilityDatabaseProvider) {
    return new DatabaseModule_ProvidesAvailabilityDatabaseForSetFactory(module, availabilityDatabaseProvider);
  }

  public static RoomDatabase providesAvailabilityDatabaseForSet(DatabaseModule instance,
      AvailabilityDatabase availabilityDatabase) {
    // A null from the module method becomes a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAvailabilityDatabaseForSet(availabilityDatabase));
  }
}
