/*
 * Supplies ParticipantsPresenter instances through a javax.inject Provider. Each get call pulls a
 * fresh value from each of the five dependency providers and passes them to newInstance, so every
 * call builds a new presenter. create wraps the providers in a factory, and newInstance builds a
 * presenter directly from values already in hand.
 */
package com.valnotix.wiw.ui.chat.fragment;

import com.google.gson.Gson;
import com.valnotix.wiw.chat.participant.ParticipantsCache;
import com.cynovio.core.api.WorkChatApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import javax.inject.Provider;

public final class ParticipantsPresenter_Factory implements Provider<ParticipantsPresenter> {
  private final Provider<WorkChatApi> workChatApiProvider;

  private final Provider<ParticipantsCache> participantsCacheProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Account> accountProvider;

  public ParticipantsPresenter_Factory(Provider<WorkChatApi> workChatApiProvider,
      Provider<ParticipantsCache> participantsCacheProvider, Provider<User> currentUserProvider,
      Provider<Gson> gsonProvider, Provider<Account> accountProvider) {
    this.workChatApiProvider = workChatApiProvider;
    this.participantsCacheProvider = participantsCacheProvider;
    this.currentUserProvider = currentUserProvider;
    this.gsonProvider = gsonProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public ParticipantsPresenter get() {
    // Arguments are read from the providers in the same order as the presenter constructor's
    // parameters.
    return newInstance(
        workChatApiProvider.get(),
        participantsCacheProvider.get(),
        currentUserProvider.get(),
        gsonProvider.get(),
        accountProvider.get());
  }

  public static ParticipantsPresenter_Factory create(Provider<WorkChatApi> workChatApiProvider,
      Provider<ParticipantsCache> participantsCacheProvider, Provider<User> currentUserProvider,
      Provider<Gson> gsonProvider, Provider<Account> accountProvider) {
    return new ParticipantsPresenter_Factory(
        workChatApiProvider,
        participantsCacheProvider,
        currentUserProvider,
        gsonProvider,
        accountProvider);
  }

  public static ParticipantsPresenter newInstance(WorkChatApi workChatApi,
      ParticipantsCache participantsCache, User currentUser, Gson gson, Account account) {
    return new ParticipantsPresenter(workChatApi, participantsCache, currentUser, gson, account);
  }
}
