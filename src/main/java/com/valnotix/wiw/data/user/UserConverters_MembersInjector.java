/*
 * Assigns a Gson to UserConverters.gson: injectMembers pulls one from the provider, while the
 * static injectGson sets a given instance directly.
 */
package com.valnotix.wiw.data.user;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UserConverters_MembersInjector implements MembersInjector<UserConverters> {
  private final Provider<Gson> gsonProvider;

  public UserConverters_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<UserConverters> create(Provider<Gson> gsonProvider) {
    return new UserConverters_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(UserConverters instance) {
    // Calls get() fresh on each call, so whether converters share one Gson depends on the
    // provider.
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(UserConverters instance, Gson gson) {
    instance.gson = gson;
  }
}
