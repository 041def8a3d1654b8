/*
 * Populates an AvailabilityActivity's injected fields. The presenter factory is declared on the
 * base activity; the presenter, current user, account and app preferences are declared on the
 * activity itself. injectMembers resolves one value from each provider per call and delegates to a
 * static setter per field, so any setter can also be used on its own.
 */
package com.valnotix.wiw.availability;

import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AvailabilityActivity_MembersInjector implements MembersInjector<AvailabilityActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<AvailabilityActivityPresenter> presenterProvider;

  private final Provider<User> userProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public AvailabilityActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AvailabilityActivityPresenter> presenterProvider, Provider<User> userProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> preferencesProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.userProvider = userProvider;
    this.accountProvider = accountProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AvailabilityActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AvailabilityActivityPresenter> presenterProvider, Provider<User> userProvider,
      Provider<Account> accountProvider, Provider<AppPreferences> preferencesProvider) {
    return new AvailabilityActivity_MembersInjector(presenterFactoryProvider, presenterProvider, userProvider, accountProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(AvailabilityActivity instance) {
    // The base-class field is set first, then the subclass fields. The activity should not read
    // any of these fields before this method has run, since they stay unassigned until then.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectUser(instance, userProvider.get());
    injectAccount(instance, accountProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPresenter(AvailabilityActivity instance,
      AvailabilityActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes straight to the activity's field with no null check, so whatever the provider returns
   * is stored as is.
   */
  public static void injectUser(AvailabilityActivity instance, User user) {
    instance.user = user;
  }

  public static void injectAccount(AvailabilityActivity instance, Account account) {
    instance.account = account;
  }

  public static void injectPreferences(AvailabilityActivity instance,
      AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
