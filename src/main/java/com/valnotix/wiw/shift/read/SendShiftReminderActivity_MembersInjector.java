/*
 * Fills a SendShiftReminderActivity by setting the presenter factory through the base activity
 * injector and then the activity's own presenter field. Each value is taken from its Provider when
 * injectMembers runs.
 */
package com.valnotix.wiw.shift.read;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SendShiftReminderActivity_MembersInjector implements MembersInjector<SendShiftReminderActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<SendShiftReminderPresenter> presenterProvider;

  public SendShiftReminderActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<SendShiftReminderPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SendShiftReminderActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<SendShiftReminderPresenter> presenterProvider) {
    return new SendShiftReminderActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SendShiftReminderActivity instance) {
    // Both Providers are called on every injectMembers call; the base field is set first, then the
    // presenter.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field assignment requires presenter to be reachable from this package. No null check is
   * done.
   */
  public static void injectPresenter(SendShiftReminderActivity instance,
      SendShiftReminderPresenter presenter) {
    instance.presenter = presenter;
  }
}
