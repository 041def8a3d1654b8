/*
 * Fills the dependency fields of a SchedulerActivity from seventeen Providers given at
 * construction. injectMembers passes the first nine values to the
 * NavigationDrawerActivity_MembersInjector helpers for the members the activity inherits. It then
 * sets the activity's own eight fields, in order, through the static helpers below: state saver,
 * page-change listener, navigation presenter, view model, feature router, calendar range tracker,
 * account and schedule event stream. The injector holds nothing but its final providers, so
 * injectMembers can run on any number of instances, and each call asks every provider once.
 */
package com.valnotix.wiw.scheduler.schedule;

import androidx.viewpager.widget.ViewPager;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.ui.chat.ChatNavigationPresenter;
import com.valnotix.wiw.ui.widget.nav.NavigationDrawerActivity_MembersInjector;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;

import dagger.MembersInjector;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class SchedulerActivity_MembersInjector implements MembersInjector<SchedulerActivity> {
  /**
   * First of the nine providers for inherited members; the order of these nine fields matches the
   * order of the base-class calls in injectMembers.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  private final Provider<FullyAuthAPI> apiProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<ChatNavigationPresenter> chatNavigationPresenterProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  private final Provider<Account> accountProvider;

  /**
   * Start of the eight providers for SchedulerActivity's own fields.
   */
  private final Provider<StateSaver> stateSaverProvider;

  private final Provider<ViewPager.OnPageChangeListener> onPageChangeListenerProvider;

  private final Provider<SchedulerNavigationPresenter> presenterProvider;

  private final Provider<SchedulerVM> modelProvider;

  /**
   * Second FeatureRouter provider: featureRouterProvider feeds the base-class helper, while this
   * one feeds injectFeatureRouter below, which writes SchedulerActivity.featureRouter directly.
   */
  private final Provider<FeatureRouter> featureRouterProvider2;

  private final Provider<CalendarRangeTracker> calendarRangeTrackerProvider;

  /**
   * Second Account provider, split from accountProvider the same way; this one goes to this
   * class's injectAccount.
   */
  private final Provider<Account> accountProvider2;

  private final Provider<Flowable<Object>> scheduleEventsFlowableProvider;

  /**
   * Only stores the providers; no get call happens until injectMembers.
   */
  public SchedulerActivity_MembersInjector(Provider<User> currentUserProvider,
      Provider<APIEnvironment> apiEnvironmentProvider, Provider<FullyAuthAPI> apiProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<ChatNavigationPresenter> chatNavigationPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<MercuryLogger> mercuryLoggerProvider, Provider<Account> accountProvider,
      Provider<StateSaver> stateSaverProvider,
      Provider<ViewPager.OnPageChangeListener> onPageChangeListenerProvider,
      Provider<SchedulerNavigationPresenter> presenterProvider,
      Provider<SchedulerVM> modelProvider, Provider<FeatureRouter> featureRouterProvider2,
      Provider<CalendarRangeTracker> calendarRangeTrackerProvider,
      Provider<Account> accountProvider2,
      Provider<Flowable<Object>> scheduleEventsFlowableProvider) {
    this.currentUserProvider = currentUserProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.apiProvider = apiProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.chatNavigationPresenterProvider = chatNavigationPresenterProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.accountProvider = accountProvider;
    this.stateSaverProvider = stateSaverProvider;
    this.onPageChangeListenerProvider = onPageChangeListenerProvider;
    this.presenterProvider = presenterProvider;
    this.modelProvider = modelProvider;
    this.featureRouterProvider2 = featureRouterProvider2;
    this.calendarRangeTrackerProvider = calendarRangeTrackerProvider;
    this.accountProvider2 = accountProvider2;
    this.scheduleEventsFlowableProvider = scheduleEventsFlowableProvider;
  }

  /**
   * Static factory with the constructor's parameter order. FeatureRouter and Account each appear
   * twice, so swapping either pair still compiles but sends each value to the other field.
   */
  public static MembersInjector<SchedulerActivity> create(Provider<User> currentUserProvider,
      Provider<APIEnvironment> apiEnvironmentProvider, Provider<FullyAuthAPI> apiProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<ChatNavigationPresenter> chatNavigationPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<MercuryLogger> mercuryLoggerProvider, Provider<Account> accountProvider,
      Provider<StateSaver> stateSaverProvider,
      Provider<ViewPager.OnPageChangeListener> onPageChangeListenerProvider,
      Provider<SchedulerNavigationPresenter> presenterProvider,
      Provider<SchedulerVM> modelProvider, Provider<FeatureRouter> featureRouterProvider2,
      Provider<CalendarRangeTracker> calendarRangeTrackerProvider,
      Provider<Account> accountProvider2,
      Provider<Flowable<Object>> scheduleEventsFlowableProvider) {
    return new SchedulerActivity_MembersInjector(currentUserProvider, apiEnvironmentProvider, apiProvider, featureRouterProvider, chatNavigationPresenterProvider, analyticsLoggerProvider, timeToLiveRepositoryProvider, mercuryLoggerProvider, accountProvider, stateSaverProvider, onPageChangeListenerProvider, presenterProvider, modelProvider, featureRouterProvider2, calendarRangeTrackerProvider, accountProvider2, scheduleEventsFlowableProvider);
  }

  @Override
  public void injectMembers(SchedulerActivity instance) {
    // Inherited members go first; if any provider throws, the fields after it are left unset.
    NavigationDrawerActivity_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    NavigationDrawerActivity_MembersInjector.injectApiEnvironment(instance, apiEnvironmentProvider.get());
    NavigationDrawerActivity_MembersInjector.injectApi(instance, apiProvider.get());
    NavigationDrawerActivity_MembersInjector.injectFeatureRouter(instance, featureRouterProvider.get());
    NavigationDrawerActivity_MembersInjector.injectChatNavigationPresenter(instance, chatNavigationPresenterProvider.get());
    NavigationDrawerActivity_MembersInjector.injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    NavigationDrawerActivity_MembersInjector.injectTimeToLiveRepository(instance, timeToLiveRepositoryProvider.get());
    NavigationDrawerActivity_MembersInjector.injectMercuryLogger(instance, mercuryLoggerProvider.get());
    NavigationDrawerActivity_MembersInjector.injectAccount(instance, accountProvider.get());
    // Own fields follow the base ones. For featureRouter and account, if the subclass field is the
    // one the base helper already set, the later assignment here replaces that value.
    injectStateSaver(instance, stateSaverProvider.get());
    injectOnPageChangeListener(instance, onPageChangeListenerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectModel(instance, modelProvider.get());
    injectFeatureRouter(instance, featureRouterProvider2.get());
    injectCalendarRangeTracker(instance, calendarRangeTrackerProvider.get());
    injectAccount(instance, accountProvider2.get());
    injectScheduleEventsFlowable(instance, scheduleEventsFlowableProvider.get());
  }

  /**
   * Each helper assigns its field directly, so these fields must stay visible within this package.
   * Being public and static, a helper can set one field without an injector instance, the way the
   * NavigationDrawerActivity_MembersInjector helpers are used above.
   */
  public static void injectStateSaver(SchedulerActivity instance, StateSaver stateSaver) {
    instance.stateSaver = stateSaver;
  }

  public static void injectOnPageChangeListener(SchedulerActivity instance,
      ViewPager.OnPageChangeListener onPageChangeListener) {
    instance.onPageChangeListener = onPageChangeListener;
  }

  public static void injectPresenter(SchedulerActivity instance,
      SchedulerNavigationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectModel(SchedulerActivity instance, SchedulerVM model) {
    instance.model = model;
  }

  public static void injectFeatureRouter(SchedulerActivity instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectCalendarRangeTracker(SchedulerActivity instance,
      CalendarRangeTracker calendarRangeTracker) {
    instance.calendarRangeTracker = calendarRangeTracker;
  }

  /**
   * Sets SchedulerActivity.account from accountProvider2, not from accountProvider, whose value
   * went to the base helper.
   */
  public static void injectAccount(SchedulerActivity instance, Account account) {
    instance.account = account;
  }

  /**
   * Stores the stream object only; nothing in this class subscribes to it.
   */
  public static void injectScheduleEventsFlowable(SchedulerActivity instance,
      Flowable<Object> scheduleEventsFlowable) {
    instance.scheduleEventsFlowable = scheduleEventsFlowable;
  }
}
