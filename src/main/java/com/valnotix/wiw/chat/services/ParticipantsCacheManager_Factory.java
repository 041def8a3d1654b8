/*
 * Builds ParticipantsCacheManager objects for Dagger by passing a WorkChatApi client, a
 * participants cache and a coroutine context provider to its three-argument constructor. get()
 * resolves each provider and hands the values to newInstance. create() wraps three providers in a
 * new factory.
 */
package com.valnotix.wiw.chat.services;

import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.api.WorkChatApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ParticipantsCacheManager_Factory implements Provider<ParticipantsCacheManager> {
  private final Provider<WorkChatApi> workChatApiProvider;

  private final Provider<ParticipantsCache> cacheProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public ParticipantsCacheManager_Factory(Provider<WorkChatApi> workChatApiProvider,
      Provider<ParticipantsCache> cacheProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.workChatApiProvider = workChatApiProvider;
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ParticipantsCacheManager get() {
    // Every call builds a new manager. The providers are read in constructor order: API, cache,
    // context provider.
    return newInstance(workChatApiProvider.get(), cacheProvider.get(), contextProvider.get());
  }

  public static ParticipantsCacheManager_Factory create(
      Provider<WorkChatApi> workChatApiProvider, Provider<ParticipantsCache> cacheProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new ParticipantsCacheManager_Factory(workChatApiProvider, cacheProvider, contextProvider);
  }

  // Builds a manager directly from ready values, with no providers involved.
  public static ParticipantsCacheManager newInstance(WorkChatApi workChatApi,
      ParticipantsCache cache, CoroutineContextProvider contextProvider) {
    return new ParticipantsCacheManager(workChatApi, cache, contextProvider);
  }
}
