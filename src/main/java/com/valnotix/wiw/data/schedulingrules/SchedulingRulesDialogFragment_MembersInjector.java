/*
 * Fills the dialog fragment's account field with an Account taken from a provider. injectMembers
 * asks the provider for a value on each call and passes it to the static injectAccount, which
 * writes the field directly, so the field cannot be private.
 */
package com.valnotix.wiw.data.schedulingrules;

import com.cynovio.core.model.Account;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SchedulingRulesDialogFragment_MembersInjector implements MembersInjector<SchedulingRulesDialogFragment> {
  private final Provider<Account> accountProvider;

  public SchedulingRulesDialogFragment_MembersInjector(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<SchedulingRulesDialogFragment> create(
      Provider<Account> accountProvider) {
    return new SchedulingRulesDialogFragment_MembersInjector(accountProvider);
  }

  @Override
  public void injectMembers(SchedulingRulesDialogFragment instance) {
    injectAccount(instance, accountProvider.get());
  }

  public static void injectAccount(SchedulingRulesDialogFragment instance, Account account) {
    instance.account = account;
  }
}
