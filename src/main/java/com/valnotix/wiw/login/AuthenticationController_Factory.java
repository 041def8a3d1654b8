/*
 * Builds an AuthenticationController from twelve dependencies, each supplied through a Dagger
 * Provider. The constructor and create() only store the providers and resolve nothing. Each get()
 * pulls one value from every provider, casts it to its expected type and hands all twelve to
 * newInstance(), which calls the controller constructor. Since every get() calls that constructor
 * again, this factory caches nothing, and any sharing of instances depends on the providers passed
 * in.
 */
package com.valnotix.wiw.login;

import com.google.firebase.messaging.FirebaseMessaging;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.account.workgroup.WorkgroupRepository;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.people.PeopleRepository;
import com.valnotix.wiw.mfa.MfaRepository;
import com.cynovio.core.api.AutologinApi;
import com.cynovio.core.api.LoginApi;
import com.cynovio.core.api.LoginApiMonolith;
import com.cynovio.core.api.UsersApi;

import dagger.internal.Provider;

/**
 * The fields use the raw Provider type, so the compiler never checks which kind of value each one
 * yields; a mismatch shows up only as a ClassCastException inside get().
 */
public final class AuthenticationController_Factory implements Provider {
   private final Provider loginApiProvider;

   private final Provider loginApiMonolithProvider;

   private final Provider autologinApiProvider;

   private final Provider usersApiProvider;

   private final Provider workgroupRepositoryProvider;

   private final Provider accountRepositoryProvider;

   private final Provider authenticationDataStorageProvider;

   private final Provider mfaRepositoryProvider;

   private final Provider peopleRepositoryProvider;

   private final Provider fcMessagingProvider;

   private final Provider analyticsDispatcherProvider;

   private final Provider applicationProvider;

   /**
    * Arguments are matched by position, and all twelve have the same raw type, so swapping two
    * still compiles. For example, a UsersApi provider passed in the loginApiProvider slot fails
    * only later, at the LoginApi cast in get().
    */
   public AuthenticationController_Factory(Provider loginApiProvider, Provider loginApiMonolithProvider, Provider autologinApiProvider, Provider usersApiProvider, Provider workgroupRepositoryProvider, Provider accountRepositoryProvider, Provider authenticationDataStorageProvider, Provider mfaRepositoryProvider, Provider peopleRepositoryProvider, Provider fcMessagingProvider, Provider analyticsDispatcherProvider, Provider applicationProvider) {
      this.loginApiProvider = loginApiProvider;
      this.loginApiMonolithProvider = loginApiMonolithProvider;
      this.autologinApiProvider = autologinApiProvider;
      this.usersApiProvider = usersApiProvider;
      this.workgroupRepositoryProvider = workgroupRepositoryProvider;
      this.accountRepositoryProvider = accountRepositoryProvider;
      this.authenticationDataStorageProvider = authenticationDataStorageProvider;
      this.mfaRepositoryProvider = mfaRepositoryProvider;
      this.peopleRepositoryProvider = peopleRepositoryProvider;
      this.fcMessagingProvider = fcMessagingProvider;
      this.analyticsDispatcherProvider = analyticsDispatcherProvider;
      this.applicationProvider = applicationProvider;
   }

   /**
    * Providers are asked in argument order, from loginApiProvider to applicationProvider, before
    * the controller exists; if one throws, the later providers are never called and no controller
    * is built.
    */
   public AuthenticationController get() {
      return newInstance((LoginApi)this.loginApiProvider.get(), (LoginApiMonolith)this.loginApiMonolithProvider.get(), (AutologinApi)this.autologinApiProvider.get(), (UsersApi)this.usersApiProvider.get(), (WorkgroupRepository)this.workgroupRepositoryProvider.get(), (AccountsRepository)this.accountRepositoryProvider.get(), (AuthenticationDataStorage)this.authenticationDataStorageProvider.get(), (MfaRepository)this.mfaRepositoryProvider.get(), (PeopleRepository)this.peopleRepositoryProvider.get(), (FirebaseMessaging)this.fcMessagingProvider.get(), (AnalyticsDispatcher)this.analyticsDispatcherProvider.get(), (CynoVioApplication)this.applicationProvider.get());
   }

   /**
    * Static counterpart of the constructor, taking the same twelve providers in the same order.
    */
   public static AuthenticationController_Factory create(Provider loginApiProvider, Provider loginApiMonolithProvider, Provider autologinApiProvider, Provider usersApiProvider, Provider workgroupRepositoryProvider, Provider accountRepositoryProvider, Provider authenticationDataStorageProvider, Provider mfaRepositoryProvider, Provider peopleRepositoryProvider, Provider fcMessagingProvider, Provider analyticsDispatcherProvider, Provider applicationProvider) {
      return new AuthenticationController_Factory(loginApiProvider, loginApiMonolithProvider, autologinApiProvider, usersApiProvider, workgroupRepositoryProvider, accountRepositoryProvider, authenticationDataStorageProvider, mfaRepositoryProvider, peopleRepositoryProvider, fcMessagingProvider, analyticsDispatcherProvider, applicationProvider);
   }

   /**
    * Takes already-resolved objects, so a caller can build a controller without any Provider; the
    * parameter order has to match the AuthenticationController constructor one for one.
    */
   public static AuthenticationController newInstance(LoginApi loginApi, LoginApiMonolith loginApiMonolith, AutologinApi autologinApi, UsersApi usersApi, WorkgroupRepository workgroupRepository, AccountsRepository accountsRepository, AuthenticationDataStorage authenticationDataStorage, MfaRepository mfaRepository, PeopleRepository peopleRepository, FirebaseMessaging fcMessaging, AnalyticsDispatcher analyticsDispatcher, CynoVioApplication application) {
      return new AuthenticationController(loginApi, loginApiMonolith, autologinApi, usersApi, workgroupRepository, accountsRepository, authenticationDataStorage, mfaRepository, peopleRepository, fcMessaging, analyticsDispatcher, application);
   }
}
