/*
 * Supplies a PeopleDatabase by resolving the application object and passing it to
 * ApplicationModule.providesPeopleDatabase. The static helper rejects a null return with an
 * exception.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.people.PeopleDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesPeopleDatabaseFactory implements Provider<PeopleDatabase> {
  private final ApplicationModule module;
  private final Provider<CynoVioApplication> appProvider;

  public ApplicationModule_ProvidesPeopleDatabaseFactory(ApplicationModule module,
      Provider<CynoVioApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public PeopleDatabase get() {
    // Every call resolves the application again and re-enters the module method. This class keeps
    // no database reference between calls.
    return providesPeopleDatabase(module, appProvider.get());
  }

  public static ApplicationModule_ProvidesPeopleDatabaseFactory create(ApplicationModule module,
      Provider<CynoVioApplication> appProvider) {
    return new ApplicationModule_ProvidesPeopleDatabaseFactory(module, appProvider);
  }

  public static PeopleDatabase providesPeopleDatabase(ApplicationModule instance,
      CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesPeopleDatabase(app));
  }
}
