/*
 * Builds a PaystubsListPresenter by fetching a PaystubRepository and a CoroutineContextProvider
 * from their providers and passing both to the module's providesPaystubsListPresenter method. The
 * instance get method and the static providesPaystubsListPresenter end in the same call, and a
 * null result from the module is rejected rather than returned.
 */
package com.valnotix.wiw.attendance.paystubs;

import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaystubsListModule_ProvidesPaystubsListPresenterFactory implements Provider<PaystubsListPresenter> {
  private final PaystubsListModule module;

  private final Provider<PaystubRepository> paystubRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public PaystubsListModule_ProvidesPaystubsListPresenterFactory(PaystubsListModule module,
      Provider<PaystubRepository> paystubRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.module = module;
    this.paystubRepositoryProvider = paystubRepositoryProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public PaystubsListPresenter get() {
    // Both providers are read on every get call, in the order of the module method's parameters,
    // so each presenter is built from whatever the providers return at that moment.
    return providesPaystubsListPresenter(module, paystubRepositoryProvider.get(), coroutineContextProviderProvider.get());
  }

  public static PaystubsListModule_ProvidesPaystubsListPresenterFactory create(
      PaystubsListModule module, Provider<PaystubRepository> paystubRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new PaystubsListModule_ProvidesPaystubsListPresenterFactory(module, paystubRepositoryProvider, coroutineContextProviderProvider);
  }

  public static PaystubsListPresenter providesPaystubsListPresenter(PaystubsListModule instance,
      PaystubRepository paystubRepository, CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesPaystubsListPresenter(paystubRepository, coroutineContextProvider));
  }
}
