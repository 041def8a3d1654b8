/*
 * Fills ChatActivity's seven injected fields from providers held by one injector. injectMembers
 * calls each provider's get once per injection and assigns the fields in declaration order. Each
 * static inject method sets one field and needs no injector instance. These direct assignments
 * compile only while the fields stay non-private and in the same package.
 */
package com.valnotix.wiw.ui.chat;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.chat.WorkChatPreferences;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  /**
   * One provider per injected field; whether get returns a new or a shared object depends on how
   * the binding is scoped.
   */
  private final Provider<CynoVioApplication> appProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<WorkChatMessagingClient> messagingClientProvider;

  private final Provider<WorkChatPreferences> workChatPreferencesProvider;

  private final Provider<ChatLauncherPresenter> chatLauncherPresenterProvider;

  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  /**
   * Only stores the providers; no object is made until injectMembers runs.
   */
  public ChatActivity_MembersInjector(
      Provider<CynoVioApplication> appProvider,
      Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<WorkChatMessagingClient> messagingClientProvider,
      Provider<WorkChatPreferences> workChatPreferencesProvider,
      Provider<ChatLauncherPresenter> chatLauncherPresenterProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider) {
    this.appProvider = appProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.messagingClientProvider = messagingClientProvider;
    this.workChatPreferencesProvider = workChatPreferencesProvider;
    this.chatLauncherPresenterProvider = chatLauncherPresenterProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
  }

  /**
   * Takes the same arguments in the same order as the constructor. All seven provider types
   * differ, so swapped arguments fail to compile.
   */
  public static MembersInjector<ChatActivity> create(
      Provider<CynoVioApplication> appProvider,
      Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<WorkChatMessagingClient> messagingClientProvider,
      Provider<WorkChatPreferences> workChatPreferencesProvider,
      Provider<ChatLauncherPresenter> chatLauncherPresenterProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider) {
    return new ChatActivity_MembersInjector(
        appProvider,
        currentUserProvider,
        accountProvider,
        messagingClientProvider,
        workChatPreferencesProvider,
        chatLauncherPresenterProvider,
        schedulerProviderV2Provider);
  }

  /**
   * Reads every provider on each call, so injecting the same activity twice can assign different
   * objects for unscoped bindings.
   */
  @Override
  public void injectMembers(ChatActivity instance) {
    injectApp(instance, appProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectAccount(instance, accountProvider.get());
    injectMessagingClient(instance, messagingClientProvider.get());
    injectWorkChatPreferences(instance, workChatPreferencesProvider.get());
    injectChatLauncherPresenter(instance, chatLauncherPresenterProvider.get());
    injectSchedulerProviderV2(instance, schedulerProviderV2Provider.get());
  }

  /**
   * Plain assignment with no null check; whatever the provider returned ends up in the field.
   */
  public static void injectApp(ChatActivity instance, CynoVioApplication app) {
    instance.app = app;
  }

  public static void injectCurrentUser(ChatActivity instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectAccount(ChatActivity instance, Account account) {
    instance.account = account;
  }

  public static void injectMessagingClient(
      ChatActivity instance, WorkChatMessagingClient messagingClient) {
    instance.messagingClient = messagingClient;
  }

  public static void injectWorkChatPreferences(
      ChatActivity instance, WorkChatPreferences workChatPreferences) {
    instance.workChatPreferences = workChatPreferences;
  }

  public static void injectChatLauncherPresenter(
      ChatActivity instance, ChatLauncherPresenter chatLauncherPresenter) {
    instance.chatLauncherPresenter = chatLauncherPresenter;
  }

  public static void injectSchedulerProviderV2(
      ChatActivity instance, SchedulerProviderV2 schedulerProviderV2) {
    instance.schedulerProviderV2 = schedulerProviderV2;
  }
}
