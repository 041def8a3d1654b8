/*
 * Produces an MfaVerifyCodeLoadingPresenter by resolving a CoroutineContextProvider and an
 * MfaRepository from their providers and passing them to MfaVerifyCodeLoadingModule. The module
 * instance is fixed at construction while the two dependencies are looked up again on each get,
 * and the static helper rejects a null from the module.
 */
package com.valnotix.wiw.mfa.authapp;

import com.valnotix.wiw.mfa.MfaRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MfaVerifyCodeLoadingModule_ProvidesMfaVerifyCodeLoadingPresenterFactory implements Provider<MfaVerifyCodeLoadingPresenter> {
  private final MfaVerifyCodeLoadingModule module;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<MfaRepository> mfaRepositoryProvider;

  public MfaVerifyCodeLoadingModule_ProvidesMfaVerifyCodeLoadingPresenterFactory(
      MfaVerifyCodeLoadingModule module,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<MfaRepository> mfaRepositoryProvider) {
    this.module = module;
    this.coroutineContextProvider = coroutineContextProvider;
    this.mfaRepositoryProvider = mfaRepositoryProvider;
  }

  /**
   * The coroutine context provider is fetched before the repository because Java evaluates
   * arguments left to right. No result is cached.
   */
  @Override
  public MfaVerifyCodeLoadingPresenter get() {
    return providesMfaVerifyCodeLoadingPresenter(module, coroutineContextProvider.get(), mfaRepositoryProvider.get());
  }

  public static MfaVerifyCodeLoadingModule_ProvidesMfaVerifyCodeLoadingPresenterFactory create(
      MfaVerifyCodeLoadingModule module,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<MfaRepository> mfaRepositoryProvider) {
    return new MfaVerifyCodeLoadingModule_ProvidesMfaVerifyCodeLoadingPresenterFactory(module, coroutineContextProvider, mfaRepositoryProvider);
  }

  /**
   * The argument order, context provider then repository, must match the module method.
   * checkNotNullFromProvides throws NullPointerException instead of returning null.
   */
  public static MfaVerifyCodeLoadingPresenter providesMfaVerifyCodeLoadingPresenter(
      MfaVerifyCodeLoadingModule instance, CoroutineContextProvider coroutineContextProvider,
      MfaRepository mfaRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesMfaVerifyCodeLoadingPresenter(coroutineContextProvider, mfaRepository));
  }
}
