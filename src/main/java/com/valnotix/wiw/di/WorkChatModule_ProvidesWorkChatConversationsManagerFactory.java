/*
 * Supplies the chat WorkChatLifecycleOwner through
 * WorkChatModule.providesWorkChatConversationsManager, so the method name and the returned type
 * differ. get() reads six providers in order: application, WorkChatApi, database, participant
 * repository, current user and coroutine context. It casts each value and forwards them with the
 * stored module to the static helper, which delegates to the module and refuses a null result.
 * Construction only stores references and fetches nothing.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.chat.WorkChatDatabase;
import com.valnotix.wiw.chat.WorkChatLifecycleOwner;
import com.valnotix.wiw.chat.participant.ParticipantRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.api.WorkChatApi;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkChatModule_ProvidesWorkChatConversationsManagerFactory implements Provider {
    private final WorkChatModule module;

    /**
     * The six providers are raw types, and the casts in get() are what enforce their element
     * types. Wiring a provider of the wrong kind therefore fails only at runtime.
     */
    private final Provider cynoVioApplicationProvider;
    private final Provider workChatApiProvider;
    private final Provider workChatDatabaseProvider;
    private final Provider participantRepositoryProvider;
    /**
     * The User is read from this provider on every get(), so the module method receives whichever
     * user the provider returns at that moment.
     */
    private final Provider currentUserProvider;
    private final Provider contextProvider;

    public WorkChatModule_ProvidesWorkChatConversationsManagerFactory(WorkChatModule module, 
            Provider cynoVioApplicationProvider, Provider workChatApiProvider,
            Provider workChatDatabaseProvider, Provider participantRepositoryProvider,
            Provider currentUserProvider, Provider contextProvider) {
        this.module = module;
        
        this.cynoVioApplicationProvider = cynoVioApplicationProvider;
        this.workChatApiProvider = workChatApiProvider;
        this.workChatDatabaseProvider = workChatDatabaseProvider;
        this.participantRepositoryProvider = participantRepositoryProvider;
        this.currentUserProvider = currentUserProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public WorkChatLifecycleOwner get() {
        // Casting happens before the call, so a wrong-typed provider raises ClassCastException and
        // the module method is never reached.
        return providesWorkChatConversationsManager(module, (CynoVioApplication) cynoVioApplicationProvider.get(), (WorkChatApi) workChatApiProvider.get(), (WorkChatDatabase) workChatDatabaseProvider.get(), (ParticipantRepository) participantRepositoryProvider.get(), (User) currentUserProvider.get(), (CoroutineContextProvider) contextProvider.get());
    }

    public static WorkChatModule_ProvidesWorkChatConversationsManagerFactory create(
            WorkChatModule module, Provider cynoVioApplicationProvider,
            Provider workChatApiProvider, Provider workChatDatabaseProvider,
            Provider participantRepositoryProvider, Provider currentUserProvider,
            Provider contextProvider) {
        return new WorkChatModule_ProvidesWorkChatConversationsManagerFactory(module,
                cynoVioApplicationProvider, workChatApiProvider, workChatDatabaseProvider,
                participantRepositoryProvider, currentUserProvider, contextProvider);
    }

    /**
     * Usable directly when the caller already holds the six dependencies. The null check on the
     * module's result throws NullPointerException rather than returning null.
     */
    public static WorkChatLifecycleOwner providesWorkChatConversationsManager(WorkChatModule instance, final CynoVioApplication cynoVioApplication,
            final WorkChatApi workChatApi, final WorkChatDatabase workChatDatabase,
            final ParticipantRepository participantRepository, final User currentUser,
            final CoroutineContextProvider contextProvider) {
        return Preconditions.checkNotNullFromProvides(instance.providesWorkChatConversationsManager(cynoVioApplication, workChatApi, workChatDatabase, participantRepository, currentUser, contextProvider));
    }
}
