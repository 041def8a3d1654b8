/*
 * Builds the legacy shift create/update presenter by collecting fourteen dependencies and passing
 * them to the module's providesPresenter method. The constructor, or create, stores the module and
 * one provider per dependency. get draws a value from every provider and hands them, in a fixed
 * order, to the static providesPresenter, which calls the module and rejects a null result.
 * Nothing is cached here: each get call runs every provider and the module method again.
 */
package com.valnotix.wiw.shift.create;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.Flag;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.data.site.SitesRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.employee.EmployeeRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.tags.TagsRepository;
import com.valnotix.wiw.tasks.TasksRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShiftCreateUpdateModuleLegacy_ProvidesPresenterFactory implements Provider<ShiftCreateUpdatePresenterLegacy> {
  /**
   * Module instance whose providesPresenter method builds the presenter; it is called on every
   * get.
   */
  private final ShiftCreateUpdateModuleLegacy module;

  /**
   * Each of the eight repository providers supplies one repository argument, passed in the order
   * the fields are declared.
   */
  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<EmployeeRepository> employeeRepositoryProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<TagsRepository> tagsRepositoryProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  /**
   * Provider of a two-argument callback that takes a Flag and a String and returns Unit, the
   * Kotlin function type the module method expects for ldFlagLogger.
   */
  private final Provider<Function2<Flag, String, Unit>> ldFlagLoggerProvider;

  /**
   * Its value is passed last to the module method, as contextProvider.
   */
  private final Provider<CoroutineContextProvider> contextProvider;

  /**
   * Takes the module followed by fourteen providers, in the same order as the arguments of
   * providesPresenter.
   */
  public ShiftCreateUpdateModuleLegacy_ProvidesPresenterFactory(
      ShiftCreateUpdateModuleLegacy module, Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<TasksRepository> tasksRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<Function2<Flag, String, Unit>> ldFlagLoggerProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.employeeRepositoryProvider = employeeRepositoryProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.ldFlagLoggerProvider = ldFlagLoggerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShiftCreateUpdatePresenterLegacy get() {
    // Java evaluates these arguments left to right, so a provider that throws stops the later
    // providers and the module method from running.
    return providesPresenter(module, shiftsRepositoryProvider.get(), employeeRepositoryProvider.get(), positionsRepositoryProvider.get(), locationsRepositoryProvider.get(), sitesRepositoryProvider.get(), usersRepositoryProvider.get(), tagsRepositoryProvider.get(), tasksRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), appPreferencesProvider.get(), featureRouterProvider.get(), ldFlagLoggerProvider.get(), contextProvider.get());
  }

  /**
   * Static counterpart of the constructor; it only stores the module and providers and builds no
   * presenter yet.
   */
  public static ShiftCreateUpdateModuleLegacy_ProvidesPresenterFactory create(
      ShiftCreateUpdateModuleLegacy module, Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<TasksRepository> tasksRepositoryProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<Function2<Flag, String, Unit>> ldFlagLoggerProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new ShiftCreateUpdateModuleLegacy_ProvidesPresenterFactory(module, shiftsRepositoryProvider, employeeRepositoryProvider, positionsRepositoryProvider, locationsRepositoryProvider, sitesRepositoryProvider, usersRepositoryProvider, tagsRepositoryProvider, tasksRepositoryProvider, currentUserProvider, accountProvider, appPreferencesProvider, featureRouterProvider, ldFlagLoggerProvider, contextProvider);
  }

  /**
   * Takes values that are already resolved rather than providers, so a caller holding the
   * dependencies can build the presenter without this factory's providers.
   */
  public static ShiftCreateUpdatePresenterLegacy providesPresenter(
      ShiftCreateUpdateModuleLegacy instance, ShiftsRepository shiftsRepository,
      EmployeeRepository employeeRepository, PositionsRepository positionsRepository,
      LocationsRepository locationsRepository, SitesRepository sitesRepository,
      UsersRepository usersRepository, TagsRepository tagsRepository,
      TasksRepository tasksRepository, User currentUser, Account account,
      AppPreferences appPreferences, FeatureRouter featureRouter,
      Function2<Flag, String, Unit> ldFlagLogger, CoroutineContextProvider contextProvider) {
    // The positional order here must match the module method's parameter list; checkNotNull turns
    // a null presenter into an exception with this message.
    return Preconditions.checkNotNull(instance.providesPresenter(shiftsRepository, employeeRepository, positionsRepository, locationsRepository, sitesRepository, usersRepository, tagsRepository, tasksRepository, currentUser, account, appPreferences, featureRouter, ldFlagLogger, contextProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
