/*
 * Supplies the start-of-week day as an Integer, which the module computes from the current
 * Account. get() reads the account provider on each call, and the static provideStartOfWeekInt
 * asks the module.
 */
package com.valnotix.wiw.availability;

import com.cynovio.core.model.Account;

import javax.inject.Provider;

public final class AvailabilityCalendarModule_ProvideStartOfWeekIntFactory implements Provider<Integer> {
  private final AvailabilityCalendarModule module;

  private final Provider<Account> accountProvider;

  public AvailabilityCalendarModule_ProvideStartOfWeekIntFactory(
      AvailabilityCalendarModule module, Provider<Account> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public Integer get() {
    return provideStartOfWeekInt(module, accountProvider.get());
  }

  public static AvailabilityCalendarModule_ProvideStartOfWeekIntFactory create(
      AvailabilityCalendarModule module, Provider<Account> accountProvider) {
    return new AvailabilityCalendarModule_ProvideStartOfWeekIntFactory(module, accountProvider);
  }

  /**
   * The module returns a primitive int, so there is no null check; the boxing to Integer happens
   * in get(). What each int value means is decided by the module.
   */
  public static int provideStartOfWeekInt(AvailabilityCalendarModule instance, Account account) {
    return instance.provideStartOfWeekInt(account);
  }
}
