/*
 * Supplies a WorkChatMessagingClient to Dagger by passing a WorkChatModule instance and five
 * dependency providers through to the module's own providesWorkChatMessagingClient method. Each
 * get() call asks every provider for a value and hands all of them to the static helper. The
 * helper calls the module method and throws a NullPointerException if that method returns null.
 * The factory keeps no state besides its constructor arguments and caches nothing, so whether
 * callers share one client depends on how this provider is wrapped in the graph. create() builds
 * the same object as the constructor.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.chat.WorkChatPreferences;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.chat.twilio.WorkChatMessagingClient;
import com.valnotix.wiw.chat.twilio.WorkChatUnreadCountCache;
import com.cynovio.core.api.WorkChatApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkChatModule_ProvidesWorkChatMessagingClientFactory implements Provider<WorkChatMessagingClient> {
  private final WorkChatModule module;

  private final Provider<CynoVioApplication> appProvider;

  private final Provider<WorkChatApi> workChatApiProvider;

  private final Provider<WorkChatPreferences> workChatPreferencesProvider;

  private final Provider<ParticipantsCache> participantsCacheProvider;

  private final Provider<WorkChatUnreadCountCache> unreadCountCacheProvider;

  public WorkChatModule_ProvidesWorkChatMessagingClientFactory(WorkChatModule module,
      Provider<CynoVioApplication> appProvider, Provider<WorkChatApi> workChatApiProvider,
      Provider<WorkChatPreferences> workChatPreferencesProvider,
      Provider<ParticipantsCache> participantsCacheProvider,
      Provider<WorkChatUnreadCountCache> unreadCountCacheProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.workChatApiProvider = workChatApiProvider;
    this.workChatPreferencesProvider = workChatPreferencesProvider;
    this.participantsCacheProvider = participantsCacheProvider;
    this.unreadCountCacheProvider = unreadCountCacheProvider;
  }

  @Override
  public WorkChatMessagingClient get() {
    // Java evaluates the arguments left to right, so the application is resolved first and the
    // unread-count cache last. A provider that fails or has side effects therefore stops or runs
    // before the later ones are reached.
    return providesWorkChatMessagingClient(module, appProvider.get(), workChatApiProvider.get(), workChatPreferencesProvider.get(), participantsCacheProvider.get(), unreadCountCacheProvider.get());
  }

  public static WorkChatModule_ProvidesWorkChatMessagingClientFactory create(WorkChatModule module,
      Provider<CynoVioApplication> appProvider, Provider<WorkChatApi> workChatApiProvider,
      Provider<WorkChatPreferences> workChatPreferencesProvider,
      Provider<ParticipantsCache> participantsCacheProvider,
      Provider<WorkChatUnreadCountCache> unreadCountCacheProvider) {
    return new WorkChatModule_ProvidesWorkChatMessagingClientFactory(module, appProvider, workChatApiProvider, workChatPreferencesProvider, participantsCacheProvider, unreadCountCacheProvider);
  }

  public static WorkChatMessagingClient providesWorkChatMessagingClient(WorkChatModule instance,
      CynoVioApplication app, WorkChatApi workChatApi,
      WorkChatPreferences workChatPreferences, ParticipantsCache participantsCache,
      WorkChatUnreadCountCache unreadCountCache) {
    // If the module method returns null, this throws a NullPointerException carrying the message
    // below instead of passing null into the graph.
    return Preconditions.checkNotNull(instance.providesWorkChatMessagingClient(app, workChatApi, workChatPreferences, participantsCache, unreadCountCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
