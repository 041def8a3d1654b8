/*
 * Turns a SchedulerFiltersDatabase into a SchedulerFiltersRepository by calling RepositoryModule.
 * get() resolves the database lazily and delegates to the static helper. The helper can also be
 * called directly with a ready database when no provider is available.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.scheduler.filters.SchedulerFiltersDatabase;
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesSchedulerFiltersRepositoryFactory implements Provider<SchedulerFiltersRepository> {
  private final RepositoryModule module;

  private final Provider<SchedulerFiltersDatabase> databaseProvider;

  public RepositoryModule_ProvidesSchedulerFiltersRepositoryFactory(RepositoryModule module,
      Provider<SchedulerFiltersDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SchedulerFiltersRepository get() {
    // Every invocation yields a newly built repository over whatever database the provider returns
    // at that moment; this class keeps no instance of its own.
    return providesSchedulerFiltersRepository(module, databaseProvider.get());
  }

  public static RepositoryModule_ProvidesSchedulerFiltersRepositoryFactory create(
      RepositoryModule module, Provider<SchedulerFiltersDatabase> databaseProvider) {
    return new RepositoryModule_ProvidesSchedulerFiltersRepositoryFactory(module, databaseProvider);
  }

  public static SchedulerFiltersRepository providesSchedulerFiltersRepository(
      RepositoryModule instance, SchedulerFiltersDatabase database) {
    // A null return from the module method becomes a NullPointerException here instead of being
    // passed on to the code that asked for the repository.
    return Preconditions.checkNotNullFromProvides(instance.providesSchedulerFiltersRepository(database));
  }
}
