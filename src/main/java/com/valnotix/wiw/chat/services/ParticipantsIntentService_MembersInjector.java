/*
 * Fills the workChatApi and participantsCache fields of a ParticipantsIntentService from two
 * Providers. Each injectMembers call calls get() once on each and assigns them in that order. The
 * static inject methods let either field be set alone.
 */
package com.valnotix.wiw.chat.services;

import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.cynovio.core.api.WorkChatApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps providers rather than values, so each injection gets whatever instance the provider
 * returns at that moment.
 */
public final class ParticipantsIntentService_MembersInjector implements MembersInjector<ParticipantsIntentService> {
  private final Provider<WorkChatApi> workChatApiProvider;

  private final Provider<ParticipantsCache> participantsCacheProvider;

  public ParticipantsIntentService_MembersInjector(Provider<WorkChatApi> workChatApiProvider,
      Provider<ParticipantsCache> participantsCacheProvider) {
    this.workChatApiProvider = workChatApiProvider;
    this.participantsCacheProvider = participantsCacheProvider;
  }

  public static MembersInjector<ParticipantsIntentService> create(
      Provider<WorkChatApi> workChatApiProvider,
      Provider<ParticipantsCache> participantsCacheProvider) {
    return new ParticipantsIntentService_MembersInjector(workChatApiProvider, participantsCacheProvider);
  }

  @Override
  public void injectMembers(ParticipantsIntentService instance) {
    // The service calls inject first in onHandleWork, so both fields are set before the fetch
    // reads them.
    injectWorkChatApi(instance, workChatApiProvider.get());
    injectParticipantsCache(instance, participantsCacheProvider.get());
  }

  public static void injectWorkChatApi(ParticipantsIntentService instance, WorkChatApi workChatApi) {
    instance.workChatApi = workChatApi;
  }

  public static void injectParticipantsCache(ParticipantsIntentService instance,
      ParticipantsCache participantsCache) {
    instance.participantsCache = participantsCache;
  }
}
