/*
 * Supplies the CreateUpdateTimeOffRequestPresenter. get() resolves six dependencies: the requests
 * and time-off balance repositories, the user, the account, the FeatureRouter and the
 * CoroutineContextProvider. It passes them with the held CreateRequestModule to providePresenter,
 * which calls the module's own providePresenter and throws if that returns null. create() is a
 * static shorthand for the constructor, and the static providePresenter can be used without a
 * factory instance.
 */
package com.valnotix.wiw.requests.create;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.timeoff.TimeOffBalancesRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CreateRequestModule_ProvidePresenterFactory implements Provider {
  private final CreateRequestModule module;

  private final Provider<RequestsRepository> repositoryProvider;

  private final Provider<TimeOffBalancesRepository> timeOffBalancesRepositoryProvider;

  private final Provider<User> userProvider;

  private final Provider<Account> accountProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  /**
   * Named without the Provider suffix the other fields carry, but like them it is a Provider that
   * yields a CoroutineContextProvider when get() is called.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public CreateRequestModule_ProvidePresenterFactory(CreateRequestModule module,
      Provider<RequestsRepository> repositoryProvider,
      Provider<TimeOffBalancesRepository> timeOffBalancesRepositoryProvider,
      Provider<User> userProvider, Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.timeOffBalancesRepositoryProvider = timeOffBalancesRepositoryProvider;
    this.userProvider = userProvider;
    this.accountProvider = accountProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public CreateUpdateTimeOffRequestPresenter get() {
    // Dependencies are resolved in parameter order on every call; none is cached here, so repeated
    // get() calls repeat all six lookups.
    return providePresenter(module, repositoryProvider.get(), timeOffBalancesRepositoryProvider.get(), userProvider.get(), accountProvider.get(), featureRouterProvider.get(), coroutineContextProvider.get());
  }

  public static CreateRequestModule_ProvidePresenterFactory create(CreateRequestModule module,
      Provider<RequestsRepository> repositoryProvider,
      Provider<TimeOffBalancesRepository> timeOffBalancesRepositoryProvider,
      Provider<User> userProvider, Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new CreateRequestModule_ProvidePresenterFactory(module, repositoryProvider, timeOffBalancesRepositoryProvider, userProvider, accountProvider, featureRouterProvider, coroutineContextProvider);
  }

  public static CreateUpdateTimeOffRequestPresenter providePresenter(CreateRequestModule instance,
      RequestsRepository repository, TimeOffBalancesRepository timeOffBalancesRepository,
      User user, Account account, FeatureRouter featureRouter,
      CoroutineContextProvider coroutineContextProvider) {
    // The module's return value passes through unchanged if non-null; null causes
    // checkNotNullFromProvides to throw.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(repository, timeOffBalancesRepository, user, account, featureRouter, coroutineContextProvider));
  }
}
