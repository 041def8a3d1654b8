/*
 * Supplies AttendanceNoticesPresenter instances to a Dagger graph by forwarding nine dependencies
 * to AttendanceNoticesModule.providesAttendanceNoticesPresenter. Construction only stores the
 * module and the providers. get() resolves each provider at call time and passes the values to the
 * static method, which calls the module and refuses a null result. The static method can also be
 * called directly by code that already has the resolved values.
 */
package com.valnotix.wiw.clockin.attendancenotices;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.punchstate.PunchStateRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AttendanceNoticesModule_ProvidesAttendanceNoticesPresenterFactory implements Provider<AttendanceNoticesPresenter> {
  /**
   * Module whose method builds the presenter; this class adds no logic beyond collecting and
   * forwarding the arguments.
   */
  private final AttendanceNoticesModule module;

  /**
   * Account and current user arrive through providers like the repositories do, so their values
   * are read when get() runs rather than fixed when the factory is built.
   */
  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<AttendanceNoticesRepository> attendanceNoticesRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<PunchStateRepository> punchStateRepositoryProvider;

  private final Provider<Account> accountProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  /**
   * Stores its arguments without resolving or null-checking them; a missing provider would surface
   * only when get() calls it.
   */
  public AttendanceNoticesModule_ProvidesAttendanceNoticesPresenterFactory(
      AttendanceNoticesModule module, Provider<FeatureRouter> featureRouterProvider,
      Provider<AttendanceNoticesRepository> attendanceNoticesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PunchStateRepository> punchStateRepositoryProvider, Provider<Account> accountProvider,
      Provider<User> currentUserProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.featureRouterProvider = featureRouterProvider;
    this.attendanceNoticesRepositoryProvider = attendanceNoticesRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.punchStateRepositoryProvider = punchStateRepositoryProvider;
    this.accountProvider = accountProvider;
    this.currentUserProvider = currentUserProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves all nine providers on every call and calls the module again, so any reuse of a
   * presenter comes from the providers or the module, not from this class.
   */
  @Override
  public AttendanceNoticesPresenter get() {
    return providesAttendanceNoticesPresenter(module, featureRouterProvider.get(), attendanceNoticesRepositoryProvider.get(), usersRepositoryProvider.get(), locationsRepositoryProvider.get(), punchStateRepositoryProvider.get(), accountProvider.get(), currentUserProvider.get(), analyticsDispatcherProvider.get(), contextProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor, calls it, and does nothing
   * more.
   */
  public static AttendanceNoticesModule_ProvidesAttendanceNoticesPresenterFactory create(
      AttendanceNoticesModule module, Provider<FeatureRouter> featureRouterProvider,
      Provider<AttendanceNoticesRepository> attendanceNoticesRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PunchStateRepository> punchStateRepositoryProvider, Provider<Account> accountProvider,
      Provider<User> currentUserProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new AttendanceNoticesModule_ProvidesAttendanceNoticesPresenterFactory(module, featureRouterProvider, attendanceNoticesRepositoryProvider, usersRepositoryProvider, locationsRepositoryProvider, punchStateRepositoryProvider, accountProvider, currentUserProvider, analyticsDispatcherProvider, contextProvider);
  }

  /**
   * Takes already resolved values, so it is usable without a factory instance; get() above is one
   * caller.
   */
  public static AttendanceNoticesPresenter providesAttendanceNoticesPresenter(
      AttendanceNoticesModule instance, FeatureRouter featureRouter,
      AttendanceNoticesRepository attendanceNoticesRepository, UsersRepository usersRepository,
      LocationsRepository locationsRepository, PunchStateRepository punchStateRepository,
      Account account, User currentUser, AnalyticsDispatcher analyticsDispatcher,
      CoroutineContextProvider context) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // here, so a presenter obtained through this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesAttendanceNoticesPresenter(featureRouter, attendanceNoticesRepository, usersRepository, locationsRepository, punchStateRepository, account, currentUser, analyticsDispatcher, context));
  }
}
