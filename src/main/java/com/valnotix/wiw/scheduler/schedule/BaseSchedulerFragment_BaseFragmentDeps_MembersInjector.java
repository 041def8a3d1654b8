/*
 * Injects three dependencies into BaseSchedulerFragment.BaseFragmentDeps, the nested holder class,
 * rather than into the fragment itself. Providers for the schedule event stream, the week view
 * presenter and the coroutine context provider are stored at construction. injectMembers pulls one
 * value from each provider into the holder's fields. The static inject methods each write a single
 * field from a ready value.
 */
package com.valnotix.wiw.scheduler.schedule;

import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.reactivex.Flowable;

public final class BaseSchedulerFragment_BaseFragmentDeps_MembersInjector implements MembersInjector<BaseSchedulerFragment.BaseFragmentDeps> {
  /**
   * Raw Flowable type: no element type is enforced here, so whatever the provider yields is
   * assigned to scheduleEventsFlowable unchanged.
   */
  private final Provider<Flowable> scheduleEventsFlowableProvider;

  private final Provider<WeekViewPresenter> weekViewPresenterProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public BaseSchedulerFragment_BaseFragmentDeps_MembersInjector(
      Provider<Flowable> scheduleEventsFlowableProvider,
      Provider<WeekViewPresenter> weekViewPresenterProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.scheduleEventsFlowableProvider = scheduleEventsFlowableProvider;
    this.weekViewPresenterProvider = weekViewPresenterProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<BaseSchedulerFragment.BaseFragmentDeps> create(
      Provider<Flowable> scheduleEventsFlowableProvider,
      Provider<WeekViewPresenter> weekViewPresenterProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new BaseSchedulerFragment_BaseFragmentDeps_MembersInjector(
        scheduleEventsFlowableProvider, weekViewPresenterProvider, contextProvider);
  }

  /**
   * Pulls from all three providers on every call and overwrites the holder's fields in declaration
   * order.
   */
  @Override
  public void injectMembers(BaseSchedulerFragment.BaseFragmentDeps instance) {
    instance.scheduleEventsFlowable = scheduleEventsFlowableProvider.get();
    instance.weekViewPresenter = weekViewPresenterProvider.get();
    instance.contextProvider = contextProvider.get();
  }

  public static void injectScheduleEventsFlowable(
      BaseSchedulerFragment.BaseFragmentDeps instance,
      Flowable scheduleEventsFlowable) {
    instance.scheduleEventsFlowable = scheduleEventsFlowable;
  }

  public static void injectWeekViewPresenter(
      BaseSchedulerFragment.BaseFragmentDeps instance,
      WeekViewPresenter weekViewPresenter) {
    instance.weekViewPresenter = weekViewPresenter;
  }

  public static void injectContextProvider(
      BaseSchedulerFragment.BaseFragmentDeps instance,
      CoroutineContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }
}
