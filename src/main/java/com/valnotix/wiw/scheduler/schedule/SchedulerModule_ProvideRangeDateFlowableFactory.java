/*
 * Exposes the Long stream of range dates as a Flowable by passing the PublishProcessor from its
 * provider to SchedulerModule.provideRangeDateFlowable each time get() is called.
 */
package com.valnotix.wiw.scheduler.schedule;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

public final class SchedulerModule_ProvideRangeDateFlowableFactory implements Provider<Flowable<Long>> {
  private final SchedulerModule module;

  private final Provider<PublishProcessor<Long>> subjectProvider;

  public SchedulerModule_ProvideRangeDateFlowableFactory(SchedulerModule module,
      Provider<PublishProcessor<Long>> subjectProvider) {
    this.module = module;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public Flowable<Long> get() {
    // No Flowable is stored here, so each get() asks the module again with whatever processor
    // subjectProvider returns at that moment.
    return provideRangeDateFlowable(module, subjectProvider.get());
  }

  public static SchedulerModule_ProvideRangeDateFlowableFactory create(SchedulerModule module,
      Provider<PublishProcessor<Long>> subjectProvider) {
    return new SchedulerModule_ProvideRangeDateFlowableFactory(module, subjectProvider);
  }

  public static Flowable<Long> provideRangeDateFlowable(SchedulerModule instance,
      PublishProcessor<Long> subject) {
    // A null result from the module method raises NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRangeDateFlowable(subject));
  }
}
