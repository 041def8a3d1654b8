/*
 * Builds an AutoImportRepository from two API clients, AutoImportApi and AccountsApi, plus a
 * TimeToLiveRepository and the auto-import database. Each value is pulled from its provider when
 * get() runs and handed to RepositoryModule.providesAutoImportRepository. A null return is
 * rejected with an exception.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.autoimport.AutoImportDatabase;
import com.valnotix.wiw.data.autoimport.AutoImportRepository;
import com.cynovio.core.api.AccountsApi;
import com.cynovio.core.api.AutoImportApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesAutoImportRepositoryFactory implements Provider<AutoImportRepository> {
  private final RepositoryModule module;

  private final Provider<AutoImportApi> autoImportApiProvider;

  /**
   * AccountsApi is a second API client alongside AutoImportApi; the other repository factories
   * here each take at most one API of their own area.
   */
  private final Provider<AccountsApi> accountsApiProvider;

  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  /**
   * Named databaseProvider rather than after its type; it supplies the AutoImportDatabase and is
   * passed last.
   */
  private final Provider<AutoImportDatabase> databaseProvider;

  public RepositoryModule_ProvidesAutoImportRepositoryFactory(RepositoryModule module,
      Provider<AutoImportApi> autoImportApiProvider, Provider<AccountsApi> accountsApiProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<AutoImportDatabase> databaseProvider) {
    this.module = module;
    this.autoImportApiProvider = autoImportApiProvider;
    this.accountsApiProvider = accountsApiProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AutoImportRepository get() {
    // The four providers are resolved left to right: auto-import API, accounts API, time-to-live
    // repository, then database. An exception from any of them stops the call before the module
    // method is reached.
    return providesAutoImportRepository(module, autoImportApiProvider.get(), accountsApiProvider.get(), timeToLiveRepositoryProvider.get(), databaseProvider.get());
  }

  public static RepositoryModule_ProvidesAutoImportRepositoryFactory create(
      RepositoryModule module, Provider<AutoImportApi> autoImportApiProvider,
      Provider<AccountsApi> accountsApiProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider,
      Provider<AutoImportDatabase> databaseProvider) {
    return new RepositoryModule_ProvidesAutoImportRepositoryFactory(module, autoImportApiProvider, accountsApiProvider, timeToLiveRepositoryProvider, databaseProvider);
  }

  public static AutoImportRepository providesAutoImportRepository(RepositoryModule instance,
      AutoImportApi autoImportApi, AccountsApi accountsApi,
      TimeToLiveRepository timeToLiveRepository, AutoImportDatabase database) {
    // A null from the module method raises a NullPointerException here rather than letting a null
    // repository reach injection sites.
    return Preconditions.checkNotNullFromProvides(instance.providesAutoImportRepository(autoImportApi, accountsApi, timeToLiveRepository, database));
  }
}
