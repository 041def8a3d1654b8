/*
 * Fills the injected fields of a PositionsActivity from ten providers, and no value is fetched
 * until injectMembers runs. Nine of the values go into NavigationDrawerActivity fields through
 * that class's static injectors, and the last sets the activity's own user field. Two separate
 * User providers are kept: currentUserProvider feeds the base class's current user and
 * userProvider feeds PositionsActivity.user. Each injectMembers call asks every provider for a
 * value once, so the providers decide whether an instance is shared or fresh.
 */
package com.valnotix.wiw.ui.position;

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

public final class PositionsActivity_MembersInjector implements MembersInjector<PositionsActivity> {
  /**
   * Providers are stored unresolved; get() is deferred until injection.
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

  private final Provider<User> userProvider;

  /**
   * Arguments are matched by position, and two of them share the type Provider<User>, so swapping
   * currentUserProvider and userProvider still compiles but crosses the two user fields.
   */
  public PositionsActivity_MembersInjector(
      Provider<User> currentUserProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<FullyAuthAPI> apiProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<ChatNavigationPresenter> chatNavigationPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<Account> accountProvider,
      Provider<User> userProvider) {
    this.currentUserProvider = currentUserProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.apiProvider = apiProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.chatNavigationPresenterProvider = chatNavigationPresenterProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.accountProvider = accountProvider;
    this.userProvider = userProvider;
  }

  /**
   * Static factory taking the same ten providers in the same order as the constructor.
   */
  public static MembersInjector<PositionsActivity> create(
      Provider<User> currentUserProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<FullyAuthAPI> apiProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<ChatNavigationPresenter> chatNavigationPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<Account> accountProvider,
      Provider<User> userProvider) {
    return new PositionsActivity_MembersInjector(
        currentUserProvider,
        apiEnvironmentProvider,
        apiProvider,
        featureRouterProvider,
        chatNavigationPresenterProvider,
        analyticsLoggerProvider,
        timeToLiveRepositoryProvider,
        mercuryLoggerProvider,
        accountProvider,
        userProvider);
  }

  @Override
  public void injectMembers(PositionsActivity instance) {
    // Base-class fields are set first and the subclass's own field last.
    NavigationDrawerActivity_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    NavigationDrawerActivity_MembersInjector.injectApiEnvironment(instance, apiEnvironmentProvider.get());
    NavigationDrawerActivity_MembersInjector.injectApi(instance, apiProvider.get());
    NavigationDrawerActivity_MembersInjector.injectFeatureRouter(instance, featureRouterProvider.get());
    NavigationDrawerActivity_MembersInjector.injectChatNavigationPresenter(instance, chatNavigationPresenterProvider.get());
    NavigationDrawerActivity_MembersInjector.injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    NavigationDrawerActivity_MembersInjector.injectTimeToLiveRepository(instance, timeToLiveRepositoryProvider.get());
    NavigationDrawerActivity_MembersInjector.injectMercuryLogger(instance, mercuryLoggerProvider.get());
    NavigationDrawerActivity_MembersInjector.injectAccount(instance, accountProvider.get());
    injectUser(instance, userProvider.get());
  }

  /**
   * The user field has no access modifier, so only code in this package can set it directly, as
   * this static helper does.
   */
  public static void injectUser(PositionsActivity instance, User user) {
    instance.user = user;
  }
}
