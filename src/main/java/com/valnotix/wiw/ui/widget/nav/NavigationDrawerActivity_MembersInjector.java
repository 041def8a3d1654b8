/*
 * Dagger members injector for NavigationDrawerActivity: it keeps one Provider per dependency and,
 * in injectMembers, asks each provider for a value and writes it straight into the matching
 * activity field through a static inject helper. The helpers are public, so a caller that already
 * holds a value can set a single field without any provider. Nothing is cached here: each
 * injectMembers call fetches from the providers again, so whether the activity gets a shared or a
 * new instance depends on how each provider is bound.
 */
package com.valnotix.wiw.ui.widget.nav;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.ui.chat.ChatNavigationPresenter;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerActivity_MembersInjector implements MembersInjector<NavigationDrawerActivity> {
  /**
   * Providers, not values, are held, so resolution waits until injectMembers runs.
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
   * Stores the nine providers as given; none is called or null-checked here, so a null provider
   * fails only at injection time.
   */
  public NavigationDrawerActivity_MembersInjector(Provider<User> currentUserProvider,
      Provider<APIEnvironment> apiEnvironmentProvider, Provider<FullyAuthAPI> apiProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<ChatNavigationPresenter> chatNavigationPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<MercuryLogger> mercuryLoggerProvider, Provider<Account> accountProvider) {
    this.currentUserProvider = currentUserProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.apiProvider = apiProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.chatNavigationPresenterProvider = chatNavigationPresenterProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Static factory with the same argument order as the constructor, so callers can depend on the
   * MembersInjector interface rather than this class.
   */
  public static MembersInjector<NavigationDrawerActivity> create(
      Provider<User> currentUserProvider, Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<FullyAuthAPI> apiProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<ChatNavigationPresenter> chatNavigationPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<MercuryLogger> mercuryLoggerProvider, Provider<Account> accountProvider) {
    return new NavigationDrawerActivity_MembersInjector(currentUserProvider, apiEnvironmentProvider, apiProvider, featureRouterProvider, chatNavigationPresenterProvider, analyticsLoggerProvider, timeToLiveRepositoryProvider, mercuryLoggerProvider, accountProvider);
  }

  /**
   * Assigns all nine fields in a fixed order, from currentUser to account; a provider that throws
   * leaves the earlier fields set and the later ones untouched.
   */
  @Override
  public void injectMembers(NavigationDrawerActivity instance) {
    injectCurrentUser(instance, currentUserProvider.get());
    injectApiEnvironment(instance, apiEnvironmentProvider.get());
    injectApi(instance, apiProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectChatNavigationPresenter(instance, chatNavigationPresenterProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    // Only this injector, not the NavigationDrawerDependencies one, fills timeToLiveRepository.
    injectTimeToLiveRepository(instance, timeToLiveRepositoryProvider.get());
    injectMercuryLogger(instance, mercuryLoggerProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  /**
   * Plain field assignment, so the activity field must be visible within this package; the value
   * is neither copied nor validated.
   */
  public static void injectCurrentUser(NavigationDrawerActivity instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectApiEnvironment(NavigationDrawerActivity instance,
      APIEnvironment apiEnvironment) {
    instance.apiEnvironment = apiEnvironment;
  }

  public static void injectApi(NavigationDrawerActivity instance, FullyAuthAPI api) {
    // Same direct write as the other helpers; a null api is stored as it is.
    instance.api = api;
  }

  public static void injectFeatureRouter(NavigationDrawerActivity instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectChatNavigationPresenter(NavigationDrawerActivity instance,
      ChatNavigationPresenter chatNavigationPresenter) {
    instance.chatNavigationPresenter = chatNavigationPresenter;
  }

  public static void injectAnalyticsLogger(NavigationDrawerActivity instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectTimeToLiveRepository(NavigationDrawerActivity instance,
      TimeToLiveRepository timeToLiveRepository) {
    instance.timeToLiveRepository = timeToLiveRepository;
  }

  public static void injectMercuryLogger(NavigationDrawerActivity instance,
      MercuryLogger mercuryLogger) {
    instance.mercuryLogger = mercuryLogger;
  }

  /**
   * Account is written last, after every other field has been set.
   */
  public static void injectAccount(NavigationDrawerActivity instance, Account account) {
    instance.account = account;
  }
}
