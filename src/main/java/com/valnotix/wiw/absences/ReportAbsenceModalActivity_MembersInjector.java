/*
 * Fills the dependencies of a ReportAbsenceModalActivity. injectMembers resolves a presenter
 * factory and a report-absence presenter once each per call. It hands the factory to the
 * base-activity injector and stores the presenter in the activity's presenter field. The static
 * injectPresenter also lets a caller set the presenter directly.
 */
package com.valnotix.wiw.absences;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ReportAbsenceModalActivity_MembersInjector implements MembersInjector<ReportAbsenceModalActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<ReportAbsenceModalPresenter> presenterProvider;

  public ReportAbsenceModalActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ReportAbsenceModalPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReportAbsenceModalActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ReportAbsenceModalPresenter> presenterProvider) {
    return new ReportAbsenceModalActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ReportAbsenceModalActivity instance) {
    // Fills the field inherited from the base activity before the subclass field, so both are set
    // once this method returns.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the presenter field without going through a provider. Calling it after injectMembers
   * replaces the injected presenter.
   */
  public static void injectPresenter(ReportAbsenceModalActivity instance,
      ReportAbsenceModalPresenter presenter) {
    instance.presenter = presenter;
  }
}
