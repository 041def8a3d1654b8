/*
 * Supplies NewTermsOfServicePresenter instances to Dagger by resolving four dependencies, the
 * terms-of-service API, users repository, current-user provider and coroutine context provider,
 * and passing them to NewTermsOfServiceModule.providesNewTermsOfServicePresenter. The module
 * object is stored directly, and construction goes through a static helper that rejects a null
 * result.
 */
package com.valnotix.wiw.launch;

import com.valnotix.wiw.account.CurrentUserProvider;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.api.TermsOfServiceApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NewTermsOfServiceModule_ProvidesNewTermsOfServicePresenterFactory implements Provider<NewTermsOfServicePresenter> {
  /**
   * Held as a plain reference, so every presenter this factory yields is built by the same module
   * object.
   */
  private final NewTermsOfServiceModule module;

  private final Provider<TermsOfServiceApi> termsOfServiceApiProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<CurrentUserProvider> currentUserProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public NewTermsOfServiceModule_ProvidesNewTermsOfServicePresenterFactory(
      NewTermsOfServiceModule module, Provider<TermsOfServiceApi> termsOfServiceApiProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<CurrentUserProvider> currentUserProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.termsOfServiceApiProvider = termsOfServiceApiProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewTermsOfServicePresenter get() {
    // All four providers are resolved before the module runs, in the order the module method takes
    // them.
    return providesNewTermsOfServicePresenter(module, termsOfServiceApiProvider.get(), usersRepositoryProvider.get(), currentUserProvider.get(), contextProvider.get());
  }

  public static NewTermsOfServiceModule_ProvidesNewTermsOfServicePresenterFactory create(
      NewTermsOfServiceModule module, Provider<TermsOfServiceApi> termsOfServiceApiProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<CurrentUserProvider> currentUserProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new NewTermsOfServiceModule_ProvidesNewTermsOfServicePresenterFactory(module, termsOfServiceApiProvider, usersRepositoryProvider, currentUserProvider, contextProvider);
  }

  public static NewTermsOfServicePresenter providesNewTermsOfServicePresenter(
      NewTermsOfServiceModule instance, TermsOfServiceApi termOfServiceApi,
      UsersRepository usersRepository, CurrentUserProvider currentUserProvider,
      CoroutineContextProvider context) {
    // Throws a NullPointerException if the module returns null, so a missing presenter fails at
    // injection time rather than when the dialog first uses it.
    return Preconditions.checkNotNullFromProvides(instance.providesNewTermsOfServicePresenter(termOfServiceApi, usersRepository, currentUserProvider, context));
  }
}
