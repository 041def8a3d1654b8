/*
 * Supplies the SchedulerRepository for the all-shifts screen. get() resolves twelve dependencies
 * from stored providers: the calendar range tracker, two API interfaces, the shift, availability,
 * request and tag repositories, the user, account and application, the tab filters use case and
 * the feature router. It forwards them with the AllShiftsModule to provideScheduleRepository,
 * which delegates to the module and rejects null.
 */
package com.valnotix.wiw.scheduler.schedule.allshifts;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.availability.data.AvailabilityRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.scheduler.filters.TabSchedulerFiltersUseCase;
import com.valnotix.wiw.scheduler.schedule.CalendarRangeTracker;
import com.valnotix.wiw.scheduler.schedule.SchedulerRepository;
import com.valnotix.wiw.tags.TagsRepository;
import com.cynovio.core.api.AnnotationsApi;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AllShiftsModule_ProvideScheduleRepositoryFactory implements Provider<SchedulerRepository> {
  /**
   * The module that holds the real construction logic; it is passed along unchanged on every
   * get().
   */
  private final AllShiftsModule module;

  /**
   * The presenter factory also requests a CalendarRangeTracker. Whether both factories receive the
   * same object depends on how the component scopes that binding, not on either factory.
   */
  private final Provider<CalendarRangeTracker> trackerProvider;

  private final Provider<FullyAuthAPI> apiProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<AnnotationsApi> annotationsApiProvider;

  private final Provider<User> userProvider;

  private final Provider<Account> accountProvider;

  private final Provider<CynoVioApplication> appProvider;

  private final Provider<AvailabilityRepository> availabilityRepositoryProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<TabSchedulerFiltersUseCase> tabSchedulerFiltersUseCaseProvider;

  private final Provider<TagsRepository> tagsRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  public AllShiftsModule_ProvideScheduleRepositoryFactory(AllShiftsModule module,
      Provider<CalendarRangeTracker> trackerProvider, Provider<FullyAuthAPI> apiProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<AnnotationsApi> annotationsApiProvider, Provider<User> userProvider,
      Provider<Account> accountProvider, Provider<CynoVioApplication> appProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<TabSchedulerFiltersUseCase> tabSchedulerFiltersUseCaseProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    // The fields are final and set once, so the factory holds no state beyond these references and
    // can be called repeatedly.
    this.module = module;
    this.trackerProvider = trackerProvider;
    this.apiProvider = apiProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.annotationsApiProvider = annotationsApiProvider;
    this.userProvider = userProvider;
    this.accountProvider = accountProvider;
    this.appProvider = appProvider;
    this.availabilityRepositoryProvider = availabilityRepositoryProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.tabSchedulerFiltersUseCaseProvider = tabSchedulerFiltersUseCaseProvider;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  @Override
  public SchedulerRepository get() {
    // Each call queries every provider in the listed order. An exception from any provider ends
    // the call before the module runs, and nothing is cached between calls.
    return provideScheduleRepository(module, trackerProvider.get(), apiProvider.get(), shiftsRepositoryProvider.get(), annotationsApiProvider.get(), userProvider.get(), accountProvider.get(), appProvider.get(), availabilityRepositoryProvider.get(), requestsRepositoryProvider.get(), tabSchedulerFiltersUseCaseProvider.get(), tagsRepositoryProvider.get(), featureRouterProvider.get());
  }

  /**
   * Wraps the constructor for component wiring and checks no arguments. A null provider is
   * accepted here and fails only with a NullPointerException on the first get().
   */
  public static AllShiftsModule_ProvideScheduleRepositoryFactory create(AllShiftsModule module,
      Provider<CalendarRangeTracker> trackerProvider, Provider<FullyAuthAPI> apiProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<AnnotationsApi> annotationsApiProvider, Provider<User> userProvider,
      Provider<Account> accountProvider, Provider<CynoVioApplication> appProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<TabSchedulerFiltersUseCase> tabSchedulerFiltersUseCaseProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new AllShiftsModule_ProvideScheduleRepositoryFactory(module, trackerProvider, apiProvider, shiftsRepositoryProvider, annotationsApiProvider, userProvider, accountProvider, appProvider, availabilityRepositoryProvider, requestsRepositoryProvider, tabSchedulerFiltersUseCaseProvider, tagsRepositoryProvider, featureRouterProvider);
  }

  /**
   * Direct path for callers that hold all twelve values. The call below passes them by position,
   * so the parameter order must match the module method.
   */
  public static SchedulerRepository provideScheduleRepository(AllShiftsModule instance,
      CalendarRangeTracker tracker, FullyAuthAPI api, ShiftsRepository shiftsRepository,
      AnnotationsApi annotationsApi, User user, Account account, CynoVioApplication app,
      AvailabilityRepository availabilityRepository, RequestsRepository requestsRepository,
      TabSchedulerFiltersUseCase tabSchedulerFiltersUseCase, TagsRepository tagsRepository,
      FeatureRouter featureRouter) {
    // checkNotNullFromProvides turns a null repository from the module into an immediate
    // NullPointerException here, not a later failure wherever the repository is used.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleRepository(tracker, api, shiftsRepository, annotationsApi, user, account, app, availabilityRepository, requestsRepository, tabSchedulerFiltersUseCase, tagsRepository, featureRouter));
  }
}
