/*
 * Fills the injected fields of OpenShiftsFragment from seven providers. create or the constructor
 * stores the providers; injectMembers then resolves each one with get() and hands the value to a
 * static inject method, which assigns one field. The static methods can also be called on their
 * own to set a single field.
 */
package com.valnotix.wiw.scheduler.schedule.openshifts;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.scheduler.schedule.CalendarRangeTracker;
import com.valnotix.wiw.scheduler.schedule.SchedulerRepository;
import com.valnotix.wiw.scheduler.schedule.WeekViewModel;
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftsAdapter;
import rx.functions.Func1;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OpenShiftsFragment_MembersInjector implements MembersInjector<OpenShiftsFragment> {
  private final Provider<SchedulerRepository> repositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<ShiftsAdapter> adapterProvider;

  private final Provider<CalendarRangeTracker> calendarRangeTrackerProvider;

  /**
   * Provider of an RxJava 1 Func1 that maps one WeekViewModel to another.
   */
  private final Provider<Func1<WeekViewModel, WeekViewModel>> emptyListMessageMapperProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  /**
   * Holds the providers without resolving them; nothing is fetched until injectMembers runs.
   */
  public OpenShiftsFragment_MembersInjector(Provider<SchedulerRepository> repositoryProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<ShiftsAdapter> adapterProvider,
      Provider<CalendarRangeTracker> calendarRangeTrackerProvider,
      Provider<Func1<WeekViewModel, WeekViewModel>> emptyListMessageMapperProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider) {
    this.repositoryProvider = repositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.adapterProvider = adapterProvider;
    this.calendarRangeTrackerProvider = calendarRangeTrackerProvider;
    this.emptyListMessageMapperProvider = emptyListMessageMapperProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MembersInjector<OpenShiftsFragment> create(
      Provider<SchedulerRepository> repositoryProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<ShiftsAdapter> adapterProvider,
      Provider<CalendarRangeTracker> calendarRangeTrackerProvider,
      Provider<Func1<WeekViewModel, WeekViewModel>> emptyListMessageMapperProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider) {
    return new OpenShiftsFragment_MembersInjector(repositoryProvider, featureRouterProvider, adapterProvider, calendarRangeTrackerProvider, emptyListMessageMapperProvider, currentUserProvider, accountProvider);
  }

  /**
   * Calls get() on every provider once per call, in declaration order, so values are taken at
   * injection time; whether a provider returns a new or shared object is up to the provider.
   * Injecting the same fragment again overwrites the fields.
   */
  @Override
  public void injectMembers(OpenShiftsFragment instance) {
    injectRepository(instance, repositoryProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectCalendarRangeTracker(instance, calendarRangeTrackerProvider.get());
    injectEmptyListMessageMapper(instance, emptyListMessageMapperProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  public static void injectRepository(OpenShiftsFragment instance, SchedulerRepository repository) {
    // Plain field write, so repository must be non-private in OpenShiftsFragment, which shares
    // this package; the same holds for every field set below.
    instance.repository = repository;
  }

  public static void injectFeatureRouter(OpenShiftsFragment instance, FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectAdapter(OpenShiftsFragment instance, ShiftsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectCalendarRangeTracker(OpenShiftsFragment instance,
      CalendarRangeTracker calendarRangeTracker) {
    instance.calendarRangeTracker = calendarRangeTracker;
  }

  public static void injectEmptyListMessageMapper(OpenShiftsFragment instance,
      Func1<WeekViewModel, WeekViewModel> emptyListMessageMapper) {
    // A null value is stored as is; none of these methods checks for null.
    instance.emptyListMessageMapper = emptyListMessageMapper;
  }

  public static void injectCurrentUser(OpenShiftsFragment instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectAccount(OpenShiftsFragment instance, Account account) {
    instance.account = account;
  }
}
