/*
 * Fills four fields of an EntryHistoryActivity: the presenter factory declared on its base
 * activity, plus the activity's own presenter, account and user. injectMembers reads each provider
 * once per call and writes the values in a fixed order, starting with the base-class field. The
 * static inject methods let other code set a single field with a value it already has.
 */
package com.valnotix.wiw.attendance.timesheets.history;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EntryHistoryActivity_MembersInjector implements MembersInjector<EntryHistoryActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<EntryHistoryActivityPresenter> presenterProvider;

  private final Provider<Account> accountProvider;

  private final Provider<User> userProvider;

  public EntryHistoryActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<EntryHistoryActivityPresenter> presenterProvider, Provider<Account> accountProvider,
      Provider<User> userProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.accountProvider = accountProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<EntryHistoryActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<EntryHistoryActivityPresenter> presenterProvider, Provider<Account> accountProvider,
      Provider<User> userProvider) {
    return new EntryHistoryActivity_MembersInjector(presenterFactoryProvider, presenterProvider, accountProvider, userProvider);
  }

  @Override
  public void injectMembers(EntryHistoryActivity instance) {
    // The base-class field goes through the base activity's own injector and is filled before the
    // subclass fields.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    // Each provider is called exactly once per injectMembers call, so the four values come from
    // separate get calls.
    injectPresenter(instance, presenterProvider.get());
    injectAccount(instance, accountProvider.get());
    injectUser(instance, userProvider.get());
  }

  public static void injectPresenter(EntryHistoryActivity instance,
      EntryHistoryActivityPresenter presenter) {
    // These are direct assignments, so presenter, account and user must be reachable from this
    // package, and each call replaces the previous value.
    instance.presenter = presenter;
  }

  public static void injectAccount(EntryHistoryActivity instance, Account account) {
    instance.account = account;
  }

  public static void injectUser(EntryHistoryActivity instance, User user) {
    instance.user = user;
  }
}
