/*
 * Builds a ResetPasswordPresenter for Dagger from the login API, the application and a coroutine
 * context provider, by calling the module's provides method. get resolves the three providers each
 * time and does not cache the result. The static helper rejects a null return with a
 * NullPointerException.
 */
package com.valnotix.wiw.login.resetpassword;

import com.cynovio.core.api.LoginApi;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResetPasswordModule_ProvidesResetPasswordPresenterFactory implements Provider<ResetPasswordPresenter> {
  /**
   * Module instance that builds the presenter; it is passed to the static helper on every get.
   */
  private final ResetPasswordModule module;

  private final Provider<LoginApi> loginApiProvider;

  private final Provider<CynoVioApplication> appProvider;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  public ResetPasswordModule_ProvidesResetPasswordPresenterFactory(ResetPasswordModule module,
      Provider<LoginApi> loginApiProvider, Provider<CynoVioApplication> appProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    this.module = module;
    this.loginApiProvider = loginApiProvider;
    this.appProvider = appProvider;
    this.contextProviderProvider = contextProviderProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    // Argument order follows the module method: login API, then application, then coroutine
    // context provider.
    return providesResetPasswordPresenter(module, loginApiProvider.get(), appProvider.get(), contextProviderProvider.get());
  }

  public static ResetPasswordModule_ProvidesResetPasswordPresenterFactory create(
      ResetPasswordModule module, Provider<LoginApi> loginApiProvider,
      Provider<CynoVioApplication> appProvider,
      Provider<CoroutineContextProvider> contextProviderProvider) {
    // Static entry point for wiring; it does the same as calling the constructor.
    return new ResetPasswordModule_ProvidesResetPasswordPresenterFactory(module, loginApiProvider, appProvider, contextProviderProvider);
  }

  public static ResetPasswordPresenter providesResetPasswordPresenter(ResetPasswordModule instance,
      LoginApi loginApi, CynoVioApplication app, CoroutineContextProvider contextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesResetPasswordPresenter(loginApi, app, contextProvider));
  }
}
