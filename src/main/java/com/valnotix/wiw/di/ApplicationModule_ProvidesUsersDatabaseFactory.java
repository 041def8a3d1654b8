/*
 * Supplies a UsersDatabase by resolving the application object and passing it to
 * ApplicationModule.providesUsersDatabase. The static helper rejects a null return with an
 * exception.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.user.UsersDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesUsersDatabaseFactory implements Provider<UsersDatabase> {
  private final ApplicationModule module;
  private final Provider<CynoVioApplication> appProvider;

  public ApplicationModule_ProvidesUsersDatabaseFactory(ApplicationModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public UsersDatabase get() {
    // The application is resolved on each call. This class stores no database, so repeated calls
    // repeat the module call.
    return providesUsersDatabase(module, appProvider.get());
  }

  public static ApplicationModule_ProvidesUsersDatabaseFactory create(ApplicationModule module,
      Provider<CynoVioApplication> appProvider) {
    return new ApplicationModule_ProvidesUsersDatabaseFactory(module, appProvider);
  }

  public static UsersDatabase providesUsersDatabase(ApplicationModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesUsersDatabase(app));
  }
}
