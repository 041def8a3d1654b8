/*
 * Supplies an AverageHoursContract.Presenter by delegating to
 * AverageHoursModule.providesAverageHoursPresenter. The constructor or create stores the module
 * and one Provider for each of six dependencies without calling them. Each get() then resolves
 * every provider and passes the values in constructor order to the module method. Any reuse or
 * scoping depends on those providers and the module, not on this class. The static
 * providesAverageHoursPresenter runs the same module call with values already in hand.
 */
package com.valnotix.wiw.myhours;

import com.cynovio.core.api.Version3API;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.valnotix.wiw.myhours.ui.AverageHoursContract;
import com.valnotix.wiw.ondemandpay.ClairEnablementStrategy;
import com.valnotix.wiw.ondemandpay.ClairUserRepository;
import com.valnotix.wiw.rx.SchedulerProviderV2;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AverageHoursModule_ProvidesAverageHoursPresenterFactory implements Provider<AverageHoursContract.Presenter> {
  /**
   * Held directly rather than through a Provider, so every get() calls the same module instance.
   */
  private final AverageHoursModule module;

  private final Provider<Version3API> apiProvider;

  private final Provider<Account> accountProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  private final Provider<ClairUserRepository> clairUserRepositoryProvider;

  private final Provider<ClairEnablementStrategy> clairEnablementStrategyProvider;

  public AverageHoursModule_ProvidesAverageHoursPresenterFactory(AverageHoursModule module,
      Provider<Version3API> apiProvider, Provider<Account> accountProvider,
      Provider<User> currentUserProvider, Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<ClairUserRepository> clairUserRepositoryProvider,
      Provider<ClairEnablementStrategy> clairEnablementStrategyProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.accountProvider = accountProvider;
    this.currentUserProvider = currentUserProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
    this.clairUserRepositoryProvider = clairUserRepositoryProvider;
    this.clairEnablementStrategyProvider = clairEnablementStrategyProvider;
  }

  @Override
  public AverageHoursContract.Presenter get() {
    // Nothing is cached, so two get() calls resolve all six providers twice and call the module
    // twice.
    return providesAverageHoursPresenter(module, apiProvider.get(), accountProvider.get(), currentUserProvider.get(), schedulerProviderV2Provider.get(), clairUserRepositoryProvider.get(), clairEnablementStrategyProvider.get());
  }

  public static AverageHoursModule_ProvidesAverageHoursPresenterFactory create(
      AverageHoursModule module, Provider<Version3API> apiProvider,
      Provider<Account> accountProvider, Provider<User> currentUserProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<ClairUserRepository> clairUserRepositoryProvider,
      Provider<ClairEnablementStrategy> clairEnablementStrategyProvider) {
    // Gives the same object as calling the constructor with the same arguments in the same order.
    return new AverageHoursModule_ProvidesAverageHoursPresenterFactory(module, apiProvider, accountProvider, currentUserProvider, schedulerProviderV2Provider, clairUserRepositoryProvider, clairEnablementStrategyProvider);
  }

  public static AverageHoursContract.Presenter providesAverageHoursPresenter(
      AverageHoursModule instance, Version3API api, Account account, User currentUser,
      SchedulerProviderV2 schedulerProviderV2, ClairUserRepository clairUserRepository,
      ClairEnablementStrategy clairEnablementStrategy) {
    // checkNotNullFromProvides throws when the module returns null, so a presenter obtained here
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesAverageHoursPresenter(api, account, currentUser, schedulerProviderV2, clairUserRepository, clairEnablementStrategy));
  }
}
