/*
 * Produces a MyTimesheetDashItemPresenter by taking a FullyAuthAPI, a User and an Account from
 * their providers and handing them to the module's providesPresenter method. get delegates to the
 * static providesPresenter, which callers that already hold the three values can also use, and a
 * null result is rejected.
 */
package com.valnotix.wiw.attendance.timesheets;

import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MyTimesheetDashItemModule_ProvidesPresenterFactory implements Provider<MyTimesheetDashItemPresenter> {
  private final MyTimesheetDashItemModule module;

  private final Provider<FullyAuthAPI> fullyAuthAPIProvider;

  private final Provider<User> userProvider;

  private final Provider<Account> accountProvider;

  public MyTimesheetDashItemModule_ProvidesPresenterFactory(MyTimesheetDashItemModule module,
      Provider<FullyAuthAPI> fullyAuthAPIProvider, Provider<User> userProvider,
      Provider<Account> accountProvider) {
    this.module = module;
    this.fullyAuthAPIProvider = fullyAuthAPIProvider;
    this.userProvider = userProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public MyTimesheetDashItemPresenter get() {
    // The three providers are resolved each time get runs, in the order the module method expects:
    // API, then user, then account.
    return providesPresenter(module, fullyAuthAPIProvider.get(), userProvider.get(), accountProvider.get());
  }

  public static MyTimesheetDashItemModule_ProvidesPresenterFactory create(
      MyTimesheetDashItemModule module, Provider<FullyAuthAPI> fullyAuthAPIProvider,
      Provider<User> userProvider, Provider<Account> accountProvider) {
    return new MyTimesheetDashItemModule_ProvidesPresenterFactory(module, fullyAuthAPIProvider, userProvider, accountProvider);
  }

  public static MyTimesheetDashItemPresenter providesPresenter(MyTimesheetDashItemModule instance,
      FullyAuthAPI fullyAuthAPI, User user, Account account) {
    // A null from the module raises a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesPresenter(fullyAuthAPI, user, account));
  }
}
