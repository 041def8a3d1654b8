/*
 * Fills the gson field of a MetaDataConverters. injectMembers asks the provider for a Gson on each
 * call and writes it straight into the field through injectGson, which can also be called directly
 * with an instance already in hand.
 */
package com.valnotix.wiw.data.meta;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MetaDataConverters_MembersInjector implements MembersInjector<MetaDataConverters> {
  private final Provider<Gson> gsonProvider;

  public MetaDataConverters_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<MetaDataConverters> create(Provider<Gson> gsonProvider) {
    return new MetaDataConverters_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(MetaDataConverters instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(MetaDataConverters instance, Gson gson) {
    // Plain field assignment; a later call replaces an earlier value.
    instance.gson = gson;
  }
}
