/*
 * Populates every injected field of a TrialAwarenessStatusActivity, including the presenter
 * factory it inherits from BaseAppCompatActivity. The constructor or create keeps eight providers.
 * injectMembers then takes one value from each provider and writes it onto the activity. The
 * inherited field is set through BaseAppCompatActivity_MembersInjector, so it goes through the
 * same static entry point the base injector uses. The per-field static methods let a caller set
 * one dependency from a value it already holds, without any provider.
 */
package com.valnotix.wiw.trialawareness;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.login.logintoken.LoginTokenRepository;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;
import com.valnotix.wiw.util.HelpCenterHelper;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TrialAwarenessStatusActivity_MembersInjector implements MembersInjector<TrialAwarenessStatusActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<Account> accountProvider;

  private final Provider<HelpCenterHelper> helpCenterHelperProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<LoginTokenRepository> loginTokenRepositoryProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * Only stores the providers and calls none of them. A provider that cannot yet supply its value
   * does not fail here; it fails only when injectMembers runs.
   */
  public TrialAwarenessStatusActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<Account> accountProvider,
      Provider<HelpCenterHelper> helpCenterHelperProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<User> currentUserProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.accountProvider = accountProvider;
    this.helpCenterHelperProvider = helpCenterHelperProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.currentUserProvider = currentUserProvider;
    this.loginTokenRepositoryProvider = loginTokenRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  public static MembersInjector<TrialAwarenessStatusActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<Account> accountProvider,
      Provider<HelpCenterHelper> helpCenterHelperProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<User> currentUserProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new TrialAwarenessStatusActivity_MembersInjector(
        presenterFactoryProvider,
        accountProvider,
        helpCenterHelperProvider,
        featureRouterProvider,
        apiEnvironmentProvider,
        currentUserProvider,
        loginTokenRepositoryProvider,
        analyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(TrialAwarenessStatusActivity instance) {
    // The presenter factory field is declared on BaseAppCompatActivity, so it is set through that
    // class's static injector rather than by direct field access. It is written first, before the
    // activity's own fields.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    // Each provider's get runs once per injectMembers call. Injecting the same activity twice
    // overwrites every field with whatever the providers return the second time.
    instance.account = accountProvider.get();
    instance.helpCenterHelper = helpCenterHelperProvider.get();
    instance.featureRouter = featureRouterProvider.get();
    instance.apiEnvironment = apiEnvironmentProvider.get();
    // Fields are written in the order the providers were passed to the constructor. That order
    // matters only if some provider's get has side effects.
    instance.currentUser = currentUserProvider.get();
    instance.loginTokenRepository = loginTokenRepositoryProvider.get();
    instance.analyticsDispatcher = analyticsDispatcherProvider.get();
  }

  /**
   * Each static injector sets one field and ignores the stored providers, so it works without an
   * injector instance. None of them touches the inherited presenter factory, which has its own
   * setter in BaseAppCompatActivity_MembersInjector.
   */
  public static void injectAccount(
      TrialAwarenessStatusActivity instance, Account account) {
    instance.account = account;
  }

  public static void injectHelpCenterHelper(
      TrialAwarenessStatusActivity instance, HelpCenterHelper helpCenterHelper) {
    instance.helpCenterHelper = helpCenterHelper;
  }

  public static void injectFeatureRouter(
      TrialAwarenessStatusActivity instance, FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectApiEnvironment(
      TrialAwarenessStatusActivity instance, APIEnvironment apiEnvironment) {
    instance.apiEnvironment = apiEnvironment;
  }

  public static void injectCurrentUser(
      TrialAwarenessStatusActivity instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectLoginTokenRepository(
      TrialAwarenessStatusActivity instance,
      LoginTokenRepository loginTokenRepository) {
    instance.loginTokenRepository = loginTokenRepository;
  }

  public static void injectAnalyticsDispatcher(
      TrialAwarenessStatusActivity instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
