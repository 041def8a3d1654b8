/*
 * Fills the injected fields of a PayrollDetailSummaryActivity. The presenter factory is set
 * through the shared base-class injector, then the activity's own presenter field is set. Every
 * injectMembers call asks both providers for a value, and nothing is cached here. The static
 * injectPresenter sets just the presenter field, which must be visible from this package.
 */
package com.valnotix.wiw.attendance.payroll.read;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PayrollDetailSummaryActivity_MembersInjector implements MembersInjector<PayrollDetailSummaryActivity> {
  // Supplies the factory stored by the base activity's injector.
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<PayrollDetailSummaryPresenter> presenterProvider;

  public PayrollDetailSummaryActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<PayrollDetailSummaryPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayrollDetailSummaryActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<PayrollDetailSummaryPresenter> presenterProvider) {
    return new PayrollDetailSummaryActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PayrollDetailSummaryActivity instance) {
    // The base-class field is set before the subclass field, in the same order as the class
    // hierarchy.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Writes the field directly. The annotation records which field this method fills.
  @InjectedFieldSignature("com.valnotix.wiw.attendance.payroll.read.PayrollDetailSummaryActivity.presenter")
  public static void injectPresenter(PayrollDetailSummaryActivity instance,
      PayrollDetailSummaryPresenter presenter) {
    instance.presenter = presenter;
  }
}
