/*
 * Supplies a Gson instance to a HireApplicationConverters object by writing its gson field
 * directly. create wraps a provider in a new injector, and injectMembers asks that provider for a
 * value on every call and hands it to injectGson.
 */
package com.valnotix.wiw.data.hire;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HireApplicationConverters_MembersInjector implements MembersInjector<HireApplicationConverters> {
  private final Provider<Gson> gsonProvider;

  public HireApplicationConverters_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<HireApplicationConverters> create(Provider<Gson> gsonProvider) {
    return new HireApplicationConverters_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(HireApplicationConverters instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(HireApplicationConverters instance, Gson gson) {
    instance.gson = gson;
  }
}
