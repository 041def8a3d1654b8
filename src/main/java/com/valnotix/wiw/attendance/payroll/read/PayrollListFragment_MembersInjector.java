/*
 * Fills the single injected field of a PayrollListFragment, its presenter. A value is taken from
 * the provider on every injectMembers call, and unlike the activity injectors there is no
 * base-class field to set first.
 */
package com.valnotix.wiw.attendance.payroll.read;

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
public final class PayrollListFragment_MembersInjector implements MembersInjector<PayrollListFragment> {
  // Queried once per injectMembers call, and the value is not kept here.
  private final Provider<PayrollListPresenter> presenterProvider;

  public PayrollListFragment_MembersInjector(Provider<PayrollListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayrollListFragment> create(
      Provider<PayrollListPresenter> presenterProvider) {
    return new PayrollListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayrollListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // Assigns the field directly, so the field must be visible from this package. The annotation
  // names the target field.
  @InjectedFieldSignature("com.valnotix.wiw.attendance.payroll.read.PayrollListFragment.presenter")
  public static void injectPresenter(PayrollListFragment instance,
      PayrollListPresenter presenter) {
    instance.presenter = presenter;
  }
}
