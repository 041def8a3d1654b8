/*
 * Fills the fourteen dependency fields of SchedulerFragment. The constructor and the static create
 * method take one Provider per field in a fixed positional order. injectMembers resolves every
 * provider once and assigns the results to the fragment's fields in that same order. Several
 * values share types with other classes in this package: CalendarRangeTracker matches what
 * SchedulerModule_ProvideDateTrackerFactory supplies, and the raw Flowable and
 * CoroutineContextProvider match what BaseSchedulerFragment_BaseFragmentDeps_MembersInjector
 * injects. The static inject methods each set one field from a value already in hand.
 */
package com.valnotix.wiw.scheduler.schedule;

import androidx.viewpager.widget.ViewPager;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.reactivex.Flowable;

public final class SchedulerFragment_MembersInjector implements MembersInjector<SchedulerFragment> {
  private final Provider<StateSaver> stateSaverProvider;

  /**
   * The page change listener arrives as an injected object, so its behaviour comes from whatever
   * binding backs this provider rather than from the fragment.
   */
  private final Provider<ViewPager.OnPageChangeListener> onPageChangeListenerProvider;

  /**
   * Fills the fragment's generically named presenter field with a SchedulerNavigationPresenter,
   * while modelProvider fills model with a SchedulerVM. Check the types, not the names, when
   * editing these.
   */
  private final Provider<SchedulerNavigationPresenter> presenterProvider;

  private final Provider<SchedulerVM> modelProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CalendarRangeTracker> calendarRangeTrackerProvider;

  private final Provider<Account> accountProvider;

  /**
   * Fills the fragment's currentUser field. This is a separate binding from the Account that
   * accountProvider puts into account.
   */
  private final Provider<User> currentUserProvider;

  /**
   * Raw Flowable: no element type is enforced on the stream assigned to scheduleEventsFlowable.
   */
  private final Provider<Flowable> scheduleEventsFlowableProvider;

  private final Provider<SchedulerFiltersRepository> scheduleFiltersRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  /**
   * Despite the name, this supplies a CoroutineContextProvider for the fragment's contextProvider
   * field; it has nothing to do with an Android Context.
   */
  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * All fourteen type arguments differ, so passing arguments in the wrong order is a compile error
   * rather than a silent mix-up.
   */
  public SchedulerFragment_MembersInjector(
      Provider<StateSaver> stateSaverProvider,
      Provider<ViewPager.OnPageChangeListener> onPageChangeListenerProvider,
      Provider<SchedulerNavigationPresenter> presenterProvider,
      Provider<SchedulerVM> modelProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CalendarRangeTracker> calendarRangeTrackerProvider,
      Provider<Account> accountProvider,
      Provider<User> currentUserProvider,
      Provider<Flowable> scheduleEventsFlowableProvider,
      Provider<SchedulerFiltersRepository> scheduleFiltersRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.stateSaverProvider = stateSaverProvider;
    this.onPageChangeListenerProvider = onPageChangeListenerProvider;
    this.presenterProvider = presenterProvider;
    this.modelProvider = modelProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.calendarRangeTrackerProvider = calendarRangeTrackerProvider;
    this.accountProvider = accountProvider;
    this.currentUserProvider = currentUserProvider;
    this.scheduleEventsFlowableProvider = scheduleEventsFlowableProvider;
    this.scheduleFiltersRepositoryProvider = scheduleFiltersRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  /**
   * Builds a new injector on every call; no instance is cached.
   */
  public static MembersInjector<SchedulerFragment> create(
      Provider<StateSaver> stateSaverProvider,
      Provider<ViewPager.OnPageChangeListener> onPageChangeListenerProvider,
      Provider<SchedulerNavigationPresenter> presenterProvider,
      Provider<SchedulerVM> modelProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CalendarRangeTracker> calendarRangeTrackerProvider,
      Provider<Account> accountProvider,
      Provider<User> currentUserProvider,
      Provider<Flowable> scheduleEventsFlowableProvider,
      Provider<SchedulerFiltersRepository> scheduleFiltersRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new SchedulerFragment_MembersInjector(
        stateSaverProvider,
        onPageChangeListenerProvider,
        presenterProvider,
        modelProvider,
        featureRouterProvider,
        calendarRangeTrackerProvider,
        accountProvider,
        currentUserProvider,
        scheduleEventsFlowableProvider,
        scheduleFiltersRepositoryProvider,
        locationsRepositoryProvider,
        preferencesProvider,
        contextProvider,
        analyticsDispatcherProvider);
  }

  /**
   * Resolves the fourteen providers one after another, in the order listed, and overwrites each
   * field. If a provider throws, the fields before it are already set and the ones after it keep
   * their previous values.
   */
  @Override
  public void injectMembers(SchedulerFragment instance) {
    instance.stateSaver = stateSaverProvider.get();
    instance.onPageChangeListener = onPageChangeListenerProvider.get();
    instance.presenter = presenterProvider.get();
    instance.model = modelProvider.get();
    instance.featureRouter = featureRouterProvider.get();
    instance.calendarRangeTracker = calendarRangeTrackerProvider.get();
    instance.account = accountProvider.get();
    instance.currentUser = currentUserProvider.get();
    instance.scheduleEventsFlowable = scheduleEventsFlowableProvider.get();
    instance.scheduleFiltersRepository = scheduleFiltersRepositoryProvider.get();
    instance.locationsRepository = locationsRepositoryProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.contextProvider = contextProvider.get();
    instance.analyticsDispatcher = analyticsDispatcherProvider.get();
  }

  public static void injectStateSaver(
      SchedulerFragment instance, StateSaver stateSaver) {
    instance.stateSaver = stateSaver;
  }

  public static void injectOnPageChangeListener(
      SchedulerFragment instance,
      ViewPager.OnPageChangeListener onPageChangeListener) {
    instance.onPageChangeListener = onPageChangeListener;
  }

  public static void injectPresenter(
      SchedulerFragment instance,
      SchedulerNavigationPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Sets only the model field; unlike injectMembers, no provider is consulted.
   */
  public static void injectModel(SchedulerFragment instance, SchedulerVM model) {
    instance.model = model;
  }

  public static void injectFeatureRouter(
      SchedulerFragment instance, FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectCalendarRangeTracker(
      SchedulerFragment instance,
      CalendarRangeTracker calendarRangeTracker) {
    instance.calendarRangeTracker = calendarRangeTracker;
  }

  public static void injectAccount(
      SchedulerFragment instance, Account account) {
    instance.account = account;
  }

  public static void injectCurrentUser(
      SchedulerFragment instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  /**
   * Takes a raw Flowable, matching the raw type of the fragment's field.
   */
  public static void injectScheduleEventsFlowable(
      SchedulerFragment instance, Flowable scheduleEventsFlowable) {
    instance.scheduleEventsFlowable = scheduleEventsFlowable;
  }

  public static void injectScheduleFiltersRepository(
      SchedulerFragment instance,
      SchedulerFiltersRepository scheduleFiltersRepository) {
    instance.scheduleFiltersRepository = scheduleFiltersRepository;
  }

  public static void injectLocationsRepository(
      SchedulerFragment instance,
      LocationsRepository locationsRepository) {
    instance.locationsRepository = locationsRepository;
  }

  public static void injectPreferences(
      SchedulerFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectContextProvider(
      SchedulerFragment instance,
      CoroutineContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectAnalyticsDispatcher(
      SchedulerFragment instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
