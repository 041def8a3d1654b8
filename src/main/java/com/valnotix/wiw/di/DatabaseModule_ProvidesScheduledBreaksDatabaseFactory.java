/*
 * Creates a ScheduledBreaksDatabase on each get(). It fetches the CynoVioApplication from
 * appProvider and passes it to DatabaseModule.providesScheduledBreaksDatabase. The factory holds
 * only those two references, both final.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.shiftbreaks.ScheduledBreaksDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesScheduledBreaksDatabaseFactory implements Provider<ScheduledBreaksDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesScheduledBreaksDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ScheduledBreaksDatabase get() {
    return providesScheduledBreaksDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesScheduledBreaksDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    // Plain constructor call with no validation of module or appProvider, so a null shows up only
    // when get() runs.
    return new DatabaseModule_ProvidesScheduledBreaksDatabaseFactory(module, appProvider);
  }

  public static ScheduledBreaksDatabase providesScheduledBreaksDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesScheduledBreaksDatabase(app));
  }
}
