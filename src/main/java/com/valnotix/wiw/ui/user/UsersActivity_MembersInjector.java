/*
 * Fills the injectable fields of a UsersActivity with values from ten providers through Dagger's
 * MembersInjector contract. Nine values go through the static setters of
 * NavigationDrawerActivity_MembersInjector, and the activity's own currentUser field is set last
 * through injectCurrentUser. Each injectMembers call asks every provider for a fresh get(), so
 * whether two activities share an instance depends only on how each provider is scoped. Two
 * separate User providers exist: one feeds the navigation-drawer setter and the other feeds this
 * class's own field.
 */
package com.valnotix.wiw.ui.user;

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

public final class UsersActivity_MembersInjector implements MembersInjector<UsersActivity> {
  /**
   * Supplies the User passed to NavigationDrawerActivity_MembersInjector.injectCurrentUser, not
   * the activity's own currentUser field.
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
   * Supplies the User for UsersActivity.currentUser; it is kept apart from currentUserProvider, so
   * each is called separately during injection.
   */
  private final Provider<User> currentUserProvider2;

  /**
   * Stores the providers as given, in the same order the create factory takes them; nothing is
   * resolved until injectMembers runs.
   */
  public UsersActivity_MembersInjector(Provider<User> currentUserProvider,
      Provider<APIEnvironment> apiEnvironmentProvider, Provider<FullyAuthAPI> apiProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<ChatNavigationPresenter> chatNavigationPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<MercuryLogger> mercuryLoggerProvider, Provider<Account> accountProvider,
      Provider<User> currentUserProvider2) {
    this.currentUserProvider = currentUserProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.apiProvider = apiProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.chatNavigationPresenterProvider = chatNavigationPresenterProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.accountProvider = accountProvider;
    this.currentUserProvider2 = currentUserProvider2;
  }

  /**
   * Static factory with the same argument order as the constructor; a swapped argument of matching
   * type, such as the two User providers, would compile but fill the wrong field.
   */
  public static MembersInjector<UsersActivity> create(Provider<User> currentUserProvider,
      Provider<APIEnvironment> apiEnvironmentProvider, Provider<FullyAuthAPI> apiProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<ChatNavigationPresenter> chatNavigationPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<MercuryLogger> mercuryLoggerProvider, Provider<Account> accountProvider,
      Provider<User> currentUserProvider2) {
    return new UsersActivity_MembersInjector(currentUserProvider, apiEnvironmentProvider, apiProvider, featureRouterProvider, chatNavigationPresenterProvider, analyticsLoggerProvider, timeToLiveRepositoryProvider, mercuryLoggerProvider, accountProvider, currentUserProvider2);
  }

  /**
   * Calls get() on each provider in declaration order, so any provider that builds on demand is
   * invoked here once per injected instance.
   */
  @Override
  public void injectMembers(UsersActivity instance) {
    NavigationDrawerActivity_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    NavigationDrawerActivity_MembersInjector.injectApiEnvironment(instance, apiEnvironmentProvider.get());
    NavigationDrawerActivity_MembersInjector.injectApi(instance, apiProvider.get());
    NavigationDrawerActivity_MembersInjector.injectFeatureRouter(instance, featureRouterProvider.get());
    NavigationDrawerActivity_MembersInjector.injectChatNavigationPresenter(instance, chatNavigationPresenterProvider.get());
    NavigationDrawerActivity_MembersInjector.injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    NavigationDrawerActivity_MembersInjector.injectTimeToLiveRepository(instance, timeToLiveRepositoryProvider.get());
    NavigationDrawerActivity_MembersInjector.injectMercuryLogger(instance, mercuryLoggerProvider.get());
    NavigationDrawerActivity_MembersInjector.injectAccount(instance, accountProvider.get());
    // The activity's own currentUser is assigned last, after all the navigation-drawer setters
    // have run.
    injectCurrentUser(instance, currentUserProvider2.get());
  }

  /**
   * Static so other injectors can set this single field directly; it is a plain field write with
   * no checks.
   */
  public static void injectCurrentUser(UsersActivity instance, User currentUser) {
    instance.currentUser = currentUser;
  }
}
