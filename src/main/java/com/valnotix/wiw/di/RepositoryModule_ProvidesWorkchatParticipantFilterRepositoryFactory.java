/*
 * Provides a WorkchatParticipantFilterRepository backed by a ParticipantFiltersDatabase. Each get
 * call fetches the database from its provider and passes it to
 * RepositoryModule.providesWorkchatParticipantFilterRepository, failing with NullPointerException
 * if that returns null.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.ParticipantFiltersDatabase;
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.WorkchatParticipantFilterRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesWorkchatParticipantFilterRepositoryFactory implements Provider {
  private final RepositoryModule module;

  /**
   * A raw provider whose result get casts to ParticipantFiltersDatabase; a provider of another
   * type fails there with ClassCastException.
   */
  private final Provider databaseProvider;

  public RepositoryModule_ProvidesWorkchatParticipantFilterRepositoryFactory(
      RepositoryModule module, Provider databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WorkchatParticipantFilterRepository get() {
    return providesWorkchatParticipantFilterRepository(module, (ParticipantFiltersDatabase) databaseProvider.get());
  }

  public static RepositoryModule_ProvidesWorkchatParticipantFilterRepositoryFactory create(
      RepositoryModule module, Provider databaseProvider) {
    // Equivalent to calling the constructor; it adds no checks or caching.
    return new RepositoryModule_ProvidesWorkchatParticipantFilterRepositoryFactory(module, databaseProvider);
  }

  public static WorkchatParticipantFilterRepository providesWorkchatParticipantFilterRepository(
      RepositoryModule instance, ParticipantFiltersDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkchatParticipantFilterRepository(database));
  }
}
