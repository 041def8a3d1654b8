/*
 * Builds the SchedulerRepository for the my-shifts screen, the same type the presenter factory
 * takes as one of its inputs. Eleven dependencies are held as providers and resolved only when
 * get() runs: the calendar range tracker, the main and annotations API clients, the shifts, tags,
 * availability and requests repositories, a filters use case, the user, the account and a feature
 * router. get() forwards their current values, with the module, to provideScheduleRepository. That
 * method calls the module and turns a null result into an exception.
 */
package com.valnotix.wiw.scheduler.schedule.myshifts;

import com.valnotix.wiw.FeatureRouter;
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

public final class MyShiftsModule_ProvideScheduleRepositoryFactory implements Provider<SchedulerRepository> {
  private final MyShiftsModule module;

  /**
   * The tracker provider comes first here, whereas the presenter factory takes its tracker after
   * the API clients and repositories.
   */
  private final Provider<CalendarRangeTracker> trackerProvider;

  private final Provider<FullyAuthAPI> apiProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<AnnotationsApi> annotationsApiProvider;

  private final Provider<User> userProvider;

  private final Provider<Account> accountProvider;

  private final Provider<TagsRepository> tagsRepositoryProvider;

  private final Provider<AvailabilityRepository> availabilityRepositoryProvider;

  /**
   * Its value is passed on as the filtersUseCase parameter of provideScheduleRepository.
   */
  private final Provider<TabSchedulerFiltersUseCase> tabSchedulerFiltersUseCaseProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  /**
   * Keeps the module and the providers without calling any of them, so each dependency is only
   * created when get() asks for it.
   */
  public MyShiftsModule_ProvideScheduleRepositoryFactory(MyShiftsModule module,
      Provider<CalendarRangeTracker> trackerProvider, Provider<FullyAuthAPI> apiProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<AnnotationsApi> annotationsApiProvider, Provider<User> userProvider,
      Provider<Account> accountProvider, Provider<TagsRepository> tagsRepositoryProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<TabSchedulerFiltersUseCase> tabSchedulerFiltersUseCaseProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
    this.apiProvider = apiProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.annotationsApiProvider = annotationsApiProvider;
    this.userProvider = userProvider;
    this.accountProvider = accountProvider;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.availabilityRepositoryProvider = availabilityRepositoryProvider;
    this.tabSchedulerFiltersUseCaseProvider = tabSchedulerFiltersUseCaseProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  @Override
  public SchedulerRepository get() {
    // Reads every provider once per call, in the same order as the parameters of
    // provideScheduleRepository. Nothing is cached here, so repeated calls return whatever the
    // module builds each time.
    return provideScheduleRepository(module, trackerProvider.get(), apiProvider.get(), shiftsRepositoryProvider.get(), annotationsApiProvider.get(), userProvider.get(), accountProvider.get(), tagsRepositoryProvider.get(), availabilityRepositoryProvider.get(), tabSchedulerFiltersUseCaseProvider.get(), requestsRepositoryProvider.get(), featureRouterProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static MyShiftsModule_ProvideScheduleRepositoryFactory create(MyShiftsModule module,
      Provider<CalendarRangeTracker> trackerProvider, Provider<FullyAuthAPI> apiProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<AnnotationsApi> annotationsApiProvider, Provider<User> userProvider,
      Provider<Account> accountProvider, Provider<TagsRepository> tagsRepositoryProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<TabSchedulerFiltersUseCase> tabSchedulerFiltersUseCaseProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new MyShiftsModule_ProvideScheduleRepositoryFactory(module, trackerProvider, apiProvider, shiftsRepositoryProvider, annotationsApiProvider, userProvider, accountProvider, tagsRepositoryProvider, availabilityRepositoryProvider, tabSchedulerFiltersUseCaseProvider, requestsRepositoryProvider, featureRouterProvider);
  }

  /**
   * Usable without providers when the values are already at hand. filtersUseCase receives the
   * value of tabSchedulerFiltersUseCaseProvider, and router receives the value of
   * featureRouterProvider.
   */
  public static SchedulerRepository provideScheduleRepository(MyShiftsModule instance,
      CalendarRangeTracker tracker, FullyAuthAPI api, ShiftsRepository shiftsRepository,
      AnnotationsApi annotationsApi, User user, Account account, TagsRepository tagsRepository,
      AvailabilityRepository availabilityRepository, TabSchedulerFiltersUseCase filtersUseCase,
      RequestsRepository requestsRepository, FeatureRouter router) {
    // Passes all eleven values to the module in the order received. If the module returns null,
    // checkNotNullFromProvides throws a NullPointerException instead of handing null to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleRepository(tracker, api, shiftsRepository, annotationsApi, user, account, tagsRepository, availabilityRepository, filtersUseCase, requestsRepository, router));
  }
}
