/*
 * Builds a ProposedPositionRepository by passing an AutoImportRepository, taken from a provider,
 * to its constructor. Each get() resolves the provider and constructs a new repository.
 * newInstance does the same with a repository the caller already holds.
 */
package com.valnotix.wiw.guidedsetup.autoimport;

import com.valnotix.wiw.data.autoimport.AutoImportRepository;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProposedPositionRepository_Factory implements Provider<ProposedPositionRepository> {
  private final Provider<AutoImportRepository> autoImportRepositoryProvider;

  public ProposedPositionRepository_Factory(
      Provider<AutoImportRepository> autoImportRepositoryProvider) {
    this.autoImportRepositoryProvider = autoImportRepositoryProvider;
  }

  @Override
  public ProposedPositionRepository get() {
    return newInstance(autoImportRepositoryProvider.get());
  }

  public static ProposedPositionRepository_Factory create(
      javax.inject.Provider<AutoImportRepository> autoImportRepositoryProvider) {
    // The javax.inject provider is wrapped with Providers.asDaggerProvider before it is stored.
    return new ProposedPositionRepository_Factory(Providers.asDaggerProvider(autoImportRepositoryProvider));
  }

  public static ProposedPositionRepository_Factory create(
      Provider<AutoImportRepository> autoImportRepositoryProvider) {
    return new ProposedPositionRepository_Factory(autoImportRepositoryProvider);
  }

  public static ProposedPositionRepository newInstance(AutoImportRepository autoImportRepository) {
    return new ProposedPositionRepository(autoImportRepository);
  }
}
