/*
 * Injects a MyScheduleCardPresenter into the presenter field of MyScheduleDashItem, either from
 * the stored provider through injectMembers or directly through the static injectPresenter.
 */
package com.valnotix.wiw.scheduler.schedule;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyScheduleDashItem_MembersInjector implements MembersInjector<MyScheduleDashItem> {
  private final Provider<MyScheduleCardPresenter> presenterProvider;

  public MyScheduleDashItem_MembersInjector(Provider<MyScheduleCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyScheduleDashItem> create(
      Provider<MyScheduleCardPresenter> presenterProvider) {
    return new MyScheduleDashItem_MembersInjector(presenterProvider);
  }

  /**
   * Each call fetches a presenter from the provider again and replaces the one already in the
   * field.
   */
  @Override
  public void injectMembers(MyScheduleDashItem instance) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MyScheduleDashItem instance, MyScheduleCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
