/*
 * Creates StepUpAuthEmailPresenter instances for Dagger. The constructor keeps the module plus
 * providers for the step-up token repository, the application and a coroutine context provider.
 * get resolves them in that order on every call and passes them to the static
 * providesStepUpAuthEmailPresenter. That method calls the module and turns a null result into a
 * NullPointerException, and no presenter is kept between calls.
 */
package com.valnotix.wiw.login.stepuptoken;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StepUpAuthEmailModule_ProvidesStepUpAuthEmailPresenterFactory implements Provider<StepUpAuthEmailPresenter> {
  /**
   * Module whose providesStepUpAuthEmailPresenter builds the presenter; it is held for the
   * factory's lifetime.
   */
  private final StepUpAuthEmailModule module;

  private final Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public StepUpAuthEmailModule_ProvidesStepUpAuthEmailPresenterFactory(StepUpAuthEmailModule module,
      Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.module = module;
    this.stepUpTokenRepositoryProvider = stepUpTokenRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public StepUpAuthEmailPresenter get() {
    // Every call resolves all three providers, so whether the repository or the application is
    // shared is decided by their bindings, not by this factory.
    return providesStepUpAuthEmailPresenter(module, stepUpTokenRepositoryProvider.get(), applicationProvider.get(), coroutineContextProviderProvider.get());
  }

  public static StepUpAuthEmailModule_ProvidesStepUpAuthEmailPresenterFactory create(
      StepUpAuthEmailModule module, Provider<StepUpTokenRepository> stepUpTokenRepositoryProvider,
      Provider<CynoVioApplication> applicationProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    // Static entry point for wiring; it does the same as the constructor.
    return new StepUpAuthEmailModule_ProvidesStepUpAuthEmailPresenterFactory(module, stepUpTokenRepositoryProvider, applicationProvider, coroutineContextProviderProvider);
  }

  public static StepUpAuthEmailPresenter providesStepUpAuthEmailPresenter(
      StepUpAuthEmailModule instance, StepUpTokenRepository stepUpTokenRepository,
      CynoVioApplication application, CoroutineContextProvider coroutineContextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesStepUpAuthEmailPresenter(stepUpTokenRepository, application, coroutineContextProvider));
  }
}
