/*
 * Dagger members injector that fills TimesheetActivity's injected fields. It holds one Provider
 * per dependency, and injectMembers calls each provider's get once per call: first the nine
 * members declared by NavigationDrawerActivity, through that class's static helpers, then the
 * three fields declared in TimesheetActivity, through the static inject methods here. Those
 * methods assign the activity's package-visible fields directly, which works because both classes
 * share a package. create is a static factory that passes its arguments straight to the
 * constructor.
 */
package com.valnotix.wiw.attendance.timesheets.legacy;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.attendance.timesheets.TimeSheetRepository;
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

import javax.inject.Provider;

public final class TimesheetActivity_MembersInjector implements MembersInjector<TimesheetActivity> {
  /**
   * The providers from here through accountProvider feed the drawer superclass's members, not
   * fields declared in TimesheetActivity.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  /**
   * Both this and authAPIProvider supply FullyAuthAPI: this one fills the superclass member,
   * authAPIProvider fills TimesheetActivity.authAPI.
   */
  private final Provider<FullyAuthAPI> apiProvider;

  /**
   * Both this and featureRouterProvider2 supply FeatureRouter; each is read separately, so whether
   * the two fields share one object depends on how the binding is scoped.
   */
  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<ChatNavigationPresenter> chatNavigationPresenterProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  private final Provider<Account> accountProvider;

  private final Provider<FullyAuthAPI> authAPIProvider;

  private final Provider<FeatureRouter> featureRouterProvider2;

  private final Provider<TimeSheetRepository> repositoryProvider;

  /**
   * Argument order matters: swapping the two same-typed FullyAuthAPI or FeatureRouter providers
   * still compiles but wires each instance into the other field.
   */
  public TimesheetActivity_MembersInjector(
      Provider<User> currentUserProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<FullyAuthAPI> apiProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<ChatNavigationPresenter> chatNavigationPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<Account> accountProvider,
      Provider<FullyAuthAPI> authAPIProvider,
      Provider<FeatureRouter> featureRouterProvider2,
      Provider<TimeSheetRepository> repositoryProvider) {
    this.currentUserProvider = currentUserProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.apiProvider = apiProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.chatNavigationPresenterProvider = chatNavigationPresenterProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.accountProvider = accountProvider;
    this.authAPIProvider = authAPIProvider;
    this.featureRouterProvider2 = featureRouterProvider2;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TimesheetActivity> create(
      Provider<User> currentUserProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<FullyAuthAPI> apiProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<ChatNavigationPresenter> chatNavigationPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<Account> accountProvider,
      Provider<FullyAuthAPI> authAPIProvider,
      Provider<FeatureRouter> featureRouterProvider2,
      Provider<TimeSheetRepository> repositoryProvider) {
    return new TimesheetActivity_MembersInjector(currentUserProvider, apiEnvironmentProvider, apiProvider, featureRouterProvider, chatNavigationPresenterProvider, analyticsLoggerProvider, timeToLiveRepositoryProvider, mercuryLoggerProvider, accountProvider, authAPIProvider, featureRouterProvider2, repositoryProvider);
  }

  @Override
  public void injectMembers(TimesheetActivity instance) {
    // get() runs at injection time, so an unscoped binding can produce a new instance on each
    // injectMembers call.
    NavigationDrawerActivity_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    NavigationDrawerActivity_MembersInjector.injectApiEnvironment(instance, apiEnvironmentProvider.get());
    NavigationDrawerActivity_MembersInjector.injectApi(instance, apiProvider.get());
    NavigationDrawerActivity_MembersInjector.injectFeatureRouter(instance, featureRouterProvider.get());
    NavigationDrawerActivity_MembersInjector.injectChatNavigationPresenter(instance, chatNavigationPresenterProvider.get());
    NavigationDrawerActivity_MembersInjector.injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    NavigationDrawerActivity_MembersInjector.injectTimeToLiveRepository(instance, timeToLiveRepositoryProvider.get());
    NavigationDrawerActivity_MembersInjector.injectMercuryLogger(instance, mercuryLoggerProvider.get());
    NavigationDrawerActivity_MembersInjector.injectAccount(instance, accountProvider.get());
    // Superclass members are injected first, then the activity's own fields, all before onCreate
    // goes on to use them.
    injectAuthAPI(instance, authAPIProvider.get());
    injectFeatureRouter(instance, featureRouterProvider2.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectAuthAPI(TimesheetActivity instance, FullyAuthAPI authAPI) {
    // The field must stay non-private, since it is assigned here from outside the class.
    instance.authAPI = authAPI;
  }

  public static void injectFeatureRouter(TimesheetActivity instance, FeatureRouter featureRouter) {
    // Sets only TimesheetActivity's featureRouter, the one loadTimeSheet reads for the
    // unpaid-breaks flag.
    instance.featureRouter = featureRouter;
  }

  public static void injectRepository(TimesheetActivity instance, TimeSheetRepository repository) {
    // Supplies the repository loadTimeSheet uses to fetch punches or breaks.
    instance.repository = repository;
  }
}
