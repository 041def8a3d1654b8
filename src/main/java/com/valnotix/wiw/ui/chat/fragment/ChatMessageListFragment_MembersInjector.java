/*
 * Fills the chat message list fragment's injected fields from fifteen providers. create and the
 * constructor only store the providers, and nothing is fetched until injectMembers runs. That
 * method calls get on each provider and passes the result to a static setter that assigns one
 * field directly. The messaging client is set twice in each pass: first through the base chat
 * fragment's injector from one provider, then through this class's setter from a second provider.
 * The static setters can also be called one at a time with a ready object.
 */
package com.valnotix.wiw.ui.chat.fragment;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.chat.ConversationsRepository;
import com.valnotix.wiw.chat.WorkChatPreferences;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.chat.twilio.WorkChatUnreadCountCache;
import com.valnotix.wiw.documents.DocumentsLogger;
import com.valnotix.wiw.documents.DocumentsRepository;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.cynovio.core.api.WorkChatApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatMessageListFragment_MembersInjector implements MembersInjector<ChatMessageListFragment> {
  /**
   * Feeds only the base chat fragment's setter; the second messaging client provider feeds this
   * class's own setter.
   */
  private final Provider<WorkChatMessagingClient> messagingClientProvider;

  private final Provider<CynoVioApplication> appProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  /**
   * Same type as messagingClientProvider but a separate provider; whether both yield one shared
   * client depends on how each is bound.
   */
  private final Provider<WorkChatMessagingClient> messagingClientProvider2;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<WorkChatPreferences> workChatPreferencesProvider;

  private final Provider<ParticipantsCache> participantsCacheProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<WorkChatApi> workChatApiProvider;

  private final Provider<WorkChatUnreadCountCache> unreadCountCacheProvider;

  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  private final Provider<SchedulerProviderV2> schedulerProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  /**
   * Supplies a callback that takes two Strings and returns Kotlin's Unit; it goes to the
   * DocumentsLogger-annotated setter below.
   */
  private final Provider<Function2<String, String, Unit>> documentLoggerProvider;

  public ChatMessageListFragment_MembersInjector(
      Provider<WorkChatMessagingClient> messagingClientProvider,
      Provider<CynoVioApplication> appProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<WorkChatMessagingClient> messagingClientProvider2,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<WorkChatPreferences> workChatPreferencesProvider,
      Provider<ParticipantsCache> participantsCacheProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<WorkChatApi> workChatApiProvider,
      Provider<WorkChatUnreadCountCache> unreadCountCacheProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<Function2<String, String, Unit>> documentLoggerProvider) {
    // Only references are kept here; no provider is called until injectMembers.
    this.messagingClientProvider = messagingClientProvider;
    this.appProvider = appProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.messagingClientProvider2 = messagingClientProvider2;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.workChatPreferencesProvider = workChatPreferencesProvider;
    this.participantsCacheProvider = participantsCacheProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.workChatApiProvider = workChatApiProvider;
    this.unreadCountCacheProvider = unreadCountCacheProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.documentLoggerProvider = documentLoggerProvider;
  }

  /**
   * Arguments must follow the constructor order exactly, because neighbouring parameters of the
   * same type, such as the two messaging client providers, could be swapped without a compile
   * error.
   */
  public static MembersInjector<ChatMessageListFragment> create(
      Provider<WorkChatMessagingClient> messagingClientProvider,
      Provider<CynoVioApplication> appProvider, Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<WorkChatMessagingClient> messagingClientProvider2,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<WorkChatPreferences> workChatPreferencesProvider,
      Provider<ParticipantsCache> participantsCacheProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<WorkChatApi> workChatApiProvider,
      Provider<WorkChatUnreadCountCache> unreadCountCacheProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<Function2<String, String, Unit>> documentLoggerProvider) {
    // Builds a new injector on every call; nothing is cached between calls.
    return new ChatMessageListFragment_MembersInjector(messagingClientProvider, appProvider, currentUserProvider, accountProvider, messagingClientProvider2, conversationsRepositoryProvider, workChatPreferencesProvider, participantsCacheProvider, analyticsLoggerProvider, workChatApiProvider, unreadCountCacheProvider, documentsRepositoryProvider, schedulerProvider, featureRouterProvider, documentLoggerProvider);
  }

  /**
   * Every call fetches from every provider again, so fields already set on the fragment are
   * overwritten. Whether the objects are new or shared depends on each provider's binding.
   */
  @Override
  public void injectMembers(ChatMessageListFragment instance) {
    // The base class setter runs first, before any of this class's own fields are assigned.
    BaseChatFragment_MembersInjector.injectMessagingClient(instance, messagingClientProvider.get());
    injectApp(instance, appProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectAccount(instance, accountProvider.get());
    // This is the second messaging client assignment in the same pass, taken from the separate
    // provider.
    injectMessagingClient(instance, messagingClientProvider2.get());
    injectConversationsRepository(instance, conversationsRepositoryProvider.get());
    injectWorkChatPreferences(instance, workChatPreferencesProvider.get());
    injectParticipantsCache(instance, participantsCacheProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectWorkChatApi(instance, workChatApiProvider.get());
    injectUnreadCountCache(instance, unreadCountCacheProvider.get());
    injectDocumentsRepository(instance, documentsRepositoryProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
    injectDocumentLogger(instance, documentLoggerProvider.get());
  }

  /**
   * Each setter writes the field directly with no null check, so a null from a provider is stored
   * as is. The fields must stay visible to this package for these assignments to compile.
   */
  public static void injectApp(ChatMessageListFragment instance, CynoVioApplication app) {
    instance.app = app;
  }

  public static void injectCurrentUser(ChatMessageListFragment instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectAccount(ChatMessageListFragment instance, Account account) {
    instance.account = account;
  }

  public static void injectMessagingClient(ChatMessageListFragment instance,
      WorkChatMessagingClient messagingClient) {
    instance.messagingClient = messagingClient;
  }

  public static void injectConversationsRepository(ChatMessageListFragment instance,
      ConversationsRepository conversationsRepository) {
    instance.conversationsRepository = conversationsRepository;
  }

  public static void injectWorkChatPreferences(ChatMessageListFragment instance,
      WorkChatPreferences workChatPreferences) {
    instance.workChatPreferences = workChatPreferences;
  }

  public static void injectParticipantsCache(ChatMessageListFragment instance,
      ParticipantsCache participantsCache) {
    instance.participantsCache = participantsCache;
  }

  public static void injectAnalyticsLogger(ChatMessageListFragment instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectWorkChatApi(ChatMessageListFragment instance, WorkChatApi workChatApi) {
    instance.workChatApi = workChatApi;
  }

  public static void injectUnreadCountCache(ChatMessageListFragment instance,
      WorkChatUnreadCountCache unreadCountCache) {
    instance.unreadCountCache = unreadCountCache;
  }

  public static void injectDocumentsRepository(ChatMessageListFragment instance,
      DocumentsRepository documentsRepository) {
    instance.documentsRepository = documentsRepository;
  }

  public static void injectSchedulerProvider(ChatMessageListFragment instance,
      SchedulerProviderV2 schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectFeatureRouter(ChatMessageListFragment instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }

  /**
   * The annotation ties this setter to the DocumentsLogger-tagged callback, since the bare
   * Function2 type does not say which callback is meant.
   */
  @DocumentsLogger
  public static void injectDocumentLogger(ChatMessageListFragment instance,
      Function2<String, String, Unit> documentLogger) {
    instance.documentLogger = documentLogger;
  }
}
