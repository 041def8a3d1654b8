/*
 * Fills the two injected fields of a BreakReminderBottomDialogFragment: a SchedulerProviderV2 and
 * a BreakReminderDialogPresenter. injectMembers fetches each one from its provider and writes it
 * through the matching static setter, the scheduler first and then the presenter.
 */
package com.valnotix.wiw.shiftbreaks;

import com.valnotix.wiw.rx.SchedulerProviderV2;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BreakReminderBottomDialogFragment_MembersInjector implements MembersInjector<BreakReminderBottomDialogFragment> {
  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  private final Provider<BreakReminderDialogPresenter> presenterProvider;

  public BreakReminderBottomDialogFragment_MembersInjector(
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<BreakReminderDialogPresenter> presenterProvider) {
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BreakReminderBottomDialogFragment> create(
      Provider<SchedulerProviderV2> schedulerProviderV2Provider,
      Provider<BreakReminderDialogPresenter> presenterProvider) {
    return new BreakReminderBottomDialogFragment_MembersInjector(schedulerProviderV2Provider, presenterProvider);
  }

  @Override
  public void injectMembers(BreakReminderBottomDialogFragment instance) {
    // Unlike the activity injectors, this one has no base-class step, so both fields are set
    // directly on the fragment. Each injection asks the providers again.
    injectSchedulerProviderV2(instance, schedulerProviderV2Provider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectSchedulerProviderV2(BreakReminderBottomDialogFragment instance,
      SchedulerProviderV2 schedulerProviderV2) {
    // Both static setters assign the value exactly as given, including null. They can be called
    // without an injector instance.
    instance.schedulerProviderV2 = schedulerProviderV2;
  }

  public static void injectPresenter(BreakReminderBottomDialogFragment instance,
      BreakReminderDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
