/*
 * Builds an AddEmployeePresenter from an OnboardPresenter, an OnboardRepository and the current
 * User, each pulled from a provider and handed to the module's providePresenter. The add-employee
 * presenter thus depends on the same OnboardPresenter and OnboardRepository types that the
 * onboarding factories supply.
 */
package com.valnotix.wiw.onboarding.addemployee;

import com.valnotix.wiw.onboarding.OnboardPresenter;
import com.valnotix.wiw.onboarding.OnboardRepository;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddEmployeeModule_ProvidePresenterFactory implements Provider<AddEmployeePresenter> {
  private final AddEmployeeModule module;

  /**
   * Held under the name navigator, but it supplies an OnboardPresenter, which reaches the module
   * as its presenter argument.
   */
  private final Provider<OnboardPresenter> navigatorProvider;

  private final Provider<OnboardRepository> repositoryProvider;

  private final Provider<User> userProvider;

  public AddEmployeeModule_ProvidePresenterFactory(AddEmployeeModule module,
      Provider<OnboardPresenter> navigatorProvider,
      Provider<OnboardRepository> repositoryProvider, Provider<User> userProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.userProvider = userProvider;
  }

  @Override
  public AddEmployeePresenter get() {
    // Providers are read in the order navigator, repository, user, once per get.
    return providePresenter(module, navigatorProvider.get(), repositoryProvider.get(), userProvider.get());
  }

  public static AddEmployeeModule_ProvidePresenterFactory create(AddEmployeeModule module,
      Provider<OnboardPresenter> navigatorProvider,
      Provider<OnboardRepository> repositoryProvider, Provider<User> userProvider) {
    return new AddEmployeeModule_ProvidePresenterFactory(module, navigatorProvider, repositoryProvider, userProvider);
  }

  public static AddEmployeePresenter providePresenter(AddEmployeeModule module,
      OnboardPresenter presenter, OnboardRepository repository, User user) {
    // A null from the module raises a NullPointerException here rather than reaching a caller.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(presenter, repository, user));
  }
}
