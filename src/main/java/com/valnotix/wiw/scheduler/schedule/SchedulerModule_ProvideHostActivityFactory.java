/*
 * Supplies the host FragmentActivity from SchedulerModule.provideHostActivity, which takes no
 * other inputs. get() calls it on every request and throws a NullPointerException if it returns
 * null, so no null activity reaches a consumer.
 */
package com.valnotix.wiw.scheduler.schedule;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SchedulerModule_ProvideHostActivityFactory implements Provider<FragmentActivity> {
  private final SchedulerModule module;

  public SchedulerModule_ProvideHostActivityFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    return provideHostActivity(module);
  }

  public static SchedulerModule_ProvideHostActivityFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvideHostActivityFactory(module);
  }

  public static FragmentActivity provideHostActivity(SchedulerModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideHostActivity());
  }
}
