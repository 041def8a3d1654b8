package com.valnotix.wiw.employee.picker;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.Flag;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.availability.data.AvailabilityRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.employee.EmployeeRepository;
import com.valnotix.wiw.tags.TagsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Adapts EmployeePickerModule.providesAllPresenter into a Provider of EmployeePickerListPresenter.
 * The factory stores the module and eleven dependency providers. On each get() it resolves every
 * provider and passes the results, in declaration order, to the static providesAllPresenter. That
 * method calls the module and rejects a null result. The static method can also be called on its
 * own with ready values, which skips the providers entirely.
 */
public final class EmployeePickerModule_ProvidesAllPresenterFactory implements Provider<EmployeePickerListPresenter> {
  private final EmployeePickerModule module;

  private final Provider<EmployeePickerActivityVM> employeePickerActivityVMProvider;

  private final Provider<EmployeeRepository> employeeRepositoryProvider;

  private final Provider<AvailabilityRepository> availabilityRepositoryProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<TagsRepository> tagsRepositoryProvider;

  /**
   * User and Account are taken as ordinary bindings, and which instances they resolve to is
   * decided by whatever builds this factory.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  /**
   * ldFlagLoggerProvider supplies a function taking a Flag and a String and returning Unit. It is
   * passed through untouched to the module.
   */
  private final Provider<Function2<Flag, String, Unit>> ldFlagLoggerProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  /**
   * The constructor only stores its arguments, and nothing is resolved until get() is called.
   */
  public EmployeePickerModule_ProvidesAllPresenterFactory(EmployeePickerModule module,
      Provider<EmployeePickerActivityVM> employeePickerActivityVMProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<CoroutineContextProvider> contextProvider,
      Provider<Function2<Flag, String, Unit>> ldFlagLoggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.module = module;
    this.employeePickerActivityVMProvider = employeePickerActivityVMProvider;
    this.employeeRepositoryProvider = employeeRepositoryProvider;
    this.availabilityRepositoryProvider = availabilityRepositoryProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.contextProvider = contextProvider;
    this.ldFlagLoggerProvider = ldFlagLoggerProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public EmployeePickerListPresenter get() {
    // Every provider is resolved on each call, even when the module uses only some of the values.
    // If one provider throws, the later providers are not asked and no presenter is built.
    return providesAllPresenter(module, employeePickerActivityVMProvider.get(), employeeRepositoryProvider.get(), availabilityRepositoryProvider.get(), shiftsRepositoryProvider.get(), tagsRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), featureRouterProvider.get(), contextProvider.get(), ldFlagLoggerProvider.get(), analyticsDispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static EmployeePickerModule_ProvidesAllPresenterFactory create(
      EmployeePickerModule module,
      Provider<EmployeePickerActivityVM> employeePickerActivityVMProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<CoroutineContextProvider> contextProvider,
      Provider<Function2<Flag, String, Unit>> ldFlagLoggerProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new EmployeePickerModule_ProvidesAllPresenterFactory(module, employeePickerActivityVMProvider, employeeRepositoryProvider, availabilityRepositoryProvider, shiftsRepositoryProvider, tagsRepositoryProvider, currentUserProvider, accountProvider, featureRouterProvider, contextProvider, ldFlagLoggerProvider, analyticsDispatcherProvider);
  }

  /**
   * Forwards its arguments unchanged to the module. In this factory ldFlagLogger comes before
   * analyticsDispatcher, which matches the order in the constructor, create and get.
   */
  public static EmployeePickerListPresenter providesAllPresenter(EmployeePickerModule instance,
      EmployeePickerActivityVM employeePickerActivityVM, EmployeeRepository employeeRepository,
      AvailabilityRepository availabilityRepository, ShiftsRepository shiftsRepository,
      TagsRepository tagsRepository, User currentUser, Account account, FeatureRouter featureRouter,
      CoroutineContextProvider context, Function2<Flag, String, Unit> ldFlagLogger,
      AnalyticsDispatcher analyticsDispatcher) {
    // A null from the module raises a NullPointerException here instead of reaching whoever asked
    // for the presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesAllPresenter(employeePickerActivityVM, employeeRepository, availabilityRepository, shiftsRepository, tagsRepository, currentUser, account, featureRouter, context, ldFlagLogger, analyticsDispatcher));
  }
}
