/*
 * Builds an AttendanceNoticesRepository from eighteen dependencies. The constructor only stores
 * one provider per dependency. Each get() then resolves all eighteen in a fixed order and passes
 * the values, together with the module, to RepositoryModule.providesAttendanceNoticesRepository.
 * The static providesAttendanceNoticesRepository lets a caller that already holds the values skip
 * the providers entirely. The repository is null-checked before it is returned. The factory caches
 * nothing, so every get() resolves every dependency again and calls the module again.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.AttendanceNoticesApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.absences.data.AbsencesRepository;
import com.valnotix.wiw.attendance.PunchesRepository;
import com.valnotix.wiw.attendance.timesheets.TimesRepository;
import com.valnotix.wiw.attendance.timesheets.UserTimesDatabase;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesRepository;
import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeDatabase;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.location.LocationsDatabase;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.position.PositionsDatabase;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.shifts.ShiftsDatabase;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.data.site.SitesRepository;
import com.valnotix.wiw.data.user.UsersRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesAttendanceNoticesRepositoryFactory implements Provider<AttendanceNoticesRepository> {
  /**
   * The module owns the actual construction logic; this factory only gathers the arguments and
   * forwards them.
   */
  private final RepositoryModule module;

  /**
   * Every provider field is stored unresolved and read only inside get(), so creating the factory
   * constructs none of the dependencies.
   */
  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AttendanceNoticesApi> noticesApiProvider;

  /**
   * Alongside most repositories the matching database is also injected, for example
   * ShiftsRepository with ShiftsDatabase and PositionsRepository with PositionsDatabase, so the
   * module receives both layers for those data sets.
   */
  private final Provider<AttendanceNoticeDatabase> noticesDatabaseProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<ShiftsDatabase> shiftsDatabaseProvider;

  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<TimesRepository> timesRepositoryProvider;

  private final Provider<UserTimesDatabase> timesDatabaseProvider;

  private final Provider<PunchesRepository> punchesRepositoryProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<PositionsDatabase> positionsDatabaseProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<LocationsDatabase> locationsDatabaseProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<AbsencesRepository> absencesRepositoryProvider;

  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  /**
   * Account and current user come through providers too, so each get() uses whatever those
   * providers return at that moment rather than values fixed at construction.
   */
  private final Provider<Account> accountProvider;

  private final Provider<User> currentUserProvider;

  /**
   * Takes the module plus eighteen providers, nineteen parameters in all, and assigns them
   * one-to-one without validation.
   */
  public RepositoryModule_ProvidesAttendanceNoticesRepositoryFactory(RepositoryModule module,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<AttendanceNoticesApi> noticesApiProvider,
      Provider<AttendanceNoticeDatabase> noticesDatabaseProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<ShiftsDatabase> shiftsDatabaseProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<TimesRepository> timesRepositoryProvider,
      Provider<UserTimesDatabase> timesDatabaseProvider,
      Provider<PunchesRepository> punchesRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<PositionsDatabase> positionsDatabaseProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<LocationsDatabase> locationsDatabaseProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<AbsencesRepository> absencesRepositoryProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<Account> accountProvider, Provider<User> currentUserProvider) {
    // No null checks happen here; a null provider would only surface as a NullPointerException at
    // the first get().
    this.module = module;
    this.featureRouterProvider = featureRouterProvider;
    this.noticesApiProvider = noticesApiProvider;
    this.noticesDatabaseProvider = noticesDatabaseProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.shiftsDatabaseProvider = shiftsDatabaseProvider;
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.timesRepositoryProvider = timesRepositoryProvider;
    this.timesDatabaseProvider = timesDatabaseProvider;
    this.punchesRepositoryProvider = punchesRepositoryProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.positionsDatabaseProvider = positionsDatabaseProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.locationsDatabaseProvider = locationsDatabaseProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.absencesRepositoryProvider = absencesRepositoryProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.accountProvider = accountProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public AttendanceNoticesRepository get() {
    // Java evaluates arguments left to right, so the providers are resolved in the listed order,
    // from the feature router first to the current user last. If any provider throws, the
    // remaining ones are not called and the module method never runs. All eighteen values are
    // fetched on every call, even when the module might not need them all.
    return providesAttendanceNoticesRepository(module, featureRouterProvider.get(), noticesApiProvider.get(), noticesDatabaseProvider.get(), shiftsRepositoryProvider.get(), shiftsDatabaseProvider.get(), sitesRepositoryProvider.get(), timesRepositoryProvider.get(), timesDatabaseProvider.get(), punchesRepositoryProvider.get(), positionsRepositoryProvider.get(), positionsDatabaseProvider.get(), locationsRepositoryProvider.get(), locationsDatabaseProvider.get(), usersRepositoryProvider.get(), absencesRepositoryProvider.get(), timeToLiveRepositoryProvider.get(), accountProvider.get(), currentUserProvider.get());
  }

  /**
   * Mirrors the constructor argument for argument; the position of each provider has to match the
   * constructor's parameter order.
   */
  public static RepositoryModule_ProvidesAttendanceNoticesRepositoryFactory create(
      RepositoryModule module, Provider<FeatureRouter> featureRouterProvider,
      Provider<AttendanceNoticesApi> noticesApiProvider,
      Provider<AttendanceNoticeDatabase> noticesDatabaseProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<ShiftsDatabase> shiftsDatabaseProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<TimesRepository> timesRepositoryProvider,
      Provider<UserTimesDatabase> timesDatabaseProvider,
      Provider<PunchesRepository> punchesRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<PositionsDatabase> positionsDatabaseProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<LocationsDatabase> locationsDatabaseProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<AbsencesRepository> absencesRepositoryProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<Account> accountProvider, Provider<User> currentUserProvider) {
    return new RepositoryModule_ProvidesAttendanceNoticesRepositoryFactory(module, featureRouterProvider, noticesApiProvider, noticesDatabaseProvider, shiftsRepositoryProvider, shiftsDatabaseProvider, sitesRepositoryProvider, timesRepositoryProvider, timesDatabaseProvider, punchesRepositoryProvider, positionsRepositoryProvider, positionsDatabaseProvider, locationsRepositoryProvider, locationsDatabaseProvider, usersRepositoryProvider, absencesRepositoryProvider, timeToLiveRepositoryProvider, accountProvider, currentUserProvider);
  }

  /**
   * Lets callers that already hold concrete instances build the repository directly, bypassing the
   * providers and get().
   */
  public static AttendanceNoticesRepository providesAttendanceNoticesRepository(
      RepositoryModule instance, FeatureRouter featureRouter, AttendanceNoticesApi noticesApi,
      AttendanceNoticeDatabase noticesDatabase, ShiftsRepository shiftsRepository,
      ShiftsDatabase shiftsDatabase, SitesRepository sitesRepository,
      TimesRepository timesRepository, UserTimesDatabase timesDatabase,
      PunchesRepository punchesRepository, PositionsRepository positionsRepository,
      PositionsDatabase positionsDatabase, LocationsRepository locationsRepository,
      LocationsDatabase locationsDatabase, UsersRepository usersRepository,
      AbsencesRepository absencesRepository, TimeToLiveRepository timeToLiveRepository,
      Account account, User currentUser) {
    // Arguments are passed positionally, so this list must follow the module method's parameter
    // order. A null result from the module makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAttendanceNoticesRepository(featureRouter, noticesApi, noticesDatabase, shiftsRepository, shiftsDatabase, sitesRepository, timesRepository, timesDatabase, punchesRepository, positionsRepository, positionsDatabase, locationsRepository, locationsDatabase, usersRepository, absencesRepository, timeToLiveRepository, account, currentUser));
  }
}
