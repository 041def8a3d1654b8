/*
 * Assigns four dependencies (preferences, login token repository, authentication controller and
 * authentication data storage) to an AccountsActivity by direct field writes, through Dagger's
 * MembersInjector contract. The constructor or create stores one Provider per dependency.
 * injectMembers then pulls a value from each provider and hands it to the matching static inject
 * method, which writes the activity's package-visible field. Each static method can also be called
 * on its own to set a single field.
 */
package com.valnotix.wiw.ui.account;

import com.valnotix.wiw.login.AuthenticationController;
import com.valnotix.wiw.login.AuthenticationDataStorage;
import com.valnotix.wiw.login.logintoken.LoginTokenRepository;
import com.valnotix.wiw.prefs.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountsActivity_MembersInjector implements MembersInjector<AccountsActivity> {
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<LoginTokenRepository> loginTokenRepositoryProvider;

  private final Provider<AuthenticationController> authenticationControllerProvider;

  private final Provider<AuthenticationDataStorage> authenticationDataStorageProvider;

  public AccountsActivity_MembersInjector(Provider<AppPreferences> prefsProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<AuthenticationController> authenticationControllerProvider,
      Provider<AuthenticationDataStorage> authenticationDataStorageProvider) {
    this.prefsProvider = prefsProvider;
    this.loginTokenRepositoryProvider = loginTokenRepositoryProvider;
    this.authenticationControllerProvider = authenticationControllerProvider;
    this.authenticationDataStorageProvider = authenticationDataStorageProvider;
  }

  public static MembersInjector<AccountsActivity> create(
      Provider<AppPreferences> prefsProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<AuthenticationController> authenticationControllerProvider,
      Provider<AuthenticationDataStorage> authenticationDataStorageProvider) {
    // Same as calling the constructor; no provider is queried until injectMembers runs.
    return new AccountsActivity_MembersInjector(prefsProvider, loginTokenRepositoryProvider, authenticationControllerProvider, authenticationDataStorageProvider);
  }

  @Override
  public void injectMembers(AccountsActivity instance) {
    // Fields are set in a fixed order: prefs, token repository, controller, then data storage.
    // Each get() is called at injection time, so the activity keeps whatever the provider returns
    // at that moment.
    injectPrefs(instance, prefsProvider.get());
    injectLoginTokenRepository(instance, loginTokenRepositoryProvider.get());
    injectAuthenticationController(instance, authenticationControllerProvider.get());
    injectAuthenticationDataStorage(instance, authenticationDataStorageProvider.get());
  }

  public static void injectPrefs(AccountsActivity instance, AppPreferences prefs) {
    // There is no null check, so a null argument leaves the field null.
    instance.prefs = prefs;
  }

  public static void injectLoginTokenRepository(AccountsActivity instance,
      LoginTokenRepository loginTokenRepository) {
    instance.loginTokenRepository = loginTokenRepository;
  }

  public static void injectAuthenticationController(AccountsActivity instance,
      AuthenticationController authenticationController) {
    instance.authenticationController = authenticationController;
  }

  public static void injectAuthenticationDataStorage(AccountsActivity instance,
      AuthenticationDataStorage authenticationDataStorage) {
    instance.authenticationDataStorage = authenticationDataStorage;
  }
}
