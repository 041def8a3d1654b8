/*
 * Dagger provider for SchedulerProviderV2. create always returns the one shared factory held by
 * InstanceHolder, while get and newInstance build a new SchedulerProviderV2 on each call.
 */
package com.valnotix.wiw.rx;

import dagger.internal.Provider;

public final class SchedulerProviderV2_Factory implements Provider<SchedulerProviderV2> {
  @Override
  public SchedulerProviderV2 get() {
    return newInstance();
  }

  public static SchedulerProviderV2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SchedulerProviderV2 newInstance() {
    return new SchedulerProviderV2();
  }

  private static final class InstanceHolder {
    static final SchedulerProviderV2_Factory INSTANCE = new SchedulerProviderV2_Factory();
  }
}
