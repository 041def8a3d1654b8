/*
 * Builds ConversationsRepository instances for javax.inject wiring. It holds four providers, and
 * each get() takes one current value from each and passes them to the repository constructor.
 * create wraps given providers in a factory. newInstance builds a repository directly from values
 * that are already resolved, so get() and direct callers share one construction path.
 */
package com.valnotix.wiw.chat;

import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import javax.inject.Provider;

public final class ConversationsRepository_Factory implements Provider<ConversationsRepository> {
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<WorkChatMessagingClient> messagingClientProvider;

  private final Provider<ParticipantsCache> participantsCacheProvider;

  public ConversationsRepository_Factory(Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<WorkChatMessagingClient> messagingClientProvider,
      Provider<ParticipantsCache> participantsCacheProvider) {
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.messagingClientProvider = messagingClientProvider;
    this.participantsCacheProvider = participantsCacheProvider;
  }

  @Override
  public ConversationsRepository get() {
    // Each call resolves every provider again, so whether instances are shared depends on how
    // those providers are scoped. The arguments must stay in the constructor's order: user,
    // account, client, cache.
    return newInstance(currentUserProvider.get(), accountProvider.get(), messagingClientProvider.get(), participantsCacheProvider.get());
  }

  public static ConversationsRepository_Factory create(Provider<User> currentUserProvider,
      Provider<Account> accountProvider, Provider<WorkChatMessagingClient> messagingClientProvider,
      Provider<ParticipantsCache> participantsCacheProvider) {
    return new ConversationsRepository_Factory(currentUserProvider, accountProvider, messagingClientProvider, participantsCacheProvider);
  }

  public static ConversationsRepository newInstance(User currentUser, Account account,
      WorkChatMessagingClient messagingClient, ParticipantsCache participantsCache) {
    return new ConversationsRepository(currentUser, account, messagingClient, participantsCache);
  }
}
