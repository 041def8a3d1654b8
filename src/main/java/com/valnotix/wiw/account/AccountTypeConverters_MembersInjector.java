/*
 * Sets the gson field of an AccountTypeConverters instance: injectMembers asks the provider for
 * one Gson per call and passes it to injectGson, which assigns it.
 */
package com.valnotix.wiw.account;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountTypeConverters_MembersInjector implements MembersInjector<AccountTypeConverters> {
  private final Provider<Gson> gsonProvider;

  public AccountTypeConverters_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AccountTypeConverters> create(Provider<Gson> gsonProvider) {
    return new AccountTypeConverters_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(AccountTypeConverters instance) {
    injectGson(instance, gsonProvider.get());
  }

  // Writes the field directly, so gson must stay non-private and in this package for this to
  // compile.
  public static void injectGson(AccountTypeConverters instance, Gson gson) {
    instance.gson = gson;
  }
}
