/*
 * Supplies the AttendanceNoticeDatabase by resolving the application object and passing it to
 * DatabaseModule's providesAttendanceNoticeDatabase via the static helper.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesAttendanceNoticeDatabaseFactory implements Provider<AttendanceNoticeDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesAttendanceNoticeDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AttendanceNoticeDatabase get() {
    // Nothing is stored between calls; each get() resolves the application and calls the module
    // method once.
    return providesAttendanceNoticeDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesAttendanceNoticeDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesAttendanceNoticeDatabaseFactory(module, appProvider);
  }

  public static AttendanceNoticeDatabase providesAttendanceNoticeDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesAttendanceNoticeDatabase(app));
  }
}
