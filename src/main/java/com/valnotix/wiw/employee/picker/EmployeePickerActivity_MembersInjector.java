/*
 * Injects three fields into an EmployeePickerActivity. It sets the presenter factory declared for
 * BaseAppCompatActivity and the activity's own viewModel and analyticsDispatcher. The presenter
 * factory goes through the base class's static injector, and the other two fields go through the
 * static setters below. Each provider is resolved inside injectMembers, not when the injector is
 * built.
 */
package com.valnotix.wiw.employee.picker;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EmployeePickerActivity_MembersInjector implements MembersInjector<EmployeePickerActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<EmployeePickerActivityVM> viewModelProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public EmployeePickerActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<EmployeePickerActivityVM> viewModelProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  public static MembersInjector<EmployeePickerActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<EmployeePickerActivityVM> viewModelProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new EmployeePickerActivity_MembersInjector(presenterFactoryProvider, viewModelProvider, analyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(EmployeePickerActivity instance) {
    // The inherited field is set by delegating to BaseAppCompatActivity_MembersInjector rather
    // than by assigning it here. Providers are resolved in this order, so if one throws, the
    // fields after it stay unset.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  /**
   * These static setters let callers assign an already-built value without going through a
   * provider.
   */
  public static void injectViewModel(EmployeePickerActivity instance, EmployeePickerActivityVM viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * The field is assigned directly, so it must be visible from this package.
   */
  public static void injectAnalyticsDispatcher(EmployeePickerActivity instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
