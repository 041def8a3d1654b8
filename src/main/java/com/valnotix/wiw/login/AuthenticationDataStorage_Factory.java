/*
 * Builds an AuthenticationDataStorage from nine dependencies supplied through Dagger Provider
 * objects: the application, login, auth and step-up token repositories, account, user and people
 * repositories, the analytics dispatcher and app preferences. The constructor only stores the
 * providers. Each get() resolves them in parameter order, casts the results and forwards them to
 * newInstance(), which calls the storage constructor. Every get() constructs a new storage object,
 * so a single shared instance can only come from whatever wraps this factory.
 */
package com.valnotix.wiw.login;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.people.PeopleRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.login.logintoken.AuthTokenRepository;
import com.valnotix.wiw.login.logintoken.LoginTokenRepository;
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository;
import com.valnotix.wiw.prefs.AppPreferences;

import dagger.internal.Provider;

public final class AuthenticationDataStorage_Factory implements Provider {
   private final Provider applicationProvider;

   private final Provider loginTokenRepositoryProvider;

   private final Provider authTokenRepositoryProvider;

   private final Provider accountsRepositoryProvider;

   private final Provider usersRepositoryProvider;

   private final Provider peopleRepositoryProvider;

   private final Provider stepUpTokenRepositoryProvider;

   private final Provider analyticsDispatcherProvider;

   private final Provider appPreferencesProvider;

   /**
    * All nine parameters share the raw Provider type and are matched by position, so passing them
    * in a different order still compiles; the wrong value only appears as a failed cast the first
    * time get() runs.
    */
   public AuthenticationDataStorage_Factory(Provider applicationProvider, Provider loginTokenRepositoryProvider, Provider authTokenRepositoryProvider, Provider accountsRepositoryProvider, Provider usersRepositoryProvider, Provider peopleRepositoryProvider, Provider stepUpTokenRepositoryProvider, Provider analyticsDispatcherProvider, Provider appPreferencesProvider) {
      this.applicationProvider = applicationProvider;
      this.loginTokenRepositoryProvider = loginTokenRepositoryProvider;
      this.authTokenRepositoryProvider = authTokenRepositoryProvider;
      this.accountsRepositoryProvider = accountsRepositoryProvider;
      this.usersRepositoryProvider = usersRepositoryProvider;
      this.peopleRepositoryProvider = peopleRepositoryProvider;
      this.stepUpTokenRepositoryProvider = stepUpTokenRepositoryProvider;
      this.analyticsDispatcherProvider = analyticsDispatcherProvider;
      this.appPreferencesProvider = appPreferencesProvider;
   }

   /**
    * Resolution happens anew on every call. If one provider throws, for example the one yielding
    * UsersRepository, the providers after it are not called and no storage object is created.
    */
   public AuthenticationDataStorage get() {
      return newInstance((CynoVioApplication)this.applicationProvider.get(), (LoginTokenRepository)this.loginTokenRepositoryProvider.get(), (AuthTokenRepository)this.authTokenRepositoryProvider.get(), (AccountsRepository)this.accountsRepositoryProvider.get(), (UsersRepository)this.usersRepositoryProvider.get(), (PeopleRepository)this.peopleRepositoryProvider.get(), (StepUpTokenRepository)this.stepUpTokenRepositoryProvider.get(), (AnalyticsDispatcher)this.analyticsDispatcherProvider.get(), (AppPreferences)this.appPreferencesProvider.get());
   }

   /**
    * Static counterpart of the constructor, with the same nine providers in the same order.
    */
   public static AuthenticationDataStorage_Factory create(Provider applicationProvider, Provider loginTokenRepositoryProvider, Provider authTokenRepositoryProvider, Provider accountsRepositoryProvider, Provider usersRepositoryProvider, Provider peopleRepositoryProvider, Provider stepUpTokenRepositoryProvider, Provider analyticsDispatcherProvider, Provider appPreferencesProvider) {
      return new AuthenticationDataStorage_Factory(applicationProvider, loginTokenRepositoryProvider, authTokenRepositoryProvider, accountsRepositoryProvider, usersRepositoryProvider, peopleRepositoryProvider, stepUpTokenRepositoryProvider, analyticsDispatcherProvider, appPreferencesProvider);
   }

   /**
    * Entry point for callers that already hold resolved objects; application comes first and
    * appPreferences last, matching the storage constructor.
    */
   public static AuthenticationDataStorage newInstance(CynoVioApplication application, LoginTokenRepository loginTokenRepository, AuthTokenRepository authTokenRepository, AccountsRepository accountsRepository, UsersRepository usersRepository, PeopleRepository peopleRepository, StepUpTokenRepository stepUpTokenRepository, AnalyticsDispatcher analyticsDispatcher, AppPreferences appPreferences) {
      return new AuthenticationDataStorage(application, loginTokenRepository, authTokenRepository, accountsRepository, usersRepository, peopleRepository, stepUpTokenRepository, analyticsDispatcher, appPreferences);
   }
}
