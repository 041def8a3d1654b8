/*
 * Supplies a ShiftDetailPresenter by collecting sixteen dependencies and handing them to the
 * module. These are repositories for shifts, requests, documents, absences and tags, a tasks API,
 * scheduler and coroutine context sources, preferences, routing, the API environment, the current
 * User and Account, two absence use cases and an analytics dispatcher. The constructor and create
 * store the Providers without calling them. get resolves all sixteen in declaration order and
 * calls the static providesShiftDetailPresenter, which invokes the module method and rejects a
 * null result. Nothing is cached, so each get builds through the module again.
 */
package com.valnotix.wiw.shift.read;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.absences.AllowReportAbsenceUseCase;
import com.valnotix.wiw.absences.IsAbsenceReportableUseCase;
import com.valnotix.wiw.absences.data.AbsencesRepository;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.documents.DocumentsRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.tags.TagsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.api.TasksApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ShiftDetailModule_ProvidesShiftDetailPresenterFactory implements Provider<ShiftDetailPresenter> {
  /**
   * Performs the construction. It is not checked here, so a null module fails only after all
   * sixteen Providers have been resolved in get.
   */
  private final ShiftDetailModule module;

  /**
   * Supplies the ShiftsRepository, which is passed to the module as the first dependency.
   */
  private final Provider<ShiftsRepository> repositoryProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  private final Provider<AbsencesRepository> absencesRepositoryProvider;

  private final Provider<TagsRepository> tagsRepositoryProvider;

  private final Provider<TasksApi> tasksApiProvider;

  /**
   * Both the scheduler source and the coroutine context source are resolved and passed on every
   * get, whether or not the module uses them.
   */
  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  /**
   * User and Account are resolved per get call, so a presenter built later gets whatever these
   * Providers return at that time.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<IsAbsenceReportableUseCase> isAbsenceReportableUseCaseProvider;

  private final Provider<AllowReportAbsenceUseCase> allowReportAbsenceUseCaseProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * Only stores references and calls no Provider; dependency resolution waits until get.
   */
  public ShiftDetailModule_ProvidesShiftDetailPresenterFactory(ShiftDetailModule module,
      Provider<ShiftsRepository> repositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<AbsencesRepository> absencesRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider, Provider<TasksApi> tasksApiProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<AppPreferences> appPrefsProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<APIEnvironment> apiEnvironmentProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<IsAbsenceReportableUseCase> isAbsenceReportableUseCaseProvider,
      Provider<AllowReportAbsenceUseCase> allowReportAbsenceUseCaseProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.absencesRepositoryProvider = absencesRepositoryProvider;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.tasksApiProvider = tasksApiProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
    this.contextProvider = contextProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.isAbsenceReportableUseCaseProvider = isAbsenceReportableUseCaseProvider;
    this.allowReportAbsenceUseCaseProvider = allowReportAbsenceUseCaseProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public ShiftDetailPresenter get() {
    // Seventeen values go to the static method: the module plus sixteen resolved dependencies.
    // Arguments evaluate left to right, so repositoryProvider is called first and
    // analyticsDispatcherProvider last. An exception from any Provider stops the rest, and no
    // presenter is made.
    return providesShiftDetailPresenter(module, repositoryProvider.get(), requestsRepositoryProvider.get(), documentsRepositoryProvider.get(), absencesRepositoryProvider.get(), tagsRepositoryProvider.get(), tasksApiProvider.get(), schedulerProviderV2Provider.get(), contextProvider.get(), appPrefsProvider.get(), featureRouterProvider.get(), apiEnvironmentProvider.get(), currentUserProvider.get(), accountProvider.get(), isAbsenceReportableUseCaseProvider.get(), allowReportAbsenceUseCaseProvider.get(), analyticsDispatcherProvider.get());
  }

  /**
   * Returns a new factory on each call, equivalent to the constructor with the same argument
   * order.
   */
  public static ShiftDetailModule_ProvidesShiftDetailPresenterFactory create(
      ShiftDetailModule module, Provider<ShiftsRepository> repositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<AbsencesRepository> absencesRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider, Provider<TasksApi> tasksApiProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<AppPreferences> appPrefsProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<APIEnvironment> apiEnvironmentProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<IsAbsenceReportableUseCase> isAbsenceReportableUseCaseProvider,
      Provider<AllowReportAbsenceUseCase> allowReportAbsenceUseCaseProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new ShiftDetailModule_ProvidesShiftDetailPresenterFactory(module, repositoryProvider, requestsRepositoryProvider, documentsRepositoryProvider, absencesRepositoryProvider, tagsRepositoryProvider, tasksApiProvider, schedulerProviderV2Provider, contextProvider, appPrefsProvider, featureRouterProvider, apiEnvironmentProvider, currentUserProvider, accountProvider, isAbsenceReportableUseCaseProvider, allowReportAbsenceUseCaseProvider, analyticsDispatcherProvider);
  }

  /**
   * All sixteen dependency types are distinct, so a reordered argument list fails to compile
   * instead of swapping dependencies. Callers that already hold the values can use this method
   * without Providers.
   */
  public static ShiftDetailPresenter providesShiftDetailPresenter(ShiftDetailModule instance,
      ShiftsRepository repository, RequestsRepository requestsRepository,
      DocumentsRepository documentsRepository, AbsencesRepository absencesRepository,
      TagsRepository tagsRepository, TasksApi tasksApi,
      SchedulerProviderV2 schedulerProviderV2, CoroutineContextProvider contextProvider,
      AppPreferences appPrefs, FeatureRouter featureRouter, APIEnvironment apiEnvironment,
      User currentUser, Account account, IsAbsenceReportableUseCase isAbsenceReportableUseCase,
      AllowReportAbsenceUseCase allowReportAbsenceUseCase,
      AnalyticsDispatcher analyticsDispatcher) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesShiftDetailPresenter(repository, requestsRepository, documentsRepository, absencesRepository, tagsRepository, tasksApi, schedulerProviderV2, contextProvider, appPrefs, featureRouter, apiEnvironment, currentUser, account, isAbsenceReportableUseCase, allowReportAbsenceUseCase, analyticsDispatcher));
  }
}
