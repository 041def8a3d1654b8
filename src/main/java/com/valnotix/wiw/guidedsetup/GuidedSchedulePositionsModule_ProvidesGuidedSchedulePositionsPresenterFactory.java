/*
 * Builds a GuidedSchedulePositionsPresenter for Dagger by handing five dependencies to the
 * module's provides method. The constructor stores the module and one provider per dependency. get
 * resolves each provider in parameter order and calls the static
 * providesGuidedSchedulePositionsPresenter, which delegates to the module and rejects a null
 * result. Nothing is cached here, so every get asks the module for a presenter again.
 */
package com.valnotix.wiw.guidedsetup;

import com.cynovio.core.model.Account;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GuidedSchedulePositionsModule_ProvidesGuidedSchedulePositionsPresenterFactory implements Provider<GuidedSchedulePositionsPresenter> {
  /**
   * Module instance whose providesGuidedSchedulePositionsPresenter method constructs the
   * presenter; it is used on every get.
   */
  private final GuidedSchedulePositionsModule module;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<Account> accountProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  public GuidedSchedulePositionsModule_ProvidesGuidedSchedulePositionsPresenterFactory(GuidedSchedulePositionsModule module, Provider<PositionsRepository> positionsRepositoryProvider, Provider<Account> accountProvider, Provider<CynoVioApplication> applicationProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<CoroutineContextProvider> contextProviderProvider) {
    this.module = module;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.accountProvider = accountProvider;
    this.applicationProvider = applicationProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.contextProviderProvider = contextProviderProvider;
  }

  @Override
  public GuidedSchedulePositionsPresenter get() {
    // Providers are resolved in the same order as the module method's parameters: repository,
    // account, application, analytics dispatcher, coroutine context.
    return providesGuidedSchedulePositionsPresenter(module, positionsRepositoryProvider.get(), accountProvider.get(), applicationProvider.get(), analyticsDispatcherProvider.get(), contextProviderProvider.get());
  }

  /**
   * Static entry point for wiring the factory; it does the same as calling the constructor.
   */
  public static GuidedSchedulePositionsModule_ProvidesGuidedSchedulePositionsPresenterFactory create(GuidedSchedulePositionsModule module, Provider<PositionsRepository> positionsRepositoryProvider, Provider<Account> accountProvider, Provider<CynoVioApplication> applicationProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<CoroutineContextProvider> contextProviderProvider) {
    return new GuidedSchedulePositionsModule_ProvidesGuidedSchedulePositionsPresenterFactory(module, positionsRepositoryProvider, accountProvider, applicationProvider, analyticsDispatcherProvider, contextProviderProvider);
  }

  public static GuidedSchedulePositionsPresenter providesGuidedSchedulePositionsPresenter(GuidedSchedulePositionsModule instance, PositionsRepository positionsRepository, Account account, CynoVioApplication application, AnalyticsDispatcher analyticsDispatcher, CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesGuidedSchedulePositionsPresenter(positionsRepository, account, application, analyticsDispatcher, contextProvider));
  }
}
