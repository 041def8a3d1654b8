/*
 * Exposes a TimeOffRequestsDatabase as a RoomDatabase: get() obtains the typed database from its
 * provider and passes it to DatabaseModule.providesTimeOffRequestsDatabaseForSet. The null-checked
 * result is returned. This class stores only the module and the provider, so whether repeated
 * calls share one database is decided by those two.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.requests.data.TimeOffRequestsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesTimeOffRequestsDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<TimeOffRequestsDatabase> timeOffRequestsDatabaseProvider;

  public DatabaseModule_ProvidesTimeOffRequestsDatabaseForSetFactory(DatabaseModule module,
      Provider<TimeOffRequestsDatabase> timeOffRequestsDatabaseProvider) {
    this.module = module;
    this.timeOffRequestsDatabaseProvider = timeOffRequestsDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    // The typed database is resolved first; if its provider throws, the module method is never
    // reached.
    return providesTimeOffRequestsDatabaseForSet(module, timeOffRequestsDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesTimeOffRequestsDatabaseForSetFactory create(
      DatabaseModule module, Provider<TimeOffRequestsDatabase> timeOffRequestsDatabaseProvider) {
    // Same as the constructor; offered as a static entry point for wiring code.
    return new DatabaseModule_ProvidesTimeOffRequestsDatabaseForSetFactory(module, timeOffRequestsDatabaseProvider);
  }

  public static RoomDatabase providesTimeOffRequestsDatabaseForSet(DatabaseModule instance,
      TimeOffRequestsDatabase timeOffRequestsDatabase) {
    // Raises NullPointerException when the module returns null, so a null RoomDatabase never
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesTimeOffRequestsDatabaseForSet(timeOffRequestsDatabase));
  }
}
