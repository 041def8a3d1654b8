/*
 * Copies a Gson instance from a provider into the gson field of an AbsenceTypeConverters object,
 * either through injectMembers or directly through the static injectGson.
 */
package com.valnotix.wiw.absences.data;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbsenceTypeConverters_MembersInjector implements MembersInjector<AbsenceTypeConverters> {
  private final Provider<Gson> gsonProvider;

  public AbsenceTypeConverters_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AbsenceTypeConverters> create(Provider<Gson> gsonProvider) {
    return new AbsenceTypeConverters_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(AbsenceTypeConverters instance) {
    // Each call asks the provider for a Gson at that moment, so the instance assigned depends on
    // how the provider scopes it.
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(AbsenceTypeConverters instance, Gson gson) {
    instance.gson = gson;
  }
}
