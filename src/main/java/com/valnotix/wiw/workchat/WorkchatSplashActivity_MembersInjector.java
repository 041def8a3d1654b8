/*
 * Injects a WorkchatSplashActivity in two steps: the inherited presenter factory field is filled
 * through BaseAppCompatActivity_MembersInjector, then the activity's own presenter field is set.
 * Both values come from providers that are resolved at injection time.
 */
package com.valnotix.wiw.workchat;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WorkchatSplashActivity_MembersInjector implements MembersInjector<WorkchatSplashActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<WorkchatSplashPresenter> presenterProvider;

  public WorkchatSplashActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<WorkchatSplashPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkchatSplashActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<WorkchatSplashPresenter> presenterProvider) {
    return new WorkchatSplashActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WorkchatSplashActivity instance) {
    // The inherited field is set through the base class's injector instead of being assigned here,
    // so the base part is filled the same way that injector does it.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WorkchatSplashActivity instance,
      WorkchatSplashPresenter presenter) {
    // Assigns the field directly; calling only this leaves the inherited presenter factory unset.
    instance.presenter = presenter;
  }
}
