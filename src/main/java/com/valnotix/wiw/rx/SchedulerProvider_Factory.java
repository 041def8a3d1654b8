/*
 * Dagger provider for SchedulerProvider with the same shape. create returns a single lazily held
 * factory instance, and each get or newInstance call returns a fresh SchedulerProvider.
 */
package com.valnotix.wiw.rx;

import dagger.internal.Provider;

public final class SchedulerProvider_Factory implements Provider<SchedulerProvider> {
  @Override
  public SchedulerProvider get() {
    return newInstance();
  }

  public static SchedulerProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SchedulerProvider newInstance() {
    return new SchedulerProvider();
  }

  private static final class InstanceHolder {
    static final SchedulerProvider_Factory INSTANCE = new SchedulerProvider_Factory();
  }
}
