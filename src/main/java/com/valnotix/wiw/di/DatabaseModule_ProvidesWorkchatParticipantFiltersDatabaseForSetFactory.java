/*
 * Exposes the ParticipantFiltersDatabase as a RoomDatabase: get() resolves it from
 * filtersDatabaseProvider and passes it to
 * DatabaseModule.providesWorkchatParticipantFiltersDatabaseForSet, whose non-null result is
 * returned.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;

import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.ParticipantFiltersDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesWorkchatParticipantFiltersDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  /**
   * This provider supplies the typed database and is read on every get(), so if it builds a new
   * database per call, this binding passes a new one to the module each time.
   */
  private final Provider<ParticipantFiltersDatabase> filtersDatabaseProvider;

  public DatabaseModule_ProvidesWorkchatParticipantFiltersDatabaseForSetFactory(
      DatabaseModule module, Provider<ParticipantFiltersDatabase> filtersDatabaseProvider) {
    this.module = module;
    this.filtersDatabaseProvider = filtersDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    return providesWorkchatParticipantFiltersDatabaseForSet(module, filtersDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesWorkchatParticipantFiltersDatabaseForSetFactory create(
      DatabaseModule module, Provider<ParticipantFiltersDatabase> filtersDatabaseProvider) {
    return new DatabaseModule_ProvidesWorkchatParticipantFiltersDatabaseForSetFactory(module, filtersDatabaseProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException instead of letting a null RoomDatabase
   * come out of the module call.
   */
  public static RoomDatabase providesWorkchatParticipantFiltersDatabaseForSet(
      DatabaseModule instance, ParticipantFiltersDatabase filtersDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkchatParticipantFiltersDatabaseForSet(filtersDatabase));
  }
}
