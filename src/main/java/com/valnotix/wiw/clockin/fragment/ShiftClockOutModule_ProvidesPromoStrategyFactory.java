/*
 * Supplies a PromoStrategy by calling ShiftClockOutModule.providesPromoStrategy with an Account, a
 * PayrollRepository, AppPreferences and a CoroutineContextProvider. Each get() resolves those four
 * providers in that order and passes them, along with the module, to the static
 * providesPromoStrategy, which rejects a null from the module.
 */
package com.valnotix.wiw.clockin.fragment;

import com.valnotix.wiw.attendance.payroll.PayrollRepository;
import com.valnotix.wiw.ondemandpay.PromoStrategy;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Implements Provider<PromoStrategy>, the type the clock-out presenter factory accepts for its
 * promoStrategyProvider parameter.
 */
public final class ShiftClockOutModule_ProvidesPromoStrategyFactory implements Provider<PromoStrategy> {
  private final ShiftClockOutModule module;

  private final Provider<Account> accountProvider;

  private final Provider<PayrollRepository> payrollRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * Stores references only, so no dependency is resolved until get() is called.
   */
  public ShiftClockOutModule_ProvidesPromoStrategyFactory(ShiftClockOutModule module,
      Provider<Account> accountProvider,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.payrollRepositoryProvider = payrollRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public PromoStrategy get() {
    // No caching: every call resolves all four providers afresh and calls the module again.
    return providesPromoStrategy(module, accountProvider.get(), payrollRepositoryProvider.get(), appPreferencesProvider.get(), coroutineContextProvider.get());
  }

  public static ShiftClockOutModule_ProvidesPromoStrategyFactory create(ShiftClockOutModule module,
      Provider<Account> accountProvider,
      Provider<PayrollRepository> payrollRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new ShiftClockOutModule_ProvidesPromoStrategyFactory(module, accountProvider, payrollRepositoryProvider, appPreferencesProvider, coroutineContextProvider);
  }

  /**
   * Lets a caller build the strategy from values it already holds, without creating a factory.
   */
  public static PromoStrategy providesPromoStrategy(ShiftClockOutModule instance, Account account,
      PayrollRepository payrollRepository, AppPreferences appPreferences,
      CoroutineContextProvider coroutineContextProvider) {
    // This throws NullPointerException when the module method returns null, instead of passing
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.providesPromoStrategy(account, payrollRepository, appPreferences, coroutineContextProvider));
  }
}
