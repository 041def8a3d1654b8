/*
 * Supplies WorkChatPreferences to Dagger. get() resolves the application and forwards it with the
 * held module to the static helper, which calls the module's providesWorkChatPreferences and
 * throws if the result is null.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.chat.WorkChatPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkChatModule_ProvidesWorkChatPreferencesFactory implements Provider<WorkChatPreferences> {
  private final WorkChatModule module;

  private final Provider<CynoVioApplication> applicationProvider;

  public WorkChatModule_ProvidesWorkChatPreferencesFactory(WorkChatModule module,
      Provider<CynoVioApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WorkChatPreferences get() {
    // The application is fetched on every call, and nothing is cached here.
    return providesWorkChatPreferences(module, applicationProvider.get());
  }

  public static WorkChatModule_ProvidesWorkChatPreferencesFactory create(WorkChatModule module,
      Provider<CynoVioApplication> applicationProvider) {
    return new WorkChatModule_ProvidesWorkChatPreferencesFactory(module, applicationProvider);
  }

  public static WorkChatPreferences providesWorkChatPreferences(WorkChatModule instance,
      CynoVioApplication application) {
    // A null result from the module fails at this point with a NullPointerException.
    return Preconditions.checkNotNull(instance.providesWorkChatPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
