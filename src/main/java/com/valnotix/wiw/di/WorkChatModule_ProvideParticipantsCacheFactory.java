/*
 * Supplies ParticipantsCache by reading the application and a ParticipantRepository from their
 * providers on each get. It passes both to WorkChatModule.provideParticipantsCache and rejects a
 * null result through Dagger's checkNotNullFromProvides.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.chat.participant.ParticipantRepository;
import com.valnotix.wiw.chat.participant.ParticipantsCache;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkChatModule_ProvideParticipantsCacheFactory implements Provider<ParticipantsCache> {
  private final WorkChatModule module;

  private final Provider<CynoVioApplication> appProvider;

  private final Provider<ParticipantRepository> participantRepositoryProvider;

  public WorkChatModule_ProvideParticipantsCacheFactory(
      WorkChatModule module,
      Provider<CynoVioApplication> appProvider,
      Provider<ParticipantRepository> participantRepositoryProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.participantRepositoryProvider = participantRepositoryProvider;
  }

  @Override
  public ParticipantsCache get() {
    // Both providers are read on every call rather than when the factory is built, so the cache
    // receives whatever application and repository those providers yield at that moment.
    return provideParticipantsCache(module, appProvider.get(), participantRepositoryProvider.get());
  }

  public static WorkChatModule_ProvideParticipantsCacheFactory create(
      WorkChatModule module,
      Provider<CynoVioApplication> appProvider,
      Provider<ParticipantRepository> participantRepositoryProvider) {
    return new WorkChatModule_ProvideParticipantsCacheFactory(
        module, appProvider, participantRepositoryProvider);
  }

  public static ParticipantsCache provideParticipantsCache(
      WorkChatModule instance, CynoVioApplication app, ParticipantRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideParticipantsCache(app, repository));
  }
}
