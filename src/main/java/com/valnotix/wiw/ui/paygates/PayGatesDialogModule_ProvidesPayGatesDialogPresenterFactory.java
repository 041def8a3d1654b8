/*
 * Supplies a PayGatesDialogPresenter to Dagger. get() pulls the application, billing repository
 * and coroutine context provider from their Providers and passes them to the module's
 * providesPayGatesDialogPresenter through the static helper of the same name. create() only wraps
 * the constructor. Nothing is cached here, so each get() call asks the module again.
 */
package com.valnotix.wiw.ui.paygates;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.billing.BillingRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PayGatesDialogModule_ProvidesPayGatesDialogPresenterFactory implements Provider<PayGatesDialogPresenter> {
  /**
   * The module is held as an instance, not a Provider, because its own method builds the
   * presenter.
   */
  private final PayGatesDialogModule module;

  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public PayGatesDialogModule_ProvidesPayGatesDialogPresenterFactory(PayGatesDialogModule module,
      Provider<CynoVioApplication> applicationProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public PayGatesDialogPresenter get() {
    // Each call resolves all three providers again, left to right, before calling the module.
    return providesPayGatesDialogPresenter(module, applicationProvider.get(), billingRepositoryProvider.get(), coroutineContextProviderProvider.get());
  }

  public static PayGatesDialogModule_ProvidesPayGatesDialogPresenterFactory create(
      PayGatesDialogModule module, Provider<CynoVioApplication> applicationProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new PayGatesDialogModule_ProvidesPayGatesDialogPresenterFactory(module, applicationProvider, billingRepositoryProvider, coroutineContextProviderProvider);
  }

  public static PayGatesDialogPresenter providesPayGatesDialogPresenter(
      PayGatesDialogModule instance, CynoVioApplication application,
      BillingRepository billingRepository, CoroutineContextProvider coroutineContextProvider) {
    // If the module method returns null, checkNotNullFromProvides throws instead of handing null
    // to the dialog.
    return Preconditions.checkNotNullFromProvides(instance.providesPayGatesDialogPresenter(application, billingRepository, coroutineContextProvider));
  }
}
