/*
 * Supplies a WorkChatCacheManager by collecting eight dependencies from separate providers and
 * passing them, with the module instance, to WorkChatModule.providesWorkChatCacheManager. The
 * constructor and create only store the providers, so nothing is fetched until get() runs. get()
 * then queries every provider once, in a fixed order: coroutine context, lifecycle owner,
 * participants cache, participant repository, database, caching use case, logging use case and
 * account. The static method is the single path to the module and turns a null result into an
 * exception.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.chat.WorkChatCacheManager;
import com.valnotix.wiw.chat.WorkChatCachingUseCase;
import com.valnotix.wiw.chat.WorkChatDatabase;
import com.valnotix.wiw.chat.WorkChatLifecycleOwner;
import com.valnotix.wiw.chat.WorkChatLoggingUseCase;
import com.valnotix.wiw.chat.participant.ParticipantRepository;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkChatModule_ProvidesWorkChatCacheManagerFactory implements Provider {
    private final WorkChatModule module;

    /**
     * Providers are held as raw types, so the compiler cannot check that each one yields the type
     * get() casts it to. A mismatch surfaces only as a ClassCastException on the first get().
     */
    private final Provider coroutineContextProvider;
    private final Provider workChatLifecycleOwnerProvider;
    private final Provider participantsCacheProvider;
    private final Provider participantRepositoryProvider;
    private final Provider workChatDatabaseProvider;
    private final Provider workChatCachingUseCaseProvider;
    private final Provider workChatLoggingUseCaseProvider;
    private final Provider accountProvider;

    /**
     * Argument position decides which provider fills which slot, and all eight are raw Provider,
     * so swapping two of them still compiles.
     */
    public WorkChatModule_ProvidesWorkChatCacheManagerFactory(WorkChatModule module, 
            Provider coroutineContextProvider, Provider workChatLifecycleOwnerProvider,
            Provider participantsCacheProvider, Provider participantRepositoryProvider,
            Provider workChatDatabaseProvider, Provider workChatCachingUseCaseProvider,
            Provider workChatLoggingUseCaseProvider, Provider accountProvider) {
        this.module = module;
        
        this.coroutineContextProvider = coroutineContextProvider;
        this.workChatLifecycleOwnerProvider = workChatLifecycleOwnerProvider;
        this.participantsCacheProvider = participantsCacheProvider;
        this.participantRepositoryProvider = participantRepositoryProvider;
        this.workChatDatabaseProvider = workChatDatabaseProvider;
        this.workChatCachingUseCaseProvider = workChatCachingUseCaseProvider;
        this.workChatLoggingUseCaseProvider = workChatLoggingUseCaseProvider;
        this.accountProvider = accountProvider;
    }

    @Override
    public WorkChatCacheManager get() {
        // Each call queries all eight providers anew. If any of them throws, no cache manager is
        // built and the exception reaches the caller of get().
        return providesWorkChatCacheManager(module, (CoroutineContextProvider) coroutineContextProvider.get(), (WorkChatLifecycleOwner) workChatLifecycleOwnerProvider.get(), (ParticipantsCache) participantsCacheProvider.get(), (ParticipantRepository) participantRepositoryProvider.get(), (WorkChatDatabase) workChatDatabaseProvider.get(), (WorkChatCachingUseCase) workChatCachingUseCaseProvider.get(), (WorkChatLoggingUseCase) workChatLoggingUseCaseProvider.get(), (Account) accountProvider.get());
    }

    /**
     * Static entry point that callers use instead of the constructor. It performs no checks of its
     * own, so a null provider is only discovered when get() dereferences it.
     */
    public static WorkChatModule_ProvidesWorkChatCacheManagerFactory create(
            WorkChatModule module, Provider coroutineContextProvider,
            Provider workChatLifecycleOwnerProvider,
            Provider participantsCacheProvider,
            Provider participantRepositoryProvider,
            Provider workChatDatabaseProvider,
            Provider workChatCachingUseCaseProvider,
            Provider workChatLoggingUseCaseProvider, Provider accountProvider) {
        return new WorkChatModule_ProvidesWorkChatCacheManagerFactory(module,
                coroutineContextProvider, workChatLifecycleOwnerProvider,
                participantsCacheProvider, participantRepositoryProvider,
                workChatDatabaseProvider, workChatCachingUseCaseProvider,
                workChatLoggingUseCaseProvider, accountProvider);
    }

    public static WorkChatCacheManager providesWorkChatCacheManager(WorkChatModule instance, final CoroutineContextProvider coroutineContextProvider,
            final WorkChatLifecycleOwner workChatLifecycleOwner, final ParticipantsCache participantsCache,
            final ParticipantRepository participantRepository, final WorkChatDatabase workChatDatabase,
            final WorkChatCachingUseCase workChatCachingUseCase, final WorkChatLoggingUseCase workChatLoggingUseCase,
            final Account account) {
        // Preconditions.checkNotNullFromProvides throws NullPointerException if the module method
        // returns null, so callers of get() never receive a null cache manager.
        return Preconditions.checkNotNullFromProvides(instance.providesWorkChatCacheManager(coroutineContextProvider, workChatLifecycleOwner, participantsCache, participantRepository, workChatDatabase, workChatCachingUseCase, workChatLoggingUseCase, account));
    }
}
