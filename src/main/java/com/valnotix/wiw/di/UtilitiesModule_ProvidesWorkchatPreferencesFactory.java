/*
 * Supplies WorkChatPreferences by reading the application from its provider and passing it to
 * UtilitiesModule.providesWorkchatPreferences. Dagger's checkNotNullFromProvides throws if the
 * module returns null.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.chat.WorkChatPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UtilitiesModule_ProvidesWorkchatPreferencesFactory implements Provider<WorkChatPreferences> {
  private final UtilitiesModule module;

  private final Provider<CynoVioApplication> applicationProvider;

  public UtilitiesModule_ProvidesWorkchatPreferencesFactory(
      UtilitiesModule module, Provider<CynoVioApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WorkChatPreferences get() {
    // The application is read on each call, and the module constructs a new WorkChatPreferences
    // every time, so separate gets return separate preference objects built on the same
    // application.
    return providesWorkchatPreferences(module, applicationProvider.get());
  }

  public static UtilitiesModule_ProvidesWorkchatPreferencesFactory create(
      UtilitiesModule module, Provider<CynoVioApplication> applicationProvider) {
    return new UtilitiesModule_ProvidesWorkchatPreferencesFactory(module, applicationProvider);
  }

  public static WorkChatPreferences providesWorkchatPreferences(
      UtilitiesModule instance, CynoVioApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkchatPreferences(app));
  }
}
