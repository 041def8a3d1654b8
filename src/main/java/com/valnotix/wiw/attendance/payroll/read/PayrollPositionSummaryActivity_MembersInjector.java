/*
 * Fills the injected fields of a PayrollPositionSummaryActivity. The presenter factory goes
 * through the base-class injector, then the activity's own presenter is set. Each injectMembers
 * call pulls one value from each provider. The static injectPresenter sets only the presenter
 * field, which must be reachable from this package.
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
public final class PayrollPositionSummaryActivity_MembersInjector implements MembersInjector<PayrollPositionSummaryActivity> {
  // Only forwarded to the base injector, never stored on the activity by this class.
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<PayrollPositionSummaryPresenter> presenterProvider;

  public PayrollPositionSummaryActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<PayrollPositionSummaryPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayrollPositionSummaryActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<PayrollPositionSummaryPresenter> presenterProvider) {
    return new PayrollPositionSummaryActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PayrollPositionSummaryActivity instance) {
    // Base-class field before subclass field, matching the hierarchy.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Plain assignment to the field. The annotation identifies which field it targets.
  @InjectedFieldSignature("com.valnotix.wiw.attendance.payroll.read.PayrollPositionSummaryActivity.presenter")
  public static void injectPresenter(PayrollPositionSummaryActivity instance,
      PayrollPositionSummaryPresenter presenter) {
    instance.presenter = presenter;
  }
}
