/*
 * Supplies an MfaConfigurationPresenter by asking MfaConfigurationModule to build one from a
 * coroutine context provider and an MfaRepository. get resolves both dependency providers on each
 * call and passes them to the static helper, which delegates to the module and rejects a null
 * result.
 */
package com.valnotix.wiw.mfa;

import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MfaConfigurationModule_ProvidesMfaConfigurationPresenterFactory implements Provider<MfaConfigurationPresenter> {
  private final MfaConfigurationModule module;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<MfaRepository> mfaRepositoryProvider;

  public MfaConfigurationModule_ProvidesMfaConfigurationPresenterFactory(
      MfaConfigurationModule module, Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<MfaRepository> mfaRepositoryProvider) {
    this.module = module;
    this.coroutineContextProvider = coroutineContextProvider;
    this.mfaRepositoryProvider = mfaRepositoryProvider;
  }

  /**
   * Nothing is cached here: each get builds whatever the module method returns, with fresh
   * dependency lookups.
   */
  @Override
  public MfaConfigurationPresenter get() {
    return providesMfaConfigurationPresenter(module, coroutineContextProvider.get(), mfaRepositoryProvider.get());
  }

  public static MfaConfigurationModule_ProvidesMfaConfigurationPresenterFactory create(
      MfaConfigurationModule module, Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<MfaRepository> mfaRepositoryProvider) {
    return new MfaConfigurationModule_ProvidesMfaConfigurationPresenterFactory(module, coroutineContextProvider, mfaRepositoryProvider);
  }

  /**
   * Can be called without a factory instance. checkNotNullFromProvides throws NullPointerException
   * when the module method returns null, so callers never receive null.
   */
  public static MfaConfigurationPresenter providesMfaConfigurationPresenter(
      MfaConfigurationModule instance, CoroutineContextProvider coroutineContextProvider,
      MfaRepository mfaRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesMfaConfigurationPresenter(coroutineContextProvider, mfaRepository));
  }
}
