/*
 * Supplies a PunchesRepository by having RepositoryModule build one from a PunchesApi. Each get()
 * first resolves the API from its provider, then passes module and API to the static helper, which
 * runs the module method and rejects a null result.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.attendance.PunchesRepository;
import com.cynovio.core.api.PunchesApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesPunchesRepositoryFactory implements Provider<PunchesRepository> {
  private final RepositoryModule module;

  private final Provider<PunchesApi> punchesApiProvider;

  public RepositoryModule_ProvidesPunchesRepositoryFactory(RepositoryModule module,
      Provider<PunchesApi> punchesApiProvider) {
    this.module = module;
    this.punchesApiProvider = punchesApiProvider;
  }

  @Override
  public PunchesRepository get() {
    // Nothing is cached here, so every call fetches a PunchesApi again and runs the module method
    // again; if one shared instance is wanted, it must come from whatever wraps this provider.
    return providesPunchesRepository(module, punchesApiProvider.get());
  }

  public static RepositoryModule_ProvidesPunchesRepositoryFactory create(RepositoryModule module,
      Provider<PunchesApi> punchesApiProvider) {
    return new RepositoryModule_ProvidesPunchesRepositoryFactory(module, punchesApiProvider);
  }

  public static PunchesRepository providesPunchesRepository(RepositoryModule instance,
      PunchesApi punchesApi) {
    return Preconditions.checkNotNullFromProvides(instance.providesPunchesRepository(punchesApi));
  }
}
