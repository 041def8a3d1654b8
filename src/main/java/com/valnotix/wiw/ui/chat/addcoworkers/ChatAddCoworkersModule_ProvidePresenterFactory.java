/*
 * Dagger factory that creates the screen's presenter by taking one value from each of eight
 * providers and passing them, with the module, to ChatAddCoworkersModule.providePresenter. The
 * constructor and the static create method only store the providers, and nothing is resolved until
 * get is called. Every get asks each provider again, so each call makes a new presenter. The
 * static providePresenter guards the module method's result against null.
 */
package com.valnotix.wiw.ui.chat.addcoworkers;

import com.valnotix.wiw.chat.ConversationsRepository;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.rx.SchedulerProvider;
import com.cynovio.core.api.WorkChatApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatAddCoworkersModule_ProvidePresenterFactory implements Provider<ChatAddCoworkersPresenter> {
  /**
   * The module instance whose providePresenter does the construction.
   */
  private final ChatAddCoworkersModule module;

  private final Provider<WorkChatMessagingClient> clientProvider;

  private final Provider<WorkChatApi> apiProvider;

  private final Provider<ConversationsRepository> repositoryProvider;

  private final Provider<ParticipantsCache> participantsCacheProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  /**
   * Supplies the view model that providePresenter hands to the presenter, so its restored state
   * reaches the presenter.
   */
  private final Provider<AddCoworkersViewModel> viewModelProvider;

  public ChatAddCoworkersModule_ProvidePresenterFactory(
      ChatAddCoworkersModule module,
      Provider<WorkChatMessagingClient> clientProvider,
      Provider<WorkChatApi> apiProvider,
      Provider<ConversationsRepository> repositoryProvider,
      Provider<ParticipantsCache> participantsCacheProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<AddCoworkersViewModel> viewModelProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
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
    // The providers are resolved in argument order each time this runs.
    return providePresenter(
        module, clientProvider.get(), apiProvider.get(), repositoryProvider.get(), participantsCacheProvider.get(), schedulerProvider.get(), currentUserProvider.get(), accountProvider.get(), viewModelProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it performs no lookups.
   */
  public static ChatAddCoworkersModule_ProvidePresenterFactory create(
      ChatAddCoworkersModule module,
      Provider<WorkChatMessagingClient> clientProvider,
      Provider<WorkChatApi> apiProvider,
      Provider<ConversationsRepository> repositoryProvider,
      Provider<ParticipantsCache> participantsCacheProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<AddCoworkersViewModel> viewModelProvider) {
    return new ChatAddCoworkersModule_ProvidePresenterFactory(
        module, clientProvider, apiProvider, repositoryProvider, participantsCacheProvider, schedulerProvider, currentUserProvider, accountProvider, viewModelProvider);
  }

  /**
   * Proxies {@link ChatAddCoworkersModule#providePresenter(com.valnotix.wiw.chat.twilio.WorkChatMessagingClient,com.cynovio.core.api.WorkChatApi,com.valnotix.wiw.chat.ConversationsRepository,com.valnotix.wiw.chat.participant.ParticipantsCache,com.valnotix.wiw.rx.SchedulerProvider,com.cynovio.core.model.User,com.cynovio.core.model.Account,com.valnotix.wiw.ui.chat.addcoworkers.AddCoworkersViewModel)}
   */
  public static ChatAddCoworkersPresenter providePresenter(ChatAddCoworkersModule instance,
      WorkChatMessagingClient workChatMessagingClient, WorkChatApi workChatApi,
      ConversationsRepository conversationsRepository, ParticipantsCache participantsCache,
      SchedulerProvider schedulerProvider, User currentUser, Account account, Object viewModel) {
    // The view model arrives as Object and is cast here; a null result from the module method
    // becomes a NullPointerException carrying the given message.
    return Preconditions.checkNotNull(instance.providePresenter(
        workChatMessagingClient, workChatApi, conversationsRepository, participantsCache, schedulerProvider, currentUser, account, (AddCoworkersViewModel) viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
