/*
 * Exposes the AbsencesDatabase under its RoomDatabase supertype. get() resolves the concrete
 * database from absencesDatabaseProvider and passes it to the module's
 * providesAbsencesDatabaseIntoSet, whose result is returned as a RoomDatabase. The null check in
 * the static helper throws rather than letting null through.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;

import com.valnotix.wiw.absences.data.AbsencesDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesAbsencesDatabaseIntoSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<AbsencesDatabase> absencesDatabaseProvider;

  public DatabaseModule_ProvidesAbsencesDatabaseIntoSetFactory(DatabaseModule module,
      Provider<AbsencesDatabase> absencesDatabaseProvider) {
    this.module = module;
    this.absencesDatabaseProvider = absencesDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    // Whether this returns the same database object as the AbsencesDatabase binding depends on the
    // provider passed in, not on this class.
    return providesAbsencesDatabaseIntoSet(module, absencesDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesAbsencesDatabaseIntoSetFactory create(
      DatabaseModule module, Provider<AbsencesDatabase> absencesDatabaseProvider) {
    return new DatabaseModule_ProvidesAbsencesDatabaseIntoSetFactory(module, absencesDatabaseProvider);
  }

  public static RoomDatabase providesAbsencesDatabaseIntoSet(DatabaseModule instance,
      AbsencesDatabase absencesDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesAbsencesDatabaseIntoSet(absencesDatabase));
  }
}
