/*
 * Exposes a TimeOffBalancesDatabase as a RoomDatabase: get() obtains the typed database from its
 * provider and lets DatabaseModule.providesTimeOffBalancesDatabaseForSet produce the returned
 * RoomDatabase. The result is checked for null. Nothing is cached, so repeated calls return
 * whatever the provider and the module give each time.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.timeoff.TimeOffBalancesDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesTimeOffBalancesDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<TimeOffBalancesDatabase> timeOffBalancesDatabaseProvider;

  public DatabaseModule_ProvidesTimeOffBalancesDatabaseForSetFactory(DatabaseModule module,
      Provider<TimeOffBalancesDatabase> timeOffBalancesDatabaseProvider) {
    this.module = module;
    this.timeOffBalancesDatabaseProvider = timeOffBalancesDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    // The typed database is resolved first, as the argument; an exception from that provider means
    // the module method is never invoked.
    return providesTimeOffBalancesDatabaseForSet(module, timeOffBalancesDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesTimeOffBalancesDatabaseForSetFactory create(
      DatabaseModule module, Provider<TimeOffBalancesDatabase> timeOffBalancesDatabaseProvider) {
    // Equivalent to calling the constructor; the static form lets a caller build the factory
    // without naming the constructor.
    return new DatabaseModule_ProvidesTimeOffBalancesDatabaseForSetFactory(module, timeOffBalancesDatabaseProvider);
  }

  public static RoomDatabase providesTimeOffBalancesDatabaseForSet(DatabaseModule instance,
      TimeOffBalancesDatabase timeOffBalancesDatabase) {
    // Throws NullPointerException when the module returns null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providesTimeOffBalancesDatabaseForSet(timeOffBalancesDatabase));
  }
}
