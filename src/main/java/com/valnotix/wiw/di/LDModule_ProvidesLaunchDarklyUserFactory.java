/*
 * Builds a LaunchDarkly LDUser by resolving the current User, the Account and the APIEnvironment
 * and passing them to LDModule.providesLaunchDarklyUser, which must not return null. The
 * constructor and create only store the module and the three providers, and the static method
 * accepts values that are already resolved.
 */
package com.valnotix.wiw.di;

import com.launchdarkly.android.LDUser;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.APIEnvironment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LDModule_ProvidesLaunchDarklyUserFactory implements Provider<LDUser> {
  private final LDModule module;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<APIEnvironment> environmentProvider;

  public LDModule_ProvidesLaunchDarklyUserFactory(LDModule module,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<APIEnvironment> environmentProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public LDUser get() {
    // The three values are read fresh on every call, in the order user, account, environment. A
    // later LDUser reflects what those providers return at that moment, while one already returned
    // is not updated by this class.
    return providesLaunchDarklyUser(module, currentUserProvider.get(), accountProvider.get(), environmentProvider.get());
  }

  public static LDModule_ProvidesLaunchDarklyUserFactory create(LDModule module,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<APIEnvironment> environmentProvider) {
    return new LDModule_ProvidesLaunchDarklyUserFactory(module, currentUserProvider, accountProvider, environmentProvider);
  }

  public static LDUser providesLaunchDarklyUser(LDModule instance, User user, Account account,
      APIEnvironment environment) {
    // checkNotNull turns a null LDUser from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesLaunchDarklyUser(user, account, environment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
