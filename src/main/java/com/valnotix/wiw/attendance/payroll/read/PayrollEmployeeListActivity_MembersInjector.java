/*
 * Fills the injected fields of a PayrollEmployeeListActivity. The base-class presenter factory is
 * set first, then the activity's presenter. Both providers are queried on every injectMembers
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
public final class PayrollEmployeeListActivity_MembersInjector implements MembersInjector<PayrollEmployeeListActivity> {
  // Value handed to the base activity's injector, not stored by this class.
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<PayrollEmployeeListPresenter> presenterProvider;

  public PayrollEmployeeListActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<PayrollEmployeeListPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayrollEmployeeListActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<PayrollEmployeeListPresenter> presenterProvider) {
    return new PayrollEmployeeListActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PayrollEmployeeListActivity instance) {
    // Base-class field first, then the subclass field, following the class hierarchy.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Direct field assignment. The annotation names the field being filled.
  @InjectedFieldSignature("com.valnotix.wiw.attendance.payroll.read.PayrollEmployeeListActivity.presenter")
  public static void injectPresenter(PayrollEmployeeListActivity instance,
      PayrollEmployeeListPresenter presenter) {
    instance.presenter = presenter;
  }
}
