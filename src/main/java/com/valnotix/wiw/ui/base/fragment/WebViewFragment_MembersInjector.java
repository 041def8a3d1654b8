/*
 * Fills the seven dependency fields of a WebViewFragment from Dagger providers. create builds an
 * injector that holds one provider per dependency. injectMembers calls get() on each provider in a
 * fixed order: application, user, preferences, token repository, coroutine context, router and
 * endpoint. Each value goes to a matching static inject method, which assigns it straight to the
 * fragment's field. The static methods can also be called on their own to set a single field, and
 * since they write the fields directly, those fields cannot be private.
 */
package com.valnotix.wiw.ui.base.fragment;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.login.logintoken.LoginTokenRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.User;
import com.cynovio.core.pref.CynoVioAPIEndpoint;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks every binding again and
   * uses whatever it returns at that moment.
   */
  private final Provider<CynoVioApplication> baseAppProvider;

  private final Provider<com.cynovio.core.model.User> userProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<LoginTokenRepository> loginTokenRepositoryProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CynoVioAPIEndpoint> apiEndpointProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public WebViewFragment_MembersInjector(Provider<CynoVioApplication> baseAppProvider,
      Provider<com.cynovio.core.model.User> userProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CynoVioAPIEndpoint> apiEndpointProvider) {
    this.baseAppProvider = baseAppProvider;
    this.userProvider = userProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.loginTokenRepositoryProvider = loginTokenRepositoryProvider;
    this.contextProvider = contextProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  /**
   * Static factory that forwards to the constructor with the arguments in the same order.
   */
  public static MembersInjector<WebViewFragment> create(
      Provider<CynoVioApplication> baseAppProvider,
      Provider<com.cynovio.core.model.User> userProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CynoVioAPIEndpoint> apiEndpointProvider) {
    return new WebViewFragment_MembersInjector(baseAppProvider, userProvider, appPreferencesProvider, loginTokenRepositoryProvider, contextProvider, featureRouterProvider, apiEndpointProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // If a provider's get() throws here, the fields assigned by earlier lines stay set and the
    // later ones are left untouched.
    injectBaseApp(instance, baseAppProvider.get());
    injectUser(instance, userProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectLoginTokenRepository(instance, loginTokenRepositoryProvider.get());
    injectContextProvider(instance, contextProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectApiEndpoint(instance, apiEndpointProvider.get());
  }

  /**
   * Each inject method overwrites its field unconditionally, including with null.
   */
  public static void injectBaseApp(WebViewFragment instance, CynoVioApplication baseApp) {
    instance.baseApp = baseApp;
  }

  public static void injectUser(WebViewFragment instance, User user) {
    instance.user = user;
  }

  public static void injectAppPreferences(WebViewFragment instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectLoginTokenRepository(WebViewFragment instance,
      LoginTokenRepository loginTokenRepository) {
    instance.loginTokenRepository = loginTokenRepository;
  }

  public static void injectContextProvider(WebViewFragment instance,
      CoroutineContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectFeatureRouter(WebViewFragment instance, FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectApiEndpoint(WebViewFragment instance, CynoVioAPIEndpoint apiEndpoint) {
    instance.apiEndpoint = apiEndpoint;
  }
}
