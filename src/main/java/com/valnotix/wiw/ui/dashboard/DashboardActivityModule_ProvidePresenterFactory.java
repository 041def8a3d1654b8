package com.valnotix.wiw.ui.dashboard;

import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.api.TasksApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.absences.data.AbsencesRepository;
import com.valnotix.wiw.announcement.model.RipplingMigrationRepository;
import com.valnotix.wiw.attendance.paystubs.PaystubRepository;
import com.valnotix.wiw.chat.WorkChatPreferences;
import com.valnotix.wiw.clockin.attendancenotices.AttendanceNoticesRepository;
import com.valnotix.wiw.data.punchstate.PunchStateRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.ondemandpay.ClairUserRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.rx.SchedulerProvider;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a dashboard presenter. The factory holds a module and 24 providers, and get() asks each
 * provider for one value and hands them all, in a fixed order, to the module's own
 * providePresenter method. create() and the constructor only store references, so nothing is
 * resolved until get(). The static providePresenter can also be called with values already in
 * hand, and it rejects a null result. The values cover the account and user, two API clients, a
 * set of repositories, preferences, scheduling and coroutine context, a feature router, a logger
 * and the API environment.
 */
public final class DashboardActivityModule_ProvidePresenterFactory implements Provider<DashboardPresenter> {
  /**
   * The module whose providePresenter method does the real construction; it is held directly, not
   * through a provider, so every get() uses the same module object.
   */
  private final DashboardActivityModule module;

  /**
   * Each Provider field is read only in get(), with one get() call per field for every presenter
   * built; the declaration order matches the argument order of the module method.
   */
  private final Provider<Account> accountProvider;

  private final Provider<FullyAuthAPI> fullyAuthApiProvider;

  private final Provider<TasksApi> tasksApiProvider;

  private final Provider<AbsencesRepository> absencesRepositoryProvider;

  private final Provider<AttendanceNoticesRepository> attendanceNoticesRepositoryProvider;

  private final Provider<ClairUserRepository> clairUserRepositoryProvider;

  /**
   * Both dashboard content use cases are resolved on every get(); the factory passes each one on
   * and makes no choice between them.
   */
  private final Provider<SmaDashboardContentUseCase> smaDashboardContentUseCaseProvider;

  private final Provider<EmployeeDashboardContentUseCase> employeeDashboardContentUseCaseProvider;

  /**
   * The user is a separate argument from the account and is resolved on its own.
   */
  private final Provider<User> userProvider;

  private final Provider<WorkChatPreferences> workchatPreferencesProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<DashboardPreferences> dashboardPreferencesProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  /**
   * Supplies the DashboardRepository, which is passed as the sixteenth value, right after the
   * feature router.
   */
  private final Provider<DashboardRepository> repositoryProvider;

  private final Provider<PunchStateRepository> punchStateRepositoryProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider;

  private final Provider<PaystubRepository> paystubRepositoryProvider;

  private final Provider<RipplingMigrationRepository> ripplingMigrationRepositoryProvider;

  private final Provider<MercuryLogger> loggerProvider;

  private final Provider<APIEnvironment> environmentProvider;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  /**
   * Only stores the module and the providers, without null checks or get() calls, so creating the
   * factory builds none of the presenter's dependencies; a null provider would surface only at the
   * first get().
   */
  public DashboardActivityModule_ProvidePresenterFactory(DashboardActivityModule module,
      Provider<Account> accountProvider, Provider<FullyAuthAPI> fullyAuthApiProvider,
      Provider<TasksApi> tasksApiProvider, Provider<AbsencesRepository> absencesRepositoryProvider,
      Provider<AttendanceNoticesRepository> attendanceNoticesRepositoryProvider,
      Provider<ClairUserRepository> clairUserRepositoryProvider,
      Provider<SmaDashboardContentUseCase> smaDashboardContentUseCaseProvider,
      Provider<EmployeeDashboardContentUseCase> employeeDashboardContentUseCaseProvider,
      Provider<User> userProvider, Provider<WorkChatPreferences> workchatPreferencesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DashboardPreferences> dashboardPreferencesProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<DashboardRepository> repositoryProvider,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider,
      Provider<PaystubRepository> paystubRepositoryProvider,
      Provider<RipplingMigrationRepository> ripplingMigrationRepositoryProvider,
      Provider<MercuryLogger> loggerProvider, Provider<APIEnvironment> environmentProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.fullyAuthApiProvider = fullyAuthApiProvider;
    this.tasksApiProvider = tasksApiProvider;
    this.absencesRepositoryProvider = absencesRepositoryProvider;
    this.attendanceNoticesRepositoryProvider = attendanceNoticesRepositoryProvider;
    this.clairUserRepositoryProvider = clairUserRepositoryProvider;
    this.smaDashboardContentUseCaseProvider = smaDashboardContentUseCaseProvider;
    this.employeeDashboardContentUseCaseProvider = employeeDashboardContentUseCaseProvider;
    this.userProvider = userProvider;
    this.workchatPreferencesProvider = workchatPreferencesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.dashboardPreferencesProvider = dashboardPreferencesProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.repositoryProvider = repositoryProvider;
    this.punchStateRepositoryProvider = punchStateRepositoryProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.stepUpTokenRepositoryProvider = stepUpTokenRepositoryProvider;
    this.paystubRepositoryProvider = paystubRepositoryProvider;
    this.ripplingMigrationRepositoryProvider = ripplingMigrationRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.environmentProvider = environmentProvider;
    this.contextProviderProvider = contextProviderProvider;
  }

