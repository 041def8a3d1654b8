/*
 * Builds the LaunchDarkly LDContext from five inputs: the current user, the account, the API
 * environment, the app preferences and an LDAttributesProvider. Each input is fetched from its
 * provider on every get() and passed to LDModule.providesLaunchDarklyContext. The static create
 * method wires the providers. The static providesLaunchDarklyContext method lets a caller that
 * already holds the values skip the providers and still keep the null check.
 */
package com.valnotix.wiw.di;

import com.launchdarkly.sdk.LDContext;
import com.valnotix.wiw.data.identity.LDAttributesProvider;
import com.valnotix.wiw.prefs.AppPreferences;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LDModule_ProvidesLaunchDarklyContextFactory implements Provider<LDContext> {
  private final LDModule module;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<APIEnvironment> environmentProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<LDAttributesProvider> ldAttributesProvider;

  public LDModule_ProvidesLaunchDarklyContextFactory(LDModule module,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<APIEnvironment> environmentProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LDAttributesProvider> ldAttributesProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.environmentProvider = environmentProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.ldAttributesProvider = ldAttributesProvider;
  }

  @Override
  public LDContext get() {
    // All five providers are called in argument order, current user first, so the context is built
    // from whatever each provider returns at the moment of this call. Nothing here stores the
    // result, so a later get() again reads every provider afresh.
    return providesLaunchDarklyContext(module, currentUserProvider.get(), accountProvider.get(), environmentProvider.get(), appPreferencesProvider.get(), ldAttributesProvider.get());
  }

  public static LDModule_ProvidesLaunchDarklyContextFactory create(LDModule module,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<APIEnvironment> environmentProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LDAttributesProvider> ldAttributesProvider) {
    return new LDModule_ProvidesLaunchDarklyContextFactory(module, currentUserProvider, accountProvider, environmentProvider, appPreferencesProvider, ldAttributesProvider);
  }

  public static LDContext providesLaunchDarklyContext(LDModule instance, User currentUser,
      Account account, APIEnvironment environment, AppPreferences appPreferences,
      LDAttributesProvider ldAttributesProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get() never receive a null context.
    return Preconditions.checkNotNullFromProvides(instance.providesLaunchDarklyContext(currentUser, account, environment, appPreferences, ldAttributesProvider));
  }
}
