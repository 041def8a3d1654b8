/*
 * Supplies the current User. On each get, it reads CurrentUserProvider, UsersDatabase and
 * AppPreferences from their providers and passes them to UserModule.providesCurrentUser, which may
 * block on a database read. Dagger's checkNotNullFromProvides throws if the module returns null.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.data.user.UsersDatabase;
import com.valnotix.wiw.prefs.AppPreferences;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserModule_ProvidesCurrentUserFactory implements Provider<User> {
  private final UserModule module;

  private final Provider<CurrentUserProvider> currentUserProvider;

  private final Provider<UsersDatabase> usersDatabaseProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public UserModule_ProvidesCurrentUserFactory(
      UserModule module,
      Provider<CurrentUserProvider> currentUserProvider,
      Provider<UsersDatabase> usersDatabaseProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.usersDatabaseProvider = usersDatabaseProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public User get() {
    // A NullUser from the module passes the null check, so callers detect a missing user by
    // testing for NullUser, not for null.
    return providesCurrentUser(
        module,
        currentUserProvider.get(),
        usersDatabaseProvider.get(),
        appPreferencesProvider.get());
  }

  public static UserModule_ProvidesCurrentUserFactory create(
      UserModule module,
      Provider<CurrentUserProvider> currentUserProvider,
      Provider<UsersDatabase> usersDatabaseProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new UserModule_ProvidesCurrentUserFactory(
        module, currentUserProvider, usersDatabaseProvider, appPreferencesProvider);
  }

  public static User providesCurrentUser(
      UserModule instance,
      CurrentUserProvider currentUserProvider,
      UsersDatabase db,
      AppPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesCurrentUser(currentUserProvider, db, prefs));
  }
}
