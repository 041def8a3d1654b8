/*
 * Supplies the SingleSelector for the start-day screen. On each get() it reads an Account from its
 * provider, hands it to StartDayModule.provideSingleSelector, and rejects a null result through
 * checkNotNullFromProvides. The adapter and presenter factories take a SingleSelector of this type
 * through their own selector providers.
 */
package com.valnotix.wiw.onboarding.startday;

import com.bignerdranch.android.multiselector.SingleSelector;
import com.cynovio.core.model.Account;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartDayModule_ProvideSingleSelectorFactory implements Provider<SingleSelector> {
  private final StartDayModule module;

  private final Provider<Account> accountProvider;

  public StartDayModule_ProvideSingleSelectorFactory(StartDayModule module,
      Provider<Account> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public SingleSelector get() {
    return provideSingleSelector(module, accountProvider.get());
  }

  public static StartDayModule_ProvideSingleSelectorFactory create(StartDayModule module,
      Provider<Account> accountProvider) {
    return new StartDayModule_ProvideSingleSelectorFactory(module, accountProvider);
  }

  public static SingleSelector provideSingleSelector(StartDayModule module, Account account) {
    return Preconditions.checkNotNullFromProvides(module.provideSingleSelector(account));
  }
}
