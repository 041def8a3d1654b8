/*
 * Supplies a WorkgroupRepository that ApplicationModule builds from a WorkgroupApi. get() resolves
 * the API from its provider and passes it to the static providesWorkgroupRepository, which calls
 * the module and throws a NullPointerException if the module returns null.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.account.workgroup.WorkgroupRepository;
import com.cynovio.core.api.WorkgroupApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesWorkgroupRepositoryFactory implements Provider<WorkgroupRepository> {
  private final ApplicationModule module;

  private final Provider<WorkgroupApi> workgroupApiProvider;

  public ApplicationModule_ProvidesWorkgroupRepositoryFactory(ApplicationModule module,
      Provider<WorkgroupApi> workgroupApiProvider) {
    this.module = module;
    this.workgroupApiProvider = workgroupApiProvider;
  }

  @Override
  public WorkgroupRepository get() {
    return providesWorkgroupRepository(module, workgroupApiProvider.get());
  }

  /**
   * Same as the constructor; the API provider is stored and is not called until get().
   */
  public static ApplicationModule_ProvidesWorkgroupRepositoryFactory create(
      ApplicationModule module, Provider<WorkgroupApi> workgroupApiProvider) {
    return new ApplicationModule_ProvidesWorkgroupRepositoryFactory(module, workgroupApiProvider);
  }

  public static WorkgroupRepository providesWorkgroupRepository(ApplicationModule instance,
      WorkgroupApi workgroupApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkgroupRepository(workgroupApi));
  }
}
