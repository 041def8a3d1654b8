/*
 * Gives a WorkchatConverters object its Gson. injectMembers gets a Gson from the stored provider
 * and passes it to the static injectGson, which assigns the field directly.
 */
package com.valnotix.wiw.data;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WorkchatConverters_MembersInjector implements MembersInjector<WorkchatConverters> {
  private final Provider<Gson> gsonProvider;

  public WorkchatConverters_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<WorkchatConverters> create(Provider<Gson> gsonProvider) {
    return new WorkchatConverters_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(WorkchatConverters instance) {
    // The provider is asked on each injection; whether instances share one Gson depends on that
    // provider.
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(WorkchatConverters instance, Gson gson) {
    // Direct assignment with no null check, replacing any Gson already set.
    instance.gson = gson;
  }
}
