/*
 * Fills the injectable fields of the add-user activity, first the presenter factory declared by
 * the shared base activity and then this screen's own presenter. Each injectMembers call takes
 * fresh values from both providers.
 */
package com.valnotix.wiw.guidedsetup;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GuidedScheduleAddUserActivity_MembersInjector implements MembersInjector<GuidedScheduleAddUserActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<GuidedScheduleAddUserPresenter> presenterProvider;

  public GuidedScheduleAddUserActivity_MembersInjector(Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider, Provider<GuidedScheduleAddUserPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GuidedScheduleAddUserActivity> create(Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider, Provider<GuidedScheduleAddUserPresenter> presenterProvider) {
    return new GuidedScheduleAddUserActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GuidedScheduleAddUserActivity instance) {
    // Delegates to the base activity's injector, which owns the assignment of the base class
    // field.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GuidedScheduleAddUserActivity instance, GuidedScheduleAddUserPresenter presenter) {
    // Assigns the field directly, so it must stay accessible from this package.
    instance.presenter = presenter;
  }
}
