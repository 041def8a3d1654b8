/*
 * Supplies LoginPresenter instances by delegating to LoginModule.providesLoginPresenter. The
 * factory holds the module object and seven providers. get() resolves each provider, casts the
 * results and passes them with the module to the static providesLoginPresenter(), which calls the
 * module method and rejects a null result. Among the presenter's inputs are
 * AuthenticationController and AuthenticationDataStorage, the same types the two factories above
 * construct.
 */
package com.valnotix.wiw.login;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoginModule_ProvidesLoginPresenterFactory implements Provider {
   /**
    * Held as a concrete object rather than a Provider, because the presenter comes from calling an
    * instance method on it.
    */
   private final LoginModule module;

   private final Provider coroutineContextProvider;

   private final Provider authenticationControllerProvider;

   private final Provider authenticationDataStorageProvider;

   private final Provider googleSignInClientProvider;

   private final Provider featureRouterProvider;

   private final Provider analyticsDispatcherProvider;

   private final Provider prefsProvider;

   /**
    * The seven providers are matched by position and share the raw Provider type, so an
    * out-of-order argument compiles and fails only at a cast in get().
    */
   public LoginModule_ProvidesLoginPresenterFactory(LoginModule module, Provider coroutineContextProvider, Provider authenticationControllerProvider, Provider authenticationDataStorageProvider, Provider googleSignInClientProvider, Provider featureRouterProvider, Provider analyticsDispatcherProvider, Provider prefsProvider) {
      this.module = module;
      this.coroutineContextProvider = coroutineContextProvider;
      this.authenticationControllerProvider = authenticationControllerProvider;
      this.authenticationDataStorageProvider = authenticationDataStorageProvider;
      this.googleSignInClientProvider = googleSignInClientProvider;
      this.featureRouterProvider = featureRouterProvider;
      this.analyticsDispatcherProvider = analyticsDispatcherProvider;
      this.prefsProvider = prefsProvider;
   }

   /**
    * Resolves all seven providers and calls the module on every invocation; whether the presenter
    * returned is new each time depends on the module method.
    */
   public LoginPresenter get() {
      return providesLoginPresenter(this.module, (CoroutineContextProvider)this.coroutineContextProvider.get(), (AuthenticationController)this.authenticationControllerProvider.get(), (AuthenticationDataStorage)this.authenticationDataStorageProvider.get(), (GoogleSignInClient)this.googleSignInClientProvider.get(), (FeatureRouter)this.featureRouterProvider.get(), (AnalyticsDispatcher)this.analyticsDispatcherProvider.get(), (AppPreferences)this.prefsProvider.get());
   }

   /**
    * Static counterpart of the constructor, taking the module first and then the seven providers
    * in the same order.
    */
   public static LoginModule_ProvidesLoginPresenterFactory create(LoginModule module, Provider coroutineContextProvider, Provider authenticationControllerProvider, Provider authenticationDataStorageProvider, Provider googleSignInClientProvider, Provider featureRouterProvider, Provider analyticsDispatcherProvider, Provider prefsProvider) {
      return new LoginModule_ProvidesLoginPresenterFactory(module, coroutineContextProvider, authenticationControllerProvider, authenticationDataStorageProvider, googleSignInClientProvider, featureRouterProvider, analyticsDispatcherProvider, prefsProvider);
   }

   /**
    * checkNotNullFromProvides throws if the module method returns null, so a null presenter is
    * rejected here at creation instead of being injected into an activity.
    */
   public static LoginPresenter providesLoginPresenter(LoginModule instance, CoroutineContextProvider coroutineContextProvider, AuthenticationController authenticationController, AuthenticationDataStorage authenticationDataStorage, GoogleSignInClient googleSignInClient, FeatureRouter featureRouter, AnalyticsDispatcher analyticsDispatcher, AppPreferences prefs) {
      return (LoginPresenter)Preconditions.checkNotNullFromProvides(instance.providesLoginPresenter(coroutineContextProvider, authenticationController, authenticationDataStorage, googleSignInClient, featureRouter, analyticsDispatcher, prefs));
   }
}
