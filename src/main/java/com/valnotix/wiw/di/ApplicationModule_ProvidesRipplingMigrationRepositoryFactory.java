/*
 * Supplies the migration repository by resolving the migration API from its provider and passing
 * it to the module's matching provides method. The static helper wraps the module call in Dagger's
 * null check, so a null repository throws instead of being injected. The factory stores only the
 * module and the API provider.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.announcement.model.RipplingMigrationRepository;
import com.cynovio.core.api.RipplingMigrationApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesRipplingMigrationRepositoryFactory implements Provider<RipplingMigrationRepository> {
  private final ApplicationModule module;
  private final Provider<RipplingMigrationApi> ripplingMigrationApiProvider;

  public ApplicationModule_ProvidesRipplingMigrationRepositoryFactory(ApplicationModule module,
      Provider<RipplingMigrationApi> ripplingMigrationApiProvider) {
    this.module = module;
    this.ripplingMigrationApiProvider = ripplingMigrationApiProvider;
  }

  @Override
  public RipplingMigrationRepository get() {
    // The API is resolved on each call and no repository is cached, so two get() calls make two
    // module calls.
    return providesRipplingMigrationRepository(module, ripplingMigrationApiProvider.get());
  }

  public static ApplicationModule_ProvidesRipplingMigrationRepositoryFactory create(
      ApplicationModule module, Provider<RipplingMigrationApi> ripplingMigrationApiProvider) {
    return new ApplicationModule_ProvidesRipplingMigrationRepositoryFactory(module, ripplingMigrationApiProvider);
  }

  public static RipplingMigrationRepository providesRipplingMigrationRepository(
      ApplicationModule instance, RipplingMigrationApi ripplingMigrationApi) {
    // Static, so the null-checked module call can be reused without a factory instance. A null
    // from the module raises an exception here.
    return Preconditions.checkNotNullFromProvides(instance.providesRipplingMigrationRepository(ripplingMigrationApi));
  }
}
