/*
 * Fills an EnvironmentDebugActivity's fields from nine providers, one per dependency. create or
 * the constructor only stores the providers, and nothing is fetched until injectMembers runs.
 * injectMembers calls get() on each provider once and writes the value straight into the activity,
 * so every target field must be visible from this package. The presenter factory goes through the
 * base activity's injector; the rest go through this class's static setters, which can also be
 * called on their own.
 */
package com.valnotix.wiw;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;
import com.launchdarkly.sdk.LDContext;
import com.valnotix.wiw.launchdarkly.LDClientFactory;
import com.valnotix.wiw.login.logintoken.LoginTokenRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * The provider fields are final and set once, and the same providers serve every activity instance
 * this object injects.
 */
public final class EnvironmentDebugActivity_MembersInjector implements MembersInjector<EnvironmentDebugActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<LDClientFactory> ldClientFactoryProvider;

  private final Provider<LDContext> ldContextProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<LoginTokenRepository> loginTokenRepositoryProvider;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  private final Provider<Account> accountProvider;

  private final Provider<User> userProvider;

  /**
   * Parameters come in the same order as the fields and as create's parameters, and each is stored
   * without being called.
   */
  public EnvironmentDebugActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<LDClientFactory> ldClientFactoryProvider, Provider<LDContext> ldContextProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<CoroutineContextProvider> contextProviderProvider, Provider<Account> accountProvider,
      Provider<User> userProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.ldClientFactoryProvider = ldClientFactoryProvider;
    this.ldContextProvider = ldContextProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.loginTokenRepositoryProvider = loginTokenRepositoryProvider;
    this.contextProviderProvider = contextProviderProvider;
    this.accountProvider = accountProvider;
    this.userProvider = userProvider;
  }

  /**
   * Static factory with the constructor's exact parameter list; it returns the injector typed as
   * the MembersInjector interface.
   */
  public static MembersInjector<EnvironmentDebugActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<LDClientFactory> ldClientFactoryProvider, Provider<LDContext> ldContextProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<CoroutineContextProvider> contextProviderProvider, Provider<Account> accountProvider,
      Provider<User> userProvider) {
    return new EnvironmentDebugActivity_MembersInjector(presenterFactoryProvider, ldClientFactoryProvider, ldContextProvider, apiEnvironmentProvider, appPreferencesProvider, loginTokenRepositoryProvider, contextProviderProvider, accountProvider, userProvider);
  }

  @Override
  public void injectMembers(EnvironmentDebugActivity instance) {
    // The base class's field is set first, by BaseAppCompatActivity_MembersInjector, and then this
    // class's own eight fields in declaration order.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectLdClientFactory(instance, ldClientFactoryProvider.get());
    // The LaunchDarkly context is read from its provider at injection time, so the activity holds
    // whatever the provider returned then, not when the injector was built.
    injectLdContext(instance, ldContextProvider.get());
    injectApiEnvironment(instance, apiEnvironmentProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectLoginTokenRepository(instance, loginTokenRepositoryProvider.get());
    injectContextProvider(instance, contextProviderProvider.get());
    injectAccount(instance, accountProvider.get());
    injectUser(instance, userProvider.get());
  }

  /**
   * Each static setter assigns one field and does nothing else, with no check of the value.
   */
  public static void injectLdClientFactory(EnvironmentDebugActivity instance,
      LDClientFactory ldClientFactory) {
    instance.ldClientFactory = ldClientFactory;
  }

  public static void injectLdContext(EnvironmentDebugActivity instance, LDContext ldContext) {
    instance.ldContext = ldContext;
  }

  /**
   * The activity keeps this reference even if the provider would later hand out a different
   * environment.
   */
  public static void injectApiEnvironment(EnvironmentDebugActivity instance,
      APIEnvironment apiEnvironment) {
    instance.apiEnvironment = apiEnvironment;
  }

  public static void injectAppPreferences(EnvironmentDebugActivity instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectLoginTokenRepository(EnvironmentDebugActivity instance,
      LoginTokenRepository loginTokenRepository) {
    instance.loginTokenRepository = loginTokenRepository;
  }

  public static void injectContextProvider(EnvironmentDebugActivity instance,
      CoroutineContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectAccount(EnvironmentDebugActivity instance, Account account) {
    instance.account = account;
  }

  public static void injectUser(EnvironmentDebugActivity instance, User user) {
    instance.user = user;
  }
}
