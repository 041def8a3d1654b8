/*
 * Dagger factory that builds ChatDetailsPresenter straight through its constructor, taking each
 * argument from its own provider, including the conversation id. Unlike the module's factory, it
 * does no retainer lookup, so every get() creates a new presenter. create builds the factory from
 * its providers. newInstance lets callers build a presenter from values they already have, without
 * providers.
 */
package com.valnotix.wiw.ui.chat.details;

import com.valnotix.wiw.chat.ConversationsRepository;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.rx.SchedulerProvider;
import com.cynovio.core.model.User;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatDetailsPresenter_Factory implements Factory<ChatDetailsPresenter> {
  private final Provider<WorkChatMessagingClient> messagingClientProvider;

  private final Provider<ConversationsRepository> repositoryProvider;

  private final Provider<ParticipantsCache> participantsCacheProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<User> currentUserProvider;

  /**
   * Provider for the conversation id. A null id is accepted, and the presenter then closes the
   * screen on attach.
   */
  private final Provider<String> conversationIdProvider;

  public ChatDetailsPresenter_Factory(Provider<WorkChatMessagingClient> messagingClientProvider,
      Provider<ConversationsRepository> repositoryProvider,
      Provider<ParticipantsCache> participantsCacheProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<User> currentUserProvider,
      Provider<String> conversationIdProvider) {
    this.messagingClientProvider = messagingClientProvider;
    this.repositoryProvider = repositoryProvider;
    this.participantsCacheProvider = participantsCacheProvider;
    this.schedulerProvider = schedulerProvider;
    this.currentUserProvider = currentUserProvider;
    this.conversationIdProvider = conversationIdProvider;
  }

  @Override
  public ChatDetailsPresenter get() {
    // Each provider is asked once per get(), and the results are passed in constructor order.
    return newInstance(messagingClientProvider.get(), repositoryProvider.get(), participantsCacheProvider.get(), schedulerProvider.get(), currentUserProvider.get(), conversationIdProvider.get());
  }

  public static ChatDetailsPresenter_Factory create(
      Provider<WorkChatMessagingClient> messagingClientProvider,
      Provider<ConversationsRepository> repositoryProvider,
      Provider<ParticipantsCache> participantsCacheProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<User> currentUserProvider,
      Provider<String> conversationIdProvider) {
    return new ChatDetailsPresenter_Factory(
        messagingClientProvider,
        repositoryProvider,
        participantsCacheProvider,
        schedulerProvider,
        currentUserProvider,
        conversationIdProvider);
  }

  /**
   * Public route to the package-private constructor, usable without any providers.
   */
  public static ChatDetailsPresenter newInstance(WorkChatMessagingClient messagingClient,
      ConversationsRepository repository, ParticipantsCache participantsCache,
      SchedulerProvider schedulerProvider, User currentUser, String conversationId) {
    return new ChatDetailsPresenter(messagingClient, repository, participantsCache, schedulerProvider, currentUser, conversationId);
  }
}
