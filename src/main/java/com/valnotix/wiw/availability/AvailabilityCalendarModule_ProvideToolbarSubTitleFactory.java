/*
 * Supplies the toolbar subtitle String, which the module derives from the application object.
 * get() fetches the application from its provider, and the static provideToolbarSubTitle asks the
 * module and rejects null.
 */
package com.valnotix.wiw.availability;

import com.valnotix.wiw.CynoVioApplication;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AvailabilityCalendarModule_ProvideToolbarSubTitleFactory implements Provider<String> {
  private final AvailabilityCalendarModule module;

  private final Provider<CynoVioApplication> contextProvider;

  public AvailabilityCalendarModule_ProvideToolbarSubTitleFactory(
      AvailabilityCalendarModule module, Provider<CynoVioApplication> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideToolbarSubTitle(module, contextProvider.get());
  }

  public static AvailabilityCalendarModule_ProvideToolbarSubTitleFactory create(
      AvailabilityCalendarModule module, Provider<CynoVioApplication> contextProvider) {
    return new AvailabilityCalendarModule_ProvideToolbarSubTitleFactory(module, contextProvider);
  }

  public static String provideToolbarSubTitle(AvailabilityCalendarModule instance,
      CynoVioApplication context) {
    // A null subtitle from the module throws here with this message rather than being injected; an
    // empty string still passes, since only null is checked.
    return Preconditions.checkNotNull(instance.provideToolbarSubTitle(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
