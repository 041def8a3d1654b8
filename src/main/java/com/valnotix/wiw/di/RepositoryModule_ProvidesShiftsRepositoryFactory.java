/*
 * Builds the ShiftsRepository, the widest binding among these factories, from thirteen inputs
 * handed to RepositoryModule.providesShiftsRepository. The inputs are the current User and
 * Account, three databases (shifts, shift chains, scheduled breaks), five repositories (locations,
 * sites, positions, users, time-to-live), the ShiftsApi, the TasksRepository and a FeatureRouter.
 * The factory holds one provider per input and resolves them all only inside get(), in parameter
 * order. It then passes the resolved values with the module to the static helper, which calls the
 * module method and converts a null result into an exception. No value is cached between calls.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.shifts.ShiftChainsDatabase;
import com.valnotix.wiw.data.shifts.ShiftsDatabase;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.data.site.SitesRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.shiftbreaks.ScheduledBreaksDatabase;
import com.valnotix.wiw.tasks.TasksRepository;
import com.cynovio.core.api.ShiftsApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesShiftsRepositoryFactory implements Provider<ShiftsRepository> {
  // Shared module instance whose providesShiftsRepository method builds each repository; the
  // factory supplies the arguments and does not construct anything itself.
  private final RepositoryModule module;

  // Resolved first on each get(); the repository receives the User this provider returns at that
  // moment.
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<ShiftsDatabase> shiftsDatabaseProvider;

  // The lowercase "c" in shiftchainsDatabaseProvider also appears in the constructor, create() and
  // the helper's parameter; any rename has to cover all four.
  private final Provider<ShiftChainsDatabase> shiftchainsDatabaseProvider;

  private final Provider<ScheduledBreaksDatabase> scheduledBreaksDatabaseProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  // One of several repositories fetched per call; since this provider runs each time get() does,
  // any work it does is repeated on every request for a ShiftsRepository.
  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  private final Provider<ShiftsApi> shiftsApiProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  // Last input fetched, so it is obtained only after all twelve earlier providers have returned
  // without throwing.
  private final Provider<FeatureRouter> featureRouterProvider;

  // Only stores the thirteen providers and does not call them, so creating the factory is cheap
  // and cannot fail because of a dependency.
  public RepositoryModule_ProvidesShiftsRepositoryFactory(RepositoryModule module,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<ShiftsDatabase> shiftsDatabaseProvider,
      Provider<ShiftChainsDatabase> shiftchainsDatabaseProvider,
      Provider<ScheduledBreaksDatabase> scheduledBreaksDatabaseProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<ShiftsApi> shiftsApiProvider, Provider<TasksRepository> tasksRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.shiftsDatabaseProvider = shiftsDatabaseProvider;
    this.shiftchainsDatabaseProvider = shiftchainsDatabaseProvider;
    this.scheduledBreaksDatabaseProvider = scheduledBreaksDatabaseProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.shiftsApiProvider = shiftsApiProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  @Override
  public ShiftsRepository get() {
    // Evaluation runs left to right: user, account, the three databases, locations, sites,
    // positions, users, time-to-live, API, tasks, router. An exception from any provider stops the
    // call, leaves the later providers unasked and builds no repository. The module method runs
    // again on every call.
    return providesShiftsRepository(module, currentUserProvider.get(), accountProvider.get(), shiftsDatabaseProvider.get(), shiftchainsDatabaseProvider.get(), scheduledBreaksDatabaseProvider.get(), locationsRepositoryProvider.get(), sitesRepositoryProvider.get(), positionsRepositoryProvider.get(), usersRepositoryProvider.get(), timeToLiveRepositoryProvider.get(), shiftsApiProvider.get(), tasksRepositoryProvider.get(), featureRouterProvider.get());
  }

  // Static entry point with the same parameters as the constructor, in the same order.
  public static RepositoryModule_ProvidesShiftsRepositoryFactory create(RepositoryModule module,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<ShiftsDatabase> shiftsDatabaseProvider,
      Provider<ShiftChainsDatabase> shiftchainsDatabaseProvider,
      Provider<ScheduledBreaksDatabase> scheduledBreaksDatabaseProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<ShiftsApi> shiftsApiProvider, Provider<TasksRepository> tasksRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new RepositoryModule_ProvidesShiftsRepositoryFactory(module, currentUserProvider, accountProvider, shiftsDatabaseProvider, shiftchainsDatabaseProvider, scheduledBreaksDatabaseProvider, locationsRepositoryProvider, sitesRepositoryProvider, positionsRepositoryProvider, usersRepositoryProvider, timeToLiveRepositoryProvider, shiftsApiProvider, tasksRepositoryProvider, featureRouterProvider);
  }

  // Usable directly with already resolved values. The thirteen arguments must match the module
  // method's order exactly, so a new dependency needs a matching change here, in get(), in
  // create(), in the constructor and in the fields.
  public static ShiftsRepository providesShiftsRepository(RepositoryModule instance, User currentUser,
      Account account, ShiftsDatabase shiftsDatabase, ShiftChainsDatabase shiftchainsDatabase,
      ScheduledBreaksDatabase scheduledBreaksDatabase,
      LocationsRepository locationsRepository, SitesRepository sitesRepository,
      PositionsRepository positionsRepository, UsersRepository usersRepository,
      TimeToLiveRepository timeToLiveRepository, ShiftsApi shiftsApi,
      TasksRepository tasksRepository, FeatureRouter featureRouter) {
    // A null return from the module triggers a NullPointerException, so a ShiftsRepository from
    // this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesShiftsRepository(currentUser, account, shiftsDatabase, shiftchainsDatabase, scheduledBreaksDatabase, locationsRepository, sitesRepository, positionsRepository, usersRepository, timeToLiveRepository, shiftsApi, tasksRepository, featureRouter));
  }
}
