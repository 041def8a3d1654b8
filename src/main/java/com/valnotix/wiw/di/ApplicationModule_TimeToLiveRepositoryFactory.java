/*
 * Supplies a TimeToLiveRepository from two inputs, a TimeToLiveDatabase and an APIEnvironment,
 * each resolved through its own provider every time get() runs. The static timeToLiveRepository
 * helper passes them to the module method of the same name and turns a null result into a
 * NullPointerException.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.data.TimeToLiveDatabase;
import com.valnotix.wiw.data.TimeToLiveRepository;
import com.cynovio.core.pref.APIEnvironment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_TimeToLiveRepositoryFactory implements Provider<TimeToLiveRepository> {
  private final ApplicationModule module;

  private final Provider<TimeToLiveDatabase> timeToLiveDatabaseProvider;

  private final Provider<APIEnvironment> apiEnvironmentProvider;

  public ApplicationModule_TimeToLiveRepositoryFactory(ApplicationModule module,
      Provider<TimeToLiveDatabase> timeToLiveDatabaseProvider,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    this.module = module;
    this.timeToLiveDatabaseProvider = timeToLiveDatabaseProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
  }

  @Override
  public TimeToLiveRepository get() {
    // The database provider is asked before the environment provider, matching the module method's
    // parameter order.
    return timeToLiveRepository(module, timeToLiveDatabaseProvider.get(), apiEnvironmentProvider.get());
  }

  public static ApplicationModule_TimeToLiveRepositoryFactory create(ApplicationModule module,
      Provider<TimeToLiveDatabase> timeToLiveDatabaseProvider,
      Provider<APIEnvironment> apiEnvironmentProvider) {
    return new ApplicationModule_TimeToLiveRepositoryFactory(module, timeToLiveDatabaseProvider, apiEnvironmentProvider);
  }

  /**
   * Callable directly with already-built arguments, bypassing the providers.
   */
  public static TimeToLiveRepository timeToLiveRepository(ApplicationModule instance,
      TimeToLiveDatabase timeToLiveDatabase, APIEnvironment apiEnvironment) {
    return Preconditions.checkNotNullFromProvides(instance.timeToLiveRepository(timeToLiveDatabase, apiEnvironment));
  }
}
