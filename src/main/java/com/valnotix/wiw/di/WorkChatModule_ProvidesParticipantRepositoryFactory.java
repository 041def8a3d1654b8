/*
 * Supplies ParticipantRepository by reading a CoroutineContextProvider and the WorkChatDatabase
 * from their providers on each get. It passes both to
 * WorkChatModule.providesParticipantRepository. The static method wraps that call in Dagger's
 * checkNotNullFromProvides, which throws instead of letting a null repository be injected.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.chat.WorkChatDatabase;
import com.valnotix.wiw.chat.participant.ParticipantRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkChatModule_ProvidesParticipantRepositoryFactory implements Provider<ParticipantRepository> {
  private final WorkChatModule module;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<WorkChatDatabase> workChatDatabaseProvider;

  public WorkChatModule_ProvidesParticipantRepositoryFactory(WorkChatModule module,
                                                             Provider<CoroutineContextProvider> coroutineContextProvider,
                                                             Provider<WorkChatDatabase> workChatDatabaseProvider) {
    this.module = module;
    this.coroutineContextProvider = coroutineContextProvider;
    this.workChatDatabaseProvider = workChatDatabaseProvider;
  }

  @Override
  public ParticipantRepository get() {
    // Java evaluates these arguments left to right, so the coroutine context provider is read
    // before the database on every call. Whether the same repository comes back each time is
    // decided by the module method, not by this factory.
    return providesParticipantRepository(
        module, coroutineContextProvider.get(), workChatDatabaseProvider.get());
  }

  public static WorkChatModule_ProvidesParticipantRepositoryFactory create(WorkChatModule module,
                                                                           Provider<CoroutineContextProvider> coroutineContextProvider,
                                                                           Provider<WorkChatDatabase> workChatDatabaseProvider) {
    return new WorkChatModule_ProvidesParticipantRepositoryFactory(module, coroutineContextProvider, workChatDatabaseProvider);
  }

  public static ParticipantRepository providesParticipantRepository(WorkChatModule instance,
                                                                   CoroutineContextProvider coroutineContextProvider,
                                                                   WorkChatDatabase workChatDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesParticipantRepository(coroutineContextProvider, workChatDatabase));
  }
}
