/*
 * Supplies a StepUpAuthPasswordPresenter to the dependency graph through the module's provides
 * method. It feeds that method the current user, the login API, the step-up token repository, the
 * application and the coroutine context provider. create stores the module and the five providers
 * without resolving any of them. get resolves them and passes the values to the static method,
 * which needs no factory instance, calls the module and checks the result for null.
 */
package com.valnotix.wiw.login.stepuptoken;

import com.cynovio.core.api.LoginApi;
import com.cynovio.core.model.User;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StepUpAuthPasswordModule_ProvidesStepUpAuthPasswordPresenterFactory implements Provider<StepUpAuthPasswordPresenter> {
  /**
   * Held directly rather than through a Provider, since the presenter method is an instance method
   * called on it.
   */
  private final StepUpAuthPasswordModule module;

  private final Provider<User> currentUserProvider;

  private final Provider<LoginApi> loginApiProvider;

  private final Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public StepUpAuthPasswordModule_ProvidesStepUpAuthPasswordPresenterFactory(
      StepUpAuthPasswordModule module, Provider<User> currentUserProvider,
      Provider<LoginApi> loginApiProvider,
      Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.loginApiProvider = loginApiProvider;
    this.stepUpTokenRepositoryProvider = stepUpTokenRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public StepUpAuthPasswordPresenter get() {
    // Resolution happens on every call, so each get gathers a fresh set of arguments and asks the
    // module again; this class caches nothing between calls.
    return providesStepUpAuthPasswordPresenter(module, currentUserProvider.get(), loginApiProvider.get(), stepUpTokenRepositoryProvider.get(), applicationProvider.get(), coroutineContextProviderProvider.get());
  }

  public static StepUpAuthPasswordModule_ProvidesStepUpAuthPasswordPresenterFactory create(
      StepUpAuthPasswordModule module, Provider<User> currentUserProvider,
      Provider<LoginApi> loginApiProvider,
      Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new StepUpAuthPasswordModule_ProvidesStepUpAuthPasswordPresenterFactory(module, currentUserProvider, loginApiProvider, stepUpTokenRepositoryProvider, applicationProvider, coroutineContextProviderProvider);
  }

  public static StepUpAuthPasswordPresenter providesStepUpAuthPasswordPresenter(
      StepUpAuthPasswordModule instance, User currentUser, LoginApi loginApi,
      StepUpTokenRepository stepUpTokenRepository, CynoVioApplication application,
      CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides throws when the module returns null, so a null presenter never
    // leaves this path.
    return Preconditions.checkNotNullFromProvides(instance.providesStepUpAuthPasswordPresenter(currentUser, loginApi, stepUpTokenRepository, application, coroutineContextProvider));
  }
}
