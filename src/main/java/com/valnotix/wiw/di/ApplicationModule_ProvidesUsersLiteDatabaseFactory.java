/*
 * Supplies a UsersLiteDatabase by resolving the application object and passing it to
 * ApplicationModule.providesUsersLiteDatabase. The static helper throws if the module returns
 * null.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.user.UsersLiteDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesUsersLiteDatabaseFactory implements Provider<UsersLiteDatabase> {
  private final ApplicationModule module;
  private final Provider<CynoVioApplication> appProvider;

  public ApplicationModule_ProvidesUsersLiteDatabaseFactory(ApplicationModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public UsersLiteDatabase get() {
    // The application is fetched only when get() runs, and each call re-enters the module method,
    // because nothing is cached here.
    return providesUsersLiteDatabase(module, appProvider.get());
  }

  public static ApplicationModule_ProvidesUsersLiteDatabaseFactory create(ApplicationModule module,
      Provider<CynoVioApplication> appProvider) {
    return new ApplicationModule_ProvidesUsersLiteDatabaseFactory(module, appProvider);
  }

  public static UsersLiteDatabase providesUsersLiteDatabase(ApplicationModule instance,
      CynoVioApplication app) {
    // Static, so callers holding the module and the application can get the same null-checked
    // result directly.
    return Preconditions.checkNotNullFromProvides(instance.providesUsersLiteDatabase(app));
  }
}
