/*
 * Builds ChatNavigationPresenter instances for dependency injection from five providers held since
 * construction: current user, account, chat preferences, messaging client and unread-count cache.
 * The static create wraps the providers into a factory. get resolves them and passes the values to
 * newInstance, which runs the constructor. Callers that already hold the values can call
 * newInstance directly and skip the providers.
 */
package com.valnotix.wiw.ui.chat;

import com.valnotix.wiw.chat.WorkChatPreferences;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.chat.twilio.WorkChatUnreadCountCache;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import javax.inject.Provider;

public final class ChatNavigationPresenter_Factory implements Provider {
   private final Provider currentUserProvider;

   private final Provider accountProvider;

   private final Provider workChatPreferencesProvider;

   private final Provider messagingClientProvider;

   private final Provider unreadCountCacheProvider;

   public ChatNavigationPresenter_Factory(Provider<User> currentUserProvider, Provider<Account> accountProvider, Provider<WorkChatPreferences> workChatPreferencesProvider, Provider<WorkChatMessagingClient> messagingClientProvider, Provider<WorkChatUnreadCountCache> unreadCountCacheProvider) {
      this.currentUserProvider = currentUserProvider;
      this.accountProvider = accountProvider;
      this.workChatPreferencesProvider = workChatPreferencesProvider;
      this.messagingClientProvider = messagingClientProvider;
      this.unreadCountCacheProvider = unreadCountCacheProvider;
   }

   /**
    * Asks every provider for a value on each call, so each presenter gets whatever the providers
    * hand out at that moment; whether those values are shared with other presenters depends on the
    * providers' own scoping.
    */
   public ChatNavigationPresenter get() {
      return newInstance((User)this.currentUserProvider.get(), (Account)this.accountProvider.get(), (WorkChatPreferences)this.workChatPreferencesProvider.get(), (WorkChatMessagingClient)this.messagingClientProvider.get(), (WorkChatUnreadCountCache)this.unreadCountCacheProvider.get());
   }

   public static ChatNavigationPresenter_Factory create(Provider<User> currentUserProvider, Provider<Account> accountProvider, Provider<WorkChatPreferences> workChatPreferencesProvider, Provider<WorkChatMessagingClient> messagingClientProvider, Provider<WorkChatUnreadCountCache> unreadCountCacheProvider) {
      return new ChatNavigationPresenter_Factory(currentUserProvider, accountProvider, workChatPreferencesProvider, messagingClientProvider, unreadCountCacheProvider);
   }

   /**
    * Passes the arguments through unchanged in the constructor's order; it neither checks for null
    * nor caches anything.
    */
   public static ChatNavigationPresenter newInstance(User currentUser, Account account, WorkChatPreferences workChatPreferences, WorkChatMessagingClient messagingClient, WorkChatUnreadCountCache unreadCountCache) {
      return new ChatNavigationPresenter(currentUser, account, workChatPreferences, messagingClient, unreadCountCache);
   }
}
