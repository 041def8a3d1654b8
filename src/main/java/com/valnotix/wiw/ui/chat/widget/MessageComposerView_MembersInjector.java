/*
 * Fills MessageComposerView's four injected fields from their providers. injectMembers calls one
 * static setter per field, in this order: presenter, messaging client, feature router, current
 * user. Each setter gets a fresh get() from its provider, and the static setters can also be
 * called alone to set a single field.
 */
package com.valnotix.wiw.ui.chat.widget;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.cynovio.core.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageComposerView_MembersInjector
    implements MembersInjector<MessageComposerView> {
  private final Provider<MessageComposerPresenter> presenterProvider;

  private final Provider<WorkChatMessagingClient> messagingClientProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<User> currentUserProvider;

  public MessageComposerView_MembersInjector(
      Provider<MessageComposerPresenter> presenterProvider,
      Provider<WorkChatMessagingClient> messagingClientProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<User> currentUserProvider) {
    this.presenterProvider = presenterProvider;
    this.messagingClientProvider = messagingClientProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.currentUserProvider = currentUserProvider;
  }

  public static MembersInjector<MessageComposerView> create(
      Provider<MessageComposerPresenter> presenterProvider,
      Provider<WorkChatMessagingClient> messagingClientProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<User> currentUserProvider) {
    return new MessageComposerView_MembersInjector(
        presenterProvider, messagingClientProvider, featureRouterProvider, currentUserProvider);
  }

  @Override
  public void injectMembers(MessageComposerView instance) {
    // Each provider is asked once per injection, and every field is written with whatever it
    // returns; no value is checked here.
    injectPresenter(instance, presenterProvider.get());
    injectMessagingClient(instance, messagingClientProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
  }

  /**
   * Writes the field directly. This works because the view's injected fields are not private and
   * this class is in the same package.
   */
  public static void injectPresenter(
      MessageComposerView instance, MessageComposerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMessagingClient(
      MessageComposerView instance, WorkChatMessagingClient messagingClient) {
    instance.messagingClient = messagingClient;
  }

  public static void injectFeatureRouter(
      MessageComposerView instance, FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  public static void injectCurrentUser(
      MessageComposerView instance, User currentUser) {
    // The current user set here is what the view's initVisibility reads through canManage to
    // choose between the manager and non-manager rules.
    instance.currentUser = currentUser;
  }
}
