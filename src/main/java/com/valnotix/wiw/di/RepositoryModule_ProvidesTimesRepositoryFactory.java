/*
 * Produces a TimesRepository from three API clients, two local databases and a time-to-live
 * repository, passing them to RepositoryModule.providesTimesRepository. The set of providers is
 * fixed at construction, and each get call resolves all six again before invoking the static
 * helper. That helper also serves callers that already hold the dependencies.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.attendance.timesheets.TimesRepository;
import com.valnotix.wiw.attendance.timesheets.UserTimesDatabase;
import com.valnotix.wiw.attendance.timesheets.UserTimesStatsDatabase;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.cynovio.core.api.AttendanceApi;
import com.cynovio.core.api.TimesApi;
import com.cynovio.core.api.TimesHistoryApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesTimesRepositoryFactory implements Provider {
  /**
   * Owns the providesTimesRepository method that both get and the static helper call.
   */
  private final RepositoryModule module;

  private final Provider timesApiProvider;

  private final Provider timesHistoryApiProvider;

  private final Provider attendanceApiProvider;

  private final Provider userTimesDatabaseProvider;

  private final Provider userTimesStatsDatabaseProvider;

  private final Provider timeToLiveRepositoryProvider;

  public RepositoryModule_ProvidesTimesRepositoryFactory(RepositoryModule module,
      Provider timesApiProvider, Provider timesHistoryApiProvider,
      Provider attendanceApiProvider, Provider userTimesDatabaseProvider,
      Provider userTimesStatsDatabaseProvider, Provider timeToLiveRepositoryProvider) {
    // No argument is checked here; a null provider throws only when get reaches it.
    this.module = module;
    this.timesApiProvider = timesApiProvider;
    this.timesHistoryApiProvider = timesHistoryApiProvider;
    this.attendanceApiProvider = attendanceApiProvider;
    this.userTimesDatabaseProvider = userTimesDatabaseProvider;
    this.userTimesStatsDatabaseProvider = userTimesStatsDatabaseProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
  }

  @Override
  public TimesRepository get() {
    // Providers are called in argument order, from timesApiProvider through
    // timeToLiveRepositoryProvider. If one throws, the later ones are never queried and no
    // repository is built.
    return providesTimesRepository(module, (TimesApi) timesApiProvider.get(), (TimesHistoryApi) timesHistoryApiProvider.get(), (AttendanceApi) attendanceApiProvider.get(), (UserTimesDatabase) userTimesDatabaseProvider.get(), (UserTimesStatsDatabase) userTimesStatsDatabaseProvider.get(), (TimeToLiveRepository) timeToLiveRepositoryProvider.get());
  }

  /**
   * Takes the same parameter order as the constructor. Because the providers are raw, swapping two
   * of them still compiles but fails with ClassCastException at get.
   */
  public static RepositoryModule_ProvidesTimesRepositoryFactory create(RepositoryModule module,
      Provider timesApiProvider, Provider timesHistoryApiProvider,
      Provider attendanceApiProvider, Provider userTimesDatabaseProvider,
      Provider userTimesStatsDatabaseProvider, Provider timeToLiveRepositoryProvider) {
    return new RepositoryModule_ProvidesTimesRepositoryFactory(module, timesApiProvider, timesHistoryApiProvider, attendanceApiProvider, userTimesDatabaseProvider, userTimesStatsDatabaseProvider, timeToLiveRepositoryProvider);
  }

  public static TimesRepository providesTimesRepository(RepositoryModule instance,
      TimesApi timesApi, TimesHistoryApi timesHistoryApi, AttendanceApi attendanceApi,
      UserTimesDatabase userTimesDatabase, UserTimesStatsDatabase userTimesStatsDatabase,
      TimeToLiveRepository timeToLiveRepository) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesTimesRepository(timesApi, timesHistoryApi, attendanceApi, userTimesDatabase, userTimesStatsDatabase, timeToLiveRepository));
  }
}
