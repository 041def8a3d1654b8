/*
 * Wraps EmployeePickerModule.providesQualifiedPresenter as a Provider of
 * EmployeePickerListPresenter. It takes the module and the same eleven dependency types as the
 * providesAllPresenter factory, but calls a different module method. Providers are stored at
 * construction and resolved together on each get(). The resolved values are handed to the static
 * providesQualifiedPresenter, which invokes the module and null-checks the result. Unlike the
 * sibling factory, analyticsDispatcher comes before ldFlagLogger throughout this class.
 */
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

public final class EmployeePickerModule_ProvidesQualifiedPresenterFactory implements Provider<EmployeePickerListPresenter> {
  private final EmployeePickerModule module;

  private final Provider<EmployeePickerActivityVM> employeePickerActivityVMProvider;

  private final Provider<EmployeeRepository> employeeRepositoryProvider;

  private final Provider<AvailabilityRepository> availabilityRepositoryProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<TagsRepository> tagsRepositoryProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  /**
   * analyticsDispatcherProvider is declared before ldFlagLoggerProvider, the reverse of the
   * sibling factory. The constructor, create, get and the static method all follow this order.
   */
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<Function2<Flag, String, Unit>> ldFlagLoggerProvider;

  /**
   * The constructor only keeps references and resolves no provider. Building the factory therefore
   * never creates any dependency.
   */
  public EmployeePickerModule_ProvidesQualifiedPresenterFactory(EmployeePickerModule module,
      Provider<EmployeePickerActivityVM> employeePickerActivityVMProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<CoroutineContextProvider> contextProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<Function2<Flag, String, Unit>> ldFlagLoggerProvider) {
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
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.ldFlagLoggerProvider = ldFlagLoggerProvider;
  }

  @Override
  public EmployeePickerListPresenter get() {
    // All eleven providers are asked on every call, in parameter order. An exception from any one
    // of them stops the call before the module is reached.
    return providesQualifiedPresenter(module, employeePickerActivityVMProvider.get(), employeeRepositoryProvider.get(), availabilityRepositoryProvider.get(), shiftsRepositoryProvider.get(), tagsRepositoryProvider.get(), currentUserProvider.get(), accountProvider.get(), featureRouterProvider.get(), contextProvider.get(), analyticsDispatcherProvider.get(), ldFlagLoggerProvider.get());
  }

  /**
   * Same arguments and order as the constructor, offered as a static entry point.
   */
  public static EmployeePickerModule_ProvidesQualifiedPresenterFactory create(
      EmployeePickerModule module,
      Provider<EmployeePickerActivityVM> employeePickerActivityVMProvider,
      Provider<EmployeeRepository> employeeRepositoryProvider,
      Provider<AvailabilityRepository> availabilityRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<CoroutineContextProvider> contextProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<Function2<Flag, String, Unit>> ldFlagLoggerProvider) {
    return new EmployeePickerModule_ProvidesQualifiedPresenterFactory(module, employeePickerActivityVMProvider, employeeRepositoryProvider, availabilityRepositoryProvider, shiftsRepositoryProvider, tagsRepositoryProvider, currentUserProvider, accountProvider, featureRouterProvider, contextProvider, analyticsDispatcherProvider, ldFlagLoggerProvider);
  }

  /**
   * Lets a caller with resolved values build the presenter directly. The values are forwarded to
   * the module in the order analyticsDispatcher then ldFlagLogger.
   */
  public static EmployeePickerListPresenter providesQualifiedPresenter(EmployeePickerModule instance,
      EmployeePickerActivityVM employeePickerActivityVM, EmployeeRepository employeeRepository,
      AvailabilityRepository availabilityRepository, ShiftsRepository shiftsRepository,
      TagsRepository tagsRepository, User currentUser, Account account, FeatureRouter featureRouter,
      CoroutineContextProvider context, AnalyticsDispatcher analyticsDispatcher,
      Function2<Flag, String, Unit> ldFlagLogger) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesQualifiedPresenter(employeePickerActivityVM, employeeRepository, availabilityRepository, shiftsRepository, tagsRepository, currentUser, account, featureRouter, context, analyticsDispatcher, ldFlagLogger));
  }
}
