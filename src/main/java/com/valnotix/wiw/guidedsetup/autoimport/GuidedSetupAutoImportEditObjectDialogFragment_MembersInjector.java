/*
 * Sets the current user, account and app preferences on a
 * GuidedSetupAutoImportEditObjectDialogFragment. Each value is read from its provider at the
 * moment injectMembers runs. All three fields are written by this class itself, with no base-class
 * injector involved. The static inject helpers assign single fields directly.
 */
package com.valnotix.wiw.guidedsetup.autoimport;

import com.valnotix.wiw.prefs.AppPreferences;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GuidedSetupAutoImportEditObjectDialogFragment_MembersInjector implements MembersInjector<GuidedSetupAutoImportEditObjectDialogFragment> {
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public GuidedSetupAutoImportEditObjectDialogFragment_MembersInjector(
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<GuidedSetupAutoImportEditObjectDialogFragment> create(
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new GuidedSetupAutoImportEditObjectDialogFragment_MembersInjector(currentUserProvider, accountProvider, appPreferencesProvider);
  }

  public static MembersInjector<GuidedSetupAutoImportEditObjectDialogFragment> create(
      javax.inject.Provider<User> currentUserProvider,
      javax.inject.Provider<Account> accountProvider,
      javax.inject.Provider<AppPreferences> appPreferencesProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, so both create overloads
    // yield an injector holding dagger.internal providers.
    return new GuidedSetupAutoImportEditObjectDialogFragment_MembersInjector(Providers.asDaggerProvider(currentUserProvider), Providers.asDaggerProvider(accountProvider), Providers.asDaggerProvider(appPreferencesProvider));
  }

  @Override
  public void injectMembers(GuidedSetupAutoImportEditObjectDialogFragment instance) {
    // User, then account, then preferences. A provider that throws leaves the fields after it
    // unset.
    injectCurrentUser(instance, currentUserProvider.get());
    injectAccount(instance, accountProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectCurrentUser(GuidedSetupAutoImportEditObjectDialogFragment instance,
      User currentUser) {
    // Direct assignment. currentUser, account and appPreferences must stay non-private for these
    // helpers to compile.
    instance.currentUser = currentUser;
  }

  public static void injectAccount(GuidedSetupAutoImportEditObjectDialogFragment instance,
      Account account) {
    instance.account = account;
  }

  public static void injectAppPreferences(GuidedSetupAutoImportEditObjectDialogFragment instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
