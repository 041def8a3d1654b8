/*
 * Sets the application field of a ScheduledBreakAlarmReceiver from a single provider. The
 * receiver's onReceive requests injection before it reads application to enqueue work, so this
 * field must be set by then.
 */
package com.valnotix.wiw.shiftbreaks;

import com.valnotix.wiw.CynoVioApplication;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ScheduledBreakAlarmReceiver_MembersInjector implements MembersInjector<ScheduledBreakAlarmReceiver> {
  private final Provider<CynoVioApplication> applicationProvider;

  public ScheduledBreakAlarmReceiver_MembersInjector(
      Provider<CynoVioApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<ScheduledBreakAlarmReceiver> create(
      Provider<CynoVioApplication> applicationProvider) {
    return new ScheduledBreakAlarmReceiver_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(ScheduledBreakAlarmReceiver instance) {
    // The provider is asked on each injection. The receiver holds whatever instance that binding
    // yields.
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectApplication(ScheduledBreakAlarmReceiver instance,
      CynoVioApplication application) {
    instance.application = application;
  }
}
