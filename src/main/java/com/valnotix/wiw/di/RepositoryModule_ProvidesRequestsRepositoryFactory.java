/*
 * Builds a RequestsRepository from twenty-two dependencies. These cover the current user and
 * account, several repositories, five request-related databases, six API interfaces, the feature
 * router and the application. The constructor stores one provider per dependency. get() resolves
 * them all in a fixed order and forwards the values with the module to
 * RepositoryModule.providesRequestsRepository, then null-checks the result. The static
 * providesRequestsRepository takes ready-made instances instead, so it needs no providers. Nothing
 * is cached, so each get() resolves all twenty-two dependencies and calls the module again.
 */
package com.valnotix.wiw.di;

import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.api.OpenShiftRequestsApi;
import com.cynovio.core.api.RequestTypeApi;
import com.cynovio.core.api.ShiftRequestsApi;
import com.cynovio.core.api.ShiftsApi;
import com.cynovio.core.api.TimeOffRequestsApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.data.site.SitesRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.messages.MessagesRepository;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.requests.data.OpenShiftRequestsDatabase;
import com.valnotix.wiw.requests.data.OpenShiftRequestsShiftsDatabase;
import com.valnotix.wiw.requests.data.ShiftRequestsDatabase;
import com.valnotix.wiw.requests.data.ShiftRequestsShiftsDatabase;
import com.valnotix.wiw.requests.data.TimeOffRequestsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesRequestsRepositoryFactory implements Provider<RequestsRepository> {
  /**
   * The module performs the construction; this class only collects the arguments and passes them
   * through.
   */
  private final RepositoryModule module;

  /**
   * In this factory the current user comes before the account, which is the reverse of the
   * attendance notices factory; the order matters because the arguments are positional.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * MessagesRepository is among the inputs, so building a RequestsRepository also resolves the
   * messages data source on every get().
   */
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  /**
   * Five request-related databases are injected. Shift requests and open shift requests each come
   * as a pair, a requests database plus a matching shifts database, and time-off requests have a
   * single database.
   */
  private final Provider<ShiftRequestsDatabase> shiftRequestsDatabaseProvider;

  private final Provider<ShiftRequestsShiftsDatabase> shiftRequestsShiftsDatabaseProvider;

  private final Provider<OpenShiftRequestsDatabase> openShiftRequestsDatabaseProvider;

  private final Provider<OpenShiftRequestsShiftsDatabase> openShiftRequestsShiftsDatabaseProvider;

  private final Provider<TimeOffRequestsDatabase> timeOffRequestsDatabaseProvider;

  /**
   * Six API interfaces follow. The module receives the general FullyAuthAPI as well as the
   * per-feature APIs for shift requests, open shift requests, time-off requests, shifts and
   * request types.
   */
  private final Provider<FullyAuthAPI> fullyAuthAPIProvider;

  private final Provider<ShiftRequestsApi> shiftRequestsApiProvider;

  private final Provider<OpenShiftRequestsApi> openShiftRequestsApiProvider;

  private final Provider<TimeOffRequestsApi> timeOffRequestsApiProvider;

  private final Provider<ShiftsApi> shiftsApiProvider;

  private final Provider<RequestTypeApi> requestTypeApiProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  /**
   * Unlike the attendance notices factory, this one also needs the application object, and it is
   * fetched through its provider like every other dependency.
   */
  private final Provider<CynoVioApplication> appProvider;

  /**
   * Twenty-three parameters: the module plus twenty-two providers, each stored as given with no
   * null check.
   */
  public RepositoryModule_ProvidesRequestsRepositoryFactory(RepositoryModule module,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<ShiftRequestsDatabase> shiftRequestsDatabaseProvider,
      Provider<ShiftRequestsShiftsDatabase> shiftRequestsShiftsDatabaseProvider,
      Provider<OpenShiftRequestsDatabase> openShiftRequestsDatabaseProvider,
      Provider<OpenShiftRequestsShiftsDatabase> openShiftRequestsShiftsDatabaseProvider,
      Provider<TimeOffRequestsDatabase> timeOffRequestsDatabaseProvider,
      Provider<FullyAuthAPI> fullyAuthAPIProvider,
      Provider<ShiftRequestsApi> shiftRequestsApiProvider,
      Provider<OpenShiftRequestsApi> openShiftRequestsApiProvider,
      Provider<TimeOffRequestsApi> timeOffRequestsApiProvider,
      Provider<ShiftsApi> shiftsApiProvider, Provider<RequestTypeApi> requestTypeApiProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<CynoVioApplication> appProvider) {
    // A null provider passed here is not detected until get() dereferences it and throws
    // NullPointerException.
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.shiftRequestsDatabaseProvider = shiftRequestsDatabaseProvider;
    this.shiftRequestsShiftsDatabaseProvider = shiftRequestsShiftsDatabaseProvider;
    this.openShiftRequestsDatabaseProvider = openShiftRequestsDatabaseProvider;
    this.openShiftRequestsShiftsDatabaseProvider = openShiftRequestsShiftsDatabaseProvider;
    this.timeOffRequestsDatabaseProvider = timeOffRequestsDatabaseProvider;
    this.fullyAuthAPIProvider = fullyAuthAPIProvider;
    this.shiftRequestsApiProvider = shiftRequestsApiProvider;
    this.openShiftRequestsApiProvider = openShiftRequestsApiProvider;
    this.timeOffRequestsApiProvider = timeOffRequestsApiProvider;
    this.shiftsApiProvider = shiftsApiProvider;
    this.requestTypeApiProvider = requestTypeApiProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.appProvider = appProvider;
  }

  @Override
  public RequestsRepository get() {
    // Arguments are evaluated left to right, so the current user is resolved first and the
    // application last. If any provider throws, the later providers are skipped and the module
    // method is not called. Every get() fetches all twenty-two values anew, so a change in what an
    // upstream provider returns, such as a different current user, shows up in the next repository
    // built.
    return providesRequestsRepository(module, currentUserProvider.get(), accountProvider.get(), usersRepositoryProvider.get(), messagesRepositoryProvider.get(), shiftsRepositoryProvider.get(), positionsRepositoryProvider.get(), locationsRepositoryProvider.get(), sitesRepositoryProvider.get(), timeToLiveRepositoryProvider.get(), shiftRequestsDatabaseProvider.get(), shiftRequestsShiftsDatabaseProvider.get(), openShiftRequestsDatabaseProvider.get(), openShiftRequestsShiftsDatabaseProvider.get(), timeOffRequestsDatabaseProvider.get(), fullyAuthAPIProvider.get(), shiftRequestsApiProvider.get(), openShiftRequestsApiProvider.get(), timeOffRequestsApiProvider.get(), shiftsApiProvider.get(), requestTypeApiProvider.get(), featureRouterProvider.get(), appProvider.get());
  }

  /**
   * Forwards to the constructor in the same parameter order; swapping two providers here would
   * swap them in every repository this factory builds.
   */
  public static RepositoryModule_ProvidesRequestsRepositoryFactory create(RepositoryModule module,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<ShiftRequestsDatabase> shiftRequestsDatabaseProvider,
      Provider<ShiftRequestsShiftsDatabase> shiftRequestsShiftsDatabaseProvider,
      Provider<OpenShiftRequestsDatabase> openShiftRequestsDatabaseProvider,
      Provider<OpenShiftRequestsShiftsDatabase> openShiftRequestsShiftsDatabaseProvider,
      Provider<TimeOffRequestsDatabase> timeOffRequestsDatabaseProvider,
      Provider<FullyAuthAPI> fullyAuthAPIProvider,
      Provider<ShiftRequestsApi> shiftRequestsApiProvider,
      Provider<OpenShiftRequestsApi> openShiftRequestsApiProvider,
      Provider<TimeOffRequestsApi> timeOffRequestsApiProvider,
      Provider<ShiftsApi> shiftsApiProvider, Provider<RequestTypeApi> requestTypeApiProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<CynoVioApplication> appProvider) {
    return new RepositoryModule_ProvidesRequestsRepositoryFactory(module, currentUserProvider, accountProvider, usersRepositoryProvider, messagesRepositoryProvider, shiftsRepositoryProvider, positionsRepositoryProvider, locationsRepositoryProvider, sitesRepositoryProvider, timeToLiveRepositoryProvider, shiftRequestsDatabaseProvider, shiftRequestsShiftsDatabaseProvider, openShiftRequestsDatabaseProvider, openShiftRequestsShiftsDatabaseProvider, timeOffRequestsDatabaseProvider, fullyAuthAPIProvider, shiftRequestsApiProvider, openShiftRequestsApiProvider, timeOffRequestsApiProvider, shiftsApiProvider, requestTypeApiProvider, featureRouterProvider, appProvider);
  }

  /**
   * Accepts concrete instances rather than providers, so code that already holds the dependencies
   * can build the repository without going through get().
   */
  public static RequestsRepository providesRequestsRepository(RepositoryModule instance,
      User currentUser, Account account, UsersRepository usersRepository,
      MessagesRepository messagesRepository, ShiftsRepository shiftsRepository,
      PositionsRepository positionsRepository, LocationsRepository locationsRepository,
      SitesRepository sitesRepository, TimeToLiveRepository timeToLiveRepository,
      ShiftRequestsDatabase shiftRequestsDatabase,
      ShiftRequestsShiftsDatabase shiftRequestsShiftsDatabase,
      OpenShiftRequestsDatabase openShiftRequestsDatabase,
      OpenShiftRequestsShiftsDatabase openShiftRequestsShiftsDatabase,
      TimeOffRequestsDatabase timeOffRequestsDatabase, FullyAuthAPI fullyAuthAPI,
      ShiftRequestsApi shiftRequestsApi, OpenShiftRequestsApi openShiftRequestsApi,
      TimeOffRequestsApi timeOffRequestsApi, ShiftsApi shiftsApi, RequestTypeApi requestTypeApi,
      FeatureRouter featureRouter, CynoVioApplication app) {
    // The argument list must match the module method's parameter order exactly. A null return from
    // the module makes checkNotNullFromProvides throw NullPointerException, so callers of get()
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesRequestsRepository(currentUser, account, usersRepository, messagesRepository, shiftsRepository, positionsRepository, locationsRepository, sitesRepository, timeToLiveRepository, shiftRequestsDatabase, shiftRequestsShiftsDatabase, openShiftRequestsDatabase, openShiftRequestsShiftsDatabase, timeOffRequestsDatabase, fullyAuthAPI, shiftRequestsApi, openShiftRequestsApi, timeOffRequestsApi, shiftsApi, requestTypeApi, featureRouter, app));
  }
}
