/*
 * Supplies an AlreadyRegisteredPresenter by delegating to AlreadyRegisteredModule, passing it a
 * CoroutineContextProvider taken from the stored provider. get() resolves the context provider on
 * every call and routes through the static providesAlreadyRegisteredPresenter, which wraps the
 * module's result in a null check.
 */
package com.valnotix.wiw.onboarding.fre.registration;

import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AlreadyRegisteredModule_ProvidesAlreadyRegisteredPresenterFactory implements Provider<AlreadyRegisteredPresenter> {
  private final AlreadyRegisteredModule module;

  private final Provider<CoroutineContextProvider> contextProvider;

  public AlreadyRegisteredModule_ProvidesAlreadyRegisteredPresenterFactory(
      AlreadyRegisteredModule module, Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlreadyRegisteredPresenter get() {
    return providesAlreadyRegisteredPresenter(module, contextProvider.get());
  }

  public static AlreadyRegisteredModule_ProvidesAlreadyRegisteredPresenterFactory create(
      AlreadyRegisteredModule module, Provider<CoroutineContextProvider> contextProvider) {
    return new AlreadyRegisteredModule_ProvidesAlreadyRegisteredPresenterFactory(module, contextProvider);
  }

  public static AlreadyRegisteredPresenter providesAlreadyRegisteredPresenter(
      AlreadyRegisteredModule module, CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null presenter is never handed to a consumer.
    return Preconditions.checkNotNullFromProvides(module.providesAlreadyRegisteredPresenter(contextProvider));
  }
}
