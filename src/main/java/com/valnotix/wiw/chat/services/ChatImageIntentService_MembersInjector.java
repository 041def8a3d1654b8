/*
 * Sets the unauthApi field of a ChatImageIntentService from a Provider. injectMembers calls get()
 * once for each injection, and the static injectUnauthApi lets a caller assign that one field
 * directly.
 */
package com.valnotix.wiw.chat.services;

import com.cynovio.core.api.UnauthAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatImageIntentService_MembersInjector implements MembersInjector<ChatImageIntentService> {
  private final Provider<UnauthAPI> unauthApiProvider;

  public ChatImageIntentService_MembersInjector(Provider<UnauthAPI> unauthApiProvider) {
    this.unauthApiProvider = unauthApiProvider;
  }

  public static MembersInjector<ChatImageIntentService> create(Provider<UnauthAPI> unauthApiProvider) {
    return new ChatImageIntentService_MembersInjector(unauthApiProvider);
  }

  @Override
  public void injectMembers(ChatImageIntentService instance) {
    injectUnauthApi(instance, unauthApiProvider.get());
  }

  public static void injectUnauthApi(ChatImageIntentService instance, UnauthAPI unauthApi) {
    instance.unauthApi = unauthApi;
  }
}
