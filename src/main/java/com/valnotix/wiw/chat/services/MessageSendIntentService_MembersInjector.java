/*
 * Fills the five @Inject fields of a MessageSendIntentService from Providers. Each injectMembers
 * call calls get() once on each provider and assigns the fields in a fixed order: user,
 * preferences, attachment uploader, analytics logger, account. Because it always assigns
 * attachmentUploader, it replaces any uploader set before injection, which is why the service
 * restores its supplied uploader after inject. The static inject methods let each field be set on
 * its own.
 */
package com.valnotix.wiw.chat.services;

import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.ui.chat.widget.MessageAttachmentUploader;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one Provider per injected field; no value is fetched until injectMembers runs.
 */
public final class MessageSendIntentService_MembersInjector implements MembersInjector<MessageSendIntentService> {
  private final Provider<User> currentUserProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<MessageAttachmentUploader> attachmentUploaderProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<Account> accountProvider;

  public MessageSendIntentService_MembersInjector(
      Provider<User> currentUserProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<MessageAttachmentUploader> attachmentUploaderProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Account> accountProvider) {
    this.currentUserProvider = currentUserProvider;
    this.prefsProvider = prefsProvider;
    this.attachmentUploaderProvider = attachmentUploaderProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Works the same as the constructor and takes the providers in the same order.
   */
  public static MembersInjector<MessageSendIntentService> create(
      Provider<User> currentUserProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<MessageAttachmentUploader> attachmentUploaderProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Account> accountProvider) {
    return new MessageSendIntentService_MembersInjector(currentUserProvider, prefsProvider, attachmentUploaderProvider, analyticsLoggerProvider, accountProvider);
  }

  @Override
  public void injectMembers(MessageSendIntentService instance) {
    // These methods assign the fields directly, so the target fields must be visible within the
    // package and cannot be private.
    injectCurrentUser(instance, currentUserProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectAttachmentUploader(instance, attachmentUploaderProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  public static void injectCurrentUser(MessageSendIntentService instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectPrefs(MessageSendIntentService instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectAttachmentUploader(MessageSendIntentService instance,
      MessageAttachmentUploader attachmentUploader) {
    // This is the assignment that the service's suppliedUploader check undoes after injection.
    instance.attachmentUploader = attachmentUploader;
  }

  public static void injectAnalyticsLogger(MessageSendIntentService instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectAccount(MessageSendIntentService instance, Account account) {
    instance.account = account;
  }
}
