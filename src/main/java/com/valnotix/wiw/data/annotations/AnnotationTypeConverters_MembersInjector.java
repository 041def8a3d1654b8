/*
 * Dagger members injector that assigns the gson field of an AnnotationTypeConverters from a held
 * Provider on each injectMembers call; the static injectGson does the plain assignment.
 */
package com.valnotix.wiw.data.annotations;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AnnotationTypeConverters_MembersInjector implements MembersInjector<AnnotationTypeConverters> {
  private final Provider<Gson> gsonProvider;

  public AnnotationTypeConverters_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AnnotationTypeConverters> create(Provider<Gson> gsonProvider) {
    return new AnnotationTypeConverters_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(AnnotationTypeConverters instance) {
    // The Gson instance is fetched at injection time, not when the injector is created.
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(AnnotationTypeConverters instance, Gson gson) {
    instance.gson = gson;
  }
}
