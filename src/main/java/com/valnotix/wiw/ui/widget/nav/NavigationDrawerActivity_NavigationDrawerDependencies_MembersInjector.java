/*
 * Dagger members injector for the NavigationDrawerActivity.NavigationDrawerDependencies nested
 * type: eight providers are held, and injectMembers pulls a value from each and assigns it to the
 * matching field of the dependencies object through a public static helper. It covers the same
 * dependencies as the activity's own injector except the TimeToLiveRepository. Each injectMembers
 * call asks the providers afresh, so instance sharing is decided by each provider's binding.
 */
package com.valnotix.wiw.ui.widget.nav;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.ui.chat.ChatNavigationPresenter;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerActivity_NavigationDrawerDependencies_MembersInjector implements MembersInjector<NavigationDrawerActivity.NavigationDrawerDependencies> {
  /**
   * Held unresolved; the first get() call happens inside injectMembers.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  private final Provider<FullyAuthAPI> apiProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<ChatNavigationPresenter> chatNavigationPresenterProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  private final Provider<Account> accountProvider;

  /**
   * Keeps the eight providers without calling them; a null argument is only noticed when
   * injectMembers dereferences it.
   */
  public NavigationDrawerActivity_NavigationDrawerDependencies_MembersInjector(
      Provider<User> currentUserProvider, Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<FullyAuthAPI> apiProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<ChatNavigationPresenter> chatNavigationPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<MercuryLogger> mercuryLoggerProvider, Provider<Account> accountProvider) {
    // Each provider lands in the field of the same name; because all eight generic types differ, a
    // mix-up would not compile.
    this.currentUserProvider = currentUserProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.apiProvider = apiProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.chatNavigationPresenterProvider = chatNavigationPresenterProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Factory matching the constructor's argument order, returned as the MembersInjector interface
   * type.
   */
  public static MembersInjector<NavigationDrawerActivity.NavigationDrawerDependencies> create(
      Provider<User> currentUserProvider, Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<FullyAuthAPI> apiProvider, Provider<FeatureRouter> featureRouterProvider,
      Provider<ChatNavigationPresenter> chatNavigationPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<MercuryLogger> mercuryLoggerProvider, Provider<Account> accountProvider) {
    return new NavigationDrawerActivity_NavigationDrawerDependencies_MembersInjector(currentUserProvider, apiEnvironmentProvider, apiProvider, featureRouterProvider, chatNavigationPresenterProvider, analyticsLoggerProvider, mercuryLoggerProvider, accountProvider);
  }

  /**
   * Fills all eight fields in declaration order; if one provider throws, fields assigned before it
   * stay set and the rest keep their previous values.
   */
  @Override
  public void injectMembers(
      NavigationDrawerActivity.NavigationDrawerDependencies instance) {
    injectCurrentUser(instance, currentUserProvider.get());
    injectApiEnvironment(instance, apiEnvironmentProvider.get());
    injectApi(instance, apiProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectChatNavigationPresenter(instance, chatNavigationPresenterProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    // There is no TimeToLiveRepository step between the analytics logger and the Mercury logger
    // here.
    injectMercuryLogger(instance, mercuryLoggerProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  /**
   * Direct field write, so the nested type's fields must not be private; the value is stored as
   * passed, including null.
   */
  public static void injectCurrentUser(
      NavigationDrawerActivity.NavigationDrawerDependencies instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectApiEnvironment(
      NavigationDrawerActivity.NavigationDrawerDependencies instance,
      APIEnvironment apiEnvironment) {
    instance.apiEnvironment = apiEnvironment;
  }

  public static void injectApi(
      NavigationDrawerActivity.NavigationDrawerDependencies instance, FullyAuthAPI api) {
    instance.api = api;
  }

  public static void injectFeatureRouter(
      NavigationDrawerActivity.NavigationDrawerDependencies instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectChatNavigationPresenter(
      NavigationDrawerActivity.NavigationDrawerDependencies instance,
      ChatNavigationPresenter chatNavigationPresenter) {
    // Each static helper can be called on its own, without building the injector or any provider.
    instance.chatNavigationPresenter = chatNavigationPresenter;
  }

  public static void injectAnalyticsLogger(
      NavigationDrawerActivity.NavigationDrawerDependencies instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectMercuryLogger(
      NavigationDrawerActivity.NavigationDrawerDependencies instance,
      MercuryLogger mercuryLogger) {
    instance.mercuryLogger = mercuryLogger;
  }

  /**
   * Account is written last, after the other seven fields.
   */
  public static void injectAccount(
      NavigationDrawerActivity.NavigationDrawerDependencies instance, Account account) {
    instance.account = account;
  }
}
