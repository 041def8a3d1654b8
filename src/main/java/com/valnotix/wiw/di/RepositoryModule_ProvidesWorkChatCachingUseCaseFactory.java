/*
 * Creates a WorkChatCachingUseCase from nine collaborators and passes them to
 * RepositoryModule.providesWorkChatCachingUseCase. The collaborators are a coroutine context
 * provider, a chat lifecycle owner, the participant cache and repository, the message and user
 * repositories, the chat database, the Account and the User. Either create or the constructor
 * captures the providers once. Every get call then resolves all nine again and routes through the
 * static helper, which refuses a null result.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.chat.WorkChatCachingUseCase;
import com.valnotix.wiw.chat.WorkChatDatabase;
import com.valnotix.wiw.chat.WorkChatLifecycleOwner;
import com.valnotix.wiw.chat.message.MessageRepository;
import com.valnotix.wiw.chat.participant.ParticipantRepository;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesWorkChatCachingUseCaseFactory implements Provider {
  private final RepositoryModule module;

  /**
   * A raw Provider whose value get casts to CoroutineContextProvider; the factory treats it like
   * any other dependency.
   */
  private final Provider contextProvider;

  private final Provider workChatLifecycleOwnerProvider;

  private final Provider participantsCacheProvider;

  private final Provider participantRepositoryProvider;

  private final Provider messageRepositoryProvider;

  private final Provider usersRepositoryProvider;

  private final Provider workChatDatabaseProvider;

  /**
   * The Account and the User come from separate providers; on each get call both are resolved and
   * passed exactly as returned.
   */
  private final Provider accountProvider;

  private final Provider userProvider;

  public RepositoryModule_ProvidesWorkChatCachingUseCaseFactory(RepositoryModule module,
      Provider contextProvider, Provider workChatLifecycleOwnerProvider,
      Provider participantsCacheProvider, Provider participantRepositoryProvider,
      Provider messageRepositoryProvider, Provider usersRepositoryProvider,
      Provider workChatDatabaseProvider, Provider accountProvider, Provider userProvider) {
    // These lines only assign fields; no provider is invoked until get, so construction cannot
    // fail because of a dependency.
    this.module = module;
    this.contextProvider = contextProvider;
    this.workChatLifecycleOwnerProvider = workChatLifecycleOwnerProvider;
    this.participantsCacheProvider = participantsCacheProvider;
    this.participantRepositoryProvider = participantRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.workChatDatabaseProvider = workChatDatabaseProvider;
    this.accountProvider = accountProvider;
    this.userProvider = userProvider;
  }

  @Override
  public WorkChatCachingUseCase get() {
    // Arguments are evaluated left to right, so the nine providers are queried in declaration
    // order. An exception from any provider stops the chain before the module method runs.
    return providesWorkChatCachingUseCase(module, (CoroutineContextProvider) contextProvider.get(), (WorkChatLifecycleOwner) workChatLifecycleOwnerProvider.get(), (ParticipantsCache) participantsCacheProvider.get(), (ParticipantRepository) participantRepositoryProvider.get(), (MessageRepository) messageRepositoryProvider.get(), (UsersRepository) usersRepositoryProvider.get(), (WorkChatDatabase) workChatDatabaseProvider.get(), (Account) accountProvider.get(), (User) userProvider.get());
  }

  public static RepositoryModule_ProvidesWorkChatCachingUseCaseFactory create(
      RepositoryModule module, Provider contextProvider,
      Provider workChatLifecycleOwnerProvider, Provider participantsCacheProvider,
      Provider participantRepositoryProvider, Provider messageRepositoryProvider,
      Provider usersRepositoryProvider, Provider workChatDatabaseProvider,
      Provider accountProvider, Provider userProvider) {
    return new RepositoryModule_ProvidesWorkChatCachingUseCaseFactory(module, contextProvider, workChatLifecycleOwnerProvider, participantsCacheProvider, participantRepositoryProvider, messageRepositoryProvider, usersRepositoryProvider, workChatDatabaseProvider, accountProvider, userProvider);
  }

  public static WorkChatCachingUseCase providesWorkChatCachingUseCase(RepositoryModule instance,
      CoroutineContextProvider contextProvider,
      WorkChatLifecycleOwner workChatLifecycleOwner, ParticipantsCache participantsCache,
      ParticipantRepository participantRepository, MessageRepository messageRepository,
      UsersRepository usersRepository, WorkChatDatabase workChatDatabase, Account account,
      User user) {
    // checkNotNullFromProvides throws NullPointerException in place of a null use case, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkChatCachingUseCase(contextProvider, workChatLifecycleOwner, participantsCache, participantRepository, messageRepository, usersRepository, workChatDatabase, account, user));
  }
}
