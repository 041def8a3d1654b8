/*
 * Creates ChatReadReceiptListPresenter instances from a participants cache provider and a
 * scheduler provider kept since construction. get asks both providers for a value on every call
 * and passes the values to newInstance, which runs the constructor. create is the static entry
 * point for building the factory.
 */
package com.valnotix.wiw.ui.chat;

import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.valnotix.wiw.rx.SchedulerProviderV2;

import javax.inject.Provider;

public final class ChatReadReceiptListPresenter_Factory implements Provider {
   private final Provider participantsCacheProvider;

   private final Provider schedulerProvider;

   public ChatReadReceiptListPresenter_Factory(Provider<ParticipantsCache> participantsCacheProvider, Provider<SchedulerProviderV2> schedulerProvider) {
      this.participantsCacheProvider = participantsCacheProvider;
      this.schedulerProvider = schedulerProvider;
   }

   /**
    * Each call yields a new presenter; whether the cache and scheduler are shared between
    * presenters depends on the providers' own scoping.
    */
   public ChatReadReceiptListPresenter get() {
      return newInstance((ParticipantsCache)this.participantsCacheProvider.get(), (SchedulerProviderV2)this.schedulerProvider.get());
   }

   public static ChatReadReceiptListPresenter_Factory create(Provider<ParticipantsCache> participantsCacheProvider, Provider<SchedulerProviderV2> schedulerProvider) {
      return new ChatReadReceiptListPresenter_Factory(participantsCacheProvider, schedulerProvider);
   }

   public static ChatReadReceiptListPresenter newInstance(ParticipantsCache participantsCache, SchedulerProviderV2 schedulerProvider) {
      return new ChatReadReceiptListPresenter(participantsCache, schedulerProvider);
   }
}
