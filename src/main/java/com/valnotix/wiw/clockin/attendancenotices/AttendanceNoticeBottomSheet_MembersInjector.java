/*
 * Sets the analyticsDispatcher field of an AttendanceNoticeBottomSheet from a stored provider, so
 * Dagger can fill it after the sheet is created.
 */
package com.valnotix.wiw.clockin.attendancenotices;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AttendanceNoticeBottomSheet_MembersInjector implements MembersInjector<AttendanceNoticeBottomSheet> {
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public AttendanceNoticeBottomSheet_MembersInjector(
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  public static MembersInjector<AttendanceNoticeBottomSheet> create(
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new AttendanceNoticeBottomSheet_MembersInjector(analyticsDispatcherProvider);
  }

  /**
   * Takes a value from the provider on each call and writes it into the field, replacing whatever
   * the field held before.
   */
  @Override
  public void injectMembers(AttendanceNoticeBottomSheet instance) {
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package.
   */
  public static void injectAnalyticsDispatcher(AttendanceNoticeBottomSheet instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
