/*
 * Supplies a Boolean flag by calling SchedulerModule.provideConfirmShiftFlag with the Account
 * taken from accountProvider.
 */
package com.valnotix.wiw.scheduler.schedule;

import com.cynovio.core.model.Account;

import dagger.internal.Provider;

public final class SchedulerModule_ProvideConfirmShiftFlagFactory implements Provider<Boolean> {
  private final SchedulerModule module;

  private final Provider<Account> accountProvider;

  public SchedulerModule_ProvideConfirmShiftFlagFactory(
      SchedulerModule module, Provider<Account> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  /**
   * The static helper returns a primitive boolean, which get() autoboxes to Boolean. No null check
   * is applied because a primitive result can't be null.
   */
  @Override
  public Boolean get() {
    return provideConfirmShiftFlag(module, accountProvider.get());
  }

  public static SchedulerModule_ProvideConfirmShiftFlagFactory create(
      SchedulerModule module, Provider<Account> accountProvider) {
    return new SchedulerModule_ProvideConfirmShiftFlagFactory(module, accountProvider);
  }

  public static boolean provideConfirmShiftFlag(SchedulerModule instance, Account account) {
    return instance.provideConfirmShiftFlag(account);
  }
}
