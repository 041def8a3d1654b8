/*
 * Supplies the AuthenticationController by collecting twelve dependencies and passing them to the
 * module's providesLoginController method. The dependencies are three login-related APIs, a users
 * API, five repositories or stores, the application object, an analytics dispatcher and
 * FirebaseMessaging. Each dependency is held as an untyped provider set once at construction.
 * Every get call resolves all twelve in a fixed order and casts each to its parameter type. The
 * static helper then calls the module and rejects a null controller. Adding or removing a
 * dependency means changing the fields, constructor, create, get and the static helper together,
 * keeping one shared argument order.
 */
package com.valnotix.wiw.di;

import com.google.firebase.messaging.FirebaseMessaging;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.account.workgroup.WorkgroupRepository;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.people.PeopleRepository;
import com.valnotix.wiw.login.AuthenticationController;
import com.valnotix.wiw.login.AuthenticationDataStorage;
import com.valnotix.wiw.mfa.MfaRepository;
import com.cynovio.core.api.AutologinApi;
import com.cynovio.core.api.LoginApi;
import com.cynovio.core.api.LoginApiMonolith;
import com.cynovio.core.api.UsersApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesLoginControllerFactory implements Provider {
  /**
   * The module whose providesLoginController method builds the controller; note that this method
   * returns an AuthenticationController despite its name.
   */
  private final ApplicationModule module;

  private final Provider loginApiProvider;

  private final Provider autologinApiProvider;

  private final Provider loginApiMonolithProvider;

  private final Provider usersApiProvider;

  private final Provider accountsRepositoryProvider;

  private final Provider authenticationDataStorageProvider;

  private final Provider applicationProvider;

  private final Provider workgroupRepositoryProvider;

  private final Provider peopleRepositoryProvider;

  private final Provider mfaRepositoryProvider;

  private final Provider analyticsDispatcherProvider;

  /**
   * Yields the FirebaseMessaging instance handed to the module as its last argument.
   */
  private final Provider fcMessagingProvider;

  /**
   * Only stores the providers; no dependency is resolved until get runs, so building this factory
   * never touches the APIs or repositories.
   */
  public ApplicationModule_ProvidesLoginControllerFactory(ApplicationModule module,
      Provider loginApiProvider, Provider autologinApiProvider,
      Provider loginApiMonolithProvider, Provider usersApiProvider,
      Provider accountsRepositoryProvider, Provider authenticationDataStorageProvider,
      Provider applicationProvider, Provider workgroupRepositoryProvider,
      Provider peopleRepositoryProvider, Provider mfaRepositoryProvider,
      Provider analyticsDispatcherProvider, Provider fcMessagingProvider) {
    this.module = module;
    this.loginApiProvider = loginApiProvider;
    this.autologinApiProvider = autologinApiProvider;
    this.loginApiMonolithProvider = loginApiMonolithProvider;
    this.usersApiProvider = usersApiProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.authenticationDataStorageProvider = authenticationDataStorageProvider;
    this.applicationProvider = applicationProvider;
    this.workgroupRepositoryProvider = workgroupRepositoryProvider;
    this.peopleRepositoryProvider = peopleRepositoryProvider;
    this.mfaRepositoryProvider = mfaRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.fcMessagingProvider = fcMessagingProvider;
  }

  /**
   * Calls get on all twelve providers in parameter order on every invocation, so each controller
   * is built from whatever instances those providers return at that time. A mismatched provider
   * fails with ClassCastException at its cast.
   */
  public AuthenticationController get() {
    return providesLoginController(module, (LoginApi) loginApiProvider.get(), (AutologinApi) autologinApiProvider.get(), (LoginApiMonolith) loginApiMonolithProvider.get(), (UsersApi) usersApiProvider.get(), (AccountsRepository) accountsRepositoryProvider.get(), (AuthenticationDataStorage) authenticationDataStorageProvider.get(), (CynoVioApplication) applicationProvider.get(), (WorkgroupRepository) workgroupRepositoryProvider.get(), (PeopleRepository) peopleRepositoryProvider.get(), (MfaRepository) mfaRepositoryProvider.get(), (AnalyticsDispatcher) analyticsDispatcherProvider.get(), (FirebaseMessaging) fcMessagingProvider.get());
  }

  /**
   * Builds a factory with the same argument order as the constructor; create does nothing beyond
   * calling new.
   */
  public static ApplicationModule_ProvidesLoginControllerFactory create(ApplicationModule module,
      Provider loginApiProvider, Provider autologinApiProvider,
      Provider loginApiMonolithProvider, Provider usersApiProvider,
      Provider accountsRepositoryProvider, Provider authenticationDataStorageProvider,
      Provider applicationProvider, Provider workgroupRepositoryProvider,
      Provider peopleRepositoryProvider, Provider mfaRepositoryProvider,
      Provider analyticsDispatcherProvider, Provider fcMessagingProvider) {
    return new ApplicationModule_ProvidesLoginControllerFactory(module, loginApiProvider, autologinApiProvider, loginApiMonolithProvider, usersApiProvider, accountsRepositoryProvider, authenticationDataStorageProvider, applicationProvider, workgroupRepositoryProvider, peopleRepositoryProvider, mfaRepositoryProvider, analyticsDispatcherProvider, fcMessagingProvider);
  }

  public static AuthenticationController providesLoginController(ApplicationModule instance,
      LoginApi loginApi, AutologinApi autologinApi, LoginApiMonolith loginApiMonolith,
      UsersApi usersApi, AccountsRepository accountsRepository,
      AuthenticationDataStorage authenticationDataStorage, CynoVioApplication application,
      WorkgroupRepository workgroupRepository, PeopleRepository peopleRepository,
      MfaRepository mfaRepository, AnalyticsDispatcher analyticsDispatcher,
      FirebaseMessaging fcMessaging) {
    // Passes the twelve values straight to the module in the same order; checkNotNullFromProvides
    // throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginController(loginApi, autologinApi, loginApiMonolith, usersApi, accountsRepository, authenticationDataStorage, application, workgroupRepository, peopleRepository, mfaRepository, analyticsDispatcher, fcMessaging));
  }
}
