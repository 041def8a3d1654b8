/*
 * Builds a StepUpTokenRepository from LoginApi and the step-up token database. get() resolves the
 * API first and the database second, then calls the static helper, which invokes
 * ApplicationModule.providesStepUpTokenRepository and throws if it returns null. Only providers
 * are stored, so construction resolves nothing.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.login.stepuptoken.StepUpTokenDatabase;
import com.valnotix.wiw.login.stepuptoken.StepUpTokenRepository;
import com.cynovio.core.api.LoginApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesStepUpTokenRepositoryFactory implements Provider<StepUpTokenRepository> {
  private final ApplicationModule module;

  private final Provider<LoginApi> loginApiProvider;

  private final Provider<StepUpTokenDatabase> stepUpTokenDatabaseProvider;

  public ApplicationModule_ProvidesStepUpTokenRepositoryFactory(ApplicationModule module,
      Provider<LoginApi> loginApiProvider,
      Provider<StepUpTokenDatabase> stepUpTokenDatabaseProvider) {
    this.module = module;
    this.loginApiProvider = loginApiProvider;
    this.stepUpTokenDatabaseProvider = stepUpTokenDatabaseProvider;
  }

  @Override
  public StepUpTokenRepository get() {
    // Both providers are asked on every call. If the API provider throws, the database provider is
    // never reached.
    return providesStepUpTokenRepository(module, loginApiProvider.get(), stepUpTokenDatabaseProvider.get());
  }

  public static ApplicationModule_ProvidesStepUpTokenRepositoryFactory create(
      ApplicationModule module, Provider<LoginApi> loginApiProvider,
      Provider<StepUpTokenDatabase> stepUpTokenDatabaseProvider) {
    return new ApplicationModule_ProvidesStepUpTokenRepositoryFactory(module, loginApiProvider, stepUpTokenDatabaseProvider);
  }

  public static StepUpTokenRepository providesStepUpTokenRepository(ApplicationModule instance,
      LoginApi loginApi, StepUpTokenDatabase stepUpTokenDatabase) {
    // The null check applies to the module's result whether this is reached from get() or called
    // directly.
    return Preconditions.checkNotNullFromProvides(instance.providesStepUpTokenRepository(loginApi, stepUpTokenDatabase));
  }
}
