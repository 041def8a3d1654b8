/*
 * Supplies CurrentAccountProvider objects to Dagger. The factory itself is a single instance
 * created lazily in InstanceHolder, but get builds a fresh CurrentAccountProvider through
 * newInstance on every call.
 */
package com.valnotix.wiw.account;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CurrentAccountProvider_Factory implements Provider<CurrentAccountProvider> {
  @Override
  public CurrentAccountProvider get() {
    return newInstance();
  }

  public static CurrentAccountProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentAccountProvider newInstance() {
    return new CurrentAccountProvider();
  }

  private static final class InstanceHolder {
    static final CurrentAccountProvider_Factory INSTANCE = new CurrentAccountProvider_Factory();
  }
}
