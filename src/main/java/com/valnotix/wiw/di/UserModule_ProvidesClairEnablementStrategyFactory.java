/*
 * Supplies ClairEnablementStrategy by reading an Account, a User and a FeatureRouter from their
 * providers on each get and passing them to UserModule.providesClairEnablementStrategy. Because
 * that method builds a new strategy each time, every get returns a fresh instance. A null result
 * is rejected by Dagger's checkNotNullFromProvides.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.ondemandpay.ClairEnablementStrategy;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserModule_ProvidesClairEnablementStrategyFactory implements Provider<ClairEnablementStrategy> {
  private final UserModule module;

  /**
   * The account may be the InvalidAccountVM placeholder when nobody is signed in.
   */
  private final Provider<Account> accountProvider;

  private final Provider<User> userProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  public UserModule_ProvidesClairEnablementStrategyFactory(UserModule module,
                                                           Provider<Account> accountProvider,
                                                           Provider<User> userProvider,
                                                           Provider<FeatureRouter> featureRouterProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.userProvider = userProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  @Override
  public ClairEnablementStrategy get() {
    // Java evaluates the arguments left to right, so the account, then the user, then the router
    // are read. Resolving the account itself needs the current user as well.
    return providesClairEnablementStrategy(
        module, accountProvider.get(), userProvider.get(), featureRouterProvider.get());
  }

  public static UserModule_ProvidesClairEnablementStrategyFactory create(
      UserModule module,
      Provider<Account> accountProvider,
      Provider<User> userProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new UserModule_ProvidesClairEnablementStrategyFactory(module, accountProvider, userProvider, featureRouterProvider);
  }

  public static ClairEnablementStrategy providesClairEnablementStrategy(UserModule instance,
                                                                        Account account,
                                                                        User user,
                                                                        FeatureRouter featureRouter) {
    return Preconditions.checkNotNullFromProvides(instance.providesClairEnablementStrategy(account, user, featureRouter));
  }
}
