/*
 * Builds the MyShiftsPresenter that the fragment injector hands to MyShiftsFragment. The factory
 * holds one provider per presenter dependency, covering API clients, repositories, the calendar
 * range tracker, the empty-list message mapper, app-level objects and a force-confirm flag. Each
 * get() resolves them all and forwards them, with the module, to the static
 * provideMyScheduleFragmentPresenter. That method delegates to the module and rejects a null
 * result.
 */
package com.valnotix.wiw.scheduler.schedule.myshifts;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.scheduler.schedule.CalendarRangeTracker;
import com.valnotix.wiw.scheduler.schedule.SchedulerRepository;
import com.valnotix.wiw.scheduler.schedule.WeekViewModel;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.api.ShiftsApi;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import rx.functions.Func1;

public final class MyShiftsModule_ProvideMyScheduleFragmentPresenterFactory implements Provider<MyShiftsPresenter> {
  private final MyShiftsModule module;

  private final Provider<FullyAuthAPI> apiProvider;

  private final Provider<ShiftsApi> shiftsApiProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<SchedulerRepository> schedulerRepositoryProvider;

  private final Provider<CalendarRangeTracker> calendarRangeTrackerProvider;

  /**
   * The fragment injector takes a provider of the same function type, and it is passed on here as
   * the presenter's emptyListMessageMapper argument.
   */
  private final Provider<Func1<WeekViewModel, WeekViewModel>> emptyListMessageMapperProvider;

  private final Provider<FeatureRouter> routerProvider;

  private final Provider<CynoVioApplication> contextProvider;

  private final Provider<User> userProvider;

  private final Provider<Account> accountProvider;

  /**
   * Boxed Boolean provider. Its value is unboxed into the boolean forceConfirm parameter, so a
   * null from this provider throws a NullPointerException inside get().
   */
  private final Provider<Boolean> forceConfirmProvider;

  /**
   * Stores the module and the providers only; none is called here, so building the factory builds
   * no dependency.
   */
  public MyShiftsModule_ProvideMyScheduleFragmentPresenterFactory(MyShiftsModule module,
      Provider<FullyAuthAPI> apiProvider, Provider<ShiftsApi> shiftsApiProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<SchedulerRepository> schedulerRepositoryProvider,
      Provider<CalendarRangeTracker> calendarRangeTrackerProvider,
      Provider<Func1<WeekViewModel, WeekViewModel>> emptyListMessageMapperProvider,
      Provider<FeatureRouter> routerProvider, Provider<CynoVioApplication> contextProvider,
      Provider<User> userProvider, Provider<Account> accountProvider,
      Provider<Boolean> forceConfirmProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.shiftsApiProvider = shiftsApiProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.schedulerRepositoryProvider = schedulerRepositoryProvider;
    this.calendarRangeTrackerProvider = calendarRangeTrackerProvider;
    this.emptyListMessageMapperProvider = emptyListMessageMapperProvider;
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.accountProvider = accountProvider;
    this.forceConfirmProvider = forceConfirmProvider;
  }

  @Override
  public MyShiftsPresenter get() {
    // Resolves all twelve dependencies in parameter order on every call. A provider that throws
    // ends the call before the module is reached, and nothing is cached between calls.
    return provideMyScheduleFragmentPresenter(module, apiProvider.get(), shiftsApiProvider.get(), shiftsRepositoryProvider.get(), requestsRepositoryProvider.get(), schedulerRepositoryProvider.get(), calendarRangeTrackerProvider.get(), emptyListMessageMapperProvider.get(), routerProvider.get(), contextProvider.get(), userProvider.get(), accountProvider.get(), forceConfirmProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static MyShiftsModule_ProvideMyScheduleFragmentPresenterFactory create(MyShiftsModule module,
      Provider<FullyAuthAPI> apiProvider, Provider<ShiftsApi> shiftsApiProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<SchedulerRepository> schedulerRepositoryProvider,
      Provider<CalendarRangeTracker> calendarRangeTrackerProvider,
      Provider<Func1<WeekViewModel, WeekViewModel>> emptyListMessageMapperProvider,
      Provider<FeatureRouter> routerProvider, Provider<CynoVioApplication> contextProvider,
      Provider<User> userProvider, Provider<Account> accountProvider,
      Provider<Boolean> forceConfirmProvider) {
    return new MyShiftsModule_ProvideMyScheduleFragmentPresenterFactory(module, apiProvider, shiftsApiProvider, shiftsRepositoryProvider, requestsRepositoryProvider, schedulerRepositoryProvider, calendarRangeTrackerProvider, emptyListMessageMapperProvider, routerProvider, contextProvider, userProvider, accountProvider, forceConfirmProvider);
  }

  /**
   * Can be called directly with values that are already resolved, bypassing the providers. The
   * application argument is the value that get() takes from the field named contextProvider.
   */
  public static MyShiftsPresenter provideMyScheduleFragmentPresenter(MyShiftsModule instance,
      FullyAuthAPI api, ShiftsApi shiftsApi, ShiftsRepository shiftsRepository,
      RequestsRepository requestsRepository, SchedulerRepository schedulerRepository,
      CalendarRangeTracker calendarRangeTracker,
      Func1<WeekViewModel, WeekViewModel> emptyListMessageMapper, FeatureRouter router,
      CynoVioApplication application, User user, Account account, boolean forceConfirm) {
    // Delegates to the module. If the module returns null, checkNotNullFromProvides throws a
    // NullPointerException, so get() never yields a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideMyScheduleFragmentPresenter(api, shiftsApi, shiftsRepository, requestsRepository, schedulerRepository, calendarRangeTracker, emptyListMessageMapper, router, application, user, account, forceConfirm));
  }
}
