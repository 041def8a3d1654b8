/*
 * Supplies a MyScheduleCardPresenter by delegating to MyScheduleCardModule.providePresenter. The
 * factory keeps the module plus eight providers. get() resolves each provider once, in parameter
 * order, and passes the results to the static providePresenter, which calls the module method and
 * rejects a null result. The static method can also be called directly with ready values when no
 * providers are involved. This class implements Provider<MyScheduleCardPresenter>, the type that
 * MyScheduleDashItem_MembersInjector takes.
 */
package com.valnotix.wiw.scheduler.schedule;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.requests.RequestsRepository;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.api.ShiftsApi;
import com.cynovio.core.model.Account;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MyScheduleCardModule_ProvidePresenterFactory implements Provider<MyScheduleCardPresenter> {
  /**
   * The module instance whose providePresenter method does the actual construction; this factory
   * holds it but never creates it.
   */
  private final MyScheduleCardModule module;

  private final Provider<FullyAuthAPI> apiProvider;

  private final Provider<ShiftsApi> shiftsApiProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  /**
   * Named contextProvider, but it supplies the CynoVioApplication object itself.
   */
  private final Provider<CynoVioApplication> contextProvider;

  private final Provider<FeatureRouter> routerProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppPreferences> prefsProvider;

  public MyScheduleCardModule_ProvidePresenterFactory(
      MyScheduleCardModule module,
      Provider<FullyAuthAPI> apiProvider,
      Provider<ShiftsApi> shiftsApiProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<CynoVioApplication> contextProvider,
      Provider<FeatureRouter> routerProvider,
      Provider<Account> accountProvider,
      Provider<AppPreferences> prefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.shiftsApiProvider = shiftsApiProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.accountProvider = accountProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Each call resolves all eight providers again and asks the module for a presenter. Whether that
   * yields a new presenter every time depends on the module method, not on this factory.
   */
  @Override
  public MyScheduleCardPresenter get() {
    return providePresenter(module, apiProvider.get(), shiftsApiProvider.get(), shiftsRepositoryProvider.get(), requestsRepositoryProvider.get(), contextProvider.get(), routerProvider.get(), accountProvider.get(), prefsProvider.get());
  }

  public static MyScheduleCardModule_ProvidePresenterFactory create(
      MyScheduleCardModule module,
      Provider<FullyAuthAPI> apiProvider,
      Provider<ShiftsApi> shiftsApiProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<CynoVioApplication> contextProvider,
      Provider<FeatureRouter> routerProvider,
      Provider<Account> accountProvider,
      Provider<AppPreferences> prefsProvider) {
    return new MyScheduleCardModule_ProvidePresenterFactory(module, apiProvider, shiftsApiProvider, shiftsRepositoryProvider, requestsRepositoryProvider, contextProvider, routerProvider, accountProvider, prefsProvider);
  }

  /**
   * Passes the ShiftsApi as shiftApi and the CynoVioApplication as context, in the module method's
   * parameter order. Preconditions.checkNotNullFromProvides throws a NullPointerException if the
   * module returns null, so a null presenter never reaches a caller.
   */
  public static MyScheduleCardPresenter providePresenter(MyScheduleCardModule instance, FullyAuthAPI api, ShiftsApi shiftApi, ShiftsRepository shiftsRepository, RequestsRepository requestsRepository, CynoVioApplication context, FeatureRouter router, Account account, AppPreferences appPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(api, shiftApi, shiftsRepository, requestsRepository, context, router, account, appPrefs));
  }
}
