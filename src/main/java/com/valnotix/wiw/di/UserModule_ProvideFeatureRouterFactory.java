/*
 * Supplies FeatureRouter by reading each dependency from its Provider when get is called and
 * handing the values to UserModule.provideFeatureRouter. The static provideFeatureRouter wraps
 * that call in Dagger's checkNotNullFromProvides, which throws if the module returns null instead
 * of injecting a null router. create builds the same factory as the constructor does.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.launchdarkly.LDClientFactory;
import com.cynovio.core.pref.APIEnvironment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserModule_ProvideFeatureRouterFactory implements Provider<FeatureRouter> {
  private final UserModule module;

  private final Provider<CynoVioApplication> applicationProvider;

  /**
   * Two providers of the same APIEnvironment type are held. get passes this provider's value as
   * the environment argument and environmentProvider's value as the apiEnvironment argument, so
   * swapping them changes which value reaches which FeatureRouter parameter.
   */
  private final Provider<APIEnvironment> apiEnvironmentProvider;

  private final Provider<AccountsRepository> repoProvider;

  private final Provider<LDClientFactory> ldClientProvider;

  private final Provider<APIEnvironment> environmentProvider;

  public UserModule_ProvideFeatureRouterFactory(
      UserModule module,
      Provider<CynoVioApplication> applicationProvider,
      Provider<APIEnvironment> apiEnvironmentProvider,
      Provider<AccountsRepository> repoProvider,
      Provider<LDClientFactory> ldClientProvider,
      Provider<APIEnvironment> environmentProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.repoProvider = repoProvider;
    this.ldClientProvider = ldClientProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public FeatureRouter get() {
    // The providers are read on every call rather than when the factory is built, so each call
    // sees the values those providers yield at that moment.
    return provideFeatureRouter(
        module,
        applicationProvider.get(),
        apiEnvironmentProvider.get(),
        repoProvider.get(),
        ldClientProvider.get(),
        environmentProvider.get());
  }

  public static UserModule_ProvideFeatureRouterFactory create(UserModule module,
                                                              Provider<CynoVioApplication> applicationProvider,
                                                              Provider<APIEnvironment> apiEnvironmentProvider,
                                                              Provider<AccountsRepository> repoProvider,
                                                              Provider<LDClientFactory> ldClientProvider,
                                                              Provider<APIEnvironment> environmentProvider) {
    return new UserModule_ProvideFeatureRouterFactory(module, applicationProvider, apiEnvironmentProvider, repoProvider, ldClientProvider, environmentProvider);
  }

  public static FeatureRouter provideFeatureRouter(UserModule instance,
                                                   CynoVioApplication app,
                                                   APIEnvironment environment,
                                                   AccountsRepository accountsRepository,
                                                   LDClientFactory ldClientFactory,
                                                   APIEnvironment apiEnvironment) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureRouter(app, environment, accountsRepository, ldClientFactory, apiEnvironment));
  }
}
