/*
 * Supplies a Func1 that maps a WeekViewModel to a WeekViewModel, built by
 * SchedulerModule.provideEmptyMessageBuilder from the application object and a
 * CalendarRangeTracker. get() resolves both providers on every call, and the static helper throws
 * if the module returns a null function. Func1 comes from the rx package, not from io.reactivex
 * like the other stream types in this package.
 */
package com.valnotix.wiw.scheduler.schedule;

import com.valnotix.wiw.CynoVioApplication;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import rx.functions.Func1;

public final class SchedulerModule_ProvideEmptyMessageBuilderFactory implements Provider<Func1<WeekViewModel, WeekViewModel>> {
  private final SchedulerModule module;

  private final Provider<CynoVioApplication> appProvider;

  private final Provider<CalendarRangeTracker> trackerProvider;

  public SchedulerModule_ProvideEmptyMessageBuilderFactory(
      SchedulerModule module,
      Provider<CynoVioApplication> appProvider,
      Provider<CalendarRangeTracker> trackerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * The function is handed back as is; nothing in this factory applies it to a WeekViewModel.
   */
  @Override
  public Func1<WeekViewModel, WeekViewModel> get() {
    return provideEmptyMessageBuilder(module, appProvider.get(), trackerProvider.get());
  }

  public static SchedulerModule_ProvideEmptyMessageBuilderFactory create(
      SchedulerModule module,
      Provider<CynoVioApplication> appProvider,
      Provider<CalendarRangeTracker> trackerProvider) {
    return new SchedulerModule_ProvideEmptyMessageBuilderFactory(module, appProvider, trackerProvider);
  }

  public static Func1<WeekViewModel, WeekViewModel> provideEmptyMessageBuilder(
      SchedulerModule instance, CynoVioApplication app, CalendarRangeTracker tracker) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEmptyMessageBuilder(app, tracker));
  }
}
