/*
 * Fills the dependencies of an AbsenceDetailActivity from two providers. injectMembers asks each
 * provider for one object per call: the presenter factory goes through the base-activity injector,
 * and the detail presenter is written straight into the activity's presenter field. Whether two
 * injections share a presenter depends only on what the presenter provider returns.
 */
package com.valnotix.wiw.absences;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AbsenceDetailActivity_MembersInjector implements MembersInjector<AbsenceDetailActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<AbsenceDetailPresenter> presenterProvider;

  public AbsenceDetailActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AbsenceDetailPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AbsenceDetailActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AbsenceDetailPresenter> presenterProvider) {
    return new AbsenceDetailActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AbsenceDetailActivity instance) {
    // The field inherited from the base activity is set first, then the activity's own field, so
    // both are filled before injectMembers returns.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so code that already holds a presenter can assign it without building an injector; it
   * writes the field directly, which requires the field to be visible from this package.
   */
  public static void injectPresenter(AbsenceDetailActivity instance,
      AbsenceDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
