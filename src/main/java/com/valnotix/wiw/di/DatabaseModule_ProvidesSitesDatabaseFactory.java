/*
 * Supplies a SitesDatabase on demand: get() fetches the application from its provider and passes
 * it to DatabaseModule.providesSitesDatabase. The result is null-checked and returned. The class
 * caches nothing, so each get() calls the module again.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.site.SitesDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesSitesDatabaseFactory implements Provider<SitesDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesSitesDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SitesDatabase get() {
    // The app is resolved only here, at call time, so constructing this factory never touches the
    // application object.
    return providesSitesDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesSitesDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesSitesDatabaseFactory(module, appProvider);
  }

  public static SitesDatabase providesSitesDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so a
    // caller never receives null.
    return Preconditions.checkNotNullFromProvides(instance.providesSitesDatabase(app));
  }
}
