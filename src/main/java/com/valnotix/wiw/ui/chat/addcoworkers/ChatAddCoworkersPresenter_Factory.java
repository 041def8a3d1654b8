/*
 * Supplies ChatAddCoworkersPresenter instances from eight injected providers. Each get() asks
 * every provider for a value and hands them to newInstance, so every call builds a new presenter,
 * sharing a dependency only when its provider returns the same object. create builds the factory
 * from the same providers in the order the constructor takes them.
 */
package com.valnotix.wiw.ui.chat.addcoworkers;

import com.valnotix.wiw.chat.ConversationsRepository;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.rx.SchedulerProvider;
import com.cynovio.core.api.WorkChatApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import javax.inject.Provider;

public final class ChatAddCoworkersPresenter_Factory implements Provider<ChatAddCoworkersPresenter> {
  private final Provider<WorkChatMessagingClient> messagingClientProvider;

  private final Provider<WorkChatApi> apiProvider;

  private final Provider<ConversationsRepository> repositoryProvider;

  private final Provider<ParticipantsCache> participantsCacheProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AddCoworkersViewModel> viewModelProvider;

  public ChatAddCoworkersPresenter_Factory(
      Provider<WorkChatMessagingClient> messagingClientProvider,
      Provider<WorkChatApi> apiProvider,
      Provider<ConversationsRepository> repositoryProvider,
      Provider<ParticipantsCache> participantsCacheProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<AddCoworkersViewModel> viewModelProvider) {
    this.messagingClientProvider = messagingClientProvider;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.participantsCacheProvider = participantsCacheProvider;
    this.schedulerProvider = schedulerProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ChatAddCoworkersPresenter get() {
    // Providers are read on every call in constructor argument order; nothing is cached in the
    // factory.
    return newInstance(
        messagingClientProvider.get(),
        apiProvider.get(),
        repositoryProvider.get(),
        participantsCacheProvider.get(),
        schedulerProvider.get(),
        currentUserProvider.get(),
        accountProvider.get(),
        viewModelProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameters in the same order.
   */
  public static ChatAddCoworkersPresenter_Factory create(
      Provider<WorkChatMessagingClient> messagingClientProvider,
      Provider<WorkChatApi> apiProvider,
      Provider<ConversationsRepository> repositoryProvider,
      Provider<ParticipantsCache> participantsCacheProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<AddCoworkersViewModel> viewModelProvider) {
    return new ChatAddCoworkersPresenter_Factory(
        messagingClientProvider,
        apiProvider,
        repositoryProvider,
        participantsCacheProvider,
        schedulerProvider,
        currentUserProvider,
        accountProvider,
        viewModelProvider);
  }

  /**
   * Builds a presenter from plain values without providers; the view model arrives as Object and
   * is cast, so any other type fails with ClassCastException.
   */
  public static ChatAddCoworkersPresenter newInstance(WorkChatMessagingClient messagingClient,
      WorkChatApi api, ConversationsRepository repository, ParticipantsCache participantsCache,
      SchedulerProvider schedulerProvider, User currentUser, Account account, Object viewModel) {
    return new ChatAddCoworkersPresenter(messagingClient, api, repository, participantsCache, schedulerProvider, currentUser, account, (AddCoworkersViewModel) viewModel);
  }
}
