/*
 * Assembles an AbsencesRepository from seventeen dependencies. They are the absences API client
 * and database, a TimeToLiveRepository, and repository and database pairs for users, shifts,
 * sites, locations and positions. They also include a RequestsRepository and three request
 * databases for shift requests, shift request shifts and time-off requests. The constructor only
 * stores providers. get() resolves all seventeen in one fixed order and hands them to
 * RepositoryModule.providesAbsencesRepository, whose result must not be null. The static create
 * and providesAbsencesRepository methods let callers build the factory or the repository directly
 * with the same ordering and null rules.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.absences.data.AbsencesDatabase;
import com.valnotix.wiw.absences.data.AbsencesRepository;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.location.LocationsDatabase;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.position.PositionsDatabase;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.shifts.ShiftsDatabase;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.data.site.SitesDatabase;
import com.valnotix.wiw.data.site.SitesRepository;
import com.valnotix.wiw.data.user.UsersDatabase;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.requests.data.ShiftRequestsDatabase;
import com.valnotix.wiw.requests.data.ShiftRequestsShiftsDatabase;
import com.valnotix.wiw.requests.data.TimeOffRequestsDatabase;
import com.cynovio.core.api.AbsencesApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesAbsencesRepositoryFactory implements Provider<AbsencesRepository> {
  private final RepositoryModule module;

  /**
   * AbsencesApi is the only API client among the inputs; every other dependency is a repository or
   * a database type.
   */
  private final Provider<AbsencesApi> absencesApiProvider;

  private final Provider<AbsencesDatabase> absencesDatabaseProvider;

  /**
   * The same TimeToLiveRepository type is also requested by the annotations, auto-import and
   * availability factories, so each of those module methods receives a value of this type as well.
   */
  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  /**
   * Users, shifts, sites, locations and positions each arrive as a repository and its database.
   * Each pair sits side by side in the fields, constructor, create, get and provide parameter
   * lists, so the lists can be compared line by line when one is edited.
   */
  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<UsersDatabase> usersDatabaseProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<ShiftsDatabase> shiftsDatabaseProvider;

  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<SitesDatabase> sitesDatabaseProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<LocationsDatabase> locationsDatabaseProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<PositionsDatabase> positionsDatabaseProvider;

  /**
   * The request inputs are one RequestsRepository and three databases. They are not paired one to
   * one, unlike the entity groups above.
   */
  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<ShiftRequestsDatabase> shiftRequestsDatabaseProvider;

  private final Provider<ShiftRequestsShiftsDatabase> shiftRequestsShiftsDatabaseProvider;

  private final Provider<TimeOffRequestsDatabase> timeOffRequestsDatabaseProvider;

  /**
   * Only the providers are stored here and none is called, so creating the factory does not build
   * any repository or database. That work is delayed until get().
   */
  public RepositoryModule_ProvidesAbsencesRepositoryFactory(RepositoryModule module,
      Provider<AbsencesApi> absencesApiProvider,
      Provider<AbsencesDatabase> absencesDatabaseProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<UsersDatabase> usersDatabaseProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<ShiftsDatabase> shiftsDatabaseProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<SitesDatabase> sitesDatabaseProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<LocationsDatabase> locationsDatabaseProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<PositionsDatabase> positionsDatabaseProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<ShiftRequestsDatabase> shiftRequestsDatabaseProvider,
      Provider<ShiftRequestsShiftsDatabase> shiftRequestsShiftsDatabaseProvider,
      Provider<TimeOffRequestsDatabase> timeOffRequestsDatabaseProvider) {
    this.module = module;
    this.absencesApiProvider = absencesApiProvider;
    this.absencesDatabaseProvider = absencesDatabaseProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.usersDatabaseProvider = usersDatabaseProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.shiftsDatabaseProvider = shiftsDatabaseProvider;
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.sitesDatabaseProvider = sitesDatabaseProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.locationsDatabaseProvider = locationsDatabaseProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.positionsDatabaseProvider = positionsDatabaseProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.shiftRequestsDatabaseProvider = shiftRequestsDatabaseProvider;
    this.shiftRequestsShiftsDatabaseProvider = shiftRequestsShiftsDatabaseProvider;
    this.timeOffRequestsDatabaseProvider = timeOffRequestsDatabaseProvider;
  }

  @Override
  public AbsencesRepository get() {
    // Seventeen provider calls run left to right, from absencesApiProvider to
    // timeOffRequestsDatabaseProvider, and each may build its dependency on demand. If one throws,
    // the calls after it never happen and the module method is not reached. Every call to get()
    // repeats all seventeen lookups.
    return providesAbsencesRepository(module, absencesApiProvider.get(), absencesDatabaseProvider.get(), timeToLiveRepositoryProvider.get(), usersRepositoryProvider.get(), usersDatabaseProvider.get(), shiftsRepositoryProvider.get(), shiftsDatabaseProvider.get(), sitesRepositoryProvider.get(), sitesDatabaseProvider.get(), locationsRepositoryProvider.get(), locationsDatabaseProvider.get(), positionsRepositoryProvider.get(), positionsDatabaseProvider.get(), requestsRepositoryProvider.get(), shiftRequestsDatabaseProvider.get(), shiftRequestsShiftsDatabaseProvider.get(), timeOffRequestsDatabaseProvider.get());
  }

  /**
   * All seventeen provider types are distinct, so passing two arguments in the wrong order fails
   * to compile instead of wiring the wrong dependency.
   */
  public static RepositoryModule_ProvidesAbsencesRepositoryFactory create(RepositoryModule module,
      Provider<AbsencesApi> absencesApiProvider,
      Provider<AbsencesDatabase> absencesDatabaseProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<UsersDatabase> usersDatabaseProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<ShiftsDatabase> shiftsDatabaseProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<SitesDatabase> sitesDatabaseProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<LocationsDatabase> locationsDatabaseProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<PositionsDatabase> positionsDatabaseProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<ShiftRequestsDatabase> shiftRequestsDatabaseProvider,
      Provider<ShiftRequestsShiftsDatabase> shiftRequestsShiftsDatabaseProvider,
      Provider<TimeOffRequestsDatabase> timeOffRequestsDatabaseProvider) {
    return new RepositoryModule_ProvidesAbsencesRepositoryFactory(module, absencesApiProvider, absencesDatabaseProvider, timeToLiveRepositoryProvider, usersRepositoryProvider, usersDatabaseProvider, shiftsRepositoryProvider, shiftsDatabaseProvider, sitesRepositoryProvider, sitesDatabaseProvider, locationsRepositoryProvider, locationsDatabaseProvider, positionsRepositoryProvider, positionsDatabaseProvider, requestsRepositoryProvider, shiftRequestsDatabaseProvider, shiftRequestsShiftsDatabaseProvider, timeOffRequestsDatabaseProvider);
  }

  /**
   * Takes already-resolved values in the same order as get() passes them. Callers that hold the
   * dependencies can build the repository without providers and still get the non-null check.
   */
  public static AbsencesRepository providesAbsencesRepository(RepositoryModule instance,
      AbsencesApi absencesApi, AbsencesDatabase absencesDatabase,
      TimeToLiveRepository timeToLiveRepository, UsersRepository usersRepository,
      UsersDatabase usersDatabase, ShiftsRepository shiftsRepository,
      ShiftsDatabase shiftsDatabase, SitesRepository sitesRepository,
      SitesDatabase sitesDatabase, LocationsRepository locationsRepository,
      LocationsDatabase locationsDatabase, PositionsRepository positionsRepository,
      PositionsDatabase positionsDatabase, RequestsRepository requestsRepository,
      ShiftRequestsDatabase shiftRequestsDatabase,
      ShiftRequestsShiftsDatabase shiftRequestsShiftsDatabase,
      TimeOffRequestsDatabase timeOffRequestsDatabase) {
    // The module method receives the seventeen values without the module itself, in the same order
    // as the parameter list. A null return raises a NullPointerException here, not at the later
    // point where the repository is first used.
    return Preconditions.checkNotNullFromProvides(instance.providesAbsencesRepository(absencesApi, absencesDatabase, timeToLiveRepository, usersRepository, usersDatabase, shiftsRepository, shiftsDatabase, sitesRepository, sitesDatabase, locationsRepository, locationsDatabase, positionsRepository, positionsDatabase, requestsRepository, shiftRequestsDatabase, shiftRequestsShiftsDatabase, timeOffRequestsDatabase));
  }
}
