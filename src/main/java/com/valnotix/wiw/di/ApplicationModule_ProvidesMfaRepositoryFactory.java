/*
 * Produces an MfaRepository by combining MfaApi with the application object and delegating to
 * ApplicationModule.providesMfaRepository. get() resolves the API provider first and the
 * application provider second, then goes through the static helper, whose Preconditions check
 * turns a null module result into an immediate exception.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.mfa.MfaRepository;
import com.cynovio.core.api.MfaApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesMfaRepositoryFactory implements Provider<MfaRepository> {
  private final ApplicationModule module;

  private final Provider<MfaApi> mfaApiProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  public ApplicationModule_ProvidesMfaRepositoryFactory(ApplicationModule module,
      Provider<MfaApi> mfaApiProvider, Provider<CynoVioApplication> applicationProvider) {
    this.module = module;
    this.mfaApiProvider = mfaApiProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MfaRepository get() {
    // Both dependencies are fetched fresh on every call, and no repository is stored between
    // calls.
    return providesMfaRepository(module, mfaApiProvider.get(), applicationProvider.get());
  }

  public static ApplicationModule_ProvidesMfaRepositoryFactory create(ApplicationModule module,
      Provider<MfaApi> mfaApiProvider, Provider<CynoVioApplication> applicationProvider) {
    return new ApplicationModule_ProvidesMfaRepositoryFactory(module, mfaApiProvider, applicationProvider);
  }

  public static MfaRepository providesMfaRepository(ApplicationModule instance, MfaApi mfaApi,
      CynoVioApplication application) {
    // Static, so the same null-checked module call can be made without building a factory
    // instance.
    return Preconditions.checkNotNullFromProvides(instance.providesMfaRepository(mfaApi, application));
  }
}