  /**
   * Resolves all 24 providers and passes the values through the static providePresenter, so both
   * ways of building a presenter share the null check on the result.
   */
  @Override
  public DashboardPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in field order. If, say,
    // the shifts repository provider throws, the step-up token, paystub and later providers are
    // never asked and no presenter is built. The factory keeps no presenter itself, so whether
    // repeated get() calls return the same object depends on the module method and any scoping
    // around this factory.
    return providePresenter(module, accountProvider.get(), fullyAuthApiProvider.get(), tasksApiProvider.get(), absencesRepositoryProvider.get(), attendanceNoticesRepositoryProvider.get(), clairUserRepositoryProvider.get(), smaDashboardContentUseCaseProvider.get(), employeeDashboardContentUseCaseProvider.get(), userProvider.get(), workchatPreferencesProvider.get(), appPreferencesProvider.get(), dashboardPreferencesProvider.get(), requestsRepositoryProvider.get(), schedulerProviderProvider.get(), featureRouterProvider.get(), repositoryProvider.get(), punchStateRepositoryProvider.get(), shiftsRepositoryProvider.get(), stepUpTokenRepositoryProvider.get(), paystubRepositoryProvider.get(), ripplingMigrationRepositoryProvider.get(), loggerProvider.get(), environmentProvider.get(), contextProviderProvider.get());
  }

  /**
   * Does the same as the constructor; this static entry point takes the module and then the 24
   * providers in the same order.
   */
  public static DashboardActivityModule_ProvidePresenterFactory create(
      DashboardActivityModule module, Provider<Account> accountProvider,
      Provider<FullyAuthAPI> fullyAuthApiProvider, Provider<TasksApi> tasksApiProvider,
      Provider<AbsencesRepository> absencesRepositoryProvider,
      Provider<AttendanceNoticesRepository> attendanceNoticesRepositoryProvider,
      Provider<ClairUserRepository> clairUserRepositoryProvider,
      Provider<SmaDashboardContentUseCase> smaDashboardContentUseCaseProvider,
      Provider<EmployeeDashboardContentUseCase> employeeDashboardContentUseCaseProvider,
      Provider<User> userProvider, Provider<WorkChatPreferences> workchatPreferencesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DashboardPreferences> dashboardPreferencesProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<DashboardRepository> repositoryProvider,
      Provider<PunchStateRepository> punchStateRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider,
      Provider<PaystubRepository> paystubRepositoryProvider,
      Provider<RipplingMigrationRepository> ripplingMigrationRepositoryProvider,
      Provider<MercuryLogger> loggerProvider, Provider<APIEnvironment> environmentProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    return new DashboardActivityModule_ProvidePresenterFactory(module, accountProvider, fullyAuthApiProvider, tasksApiProvider, absencesRepositoryProvider, attendanceNoticesRepositoryProvider, clairUserRepositoryProvider, smaDashboardContentUseCaseProvider, employeeDashboardContentUseCaseProvider, userProvider, workchatPreferencesProvider, appPreferencesProvider, dashboardPreferencesProvider, requestsRepositoryProvider, schedulerProviderProvider, featureRouterProvider, repositoryProvider, punchStateRepositoryProvider, shiftsRepositoryProvider, stepUpTokenRepositoryProvider, paystubRepositoryProvider, ripplingMigrationRepositoryProvider, loggerProvider, environmentProvider, contextProviderProvider);
  }

  /**
   * Takes already resolved values, so a caller holding the objects can build a presenter without
   * any providers; the arguments themselves are not checked for null here.
   */
  public static DashboardPresenter providePresenter(DashboardActivityModule instance,
      Account account, FullyAuthAPI fullyAuthApi, TasksApi tasksApi,
      AbsencesRepository absencesRepository,
      AttendanceNoticesRepository attendanceNoticesRepository,
      ClairUserRepository clairUserRepository,
      SmaDashboardContentUseCase smaDashboardContentUseCase,
      EmployeeDashboardContentUseCase employeeDashboardContentUseCase, User user,
      WorkChatPreferences workchatPreferences, AppPreferences appPreferences,
      DashboardPreferences dashboardPreferences, RequestsRepository requestsRepository,
      SchedulerProvider schedulerProvider, FeatureRouter featureRouter,
      DashboardRepository repository, PunchStateRepository punchStateRepository,
      ShiftsRepository shiftsRepository, StepUpTokenRepository stepUpTokenRepository,
      PaystubRepository paystubRepository, RipplingMigrationRepository ripplingMigrationRepository,
      MercuryLogger logger, APIEnvironment environment, CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(account, fullyAuthApi, tasksApi, absencesRepository, attendanceNoticesRepository, clairUserRepository, smaDashboardContentUseCase, employeeDashboardContentUseCase, user, workchatPreferences, appPreferences, dashboardPreferences, requestsRepository, schedulerProvider, featureRouter, repository, punchStateRepository, shiftsRepository, stepUpTokenRepository, paystubRepository, ripplingMigrationRepository, logger, environment, contextProvider));
  }
}
