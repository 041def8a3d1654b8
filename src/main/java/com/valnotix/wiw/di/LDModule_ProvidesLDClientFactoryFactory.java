/*
 * Assembles an LDClientFactory from nine resolved dependencies. The constructor stores each
 * provider, get() resolves them all on every call, and the resulting instances go through the
 * static helper to LDModule.providesLDClientFactory, which must return non-null. Since resolution
 * happens inside get(), the account, user and environment values handed over are whatever those
 * providers return at that moment, not at construction.
 */
package com.valnotix.wiw.di;

import com.launchdarkly.sdk.android.LDConfig;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.identity.LDAttributesProvider;
import com.valnotix.wiw.launchdarkly.LDClientFactory;
import com.valnotix.wiw.mercury.MercuryLogger;
import com.valnotix.wiw.prefs.AppPreferences;
import com.cynovio.core.model.Account;
import com.cynovio.core.pref.APIEnvironment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LDModule_ProvidesLDClientFactoryFactory implements Provider<LDClientFactory> {
  private final LDModule module;

  /**
   * This is the only dependency whose matching parameter in the static helper drops the Provider
   * suffix, as ldConfig.
   */
  private final Provider<LDConfig> ldConfigProvider;

  private final Provider<CurrentUserProvider> userProvider;

  /**
   * Resolved inside get(), so the Account passed on is the one this provider returns when get()
   * runs, not when the factory was made.
   */
  private final Provider<Account> accountProvider;

  private final Provider<APIEnvironment> environmentProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<LDAttributesProvider> ldAttributesProvider;

  private final Provider<CynoVioApplication> appProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  /**
   * The parameter order here, in create, in get() and in the static helper must stay aligned with
   * the module method's parameter list; the constructor only stores the providers.
   */
  public LDModule_ProvidesLDClientFactoryFactory(LDModule module,
      Provider<LDConfig> ldConfigProvider, Provider<CurrentUserProvider> userProvider,
      Provider<Account> accountProvider, Provider<APIEnvironment> environmentProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LDAttributesProvider> ldAttributesProvider,
      Provider<CynoVioApplication> appProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<MercuryLogger> mercuryLoggerProvider) {
    this.module = module;
    this.ldConfigProvider = ldConfigProvider;
    this.userProvider = userProvider;
    this.accountProvider = accountProvider;
    this.environmentProvider = environmentProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.ldAttributesProvider = ldAttributesProvider;
    this.appProvider = appProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
  }

  @Override
  public LDClientFactory get() {
    // Java evaluates these arguments left to right, so the providers are asked in declaration
    // order; if one throws, the later ones are never asked and the module is not called.
    return providesLDClientFactory(module, ldConfigProvider.get(), userProvider.get(), accountProvider.get(), environmentProvider.get(), appPreferencesProvider.get(), ldAttributesProvider.get(), appProvider.get(), analyticsDispatcherProvider.get(), mercuryLoggerProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and only forwards them, so nothing is
   * resolved until get().
   */
  public static LDModule_ProvidesLDClientFactoryFactory create(LDModule module,
      Provider<LDConfig> ldConfigProvider, Provider<CurrentUserProvider> userProvider,
      Provider<Account> accountProvider, Provider<APIEnvironment> environmentProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LDAttributesProvider> ldAttributesProvider,
      Provider<CynoVioApplication> appProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<MercuryLogger> mercuryLoggerProvider) {
    return new LDModule_ProvidesLDClientFactoryFactory(module, ldConfigProvider, userProvider, accountProvider, environmentProvider, appPreferencesProvider, ldAttributesProvider, appProvider, analyticsDispatcherProvider, mercuryLoggerProvider);
  }

  /**
   * These parameters keep the provider names but receive resolved instances. For example,
   * accountProvider is an Account and appProvider is the CynoVioApplication.
   */
  public static LDClientFactory providesLDClientFactory(LDModule instance, LDConfig ldConfig,
      CurrentUserProvider userProvider, Account accountProvider, APIEnvironment environmentProvider,
      AppPreferences appPreferencesProvider, LDAttributesProvider ldAttributesProvider,
      CynoVioApplication appProvider, AnalyticsDispatcher analyticsDispatcherProvider,
      MercuryLogger mercuryLoggerProvider) {
    // All nine values go to the module in the order they arrive, and checkNotNullFromProvides
    // turns a null factory into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesLDClientFactory(ldConfig, userProvider, accountProvider, environmentProvider, appPreferencesProvider, ldAttributesProvider, appProvider, analyticsDispatcherProvider, mercuryLoggerProvider));
  }
}
