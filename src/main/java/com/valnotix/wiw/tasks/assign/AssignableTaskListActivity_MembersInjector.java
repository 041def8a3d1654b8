/*
 * Fills the injected fields of an AssignableTaskListActivity for Dagger. injectMembers sets the
 * presenter factory through the base activity's injector, then assigns an AssignTaskListPresenter
 * and an Account, each from its own provider, in that order. The two static methods perform those
 * single field writes for values already in hand. Every injectMembers call reads all three
 * providers again, so a repeated injection replaces every field.
 */
package com.valnotix.wiw.tasks.assign;

import com.cynovio.core.model.Account;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AssignableTaskListActivity_MembersInjector implements MembersInjector<AssignableTaskListActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<AssignTaskListPresenter> presenterProvider;

  private final Provider<Account> accountProvider;

  public AssignableTaskListActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AssignTaskListPresenter> presenterProvider, Provider<Account> accountProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<AssignableTaskListActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AssignTaskListPresenter> presenterProvider, Provider<Account> accountProvider) {
    return new AssignableTaskListActivity_MembersInjector(presenterFactoryProvider, presenterProvider, accountProvider);
  }

  @Override
  public void injectMembers(AssignableTaskListActivity instance) {
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // The Account comes from its own provider call, separate from any Account the presenter's
    // provider used, so the two are only the same object if that provider returns the same one.
    injectAccount(instance, accountProvider.get());
  }

  public static void injectPresenter(AssignableTaskListActivity instance,
      AssignTaskListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAccount(AssignableTaskListActivity instance, Account account) {
    // A plain field write, so account must not be private to the activity.
    instance.account = account;
  }
}
