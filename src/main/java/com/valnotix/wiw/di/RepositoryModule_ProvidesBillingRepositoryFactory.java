/*
 * Supplies a BillingRepository by passing the BillingApi from its provider to
 * RepositoryModule.providesBillingRepository. A null return is rejected with an exception.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.billing.BillingRepository;
import com.cynovio.core.api.BillingApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesBillingRepositoryFactory implements Provider<BillingRepository> {
  private final RepositoryModule module;

  private final Provider<BillingApi> billingApiProvider;

  public RepositoryModule_ProvidesBillingRepositoryFactory(RepositoryModule module,
      Provider<BillingApi> billingApiProvider) {
    this.module = module;
    this.billingApiProvider = billingApiProvider;
  }

  @Override
  public BillingRepository get() {
    return providesBillingRepository(module, billingApiProvider.get());
  }

  public static RepositoryModule_ProvidesBillingRepositoryFactory create(RepositoryModule module,
      Provider<BillingApi> billingApiProvider) {
    return new RepositoryModule_ProvidesBillingRepositoryFactory(module, billingApiProvider);
  }

  /**
   * The parameter named billingApiProvider holds a BillingApi value, not a Provider. get() has
   * already resolved the provider before calling here.
   */
  public static BillingRepository providesBillingRepository(RepositoryModule instance,
      BillingApi billingApiProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesBillingRepository(billingApiProvider));
  }
}
