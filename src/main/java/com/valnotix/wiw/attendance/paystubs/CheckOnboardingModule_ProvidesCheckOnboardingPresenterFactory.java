/*
 * Builds CheckOnboardingPresenter objects on demand. It resolves the current User, a
 * PaystubRepository and a CoroutineContextProvider, then passes them to
 * CheckOnboardingModule.providesCheckOnboardingPresenter. Creating the factory only stores the
 * three providers and the module. Every get call resolves all three providers again. The static
 * helper turns a null presenter into an exception instead of returning it.
 */
package com.valnotix.wiw.attendance.paystubs;

import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CheckOnboardingModule_ProvidesCheckOnboardingPresenterFactory implements Provider<CheckOnboardingPresenter> {
  private final CheckOnboardingModule module;

  private final Provider<User> userProvider;

  private final Provider<PaystubRepository> paystubRepositoryProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public CheckOnboardingModule_ProvidesCheckOnboardingPresenterFactory(
      CheckOnboardingModule module, Provider<User> userProvider,
      Provider<PaystubRepository> paystubRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.paystubRepositoryProvider = paystubRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckOnboardingPresenter get() {

    // Arguments are fetched in the order the module method declares them: user, then repository,
    // then coroutine context.
    CheckOnboardingPresenter _instance = providesCheckOnboardingPresenter(module, userProvider.get(), paystubRepositoryProvider.get(), contextProvider.get());
    return _instance;
  }

  public static CheckOnboardingModule_ProvidesCheckOnboardingPresenterFactory create(
      CheckOnboardingModule module, Provider<User> userProvider,
      Provider<PaystubRepository> paystubRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new CheckOnboardingModule_ProvidesCheckOnboardingPresenterFactory(module, userProvider, paystubRepositoryProvider, contextProvider);
  }

  public static CheckOnboardingPresenter providesCheckOnboardingPresenter(
      CheckOnboardingModule instance, User user, PaystubRepository paystubRepository,
      CoroutineContextProvider contextProvider) {
    CheckOnboardingPresenter presenter = instance.providesCheckOnboardingPresenter(user, paystubRepository, contextProvider);
    // Throws a NullPointerException if the module returns null, rather than passing the null on.
    return Preconditions.checkNotNullFromProvides(presenter);
  }
}
