/*
 * Dagger factory that calls ChatDetailsModule.providePresenter on each get(), after first pulling
 * every dependency from its provider. Instances come from create. The static providePresenter can
 * also be called directly with dependencies already in hand. A null result from the module method
 * causes an exception instead of being passed on.
 */
package com.valnotix.wiw.ui.chat.details;

import com.valnotix.wiw.chat.ConversationsRepository;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.rx.SchedulerProvider;
import com.cynovio.core.model.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatDetailsModule_ProvidePresenterFactory
    implements Factory<ChatDetailsPresenter> {
  /**
   * Module instance holding the retainer and the extras that the provider method reads.
   */
  private final ChatDetailsModule module;

  private final Provider<WorkChatMessagingClient> messagingClientProvider;

  private final Provider<ConversationsRepository> repositoryProvider;

  private final Provider<ParticipantsCache> participantsCacheProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<User> currentUserProvider;

  public ChatDetailsModule_ProvidePresenterFactory(
      ChatDetailsModule module,
      Provider<WorkChatMessagingClient> messagingClientProvider,
      Provider<ConversationsRepository> repositoryProvider,
      Provider<ParticipantsCache> participantsCacheProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<User> currentUserProvider) {
    this.module = module;
    this.messagingClientProvider = messagingClientProvider;
    this.repositoryProvider = repositoryProvider;
    this.participantsCacheProvider = participantsCacheProvider;
    this.schedulerProvider = schedulerProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public ChatDetailsPresenter get() {
    // All five providers are resolved before the module runs. This happens even when the module
    // then returns a retained presenter and ignores them.
    return providePresenter(module, messagingClientProvider.get(), repositoryProvider.get(), participantsCacheProvider.get(), schedulerProvider.get(), currentUserProvider.get());
  }

  /**
   * Static creation entry, equivalent to calling the constructor.
   */
  public static ChatDetailsModule_ProvidePresenterFactory create(
      ChatDetailsModule module,
      Provider<WorkChatMessagingClient> messagingClientProvider,
      Provider<ConversationsRepository> repositoryProvider,
      Provider<ParticipantsCache> participantsCacheProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<User> currentUserProvider) {
    return new ChatDetailsModule_ProvidePresenterFactory(
        module, messagingClientProvider, repositoryProvider, participantsCacheProvider, schedulerProvider, currentUserProvider);
  }

  public static ChatDetailsPresenter providePresenter(
      ChatDetailsModule instance,
      WorkChatMessagingClient messagingClient,
      ConversationsRepository repository,
      ParticipantsCache participantsCache,
      SchedulerProvider schedulerProvider,
      User currentUser) {
    // checkNotNull throws with this message if the module returns null. The module as shown
    // returns a presenter on both of its paths.
    return Preconditions.checkNotNull(
        instance.providePresenter(messagingClient, repository, participantsCache, schedulerProvider, currentUser),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
