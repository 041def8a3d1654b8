/*
 * Fills the three injected fields of a ParticipantsCacheWorker from Dagger providers: a
 * WorkChatApi client, a ParticipantsCache and a CoroutineContextProvider. injectMembers calls
 * get() on each provider and passes the result to a static setter that assigns the worker's field
 * directly. Those fields must therefore be visible to this package, and they hold nothing until
 * injection runs. Each setter can also be called alone to set one field.
 */
package com.valnotix.wiw.chat.services;

import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.api.WorkChatApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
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
public final class ParticipantsCacheWorker_MembersInjector implements MembersInjector<ParticipantsCacheWorker> {
  // Each provider is queried on every injectMembers call, so its own scope decides whether
  // separate workers share one instance.
  private final Provider<WorkChatApi> workChatApiProvider;

  private final Provider<ParticipantsCache> participantsCacheProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public ParticipantsCacheWorker_MembersInjector(Provider<WorkChatApi> workChatApiProvider,
      Provider<ParticipantsCache> participantsCacheProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.workChatApiProvider = workChatApiProvider;
    this.participantsCacheProvider = participantsCacheProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ParticipantsCacheWorker> create(
      Provider<WorkChatApi> workChatApiProvider,
      Provider<ParticipantsCache> participantsCacheProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Static entry point that wraps the three providers in a new injector.
    return new ParticipantsCacheWorker_MembersInjector(workChatApiProvider, participantsCacheProvider, contextProvider);
  }

  @Override
  public void injectMembers(ParticipantsCacheWorker instance) {
    // Fields are set in a fixed order: API client, cache, then coroutine context provider.
    injectWorkChatApi(instance, workChatApiProvider.get());
    injectParticipantsCache(instance, participantsCacheProvider.get());
    injectContextProvider(instance, contextProvider.get());
  }

  // The annotation names the fully qualified field this setter writes.
  @InjectedFieldSignature("com.valnotix.wiw.chat.services.ParticipantsCacheWorker.workChatApi")
  public static void injectWorkChatApi(ParticipantsCacheWorker instance, WorkChatApi workChatApi) {
    instance.workChatApi = workChatApi;
  }

  @InjectedFieldSignature("com.valnotix.wiw.chat.services.ParticipantsCacheWorker.participantsCache")
  public static void injectParticipantsCache(ParticipantsCacheWorker instance,
      ParticipantsCache participantsCache) {
    // Direct assignment replaces any cache the worker already held.
    instance.participantsCache = participantsCache;
  }

  @InjectedFieldSignature("com.valnotix.wiw.chat.services.ParticipantsCacheWorker.contextProvider")
  public static void injectContextProvider(ParticipantsCacheWorker instance,
      CoroutineContextProvider contextProvider) {
    // Assigns the field directly; nothing is checked about the value passed in.
    instance.contextProvider = contextProvider;
  }
}
