/*
 * Supplies the AnnotationsDatabase by resolving the application object from appProvider and
 * passing it to DatabaseModule's providesAnnotationsDatabase.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.annotations.AnnotationsDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesAnnotationsDatabaseFactory implements Provider<AnnotationsDatabase> {
  private final DatabaseModule module;

  private final Provider<CynoVioApplication> appProvider;

  public DatabaseModule_ProvidesAnnotationsDatabaseFactory(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AnnotationsDatabase get() {
    // Each call resolves the application again and asks the module for a database; this class
    // caches nothing.
    return providesAnnotationsDatabase(module, appProvider.get());
  }

  public static DatabaseModule_ProvidesAnnotationsDatabaseFactory create(DatabaseModule module,
      Provider<CynoVioApplication> appProvider) {
    return new DatabaseModule_ProvidesAnnotationsDatabaseFactory(module, appProvider);
  }

  /**
   * Lets callers skip the providers; throws a NullPointerException when the module method returns
   * null.
   */
  public static AnnotationsDatabase providesAnnotationsDatabase(DatabaseModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesAnnotationsDatabase(app));
  }
}
