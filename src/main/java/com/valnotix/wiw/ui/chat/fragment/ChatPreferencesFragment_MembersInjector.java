/*
 * Fills the eight @Inject fields of ChatPreferencesFragment from Dagger Provider instances. A
 * component obtains the injector through create or the constructor, which only store the
 * providers. Each injectMembers call then calls get() on every provider once, in a fixed order,
 * and passes the results to static helpers that assign the fragment's fields directly. The
 * assignments need the fragment's injected fields to be non-private and need this class to sit in
 * the same package. Whether a call returns a shared or a new instance depends on how the component
 * scopes each provider, not on this class.
 */
package com.valnotix.wiw.ui.chat.fragment;

import com.valnotix.wiw.account.AccountsRepository;
import com.valnotix.wiw.chat.WorkChatPreferences;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract, which fills fields of an object something else has
 * already constructed, as Android does for a fragment.
 */
public final class ChatPreferencesFragment_MembersInjector implements MembersInjector<ChatPreferencesFragment> {
  /**
   * Storing providers rather than values means each injectMembers call resolves its dependencies
   * at that moment.
   */
  private final Provider<FullyAuthAPI> apiProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<WorkChatPreferences> workChatPreferencesProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<WorkChatMessagingClient> messagingClientProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  /**
   * Stores the eight providers unchanged; nothing is resolved or checked for null here.
   */
  public ChatPreferencesFragment_MembersInjector(Provider<FullyAuthAPI> apiProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<WorkChatPreferences> workChatPreferencesProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<WorkChatMessagingClient> messagingClientProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.workChatPreferencesProvider = workChatPreferencesProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.messagingClientProvider = messagingClientProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  /**
   * Static factory with the same effect as the constructor, taking the providers in the same
   * order.
   */
  public static MembersInjector<ChatPreferencesFragment> create(
      Provider<FullyAuthAPI> apiProvider, Provider<AppPreferences> prefsProvider,
      Provider<WorkChatPreferences> workChatPreferencesProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<WorkChatMessagingClient> messagingClientProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new ChatPreferencesFragment_MembersInjector(apiProvider, prefsProvider, workChatPreferencesProvider, currentUserProvider, accountProvider, accountsRepositoryProvider, messagingClientProvider, analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(ChatPreferencesFragment instance) {
    // Providers are resolved in field declaration order, one get() per field per injection.
    injectApi(instance, apiProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectWorkChatPreferences(instance, workChatPreferencesProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectAccount(instance, accountProvider.get());
    injectAccountsRepository(instance, accountsRepositoryProvider.get());
    injectMessagingClient(instance, messagingClientProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  /**
   * Each static helper sets one field on its own, without building the whole injector or resolving
   * other providers.
   */
  public static void injectApi(ChatPreferencesFragment instance, FullyAuthAPI api) {
    // A direct field write, so this only compiles while the fragment's field is non-private and
    // both classes share a package.
    instance.api = api;
  }

  public static void injectPrefs(ChatPreferencesFragment instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectWorkChatPreferences(ChatPreferencesFragment instance,
      WorkChatPreferences workChatPreferences) {
    instance.workChatPreferences = workChatPreferences;
  }

  public static void injectCurrentUser(ChatPreferencesFragment instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectAccount(ChatPreferencesFragment instance, Account account) {
    instance.account = account;
  }

  public static void injectAccountsRepository(ChatPreferencesFragment instance,
      AccountsRepository accountsRepository) {
    instance.accountsRepository = accountsRepository;
  }

  public static void injectMessagingClient(ChatPreferencesFragment instance,
      WorkChatMessagingClient messagingClient) {
    instance.messagingClient = messagingClient;
  }

  public static void injectAnalyticsLogger(ChatPreferencesFragment instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
