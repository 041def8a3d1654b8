/*
 * Supplies a UsersRepository by holding one Provider per dependency, plus the ApplicationModule
 * that knows how to build the repository. When get() runs, it pulls a value from each of the nine
 * providers in parameter order. It then hands them all to the static providesUsersRepository,
 * which forwards them to the module method and rejects a null result. The factory keeps no built
 * repository, so each get() returns whatever the module method gives back for a freshly resolved
 * set of dependency values.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.identity.IdentityRepository;
import com.valnotix.wiw.data.user.UsersDatabase;
import com.valnotix.wiw.data.user.UsersLiteDatabase;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.cynovio.core.api.UsersApi;
import com.cynovio.core.api.UsersV3Api;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesUsersRepositoryFactory implements Provider<UsersRepository> {
  /**
   * Module instance whose providesUsersRepository method does the actual construction; the static
   * helper is called on it.
   */
  private final ApplicationModule module;

  private final Provider<CurrentUserProvider> currentUserProvider;

  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  private final Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider;

  private final Provider<IdentityRepository> identityRepositoryProvider;

  private final Provider<UsersDatabase> usersDatabaseProvider;

  private final Provider<UsersLiteDatabase> usersLiteDatabaseProvider;

  private final Provider<UsersApi> usersApiProvider;

  private final Provider<UsersV3Api> usersV3ApiProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Only stores the providers without calling any of them, so no dependency is resolved until
   * get() runs.
   */
  public ApplicationModule_ProvidesUsersRepositoryFactory(ApplicationModule module,
      Provider<CurrentUserProvider> currentUserProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<UsersDatabase> usersDatabaseProvider,
      Provider<UsersLiteDatabase> usersLiteDatabaseProvider, Provider<UsersApi> usersApiProvider,
      Provider<UsersV3Api> usersV3ApiProvider, Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.stepUpTokenRepositoryProvider = stepUpTokenRepositoryProvider;
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.usersDatabaseProvider = usersDatabaseProvider;
    this.usersLiteDatabaseProvider = usersLiteDatabaseProvider;
    this.usersApiProvider = usersApiProvider;
    this.usersV3ApiProvider = usersV3ApiProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public UsersRepository get() {
    // Each provider's get() is called once per call, left to right in the module method's
    // parameter order; if one provider throws, the providers after it are never asked.
    return providesUsersRepository(module, currentUserProvider.get(), timeToLiveRepositoryProvider.get(), stepUpTokenRepositoryProvider.get(), identityRepositoryProvider.get(), usersDatabaseProvider.get(), usersLiteDatabaseProvider.get(), usersApiProvider.get(), usersV3ApiProvider.get(), appPreferencesProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same arguments in the same order.
   */
  public static ApplicationModule_ProvidesUsersRepositoryFactory create(ApplicationModule module,
      Provider<CurrentUserProvider> currentUserProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<UsersDatabase> usersDatabaseProvider,
      Provider<UsersLiteDatabase> usersLiteDatabaseProvider, Provider<UsersApi> usersApiProvider,
      Provider<UsersV3Api> usersV3ApiProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new ApplicationModule_ProvidesUsersRepositoryFactory(module, currentUserProvider, timeToLiveRepositoryProvider, stepUpTokenRepositoryProvider, identityRepositoryProvider, usersDatabaseProvider, usersLiteDatabaseProvider, usersApiProvider, usersV3ApiProvider, appPreferencesProvider);
  }

  /**
   * Lets a caller that already has every dependency value build the repository without a factory
   * instance.
   */
  public static UsersRepository providesUsersRepository(ApplicationModule instance,
      CurrentUserProvider currentUserProvider, TimeToLiveRepository timeToLiveRepository,
      StepUpTokenRepository stepUpTokenRepository, IdentityRepository identityRepository,
      UsersDatabase usersDatabase, UsersLiteDatabase usersLiteDatabase, UsersApi usersApi,
      UsersV3Api usersV3Api, AppPreferences appPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesUsersRepository(currentUserProvider, timeToLiveRepository, stepUpTokenRepository, identityRepository, usersDatabase, usersLiteDatabase, usersApi, usersV3Api, appPreferences));
  }
}
