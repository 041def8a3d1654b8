/*
 * Sets the account field of a ParticipantMissingView. injectMembers calls the Account provider
 * once per call and passes the result to the static injectAccount. injectAccount assigns a given
 * Account directly.
 */
package com.valnotix.wiw.ui.chat.widget;

import com.cynovio.core.model.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParticipantMissingView_MembersInjector
    implements MembersInjector<ParticipantMissingView> {
  private final Provider<Account> accountProvider;

  public ParticipantMissingView_MembersInjector(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<ParticipantMissingView> create(Provider<Account> accountProvider) {
    return new ParticipantMissingView_MembersInjector(accountProvider);
  }

  @Override
  public void injectMembers(ParticipantMissingView instance) {
    injectAccount(instance, accountProvider.get());
  }

  public static void injectAccount(ParticipantMissingView instance, Account account) {
    instance.account = account;
  }
}
