/*
 * Supplies CurrentUserProvider objects to Dagger. create always returns the one factory held by
 * InstanceHolder, while each get call constructs a new CurrentUserProvider.
 */
package com.valnotix.wiw.account;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CurrentUserProvider_Factory implements Provider<CurrentUserProvider> {
  @Override
  public CurrentUserProvider get() {
    return newInstance();
  }

  public static CurrentUserProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentUserProvider newInstance() {
    return new CurrentUserProvider();
  }

  private static final class InstanceHolder {
    static final CurrentUserProvider_Factory INSTANCE = new CurrentUserProvider_Factory();
  }
}
