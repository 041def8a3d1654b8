/*
 * Builds a SchedulerRepository by resolving eleven providers and passing their values, together
 * with the stored OpenShiftsModule, to that module's provideScheduleRepository. create or the
 * constructor stores the providers, get does the resolving on every call, and the static
 * provideScheduleRepository makes the module call and the null check, so it can be used directly
 * with values already in hand.
 */
package com.valnotix.wiw.scheduler.schedule.openshifts;

import com.cynovio.core.api.AnnotationsApi;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.availability.data.AvailabilityRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.scheduler.filters.TabSchedulerFiltersUseCase;
import com.valnotix.wiw.scheduler.schedule.CalendarRangeTracker;
import com.valnotix.wiw.scheduler.schedule.SchedulerRepository;
import com.valnotix.wiw.tags.TagsRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Being a Provider<SchedulerRepository>, this factory fits wherever such a provider is taken, such
 * as the OpenShiftsFragment_MembersInjector constructor.
 */
public final class OpenShiftsModule_ProvideScheduleRepositoryFactory implements Provider<SchedulerRepository> {
  /**
   * Module instance whose provideScheduleRepository does the actual construction; it is passed
   * explicitly because that method is an instance method.
   */
  private final OpenShiftsModule module;

  private final Provider<CalendarRangeTracker> trackerProvider;

  private final Provider<FullyAuthAPI> apiProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<AnnotationsApi> annotationsApiProvider;

  private final Provider<User> userProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AvailabilityRepository> availabilityRepositoryProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<TagsRepository> tagsRepositoryProvider;

  private final Provider<TabSchedulerFiltersUseCase> tabSchedulerFiltersUseCaseProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  /**
   * Stores the twelve arguments only; no provider is resolved until get.
   */
  public OpenShiftsModule_ProvideScheduleRepositoryFactory(OpenShiftsModule module,
      Provider<CalendarRangeTracker> trackerProvider, Provider<FullyAuthAPI> apiProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<AnnotationsApi> annotationsApiProvider, Provider<User> userProvider,
      Provider<Account> accountProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<TabSchedulerFiltersUseCase> tabSchedulerFiltersUseCaseProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
    this.apiProvider = apiProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.annotationsApiProvider = annotationsApiProvider;
    this.userProvider = userProvider;
    this.accountProvider = accountProvider;
    this.availabilityRepositoryProvider = availabilityRepositoryProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.tabSchedulerFiltersUseCaseProvider = tabSchedulerFiltersUseCaseProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  /**
   * Resolves all eleven providers on each call, in parameter order, then asks the module for a
   * repository anew; this class keeps no result.
   */
  @Override
  public SchedulerRepository get() {
    return provideScheduleRepository(module, trackerProvider.get(), apiProvider.get(), shiftsRepositoryProvider.get(), annotationsApiProvider.get(), userProvider.get(), accountProvider.get(), availabilityRepositoryProvider.get(), requestsRepositoryProvider.get(), tagsRepositoryProvider.get(), tabSchedulerFiltersUseCaseProvider.get(), featureRouterProvider.get());
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static OpenShiftsModule_ProvideScheduleRepositoryFactory create(OpenShiftsModule module,
      Provider<CalendarRangeTracker> trackerProvider, Provider<FullyAuthAPI> apiProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<AnnotationsApi> annotationsApiProvider, Provider<User> userProvider,
      Provider<Account> accountProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<TabSchedulerFiltersUseCase> tabSchedulerFiltersUseCaseProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new OpenShiftsModule_ProvideScheduleRepositoryFactory(module, trackerProvider, apiProvider, shiftsRepositoryProvider, annotationsApiProvider, userProvider, accountProvider, availabilityRepositoryProvider, requestsRepositoryProvider, tagsRepositoryProvider, tabSchedulerFiltersUseCaseProvider, featureRouterProvider);
  }

  /**
   * Argument order must match the module method's parameters. The result goes through
   * checkNotNullFromProvides, which throws NullPointerException if the module returned null, so
   * callers never receive null from here.
   */
  public static SchedulerRepository provideScheduleRepository(OpenShiftsModule instance,
      CalendarRangeTracker tracker, FullyAuthAPI api, ShiftsRepository shiftsRepository,
      AnnotationsApi annotationsApi, User user, Account account,
      AvailabilityRepository availabilityRepository, RequestsRepository requestsRepository,
      TagsRepository tagsRepository, TabSchedulerFiltersUseCase tabSchedulerFiltersUseCase,
      FeatureRouter featureRouter) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleRepository(tracker, api, shiftsRepository, annotationsApi, user, account, availabilityRepository, requestsRepository, tagsRepository, tabSchedulerFiltersUseCase, featureRouter));
  }
}
