/*
 * Dagger provider for the DateTime start date. Each get calls
 * ShiftConfirmationModule.provideStartDate through the static method of the same name, which
 * throws NullPointerException if the module returns null. The date is not cached here, so repeated
 * gets ask the module again.
 */
package com.valnotix.wiw.scheduler.confirmation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import org.joda.time.DateTime;

public final class ShiftConfirmationModule_ProvideStartDateFactory implements Provider<DateTime> {
  private final ShiftConfirmationModule module;

  public ShiftConfirmationModule_ProvideStartDateFactory(ShiftConfirmationModule module) {
    this.module = module;
  }

  @Override
  public DateTime get() {
    return provideStartDate(module);
  }

  public static ShiftConfirmationModule_ProvideStartDateFactory create(
      ShiftConfirmationModule module) {
    return new ShiftConfirmationModule_ProvideStartDateFactory(module);
  }

  public static DateTime provideStartDate(ShiftConfirmationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStartDate());
  }
}
