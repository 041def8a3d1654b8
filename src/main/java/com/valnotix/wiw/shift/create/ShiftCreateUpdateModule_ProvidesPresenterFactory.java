/*
 * Supplies ShiftCreateUpdatePresenter instances by delegating to
 * ShiftCreateUpdateModule.providesPresenter with eighteen dependencies. Construction only records
 * the module and the providers. Each get() asks every provider once, in parameter order, and hands
 * the values through the static providesPresenter proxy, which refuses a null result. Nothing is
 * cached, so every get() consults all providers again and reruns the module method.
 */
package com.valnotix.wiw.shift.create;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.Flag;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.data.site.SitesRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.employee.EmployeeRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.schedulingrules.ConflictsRepository;
import com.valnotix.wiw.shift.templates.ShiftTemplatesRepository;
import com.valnotix.wiw.tags.TagsRepository;
import com.valnotix.wiw.tasks.TasksRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShiftCreateUpdateModule_ProvidesPresenterFactory implements Provider<ShiftCreateUpdatePresenter> {
  /**
   * Held directly rather than through a provider because providesPresenter is an instance method
   * of the module.
   */
  private final ShiftCreateUpdateModule module;

  /**
   * Every field from here on is a Provider, not a value, so no dependency is resolved until get()
   * runs.
   */
  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<ShiftTemplatesRepository> shiftTemplatesRepositoryProvider;

  private final Provider<EmployeeRepository> employeeRepositoryProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<TagsRepository> tagsRepositoryProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<ConflictsRepository> conflictsRepositoryProvider;

  /**
   * Resolved when get() runs, so the presenter receives whatever User the binding supplies at that
   * moment, not a value captured when this factory was built.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  /**
   * Passed straight through to the module method; this factory reads nothing from it.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  /**
   * A Kotlin Function2 that takes a Flag and a String and returns Unit. From Java it is called
   * through invoke with both arguments, and the Unit result is ignored.
   */
  private final Provider<Function2<Flag, String, Unit>> ldFlagLoggerProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * The concrete application class is injected, not a plain Context, so the binding has to supply
   * a CynoVioApplication.
   */
  private final Provider<CynoVioApplication> applicationProvider;

  /**
   * Holds a Provider of CoroutineContextProvider; get() unwraps only this outer Provider, so the
   * presenter still receives the CoroutineContextProvider object.
   */
  private final Provider<CoroutineContextProvider> contextProvider;

  public ShiftCreateUpdateModule_ProvidesPresenterFactory(
      ShiftCreateUpdateModule module,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<ShiftTemplatesRepository> shiftTemplatesRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<ConflictsRepository> conflictsRepositoryProvider,
      Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<Function2<Flag, String, Unit>> ldFlagLoggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.shiftTemplatesRepositoryProvider = shiftTemplatesRepositoryProvider;
    this.employeeRepositoryProvider = employeeRepositoryProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.conflictsRepositoryProvider = conflictsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.ldFlagLoggerProvider = ldFlagLoggerProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.applicationProvider = applicationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShiftCreateUpdatePresenter get() {
    // The arguments are evaluated left to right in the module method's parameter order. If a
    // provider throws, no presenter is built and the exception leaves get(). For example, if
    // locationsRepositoryProvider throws, the shifts, templates, employee and positions providers
    // have already been called, but sitesRepositoryProvider and every later one have not.
    return providesPresenter(module, shiftsRepositoryProvider.get(), shiftTemplatesRepositoryProvider.get(), employeeRepositoryProvider.get(), positionsRepositoryProvider.get(), locationsRepositoryProvider.get(), sitesRepositoryProvider.get(), usersRepositoryProvider.get(), tagsRepositoryProvider.get(), tasksRepositoryProvider.get(), conflictsRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), appPreferencesProvider.get(), featureRouterProvider.get(), ldFlagLoggerProvider.get(), analyticsDispatcherProvider.get(), applicationProvider.get(), contextProvider.get());  }

  /**
   * Stores the same nineteen arguments as the constructor, the module plus eighteen providers; no
   * provider is touched until get().
   */
  public static ShiftCreateUpdateModule_ProvidesPresenterFactory create(
      ShiftCreateUpdateModule module,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<ShiftTemplatesRepository> shiftTemplatesRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<ConflictsRepository> conflictsRepositoryProvider,
      Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<Function2<Flag, String, Unit>> ldFlagLoggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new ShiftCreateUpdateModule_ProvidesPresenterFactory(module, shiftsRepositoryProvider, shiftTemplatesRepositoryProvider, employeeRepositoryProvider, positionsRepositoryProvider, locationsRepositoryProvider, sitesRepositoryProvider, usersRepositoryProvider, tagsRepositoryProvider, tasksRepositoryProvider, conflictsRepositoryProvider, currentUserProvider, accountProvider, appPreferencesProvider, featureRouterProvider, ldFlagLoggerProvider, analyticsDispatcherProvider, applicationProvider, contextProvider);
  }

  /**
   * Proxies {@link ShiftCreateUpdateModule#providesPresenter(ShiftsRepository, ShiftTemplatesRepository, EmployeeRepository, PositionsRepository, LocationsRepository, SitesRepository, UsersRepository, TagsRepository, TasksRepository, ConflictsRepository, User, Account, AppPreferences, FeatureRouter, Function2, AnalyticsDispatcher, CynoVioApplication, CoroutineContextProvider)}.
   */
  public static ShiftCreateUpdatePresenter providesPresenter(
      ShiftCreateUpdateModule instance, 
      ShiftsRepository shiftsRepository, ShiftTemplatesRepository shiftTemplatesRepository,
      EmployeeRepository employeeRepository, PositionsRepository positionsRepository,
      LocationsRepository locationsRepository, SitesRepository sitesRepository,
      UsersRepository usersRepository, TagsRepository tagsRepository,
      TasksRepository tasksRepository, ConflictsRepository conflictsRepository,
      User currentUser, Account account, AppPreferences appPreferences,
      FeatureRouter featureRouter, Function2<Flag, String, Unit> ldFlagLogger,
      AnalyticsDispatcher analyticsDispatcher, CynoVioApplication application,
      CoroutineContextProvider contextProvider) {
    // Throws a NullPointerException when the module method returns null, so callers of get() never
    // receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(shiftsRepository, shiftTemplatesRepository, employeeRepository, positionsRepository, locationsRepository, sitesRepository, usersRepository, tagsRepository, tasksRepository, conflictsRepository, currentUser, account, appPreferences, featureRouter, ldFlagLogger, analyticsDispatcher, application, contextProvider));
  }
}
