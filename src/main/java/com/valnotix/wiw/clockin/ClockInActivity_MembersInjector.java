/*
 * Fills the two injected fields of a ClockInActivity: the presenter factory field that
 * BaseAppCompatActivity declares, and the activity's own presenter field. The constructor only
 * stores the two providers, and each one is asked for a value every time injectMembers runs.
 */
package com.valnotix.wiw.clockin;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ClockInActivity_MembersInjector implements MembersInjector<ClockInActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<ClockInPresenter> presenterProvider;

  public ClockInActivity_MembersInjector(Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ClockInPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClockInActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ClockInPresenter> presenterProvider) {
    return new ClockInActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ClockInActivity instance) {
    // The base-class field is set first, through the base injector's static helper, and the
    // subclass presenter second. If the presenter provider throws, the factory field has already
    // been assigned.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so ClockInActivity's presenter field cannot be private.
   */
  public static void injectPresenter(ClockInActivity instance, ClockInPresenter presenter) {
    instance.presenter = presenter;
  }
}
