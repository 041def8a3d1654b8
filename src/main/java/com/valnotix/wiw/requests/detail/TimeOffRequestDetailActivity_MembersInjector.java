/*
 * Puts a presenter factory and a TimeOffRequestDetailPresenter into a
 * TimeOffRequestDetailActivity. injectMembers reads both providers on each call. The factory goes
 * through the base-activity injector's static setter, and the presenter is written by this class's
 * own static setter, which callers may also use alone.
 */
package com.valnotix.wiw.requests.detail;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TimeOffRequestDetailActivity_MembersInjector implements MembersInjector<TimeOffRequestDetailActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<TimeOffRequestDetailPresenter> presenterProvider;

  public TimeOffRequestDetailActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<TimeOffRequestDetailPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TimeOffRequestDetailActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<TimeOffRequestDetailPresenter> presenterProvider) {
    return new TimeOffRequestDetailActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  /**
   * The base-class presenter factory is set before the subclass presenter, and a new value is read
   * from each provider every time this runs.
   */
  @Override
  public void injectMembers(TimeOffRequestDetailActivity instance) {
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field without a null check, so passing null clears the presenter.
   */
  public static void injectPresenter(TimeOffRequestDetailActivity instance,
      TimeOffRequestDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
