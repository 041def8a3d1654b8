/*
 * Re-exposes a ScheduledBreaksDatabase as a RoomDatabase. get() takes the typed database from
 * scheduledBreaksDatabaseProvider and returns what
 * DatabaseModule.providesScheduledBreaksDatabaseForSet makes of it. The typed database has to be
 * resolvable first, since this result is built from it.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.shiftbreaks.ScheduledBreaksDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesScheduledBreaksDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<ScheduledBreaksDatabase> scheduledBreaksDatabaseProvider;

  public DatabaseModule_ProvidesScheduledBreaksDatabaseForSetFactory(DatabaseModule module,
      Provider<ScheduledBreaksDatabase> scheduledBreaksDatabaseProvider) {
    this.module = module;
    this.scheduledBreaksDatabaseProvider = scheduledBreaksDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    // The provider is asked before the module; if it throws, the module method is never reached.
    return providesScheduledBreaksDatabaseForSet(module, scheduledBreaksDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesScheduledBreaksDatabaseForSetFactory create(
      DatabaseModule module, Provider<ScheduledBreaksDatabase> scheduledBreaksDatabaseProvider) {
    return new DatabaseModule_ProvidesScheduledBreaksDatabaseForSetFactory(module, scheduledBreaksDatabaseProvider);
  }

  public static RoomDatabase providesScheduledBreaksDatabaseForSet(DatabaseModule instance,
      ScheduledBreaksDatabase scheduledBreaksDatabase) {
    // Guarded by checkNotNullFromProvides, which throws a NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.providesScheduledBreaksDatabaseForSet(scheduledBreaksDatabase));
  }
}
