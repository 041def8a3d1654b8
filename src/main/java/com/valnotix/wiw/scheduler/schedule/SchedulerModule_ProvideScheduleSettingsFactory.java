/*
 * Builds ScheduleSettings from the current Account: get() reads the Account provider and passes
 * the result to SchedulerModule.provideScheduleSettings, which turns it into settings.
 */
package com.valnotix.wiw.scheduler.schedule;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.settings.ScheduleSettings;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SchedulerModule_ProvideScheduleSettingsFactory implements Provider<ScheduleSettings> {
  private final SchedulerModule module;

  private final Provider<Account> accountProvider;

  public SchedulerModule_ProvideScheduleSettingsFactory(SchedulerModule module,
      Provider<Account> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public ScheduleSettings get() {
    // The Account is fetched again on every call, so the settings reflect whichever Account the
    // provider returns at that moment rather than one captured when the factory was made.
    return provideScheduleSettings(module, accountProvider.get());
  }

  public static SchedulerModule_ProvideScheduleSettingsFactory create(SchedulerModule module,
      Provider<Account> accountProvider) {
    return new SchedulerModule_ProvideScheduleSettingsFactory(module, accountProvider);
  }

  public static ScheduleSettings provideScheduleSettings(SchedulerModule instance, Account account) {
    // Null settings from the module are rejected with NullPointerException, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleSettings(account));
  }
}
