/*
 * Produces ForgotPasswordPresenter instances for Dagger. It resolves a coroutine context provider,
 * the login API and the application, then calls the module's provides method with them. get does
 * this resolution each time and keeps no instance. The static providesForgotPasswordPresenter
 * turns a null from the module into a NullPointerException.
 */
package com.valnotix.wiw.login.resetpassword;

import com.cynovio.core.api.LoginApi;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ForgotPasswordModule_ProvidesForgotPasswordPresenterFactory implements Provider<ForgotPasswordPresenter> {
  /**
   * Module whose providesForgotPasswordPresenter builds the presenter; it is stored once and never
   * replaced.
   */
  private final ForgotPasswordModule module;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<LoginApi> loginApiProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  public ForgotPasswordModule_ProvidesForgotPasswordPresenterFactory(ForgotPasswordModule module,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<LoginApi> loginApiProvider, Provider<CynoVioApplication> applicationProvider) {
    this.module = module;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.loginApiProvider = loginApiProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // Each call resolves all three providers anew, so whether a dependency is shared depends on
    // how it was bound, not on this factory.
    return providesForgotPasswordPresenter(module, coroutineContextProviderProvider.get(), loginApiProvider.get(), applicationProvider.get());
  }

  public static ForgotPasswordModule_ProvidesForgotPasswordPresenterFactory create(
      ForgotPasswordModule module,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider,
      Provider<LoginApi> loginApiProvider, Provider<CynoVioApplication> applicationProvider) {
    // Static entry point for wiring; it does the same as calling the constructor.
    return new ForgotPasswordModule_ProvidesForgotPasswordPresenterFactory(module, coroutineContextProviderProvider, loginApiProvider, applicationProvider);
  }

  public static ForgotPasswordPresenter providesForgotPasswordPresenter(
      ForgotPasswordModule instance, CoroutineContextProvider coroutineContextProvider,
      LoginApi loginApi, CynoVioApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.providesForgotPasswordPresenter(coroutineContextProvider, loginApi, application));
  }
}
