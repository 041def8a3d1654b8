/*
 * Supplies the WeekViewPresenter by passing the CalendarRangeTracker from its provider to
 * SchedulerModule.provideWeekViewBinder; the presenter factory in this package takes a
 * CalendarRangeTracker provider as well.
 */
package com.valnotix.wiw.scheduler.schedule;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SchedulerModule_ProvideWeekViewBinderFactory implements Provider<WeekViewPresenter> {
  private final SchedulerModule module;

  private final Provider<CalendarRangeTracker> trackerProvider;

  public SchedulerModule_ProvideWeekViewBinderFactory(SchedulerModule module,
      Provider<CalendarRangeTracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public WeekViewPresenter get() {
    // The tracker is requested on each call and the module method runs again each time, since no
    // presenter is stored.
    return provideWeekViewBinder(module, trackerProvider.get());
  }

  public static SchedulerModule_ProvideWeekViewBinderFactory create(SchedulerModule module,
      Provider<CalendarRangeTracker> trackerProvider) {
    return new SchedulerModule_ProvideWeekViewBinderFactory(module, trackerProvider);
  }

  public static WeekViewPresenter provideWeekViewBinder(SchedulerModule instance,
      CalendarRangeTracker tracker) {
    // Throws NullPointerException if the module returns no presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideWeekViewBinder(tracker));
  }
}
