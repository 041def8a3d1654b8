/*
 * Produces a RequestsListActivityVM by resolving the current user, the active account and the
 * feature router from Providers and passing them to RequestsListModule.providesRequestsListVM.
 * get() resolves the three providers on each call, and the static helper rejects a null view
 * model.
 */
package com.valnotix.wiw.requests.list;

import com.valnotix.wiw.FeatureRouter;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RequestsListModule_ProvidesRequestsListVMFactory implements Provider<RequestsListActivityVM> {
  private final RequestsListModule module;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  public RequestsListModule_ProvidesRequestsListVMFactory(RequestsListModule module,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  @Override
  public RequestsListActivityVM get() {
    // No caching happens here, so two get() calls make two calls into the module.
    return providesRequestsListVM(module, currentUserProvider.get(), accountProvider.get(), featureRouterProvider.get());
  }

  public static RequestsListModule_ProvidesRequestsListVMFactory create(RequestsListModule module,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new RequestsListModule_ProvidesRequestsListVMFactory(module, currentUserProvider, accountProvider, featureRouterProvider);
  }

  public static RequestsListActivityVM providesRequestsListVM(RequestsListModule instance,
      User currentUser, Account activeAccount, FeatureRouter featureRouter) {
    // Throws a NullPointerException instead of returning null when the module method yields null.
    // The static form lets a caller pass the three values directly, without providers.
    return Preconditions.checkNotNullFromProvides(instance.providesRequestsListVM(currentUser, activeAccount, featureRouter));
  }
}
