/*
 * Supplies the presenter for the workplace additional-information screen as a
 * WorkplaceAdditionalInformationContract.Presenter. The module instance and six providers are
 * fixed at construction. Each get() call then resolves preferences, the fully authenticated API,
 * schedulers, authentication storage, the analytics logger and the login-token repository, and
 * passes them in that order to the module's factory method. The static helper can also be called
 * directly with values that are already resolved, and it rejects a null presenter. No presenter is
 * cached here, so each get() returns whatever the module method builds for that call.
 */
package com.valnotix.wiw.di.workplaces.onboarding;

import com.valnotix.wiw.login.AuthenticationDataStorage;
import com.valnotix.wiw.login.logintoken.LoginTokenRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.ui.workplaces.WorkplaceAdditionalInformationContract;
import com.valnotix.wiw.util.analytics.AnalyticsLogger;
import com.cynovio.core.api.FullyAuthAPI;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkplaceAdditionalInformationModule_ProvidesWorkplaceAdditionalInformationPresenterFactory implements Provider<WorkplaceAdditionalInformationContract.Presenter> {
  /**
   * The module's instance method builds the presenter, so the factory must keep the module object
   * and cannot use a static call.
   */
  private final WorkplaceAdditionalInformationModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FullyAuthAPI> fullyAuthAPIProvider;

  /**
   * The schedulers are passed on to the presenter, and which threads they stand for is decided by
   * SchedulerProviderV2.
   */
  private final Provider<SchedulerProviderV2> schedulerProvider;

  private final Provider<AuthenticationDataStorage> authenticationDataStorageProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<LoginTokenRepository> loginTokenRepositoryProvider;

  public WorkplaceAdditionalInformationModule_ProvidesWorkplaceAdditionalInformationPresenterFactory(
      WorkplaceAdditionalInformationModule module,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FullyAuthAPI> fullyAuthAPIProvider,
      Provider<SchedulerProviderV2> schedulerProvider,
      Provider<AuthenticationDataStorage> authenticationDataStorageProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
    this.fullyAuthAPIProvider = fullyAuthAPIProvider;
    this.schedulerProvider = schedulerProvider;
    this.authenticationDataStorageProvider = authenticationDataStorageProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.loginTokenRepositoryProvider = loginTokenRepositoryProvider;
  }

  @Override
  public WorkplaceAdditionalInformationContract.Presenter get() {
    // Arguments resolve left to right and must follow the module method's parameter order.
    // Swapping two providers of the same type would still compile, so the order has to be kept
    // matched by hand.
    return providesWorkplaceAdditionalInformationPresenter(module, appPreferencesProvider.get(), fullyAuthAPIProvider.get(), schedulerProvider.get(), authenticationDataStorageProvider.get(), analyticsLoggerProvider.get(), loginTokenRepositoryProvider.get());
  }

  public static WorkplaceAdditionalInformationModule_ProvidesWorkplaceAdditionalInformationPresenterFactory create(
      WorkplaceAdditionalInformationModule module,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FullyAuthAPI> fullyAuthAPIProvider,
      Provider<SchedulerProviderV2> schedulerProvider,
      Provider<AuthenticationDataStorage> authenticationDataStorageProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<LoginTokenRepository> loginTokenRepositoryProvider) {
    return new WorkplaceAdditionalInformationModule_ProvidesWorkplaceAdditionalInformationPresenterFactory(module, appPreferencesProvider, fullyAuthAPIProvider, schedulerProvider, authenticationDataStorageProvider, analyticsLoggerProvider, loginTokenRepositoryProvider);
  }

  /**
   * Used by get() and usable without providers. The module instance is the first parameter, and
   * the six dependencies follow in the module method's order.
   */
  public static WorkplaceAdditionalInformationContract.Presenter providesWorkplaceAdditionalInformationPresenter(
      WorkplaceAdditionalInformationModule instance, AppPreferences appPreferences,
      FullyAuthAPI fullyAuthAPI, SchedulerProviderV2 schedulerProvider,
      AuthenticationDataStorage authenticationDataStorage, AnalyticsLogger analyticsLogger,
      LoginTokenRepository loginTokenRepository) {
    // A null presenter from the module throws a NullPointerException with this message, so get()
    // never returns null.
    return Preconditions.checkNotNull(instance.providesWorkplaceAdditionalInformationPresenter(appPreferences, fullyAuthAPI, schedulerProvider, authenticationDataStorage, analyticsLogger, loginTokenRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
