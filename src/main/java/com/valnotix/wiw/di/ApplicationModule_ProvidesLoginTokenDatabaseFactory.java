/*
 * Supplies a LoginTokenDatabase by resolving the application object from appProvider and passing
 * it to ApplicationModule.providesLoginTokenDatabase. get() hands off to the static helper, whose
 * Preconditions check throws if the module method returns null, so the failure shows up at
 * injection time instead of later.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.login.logintoken.data.LoginTokenDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesLoginTokenDatabaseFactory implements Provider<LoginTokenDatabase> {
  private final ApplicationModule module;
  private final Provider<CynoVioApplication> appProvider;

  public ApplicationModule_ProvidesLoginTokenDatabaseFactory(ApplicationModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public LoginTokenDatabase get() {
    // The application is fetched only when get() runs, and no database is kept here, so each call
    // reaches the module method again.
    return providesLoginTokenDatabase(module, appProvider.get());
  }

  public static ApplicationModule_ProvidesLoginTokenDatabaseFactory create(
      ApplicationModule module, Provider<CynoVioApplication> appProvider) {
    return new ApplicationModule_ProvidesLoginTokenDatabaseFactory(module, appProvider);
  }

  public static LoginTokenDatabase providesLoginTokenDatabase(ApplicationModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesLoginTokenDatabase(app));
  }
}
