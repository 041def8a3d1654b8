/*
 * Builds a RegistrationPresenter for Dagger from eleven dependencies: authentication controller
 * and storage, accounts, Google sign-in client, login tokens, passwords, feature router,
 * preferences, the application object, analytics and a coroutine context provider. The constructor
 * stores one provider for each alongside the RegistrationModule; get() resolves all eleven on
 * every call and passes them to the static helper, which calls the module's provides method and
 * rejects a null result. create() takes the same arguments as the constructor and returns a new
 * factory.
 */
package com.valnotix.wiw.registration;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.login.AuthenticationController;
import com.valnotix.wiw.login.AuthenticationDataStorage;
import com.valnotix.wiw.login.logintoken.LoginTokenRepository;
import com.valnotix.wiw.onboarding.fre.registration.PasswordRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RegistrationModule_ProvidesRegistrationPresenterFactory implements Provider<RegistrationPresenter> {
    /**
     * Module whose instance method constructs the presenter; it is not a provider, so the same
     * object serves every get() call.
     */
    private final RegistrationModule module;

    private final Provider<AuthenticationController> authenticationControllerProvider;

    private final Provider<AuthenticationDataStorage> authenticationDataStorageProvider;

    private final Provider<AccountsRepository> accountsRepositoryProvider;

    private final Provider<GoogleSignInClient> googleSignInClientProvider;

    private final Provider<LoginTokenRepository> loginTokenRepositoryProvider;

    private final Provider<PasswordRepository> passwordRepositoryProvider;

    private final Provider<FeatureRouter> featureRouterProvider;

    private final Provider<AppPreferences> appPreferencesProvider;

    /**
     * Typed as CynoVioApplication rather than a general context, so the module receives the
     * app-specific class.
     */
    private final Provider<CynoVioApplication> applicationProvider;

    private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

    /**
     * Named coroutineContextProvider here but passed as the last argument, contextProvider, of the
     * static helper.
     */
    private final Provider<CoroutineContextProvider> coroutineContextProvider;

    /**
     * All twelve parameters have distinct types, so swapping two arguments fails to compile rather
     * than silently miswiring the presenter.
     */
    public RegistrationModule_ProvidesRegistrationPresenterFactory(RegistrationModule module,
            Provider<AuthenticationController> authenticationControllerProvider,
            Provider<AuthenticationDataStorage> authenticationDataStorageProvider,
            Provider<AccountsRepository> accountsRepositoryProvider,
            Provider<GoogleSignInClient> googleSignInClientProvider,
            Provider<LoginTokenRepository> loginTokenRepositoryProvider,
            Provider<PasswordRepository> passwordRepositoryProvider,
            Provider<FeatureRouter> featureRouterProvider, Provider<AppPreferences> appPreferencesProvider,
            Provider<CynoVioApplication> applicationProvider,
            Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
            Provider<CoroutineContextProvider> coroutineContextProvider) {
        // Only assignments: no provider is called here, so building the factory creates no
        // dependency.
        this.module = module;
        this.authenticationControllerProvider = authenticationControllerProvider;
        this.authenticationDataStorageProvider = authenticationDataStorageProvider;
        this.accountsRepositoryProvider = accountsRepositoryProvider;
        this.googleSignInClientProvider = googleSignInClientProvider;
        this.loginTokenRepositoryProvider = loginTokenRepositoryProvider;
        this.passwordRepositoryProvider = passwordRepositoryProvider;
        this.featureRouterProvider = featureRouterProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.applicationProvider = applicationProvider;
        this.analyticsDispatcherProvider = analyticsDispatcherProvider;
        this.coroutineContextProvider = coroutineContextProvider;
    }

    @Override
    public RegistrationPresenter get() {
        // Each provider's get() runs once per presenter request, left to right in declaration
        // order; a provider that throws aborts before the module is called.
        return providesRegistrationPresenter(module, authenticationControllerProvider.get(), authenticationDataStorageProvider.get(), accountsRepositoryProvider.get(), googleSignInClientProvider.get(), loginTokenRepositoryProvider.get(), passwordRepositoryProvider.get(), featureRouterProvider.get(), appPreferencesProvider.get(), applicationProvider.get(), analyticsDispatcherProvider.get(), coroutineContextProvider.get());
    }

    /**
     * Static entry equivalent to the constructor, taking the module and eleven providers in the
     * same order.
     */
    public static RegistrationModule_ProvidesRegistrationPresenterFactory create(RegistrationModule module,
            Provider<AuthenticationController> authenticationControllerProvider,
            Provider<AuthenticationDataStorage> authenticationDataStorageProvider,
            Provider<AccountsRepository> accountsRepositoryProvider,
            Provider<GoogleSignInClient> googleSignInClientProvider,
            Provider<LoginTokenRepository> loginTokenRepositoryProvider,
            Provider<PasswordRepository> passwordRepositoryProvider,
            Provider<FeatureRouter> featureRouterProvider, Provider<AppPreferences> appPreferencesProvider,
            Provider<CynoVioApplication> applicationProvider,
            Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
            Provider<CoroutineContextProvider> coroutineContextProvider) {
        return new RegistrationModule_ProvidesRegistrationPresenterFactory(module, authenticationControllerProvider, authenticationDataStorageProvider, accountsRepositoryProvider, googleSignInClientProvider, loginTokenRepositoryProvider, passwordRepositoryProvider, featureRouterProvider, appPreferencesProvider, applicationProvider, analyticsDispatcherProvider, coroutineContextProvider);
    }

    /**
     * Usable without a factory object when the dependencies are already at hand; dataStorage here
     * is the value called authenticationDataStorage elsewhere.
     */
    public static RegistrationPresenter providesRegistrationPresenter(RegistrationModule instance,
            AuthenticationController authenticationController,
            AuthenticationDataStorage dataStorage,
            AccountsRepository accountsRepository,
            GoogleSignInClient googleSignInClient,
            LoginTokenRepository loginTokenRepository,
            PasswordRepository passwordRepository,
            FeatureRouter featureRouter,
            AppPreferences appPreferences,
            CynoVioApplication application,
            AnalyticsDispatcher analyticsDispatcher,
            CoroutineContextProvider contextProvider) {
        // The module's result goes through checkNotNullFromProvides, which throws instead of
        // passing on null, so get() never hands back a null presenter.
        return Preconditions.checkNotNullFromProvides(
                instance.providesRegistrationPresenter(authenticationController, dataStorage, accountsRepository, googleSignInClient, loginTokenRepository, passwordRepository, featureRouter, appPreferences, application, analyticsDispatcher, contextProvider));
    }
}
