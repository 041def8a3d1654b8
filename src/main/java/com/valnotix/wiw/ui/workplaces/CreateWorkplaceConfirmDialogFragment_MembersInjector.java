/*
 * Dagger injector for CreateWorkplaceConfirmDialogFragment that fills its analyticsLogger field.
 * injectMembers asks the provider for a value on each call and hands it to the static setter,
 * which writes the field directly. That direct write is why the field is non-private.
 */
package com.valnotix.wiw.ui.workplaces;

import com.valnotix.wiw.util.analytics.AnalyticsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateWorkplaceConfirmDialogFragment_MembersInjector
    implements MembersInjector<CreateWorkplaceConfirmDialogFragment> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public CreateWorkplaceConfirmDialogFragment_MembersInjector(
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static MembersInjector<CreateWorkplaceConfirmDialogFragment> create(
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new CreateWorkplaceConfirmDialogFragment_MembersInjector(analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(CreateWorkplaceConfirmDialogFragment instance) {
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  /**
   * Static so the component can set the field without an injector instance.
   */
  public static void injectAnalyticsLogger(
      CreateWorkplaceConfirmDialogFragment instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
