/*
 * Supplies the PublishProcessor returned by SchedulerModule.provideDateRangePublishProcessor.
 * get() calls the module on every request and throws if the module returns null.
 */
package com.valnotix.wiw.scheduler.schedule;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.processors.PublishProcessor;

/**
 * Uses the raw PublishProcessor type, the same type that the publisherProvider of
 * SchedulerModule_ProvideDateTrackerFactory expects.
 */
public final class SchedulerModule_ProvideDateRangePublishProcessorFactory implements Provider<PublishProcessor> {
  private final SchedulerModule module;

  public SchedulerModule_ProvideDateRangePublishProcessorFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public PublishProcessor get() {
    return provideDateRangePublishProcessor(module);
  }

  public static SchedulerModule_ProvideDateRangePublishProcessorFactory create(
      SchedulerModule module) {
    return new SchedulerModule_ProvideDateRangePublishProcessorFactory(module);
  }

  public static PublishProcessor provideDateRangePublishProcessor(SchedulerModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDateRangePublishProcessor());
  }
}
