/*
 * Supplies, as a Provider, the CaldroidFragment that AvailabilityCalendarModule creates. get()
 * delegates to the static provideCalendar, which calls the module and rejects a null result.
 */
package com.valnotix.wiw.availability;

import com.roomorama.caldroid.CaldroidFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AvailabilityCalendarModule_ProvideCalendarFactory implements Provider<CaldroidFragment> {
  private final AvailabilityCalendarModule module;

  public AvailabilityCalendarModule_ProvideCalendarFactory(AvailabilityCalendarModule module) {
    this.module = module;
  }

  @Override
  public CaldroidFragment get() {
    return provideCalendar(module);
  }

  public static AvailabilityCalendarModule_ProvideCalendarFactory create(
      AvailabilityCalendarModule module) {
    return new AvailabilityCalendarModule_ProvideCalendarFactory(module);
  }

  public static CaldroidFragment provideCalendar(AvailabilityCalendarModule instance) {
    // If the module returns null, this throws with this message instead of passing null on to the
    // injection target.
    return Preconditions.checkNotNull(instance.provideCalendar(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
