/*
 * Fills every injectable field of a JobPostingListActivity: nine set through
 * NavigationDrawerActivity_MembersInjector and three declared for the job posting list. The twelve
 * Providers arrive through the constructor or create in one fixed order, which must match the
 * parameter list exactly because two of them share a type. injectMembers first delegates the nine
 * drawer fields to NavigationDrawerActivity_MembersInjector's static setters. It then sets the
 * view model, the activity's own logger and the presenter through this class's static setters.
 */
package com.valnotix.wiw.hire.jobposting;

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

import javax.inject.Provider;

public final class JobPostingListActivity_MembersInjector
    implements MembersInjector<JobPostingListActivity> {
  private final Provider<User> currentUserProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  private final Provider<FullyAuthAPI> apiProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<ChatNavigationPresenter> chatNavigationPresenterProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  /**
   * Supplies the MercuryLogger passed to NavigationDrawerActivity_MembersInjector, and is kept
   * separate from activityMercuryLoggerProvider.
   */
  private final Provider<MercuryLogger> mercuryLoggerProvider;

  private final Provider<Account> accountProvider;

  private final Provider<JobPostingListActivityViewModel> viewModelProvider;

  /**
   * A second MercuryLogger Provider, used for the mercuryLogger field set by this class's own
   * injectMercuryLogger. It may hand out the same logger as mercuryLoggerProvider or a different
   * one.
   */
  private final Provider<MercuryLogger> activityMercuryLoggerProvider;

  private final Provider<JobPostingListPresenter> presenterProvider;

  /**
   * The parameters are stored unchanged. mercuryLoggerProvider and activityMercuryLoggerProvider
   * have the same type, so swapping them at a call site still compiles but wires each logger to
   * the wrong setter.
   */
  public JobPostingListActivity_MembersInjector(Provider<User> currentUserProvider,
      Provider<APIEnvironment> apiEnvironmentProvider, Provider<FullyAuthAPI> apiProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<ChatNavigationPresenter> chatNavigationPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<MercuryLogger> mercuryLoggerProvider, Provider<Account> accountProvider,
      Provider<JobPostingListActivityViewModel> viewModelProvider,
      Provider<MercuryLogger> activityMercuryLoggerProvider,
      Provider<JobPostingListPresenter> presenterProvider) {
    this.currentUserProvider = currentUserProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.apiProvider = apiProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.chatNavigationPresenterProvider = chatNavigationPresenterProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.accountProvider = accountProvider;
    this.viewModelProvider = viewModelProvider;
    this.activityMercuryLoggerProvider = activityMercuryLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<JobPostingListActivity> create(
      Provider<User> currentUserProvider, Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<FullyAuthAPI> apiProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<ChatNavigationPresenter> chatNavigationPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<MercuryLogger> mercuryLoggerProvider, Provider<Account> accountProvider,
      Provider<JobPostingListActivityViewModel> viewModelProvider,
      Provider<MercuryLogger> activityMercuryLoggerProvider,
      Provider<JobPostingListPresenter> presenterProvider) {
    return new JobPostingListActivity_MembersInjector(currentUserProvider, apiEnvironmentProvider, apiProvider, featureRouterProvider, chatNavigationPresenterProvider, analyticsLoggerProvider, timeToLiveRepositoryProvider, mercuryLoggerProvider, accountProvider, viewModelProvider, activityMercuryLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(JobPostingListActivity instance) {
    // The nine drawer fields are set first, in constructor order. Each get runs when its own line
    // runs, so a Provider that throws leaves all later fields unset.
    NavigationDrawerActivity_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    NavigationDrawerActivity_MembersInjector.injectApiEnvironment(instance, apiEnvironmentProvider.get());
    NavigationDrawerActivity_MembersInjector.injectApi(instance, apiProvider.get());
    NavigationDrawerActivity_MembersInjector.injectFeatureRouter(instance, featureRouterProvider.get());
    NavigationDrawerActivity_MembersInjector.injectChatNavigationPresenter(instance, chatNavigationPresenterProvider.get());
    NavigationDrawerActivity_MembersInjector.injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    NavigationDrawerActivity_MembersInjector.injectTimeToLiveRepository(instance, timeToLiveRepositoryProvider.get());
    // The drawer-level logger is set here, before this class's injectMercuryLogger runs further
    // down. If both setters write the same field, the later value from
    // activityMercuryLoggerProvider is the one that stays.
    NavigationDrawerActivity_MembersInjector.injectMercuryLogger(instance, mercuryLoggerProvider.get());
    NavigationDrawerActivity_MembersInjector.injectAccount(instance, accountProvider.get());
    // The activity's own three fields follow in this order: view model, then logger, then
    // presenter.
    injectViewModel(instance, viewModelProvider.get());
    injectMercuryLogger(instance, activityMercuryLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectViewModel(JobPostingListActivity instance,
      JobPostingListActivityViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Writes the mercuryLogger field through a JobPostingListActivity reference, separately from the
   * NavigationDrawerActivity_MembersInjector method of the same name.
   */
  public static void injectMercuryLogger(JobPostingListActivity instance,
      MercuryLogger mercuryLogger) {
    instance.mercuryLogger = mercuryLogger;
  }

  /**
   * Assigns the presenter with no null check, so the field takes whatever presenterProvider or the
   * caller supplies.
   */
  public static void injectPresenter(JobPostingListActivity instance,
      JobPostingListPresenter presenter) {
    instance.presenter = presenter;
  }
}
