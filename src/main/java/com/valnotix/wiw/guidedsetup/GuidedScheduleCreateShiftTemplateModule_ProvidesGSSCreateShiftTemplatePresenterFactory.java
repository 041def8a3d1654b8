/*
 * Provides the shift template creation presenter to Dagger from seven dependencies: shift template
 * and position repositories, preferences, the account, analytics, the application and coroutine
 * contexts. The module method does the building, while this class only stores providers, resolves
 * them all on each get and passes the values in a fixed order. The static provides method can also
 * be called with ready values, and like the other factories it rejects a null presenter. A change
 * to the module method's parameters needs the same change in the constructor, create, get and the
 * static method.
 */
package com.valnotix.wiw.guidedsetup;

import com.cynovio.core.model.Account;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.shift.templates.ShiftTemplatesRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GuidedScheduleCreateShiftTemplateModule_ProvidesGSSCreateShiftTemplatePresenterFactory implements Provider<GuidedScheduleCreateShiftTemplatePresenter> {
  private final GuidedScheduleCreateShiftTemplateModule module;

  /**
   * First dependency after the module in every call below.
   */
  private final Provider<ShiftTemplatesRepository> shiftTemplatesRepositoryProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Resolved on each get, so every presenter sees the account the binding supplies at that time.
   */
  private final Provider<Account> accountProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  public GuidedScheduleCreateShiftTemplateModule_ProvidesGSSCreateShiftTemplatePresenterFactory(GuidedScheduleCreateShiftTemplateModule module, Provider<ShiftTemplatesRepository> shiftTemplatesRepositoryProvider, Provider<PositionsRepository> positionsRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Account> accountProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<CynoVioApplication> applicationProvider, Provider<CoroutineContextProvider> contextProviderProvider) {
    this.module = module;
    this.shiftTemplatesRepositoryProvider = shiftTemplatesRepositoryProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.accountProvider = accountProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.applicationProvider = applicationProvider;
    this.contextProviderProvider = contextProviderProvider;
  }

  @Override
  public GuidedScheduleCreateShiftTemplatePresenter get() {
    // Resolves all seven providers and passes them after the module, in the order of the module
    // method's parameters.
    return providesGSSCreateShiftTemplatePresenter(module, shiftTemplatesRepositoryProvider.get(), positionsRepositoryProvider.get(), appPreferencesProvider.get(), accountProvider.get(), analyticsDispatcherProvider.get(), applicationProvider.get(), contextProviderProvider.get());
  }

  public static GuidedScheduleCreateShiftTemplateModule_ProvidesGSSCreateShiftTemplatePresenterFactory create(GuidedScheduleCreateShiftTemplateModule module, Provider<ShiftTemplatesRepository> shiftTemplatesRepositoryProvider, Provider<PositionsRepository> positionsRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Account> accountProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<CynoVioApplication> applicationProvider, Provider<CoroutineContextProvider> contextProviderProvider) {
    // Static twin of the constructor with the same parameter order; nothing is resolved here.
    return new GuidedScheduleCreateShiftTemplateModule_ProvidesGSSCreateShiftTemplatePresenterFactory(module, shiftTemplatesRepositoryProvider, positionsRepositoryProvider, appPreferencesProvider, accountProvider, analyticsDispatcherProvider, applicationProvider, contextProviderProvider);
  }

  public static GuidedScheduleCreateShiftTemplatePresenter providesGSSCreateShiftTemplatePresenter(GuidedScheduleCreateShiftTemplateModule instance, ShiftTemplatesRepository shiftTemplatesRepository, PositionsRepository positionsRepository, AppPreferences appPreferences, Account account, AnalyticsDispatcher analyticsDispatcher, CynoVioApplication application, CoroutineContextProvider contextProvider) {
    // Throws a NullPointerException when the module returns null, so callers never receive a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesGSSCreateShiftTemplatePresenter(shiftTemplatesRepository, positionsRepository, appPreferences, account, analyticsDispatcher, application, contextProvider));
  }
}
