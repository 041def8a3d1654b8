/*
 * Dagger member injector that fills LocationsActivity's inherited NavigationDrawerActivity fields
 * and its own three @Inject fields. The constructor and create store twelve providers.
 * injectMembers calls get() on each of them once per injection. It sets the base class fields
 * through NavigationDrawerActivity_MembersInjector first, then the subclass's user, account and
 * featureRouter through the static helpers here. Those helpers assign the package-private fields
 * directly, which only works because this class sits in the same package as LocationsActivity.
 */
package com.valnotix.wiw.schedules.legacy;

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

public final class LocationsActivity_MembersInjector implements MembersInjector<LocationsActivity> {
  /**
   * Feeds the base class's current-user field; userProvider below feeds LocationsActivity.user.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  private final Provider<FullyAuthAPI> apiProvider;

  /**
   * Feeds the base class's feature router; featureRouter2Provider feeds LocationsActivity's own
   * field.
   */
  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<ChatNavigationPresenter> chatNavigationPresenterProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  /**
   * Feeds the base class's account; account2Provider feeds LocationsActivity.account.
   */
  private final Provider<Account> accountProvider;

  private final Provider<User> userProvider;

  private final Provider<Account> account2Provider;

  private final Provider<FeatureRouter> featureRouter2Provider;

  public LocationsActivity_MembersInjector(
      Provider<User> currentUserProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<FullyAuthAPI> apiProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<ChatNavigationPresenter> chatNavigationPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<Account> accountProvider,
      Provider<User> userProvider,
      Provider<Account> account2Provider,
      Provider<FeatureRouter> featureRouter2Provider) {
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
    this.account2Provider = account2Provider;
    this.featureRouter2Provider = featureRouter2Provider;
  }

  /**
   * The arguments must come in the same order as the constructor's, because both lists are matched
   * by position.
   */
  public static MembersInjector<LocationsActivity> create(
      Provider<User> currentUserProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<FullyAuthAPI> apiProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<ChatNavigationPresenter> chatNavigationPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<MercuryLogger> mercuryLoggerProvider,
      Provider<Account> accountProvider,
      Provider<User> userProvider,
      Provider<Account> account2Provider,
      Provider<FeatureRouter> featureRouter2Provider) {
    return new LocationsActivity_MembersInjector(currentUserProvider, apiEnvironmentProvider, apiProvider, featureRouterProvider, chatNavigationPresenterProvider, analyticsLoggerProvider, timeToLiveRepositoryProvider, mercuryLoggerProvider, accountProvider, userProvider, account2Provider, featureRouter2Provider);
  }

  /**
   * Each provider is asked once per call, so whether the base class and the subclass share an
   * Account, User or FeatureRouter instance depends on how the component binds them. The base
   * class fields are set before the subclass's own.
   */
  @Override
  public void injectMembers(LocationsActivity instance) {
    NavigationDrawerActivity_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    NavigationDrawerActivity_MembersInjector.injectApiEnvironment(instance, apiEnvironmentProvider.get());
    NavigationDrawerActivity_MembersInjector.injectApi(instance, apiProvider.get());
    NavigationDrawerActivity_MembersInjector.injectFeatureRouter(instance, featureRouterProvider.get());
    NavigationDrawerActivity_MembersInjector.injectChatNavigationPresenter(instance, chatNavigationPresenterProvider.get());
    NavigationDrawerActivity_MembersInjector.injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    NavigationDrawerActivity_MembersInjector.injectTimeToLiveRepository(instance, timeToLiveRepositoryProvider.get());
    NavigationDrawerActivity_MembersInjector.injectMercuryLogger(instance, mercuryLoggerProvider.get());
    // This sets the base class's account; injectAccount below sets the separate field declared in
    // LocationsActivity.
    NavigationDrawerActivity_MembersInjector.injectAccount(instance, accountProvider.get());
    injectUser(instance, userProvider.get());
    injectAccount(instance, account2Provider.get());
    injectFeatureRouter(instance, featureRouter2Provider.get());
  }

  /**
   * Writes the package-private field directly, so the activity's onCreate must run injection
   * before it reads user.
   */
  public static void injectUser(LocationsActivity instance, User user) {
    instance.user = user;
  }

  public static void injectAccount(LocationsActivity instance, Account account) {
    instance.account = account;
  }

  public static void injectFeatureRouter(LocationsActivity instance, FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }
}
