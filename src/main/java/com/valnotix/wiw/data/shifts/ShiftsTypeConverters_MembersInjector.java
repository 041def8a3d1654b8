/*
 * Sets the Gson field of a ShiftsTypeConverters from a provider and asks the provider for an
 * instance on each injectMembers call. Until this runs, the lateinit field stays unset and both
 * JSON converters throw when used.
 */
package com.valnotix.wiw.data.shifts;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ShiftsTypeConverters_MembersInjector implements MembersInjector<ShiftsTypeConverters> {
  private final Provider<Gson> gsonProvider;

  public ShiftsTypeConverters_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ShiftsTypeConverters> create(Provider<Gson> gsonProvider) {
    return new ShiftsTypeConverters_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(ShiftsTypeConverters instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(ShiftsTypeConverters instance, Gson gson) {
    instance.gson = gson;
  }
}
