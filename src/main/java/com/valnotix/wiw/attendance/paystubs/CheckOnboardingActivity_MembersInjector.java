/*
 * Fills the injectable fields of a CheckOnboardingActivity. injectMembers first sets the base
 * activity's presenter factory through BaseAppCompatActivity_MembersInjector, then sets this
 * activity's own presenter field.
 */
package com.valnotix.wiw.attendance.paystubs;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CheckOnboardingActivity_MembersInjector implements MembersInjector<CheckOnboardingActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<CheckOnboardingPresenter> presenterProvider;

  public CheckOnboardingActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<CheckOnboardingPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckOnboardingActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<CheckOnboardingPresenter> presenterProvider) {
    return new CheckOnboardingActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CheckOnboardingActivity instance) {
    // The inherited field is set before the subclass field, so base-class injection always comes
    // first.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CheckOnboardingActivity instance,
      CheckOnboardingPresenter presenter) {
    // The field is written directly, so presenter must be reachable from this package. Each call
    // replaces any earlier value.
    instance.presenter = presenter;
  }
}
