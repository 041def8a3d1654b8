/*
 * Builds MessageComposerPresenter objects as a javax.inject Provider. Each get() reads the
 * application, the current user and the messaging client from their providers and makes a new
 * presenter through newInstance. The static create builds the factory from the three providers,
 * and newInstance builds a presenter from plain values without any providers.
 */
package com.valnotix.wiw.ui.chat.widget;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.cynovio.core.model.User;

import javax.inject.Provider;

public final class MessageComposerPresenter_Factory
    implements Provider<MessageComposerPresenter> {
  private final Provider<CynoVioApplication> appProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<WorkChatMessagingClient> messagingClientProvider;

  public MessageComposerPresenter_Factory(
      Provider<CynoVioApplication> appProvider,
      Provider<User> currentUserProvider,
      Provider<WorkChatMessagingClient> messagingClientProvider) {
    this.appProvider = appProvider;
    this.currentUserProvider = currentUserProvider;
    this.messagingClientProvider = messagingClientProvider;
  }

  @Override
  public MessageComposerPresenter get() {
    // Nothing is cached here: every get() returns a new presenter with dependencies read fresh
    // from the providers.
    return newInstance(
        appProvider.get(), currentUserProvider.get(), messagingClientProvider.get());
  }

  public static MessageComposerPresenter_Factory create(
      Provider<CynoVioApplication> appProvider,
      Provider<User> currentUserProvider,
      Provider<WorkChatMessagingClient> messagingClientProvider) {
    return new MessageComposerPresenter_Factory(
        appProvider, currentUserProvider, messagingClientProvider);
  }

  /** Proxies {@link MessageComposerPresenter#MessageComposerPresenter(CynoVioApplication, User, WorkChatMessagingClient)} */
  public static MessageComposerPresenter newInstance(
      CynoVioApplication app, User currentUser, WorkChatMessagingClient messagingClient) {
    return new MessageComposerPresenter(app, currentUser, messagingClient);
  }
}
