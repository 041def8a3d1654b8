/*
 * Builds a SendShiftReminderPresenter. The constructor or create stores the module and five
 * Providers. get resolves them and passes the values to the static
 * providesSendShiftReminderPresenter, which calls the module and rejects a null result. No
 * presenter is kept, so each get runs the whole chain again.
 */
package com.valnotix.wiw.shift.read;

import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SendShiftReminderModule_ProvidesSendShiftReminderPresenterFactory implements Provider<SendShiftReminderPresenter> {
  /**
   * Stored as given; a null module surfaces only as an exception inside the static method, after
   * all five Providers have been called.
   */
  private final SendShiftReminderModule module;

  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  public SendShiftReminderModule_ProvidesSendShiftReminderPresenterFactory(
      SendShiftReminderModule module, Provider<CoroutineContextProvider> contextProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
  }

  @Override
  public SendShiftReminderPresenter get() {
    // contextProvider comes first in the argument list, so the coroutine context Provider is
    // called before the User, Account, preferences and repository Providers. The module method
    // takes its values in this same order.
    return providesSendShiftReminderPresenter(module, contextProvider.get(), currentUserProvider.get(), accountProvider.get(), appPreferencesProvider.get(), shiftsRepositoryProvider.get());
  }

  public static SendShiftReminderModule_ProvidesSendShiftReminderPresenterFactory create(
      SendShiftReminderModule module, Provider<CoroutineContextProvider> contextProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider) {
    return new SendShiftReminderModule_ProvidesSendShiftReminderPresenterFactory(module, contextProvider, currentUserProvider, accountProvider, appPreferencesProvider, shiftsRepositoryProvider);
  }

  /**
   * Here currentUserProvider and accountProvider hold an already resolved User and Account, not
   * Providers.
   */
  public static SendShiftReminderPresenter providesSendShiftReminderPresenter(
      SendShiftReminderModule instance, CoroutineContextProvider contextProvider,
      User currentUserProvider, Account accountProvider, AppPreferences appPreferences,
      ShiftsRepository shiftsRepository) {
    // Throws a NullPointerException when the module returns null, so callers never receive a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesSendShiftReminderPresenter(contextProvider, currentUserProvider, accountProvider, appPreferences, shiftsRepository));
  }
}
