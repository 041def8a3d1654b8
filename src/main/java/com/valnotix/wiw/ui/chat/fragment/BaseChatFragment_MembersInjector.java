/*
 * Sets the messaging client field of a chat fragment from a provider. injectMembers asks the
 * provider for a client once per call and passes it to the static setter, which writes straight
 * into the package-visible field; callers can also use the setter directly, without a provider.
 */
package com.valnotix.wiw.ui.chat.fragment;

import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseChatFragment_MembersInjector implements MembersInjector<BaseChatFragment> {
  private final Provider<WorkChatMessagingClient> messagingClientProvider;

  public BaseChatFragment_MembersInjector(
      Provider<WorkChatMessagingClient> messagingClientProvider) {
    this.messagingClientProvider = messagingClientProvider;
  }

  public static MembersInjector<BaseChatFragment> create(
      Provider<WorkChatMessagingClient> messagingClientProvider) {
    return new BaseChatFragment_MembersInjector(messagingClientProvider);
  }

  @Override
  public void injectMembers(BaseChatFragment instance) {
    injectMessagingClient(instance, messagingClientProvider.get());
  }

  public static void injectMessagingClient(BaseChatFragment instance,
      WorkChatMessagingClient messagingClient) {
    instance.messagingClient = messagingClient;
  }
}
