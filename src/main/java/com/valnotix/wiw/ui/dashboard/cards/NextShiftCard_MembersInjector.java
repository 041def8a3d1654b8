/*
 * Fills the dependency fields of an existing NextShiftCard from eleven stored providers. The
 * constructor and create only capture the providers. Nothing is resolved until injectMembers runs,
 * which asks every provider for a value and hands it to a matching static setter that writes the
 * card's package-visible field. Whether two calls receive new or shared objects depends on the
 * bindings behind each provider, not on this class.
 */
package com.valnotix.wiw.ui.dashboard.cards;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.absences.AllowReportAbsenceUseCase;
import com.valnotix.wiw.absences.IsAbsenceReportableUseCase;
import com.valnotix.wiw.absences.data.AbsencesRepository;
import com.valnotix.wiw.data.punchstate.PunchStateRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.api.TasksApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Holds providers only, never a card, so one injector keeps no per-card state and can be applied
 * to any number of NextShiftCard instances.
 */
public final class NextShiftCard_MembersInjector implements MembersInjector<NextShiftCard> {
  /**
   * Each provider field matches one card field of the same type. The constructor stores them as
   * given, so a null provider fails only later, when injectMembers calls get on it.
   */
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<User> userProvider;

  private final Provider<TasksApi> tasksApiProvider;

  private final Provider<SchedulerProviderV2> schedulerProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AbsencesRepository> absencesRepositoryProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<IsAbsenceReportableUseCase> isAbsenceReportableUseCaseProvider;

  private final Provider<AllowReportAbsenceUseCase> allowReportAbsenceUseCaseProvider;

  private final Provider<PunchStateRepository> punchStateRepositoryProvider;

  public NextShiftCard_MembersInjector(Provider<AppPreferences> appPreferencesProvider,
      Provider<User> userProvider, Provider<TasksApi> tasksApiProvider,
      Provider<SchedulerProviderV2> schedulerProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<Account> accountProvider,
      Provider<AbsencesRepository> absencesRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<IsAbsenceReportableUseCase> isAbsenceReportableUseCaseProvider,
      Provider<AllowReportAbsenceUseCase> allowReportAbsenceUseCaseProvider,
      Provider<PunchStateRepository> punchStateRepositoryProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.userProvider = userProvider;
    this.tasksApiProvider = tasksApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.accountProvider = accountProvider;
    this.absencesRepositoryProvider = absencesRepositoryProvider;
    this.contextProvider = contextProvider;
    this.isAbsenceReportableUseCaseProvider = isAbsenceReportableUseCaseProvider;
    this.allowReportAbsenceUseCaseProvider = allowReportAbsenceUseCaseProvider;
    this.punchStateRepositoryProvider = punchStateRepositoryProvider;
  }

  /**
   * Same as calling the constructor with the providers in the same order, but typed as the
   * MembersInjector interface so callers do not depend on this class.
   */
  public static MembersInjector<NextShiftCard> create(
      Provider<AppPreferences> appPreferencesProvider, Provider<User> userProvider,
      Provider<TasksApi> tasksApiProvider, Provider<SchedulerProviderV2> schedulerProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<Account> accountProvider,
      Provider<AbsencesRepository> absencesRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<IsAbsenceReportableUseCase> isAbsenceReportableUseCaseProvider,
      Provider<AllowReportAbsenceUseCase> allowReportAbsenceUseCaseProvider,
      Provider<PunchStateRepository> punchStateRepositoryProvider) {
    return new NextShiftCard_MembersInjector(appPreferencesProvider, userProvider, tasksApiProvider, schedulerProvider, featureRouterProvider, accountProvider, absencesRepositoryProvider, contextProvider, isAbsenceReportableUseCaseProvider, allowReportAbsenceUseCaseProvider, punchStateRepositoryProvider);
  }

  /**
   * Resolves the providers one by one in declaration order and assigns each result straight away.
   * If, for example, the account provider throws, the first five fields are already set on the
   * card and the remaining six keep whatever values they held.
   */
  @Override
  public void injectMembers(NextShiftCard instance) {
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectUser(instance, userProvider.get());
    injectTasksApi(instance, tasksApiProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectAccount(instance, accountProvider.get());
    injectAbsencesRepository(instance, absencesRepositoryProvider.get());
    // This contextProvider is a CoroutineContextProvider, not an Android Context. Together with
    // the SchedulerProviderV2 set just before it, the card ends up holding both a coroutine and an
    // Rx scheduling source.
    injectContextProvider(instance, contextProvider.get());
    injectIsAbsenceReportableUseCase(instance, isAbsenceReportableUseCaseProvider.get());
    injectAllowReportAbsenceUseCase(instance, allowReportAbsenceUseCaseProvider.get());
    injectPunchStateRepository(instance, punchStateRepositoryProvider.get());
  }

  /**
   * Each static setter performs a single unchecked assignment, so it can set or replace one
   * dependency without building an injector. It needs the target field to be non-private and
   * visible from this package.
   */
  public static void injectAppPreferences(NextShiftCard instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectUser(NextShiftCard instance, User user) {
    instance.user = user;
  }

  public static void injectTasksApi(NextShiftCard instance, TasksApi tasksApi) {
    instance.tasksApi = tasksApi;
  }

  public static void injectSchedulerProvider(NextShiftCard instance,
      SchedulerProviderV2 schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectFeatureRouter(NextShiftCard instance, FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectAccount(NextShiftCard instance, Account account) {
    instance.account = account;
  }

  public static void injectAbsencesRepository(NextShiftCard instance,
      AbsencesRepository absencesRepository) {
    instance.absencesRepository = absencesRepository;
  }

  public static void injectContextProvider(NextShiftCard instance,
      CoroutineContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectIsAbsenceReportableUseCase(NextShiftCard instance,
      IsAbsenceReportableUseCase isAbsenceReportableUseCase) {
    instance.isAbsenceReportableUseCase = isAbsenceReportableUseCase;
  }

  public static void injectAllowReportAbsenceUseCase(NextShiftCard instance,
      AllowReportAbsenceUseCase allowReportAbsenceUseCase) {
    instance.allowReportAbsenceUseCase = allowReportAbsenceUseCase;
  }

  public static void injectPunchStateRepository(NextShiftCard instance,
      PunchStateRepository punchStateRepository) {
    // Last of the eleven assignments. Adding a dependency to NextShiftCard means adding a provider
    // field, a constructor and create parameter, a line in injectMembers and a setter like this
    // one.
    instance.punchStateRepository = punchStateRepository;
  }
}
