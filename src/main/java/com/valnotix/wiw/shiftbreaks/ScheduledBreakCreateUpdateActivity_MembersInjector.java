/*
 * Fills the two injected fields of a ScheduledBreakCreateUpdateActivity. injectMembers takes a
 * presenter factory and a ScheduledBreakCreateUpdatePresenter from its providers, sets the factory
 * through the base activity's injector, and then sets the screen's presenter field.
 */
package com.valnotix.wiw.shiftbreaks;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ScheduledBreakCreateUpdateActivity_MembersInjector implements MembersInjector<ScheduledBreakCreateUpdateActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<ScheduledBreakCreateUpdatePresenter> presenterProvider;

  public ScheduledBreakCreateUpdateActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ScheduledBreakCreateUpdatePresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScheduledBreakCreateUpdateActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ScheduledBreakCreateUpdatePresenter> presenterProvider) {
    return new ScheduledBreakCreateUpdateActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ScheduledBreakCreateUpdateActivity instance) {
    // The base-class field is filled first, matching the order used by the other activity
    // injectors. Both providers are asked again on every injection.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ScheduledBreakCreateUpdateActivity instance,
      ScheduledBreakCreateUpdatePresenter presenter) {
    // Static, so it can be used without an injector instance. It assigns the presenter with no
    // null check.
    instance.presenter = presenter;
  }
}
