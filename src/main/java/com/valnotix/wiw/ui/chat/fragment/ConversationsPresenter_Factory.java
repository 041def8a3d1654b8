/*
 * Supplies ConversationsPresenter instances through javax.inject by holding one Provider for each
 * constructor dependency. get resolves every provider and hands the values to newInstance. create
 * builds the factory from providers, and newInstance calls the constructor directly with already
 * resolved values.
 */
package com.valnotix.wiw.ui.chat.fragment;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.chat.ConversationsRepository;
import com.valnotix.wiw.chat.WorkChatPreferences;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.data.meta.MetaDataRepository;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.cynovio.core.model.User;

import javax.inject.Provider;

/**
 * The seven Provider fields mirror the presenter constructor one for one, including the
 * WorkChatPreferences that the presenter only stores.
 */
public final class ConversationsPresenter_Factory implements Provider<ConversationsPresenter> {
  private final Provider<WorkChatMessagingClient> messagingClientProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<MetaDataRepository> metaDataRepositoryProvider;

  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  private final Provider<WorkChatPreferences> workChatPreferencesProvider;

  public ConversationsPresenter_Factory(
      Provider<WorkChatMessagingClient> messagingClientProvider,
      Provider<User> currentUserProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<MetaDataRepository> metaDataRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<WorkChatPreferences> workChatPreferencesProvider) {
    this.messagingClientProvider = messagingClientProvider;
    this.currentUserProvider = currentUserProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.metaDataRepositoryProvider = metaDataRepositoryProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
    this.workChatPreferencesProvider = workChatPreferencesProvider;
  }

  @Override
  public ConversationsPresenter get() {
    // Calls every provider on each get and caches nothing here, so each presenter receives
    // whatever the providers return at that moment.
    return newInstance(messagingClientProvider.get(), currentUserProvider.get(), featureRouterProvider.get(), conversationsRepositoryProvider.get(), metaDataRepositoryProvider.get(), schedulerProviderV2Provider.get(), workChatPreferencesProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order as
   * the fields.
   */
  public static ConversationsPresenter_Factory create(
      Provider<WorkChatMessagingClient> messagingClientProvider,
      Provider<User> currentUserProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<MetaDataRepository> metaDataRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<WorkChatPreferences> workChatPreferencesProvider) {
    return new ConversationsPresenter_Factory(messagingClientProvider, currentUserProvider, featureRouterProvider, conversationsRepositoryProvider, metaDataRepositoryProvider, schedulerProviderV2Provider, workChatPreferencesProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a presenter without any Provider.
   */
  public static ConversationsPresenter newInstance(
      WorkChatMessagingClient messagingClient,
      User currentUser,
      FeatureRouter featureRouter,
      ConversationsRepository conversationsRepository,
      MetaDataRepository metaDataRepository,
      SchedulerProviderV2 schedulerProviderV2,
      WorkChatPreferences workChatPreferences) {
    // Argument order must match the constructor: featureRouter comes before both repositories, and
    // conversations comes before metadata.
    return new ConversationsPresenter(messagingClient, currentUser, featureRouter, conversationsRepository, metaDataRepository, schedulerProviderV2, workChatPreferences);
  }
}
