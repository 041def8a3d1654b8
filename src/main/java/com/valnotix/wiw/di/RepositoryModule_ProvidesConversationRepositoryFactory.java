/*
 * Builds a WorkchatChannelRepository by passing six resolved dependencies to
 * RepositoryModule.providesConversationRepository: the chat database, a ParticipantRepository, the
 * WorkChatApi, a WorkChatLifecycleOwner, the current User and the Account. The constructor and
 * create() only record the providers. get() resolves them in order and hands them to the static
 * helper, which rejects a null module result. The helper can also be called directly with ready
 * objects, bypassing the providers.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.chat.WorkChatDatabase;
import com.valnotix.wiw.chat.WorkChatLifecycleOwner;
import com.valnotix.wiw.chat.conversation.WorkchatChannelRepository;
import com.valnotix.wiw.chat.participant.ParticipantRepository;
import com.cynovio.core.api.WorkChatApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class RepositoryModule_ProvidesConversationRepositoryFactory implements Provider<WorkchatChannelRepository> {
    private final RepositoryModule module;

    private final Provider<WorkChatDatabase> databaseProvider;

    private final Provider<ParticipantRepository> participantRepositoryProvider;

    private final Provider<WorkChatApi> workchatApiProvider;

    private final Provider<WorkChatLifecycleOwner> workChatLifecycleOwnerProvider;

    /**
     * Supplies the value passed as currentUser. It is resolved fifth, after the lifecycle owner
     * and before the account.
     */
    private final Provider<User> currentUserProvider;

    private final Provider<Account> accountProvider;

    /**
     * Stores the six providers without invoking any, so no dependency is created at construction
     * time.
     */
    public RepositoryModule_ProvidesConversationRepositoryFactory(RepositoryModule module,
            Provider<WorkChatDatabase> databaseProvider,
            Provider<ParticipantRepository> participantRepositoryProvider,
            Provider<WorkChatApi> workchatApiProvider,
            Provider<WorkChatLifecycleOwner> workChatLifecycleOwnerProvider,
            Provider<User> currentUserProvider, Provider<Account> accountProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.participantRepositoryProvider = participantRepositoryProvider;
        this.workchatApiProvider = workchatApiProvider;
        this.workChatLifecycleOwnerProvider = workChatLifecycleOwnerProvider;
        this.currentUserProvider = currentUserProvider;
        this.accountProvider = accountProvider;
    }

    @Override
    public WorkchatChannelRepository get() {
        // Evaluation runs left to right, so the database is obtained first and the account last.
        // An exception from any provider stops the sequence before the module method is reached.
        // Each call produces a new repository from the module.
        return providesConversationRepository(module, databaseProvider.get(), participantRepositoryProvider.get(), workchatApiProvider.get(), workChatLifecycleOwnerProvider.get(), currentUserProvider.get(), accountProvider.get());
    }

    public static RepositoryModule_ProvidesConversationRepositoryFactory create(
            RepositoryModule module, Provider<WorkChatDatabase> databaseProvider,
            Provider<ParticipantRepository> participantRepositoryProvider,
            Provider<WorkChatApi> workchatApiProvider,
            Provider<WorkChatLifecycleOwner> workChatLifecycleOwnerProvider,
            Provider<User> currentUserProvider, Provider<Account> accountProvider) {
        return new RepositoryModule_ProvidesConversationRepositoryFactory(module, databaseProvider, participantRepositoryProvider, workchatApiProvider, workChatLifecycleOwnerProvider, currentUserProvider, accountProvider);
    }

    /**
     * Static entry point that takes already-resolved dependencies in the same order get() supplies
     * them and applies the null check.
     */
    public static WorkchatChannelRepository providesConversationRepository(
            RepositoryModule instance, WorkChatDatabase database,
            ParticipantRepository participantRepository, WorkChatApi workchatApi,
            WorkChatLifecycleOwner workChatLifecycleOwner, User currentUser, Account account) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesConversationRepository(database, participantRepository, workchatApi, workChatLifecycleOwner, currentUser, account));
    }
}
