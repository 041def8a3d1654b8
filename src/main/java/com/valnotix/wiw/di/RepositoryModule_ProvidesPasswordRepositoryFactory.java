/*
 * Supplies a PasswordRepository by taking a LoginApi from its provider and passing it to
 * RepositoryModule.providesPasswordRepository, which must not return null.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.onboarding.fre.registration.PasswordRepository;
import com.cynovio.core.api.LoginApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesPasswordRepositoryFactory
    implements Provider<PasswordRepository> {
  private final RepositoryModule module;

  private final Provider<LoginApi> loginApiProvider;

  public RepositoryModule_ProvidesPasswordRepositoryFactory(
      RepositoryModule module, Provider<LoginApi> loginApiProvider) {
    this.module = module;
    this.loginApiProvider = loginApiProvider;
  }

  /**
   * Fetches the LoginApi on each call, not at construction, so the factory can be created before
   * the API is available.
   */
  @Override
  public PasswordRepository get() {
    return providesPasswordRepository(module, loginApiProvider.get());
  }

  public static RepositoryModule_ProvidesPasswordRepositoryFactory create(
      RepositoryModule module, Provider<LoginApi> loginApiProvider) {
    return new RepositoryModule_ProvidesPasswordRepositoryFactory(module, loginApiProvider);
  }

  /**
   * A null from the module method raises NullPointerException here.
   */
  public static PasswordRepository providesPasswordRepository(
      RepositoryModule instance, LoginApi loginApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesPasswordRepository(loginApi));
  }
}
