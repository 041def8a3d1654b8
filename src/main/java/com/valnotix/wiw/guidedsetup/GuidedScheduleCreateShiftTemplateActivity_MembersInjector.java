/*
 * Injects the shift template activity in two steps: the presenter factory through the base
 * activity's injector, then this screen's presenter. Both values are looked up from their
 * providers on each injectMembers call.
 */
package com.valnotix.wiw.guidedsetup;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GuidedScheduleCreateShiftTemplateActivity_MembersInjector implements MembersInjector<GuidedScheduleCreateShiftTemplateActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<GuidedScheduleCreateShiftTemplatePresenter> presenterProvider;

  public GuidedScheduleCreateShiftTemplateActivity_MembersInjector(Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider, Provider<GuidedScheduleCreateShiftTemplatePresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GuidedScheduleCreateShiftTemplateActivity> create(Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider, Provider<GuidedScheduleCreateShiftTemplatePresenter> presenterProvider) {
    return new GuidedScheduleCreateShiftTemplateActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GuidedScheduleCreateShiftTemplateActivity instance) {
    // The base class field is set first, the same order used by the add-user activity injector.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GuidedScheduleCreateShiftTemplateActivity instance, GuidedScheduleCreateShiftTemplatePresenter presenter) {
    // The field is assigned directly, so it must stay accessible from this package.
    instance.presenter = presenter;
  }
}
