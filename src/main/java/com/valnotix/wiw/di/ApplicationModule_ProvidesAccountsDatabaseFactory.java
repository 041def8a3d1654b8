package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.account.AccountsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Opens the AccountsDatabase from the CynoVioApplication. This factory caches nothing, so each
 * get() calls the module again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesAccountsDatabaseFactory implements Provider<AccountsDatabase> {
  private final ApplicationModule module;

  // The only source of the application passed to the module; its lifetime and sharing are set by
  // whoever supplies this provider.
  private final Provider<CynoVioApplication> appProvider;

  public ApplicationModule_ProvidesAccountsDatabaseFactory(ApplicationModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AccountsDatabase get() {
    return providesAccountsDatabase(module, appProvider.get());
  }

  public static ApplicationModule_ProvidesAccountsDatabaseFactory create(ApplicationModule module,
      Provider<CynoVioApplication> appProvider) {
    // Stores the module and the provider without calling either.
    return new ApplicationModule_ProvidesAccountsDatabaseFactory(module, appProvider);
  }

  public static AccountsDatabase providesAccountsDatabase(ApplicationModule instance,
      CynoVioApplication app) {
    // The module receives the application object itself, and a null database from it becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAccountsDatabase(app));
  }
}
