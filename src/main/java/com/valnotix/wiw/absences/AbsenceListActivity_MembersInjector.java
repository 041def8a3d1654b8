/*
 * Fills the dependencies of an AbsenceListActivity. injectMembers obtains a presenter factory and
 * a list presenter, one get() on each provider per call. It passes the factory to the
 * base-activity injector and assigns the presenter to the activity's presenter field. A second
 * injection of the same activity overwrites both fields with whatever the providers return then.
 */
package com.valnotix.wiw.absences;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AbsenceListActivity_MembersInjector implements MembersInjector<AbsenceListActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<AbsenceListPresenter> presenterProvider;

  public AbsenceListActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AbsenceListPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AbsenceListActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AbsenceListPresenter> presenterProvider) {
    return new AbsenceListActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AbsenceListActivity instance) {
    // The base-activity field is filled before the subclass field, so both are set once
    // injectMembers returns.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Lets callers assign an existing presenter without a provider. It writes the field directly, so
   * that field cannot be private.
   */
  public static void injectPresenter(AbsenceListActivity instance,
      AbsenceListPresenter presenter) {
    instance.presenter = presenter;
  }
}
