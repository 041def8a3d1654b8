/*
 * Supplies EmployeeActivityListPresenter instances to a Dagger graph by passing eleven
 * dependencies to EmployeeActivityListModule.providesPresenter. The constructor and create only
 * store the module and one provider per dependency, and nothing is resolved until get() runs.
 * get() then pulls a value from each provider and hands them, in constructor order, to the static
 * providesPresenter, which calls the module and rejects a null result. Callers that already hold
 * the resolved values can call the static method directly and skip the providers.
 */
package com.valnotix.wiw.clockin;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.absences.data.AbsencesRepository;
import com.valnotix.wiw.attendance.timesheets.TimesRepository;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.punchstate.PunchStateRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.shiftbreaks.ShiftBreaksRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EmployeeActivityListModule_ProvidesPresenterFactory implements Provider<EmployeeActivityListPresenter> {
  /**
   * Module instance whose providesPresenter method actually builds the presenter; this class only
   * gathers its arguments.
   */
  private final EmployeeActivityListModule module;

  /**
   * The provider fields below stay unresolved after construction, so no dependency is obtained
   * when the factory is built, only when a presenter is requested.
   */
  private final Provider<PunchStateRepository> punchStateRepositoryProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider;

  private final Provider<TimesRepository> timesRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<AbsencesRepository> absencesRepositoryProvider;

  private final Provider<Account> accountProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  /**
   * Stores its arguments without calling any provider or checking them for null; a null provider
   * would only fail later, inside get().
   */
  public EmployeeActivityListModule_ProvidesPresenterFactory(EmployeeActivityListModule module,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<TimesRepository> timesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AbsencesRepository> absencesRepositoryProvider, Provider<Account> accountProvider,
      Provider<User> currentUserProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.punchStateRepositoryProvider = punchStateRepositoryProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.shiftBreaksRepositoryProvider = shiftBreaksRepositoryProvider;
    this.timesRepositoryProvider = timesRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.absencesRepositoryProvider = absencesRepositoryProvider;
    this.accountProvider = accountProvider;
    this.currentUserProvider = currentUserProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call asks all eleven providers again and calls the module again, so whether the result
   * is a new presenter or a shared one depends on those providers and the module, not on this
   * class.
   */
  @Override
  public EmployeeActivityListPresenter get() {
    return providesPresenter(module, punchStateRepositoryProvider.get(), shiftsRepositoryProvider.get(), shiftBreaksRepositoryProvider.get(), timesRepositoryProvider.get(), usersRepositoryProvider.get(), locationsRepositoryProvider.get(), absencesRepositoryProvider.get(), accountProvider.get(), currentUserProvider.get(), featureRouterProvider.get(), contextProvider.get());
  }

  /**
   * Static way to build the factory; it does nothing beyond the constructor and takes the same
   * arguments in the same order.
   */
  public static EmployeeActivityListModule_ProvidesPresenterFactory create(
      EmployeeActivityListModule module,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<ShiftBreaksRepository> shiftBreaksRepositoryProvider,
      Provider<TimesRepository> timesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AbsencesRepository> absencesRepositoryProvider, Provider<Account> accountProvider,
      Provider<User> currentUserProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new EmployeeActivityListModule_ProvidesPresenterFactory(module, punchStateRepositoryProvider, shiftsRepositoryProvider, shiftBreaksRepositoryProvider, timesRepositoryProvider, usersRepositoryProvider, locationsRepositoryProvider, absencesRepositoryProvider, accountProvider, currentUserProvider, featureRouterProvider, contextProvider);
  }

  /**
   * Usable without a factory instance when the caller already has every resolved dependency; get()
   * above is one such caller.
   */
  public static EmployeeActivityListPresenter providesPresenter(
      EmployeeActivityListModule instance, PunchStateRepository punchStateRepository,
      ShiftsRepository shiftsRepository, ShiftBreaksRepository shiftBreaksRepository,
      TimesRepository timesRepository, UsersRepository usersRepository,
      LocationsRepository locationsRepository, AbsencesRepository absencesRepository,
      Account account, User currentUser, FeatureRouter featureRouter,
      CoroutineContextProvider context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of this method never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(punchStateRepository, shiftsRepository, shiftBreaksRepository, timesRepository, usersRepository, locationsRepository, absencesRepository, account, currentUser, featureRouter, context));
  }
}
