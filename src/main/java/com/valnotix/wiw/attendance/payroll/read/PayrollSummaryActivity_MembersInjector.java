/*
 * Fills the injected fields of a PayrollSummaryActivity. The base-class presenter factory is set
 * first, then the activity's presenter field. Both providers are queried on every injectMembers
 * call. The static injectPresenter sets only the presenter field, which must be visible from this
 * package.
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
public final class PayrollSummaryActivity_MembersInjector implements MembersInjector<PayrollSummaryActivity> {
  // Forwarded to the base activity's injector on each injection.
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<PayrollSummaryPresenter> presenterProvider;

  public PayrollSummaryActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<PayrollSummaryPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayrollSummaryActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<PayrollSummaryPresenter> presenterProvider) {
    return new PayrollSummaryActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PayrollSummaryActivity instance) {
    // The base-class field is filled before the subclass field, following the class hierarchy.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Assigns the field directly. The annotation names the field being set.
  @InjectedFieldSignature("com.valnotix.wiw.attendance.payroll.read.PayrollSummaryActivity.presenter")
  public static void injectPresenter(PayrollSummaryActivity instance,
      PayrollSummaryPresenter presenter) {
    instance.presenter = presenter;
  }
}
