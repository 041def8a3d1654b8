/*
 * Builds ChatNotificationManager from six providers. The constructor or create stores the
 * providers. Each get call pulls a fresh value from every provider, casts it and passes it to
 * newInstance, which calls the manager's constructor. No instance is cached, so each get returns a
 * new manager. The providers are passed on in the order they are stored, so that order must match
 * the manager constructor's parameters.
 */
package com.valnotix.wiw.chat;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.chat.conversation.WorkchatChannelRepository;
import com.valnotix.wiw.chat.message.MessageRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;

import dagger.internal.Provider;

public final class ChatNotificationManager_Factory implements Provider {
   /**
    * These providers are raw, so the casts in get are the only type check; a provider of the wrong
    * type fails with a ClassCastException when get runs.
    */
   private final Provider app;
   private final Provider accountProvider;
   private final Provider workchatChannelRepositoryProvider;
   private final Provider messageRepositoryProvider;
   private final Provider workChatLifecycleOwnerProvider;
   private final Provider coroutineContextProvider;

   public ChatNotificationManager_Factory(Provider app, Provider accountProvider, Provider workchatChannelRepositoryProvider, Provider messageRepositoryProvider, Provider workChatLifecycleOwnerProvider, Provider coroutineContextProvider) {
      this.app = app;
      this.accountProvider = accountProvider;
      this.workchatChannelRepositoryProvider = workchatChannelRepositoryProvider;
      this.messageRepositoryProvider = messageRepositoryProvider;
      this.workChatLifecycleOwnerProvider = workChatLifecycleOwnerProvider;
      this.coroutineContextProvider = coroutineContextProvider;
   }

   @Override
   public ChatNotificationManager get() {
      return newInstance((CynoVioApplication)this.app.get(), (Account)this.accountProvider.get(), (WorkchatChannelRepository)this.workchatChannelRepositoryProvider.get(), (MessageRepository)this.messageRepositoryProvider.get(), (WorkChatLifecycleOwner)this.workChatLifecycleOwnerProvider.get(), (CoroutineContextProvider)this.coroutineContextProvider.get());
   }

   /**
    * Gives the same result as calling the constructor with the same six providers.
    */
   public static ChatNotificationManager_Factory create(Provider app, Provider accountProvider, Provider workchatChannelRepositoryProvider, Provider messageRepositoryProvider, Provider workChatLifecycleOwnerProvider, Provider coroutineContextProvider) {
      return new ChatNotificationManager_Factory(app, accountProvider, workchatChannelRepositoryProvider, messageRepositoryProvider, workChatLifecycleOwnerProvider, coroutineContextProvider);
   }

   /**
    * Skips the providers when the caller already holds the concrete dependencies.
    */
   public static ChatNotificationManager newInstance(CynoVioApplication app, Account account, WorkchatChannelRepository workchatChannelRepository, MessageRepository messageRepository, WorkChatLifecycleOwner workChatLifecycleOwner, CoroutineContextProvider coroutineContextProvider) {
      return new ChatNotificationManager(app, account, workchatChannelRepository, messageRepository, workChatLifecycleOwner, coroutineContextProvider);
   }
}
