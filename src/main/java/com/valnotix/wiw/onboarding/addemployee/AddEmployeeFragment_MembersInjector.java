/*
 * Sets six fields on an AddEmployeeFragment: its presenter, a DelegatesAdapter for the employee
 * list, a MixpanelDispatcher and three no-argument Action0 logging callbacks. injectMembers pulls
 * one value from each provider and passes it to the matching static setter, which assigns the
 * fragment field directly; the setters can also be called one by one.
 */
package com.valnotix.wiw.onboarding.addemployee;

import com.valnotix.wiw.MixpanelDispatcher;
import com.valnotix.wiw.util.ui.DelegatesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.functions.Action0;

public final class AddEmployeeFragment_MembersInjector implements MembersInjector<AddEmployeeFragment> {
  private final Provider<AddEmployeePresenter> presenterProvider;

  /**
   * Queried once per injection, so whether the fragment gets its own adapter or a shared one
   * depends on the provider.
   */
  private final Provider<DelegatesAdapter> employeesAdapterProvider;

  private final Provider<MixpanelDispatcher> mixpanelDispatcherProvider;

  /**
   * The three Action0 providers share one type, so only their position in the constructor tells
   * them apart; swapping two arguments would wire a callback to the wrong field without any
   * compile error.
   */
  private final Provider<Action0> logNextActionProvider;

  private final Provider<Action0> logAddPositionActionProvider;

  private final Provider<Action0> logAddEmployeeActionProvider;

  public AddEmployeeFragment_MembersInjector(
      Provider<AddEmployeePresenter> presenterProvider,
      Provider<DelegatesAdapter> employeesAdapterProvider,
      Provider<MixpanelDispatcher> mixpanelDispatcherProvider,
      Provider<Action0> logNextActionProvider,
      Provider<Action0> logAddPositionActionProvider,
      Provider<Action0> logAddEmployeeActionProvider) {
    this.presenterProvider = presenterProvider;
    this.employeesAdapterProvider = employeesAdapterProvider;
    this.mixpanelDispatcherProvider = mixpanelDispatcherProvider;
    this.logNextActionProvider = logNextActionProvider;
    this.logAddPositionActionProvider = logAddPositionActionProvider;
    this.logAddEmployeeActionProvider = logAddEmployeeActionProvider;
  }

  public static MembersInjector<AddEmployeeFragment> create(
      Provider<AddEmployeePresenter> presenterProvider1,
      Provider<DelegatesAdapter> employeesAdapterProvider1,
      Provider<MixpanelDispatcher> mixpanelDispatcherProvider1,
      Provider<Action0> logNextActionProvider1,
      Provider<Action0> logAddPositionActionProvider1,
      Provider<Action0> logAddEmployeeActionProvider1) {
    return new AddEmployeeFragment_MembersInjector(presenterProvider1, employeesAdapterProvider1, mixpanelDispatcherProvider1, logNextActionProvider1, logAddPositionActionProvider1, logAddEmployeeActionProvider1);
  }

  @Override
  public void injectMembers(AddEmployeeFragment instance) {
    // Fields are set in a fixed order, presenter first; every provider is asked once per call, so
    // injecting the same fragment twice replaces all six fields with whatever the providers return
    // then.
    injectPresenter(instance, presenterProvider.get());
    injectEmployeesAdapter(instance, employeesAdapterProvider.get());
    injectMixpanelDispatcher(instance, mixpanelDispatcherProvider.get());
    injectLogNextAction(instance, logNextActionProvider.get());
    injectLogAddPositionAction(instance, logAddPositionActionProvider.get());
    injectLogAddEmployeeAction(instance, logAddEmployeeActionProvider.get());
  }

  public static void injectPresenter(AddEmployeeFragment instance,
      AddEmployeePresenter presenter) {
    // Assigns without a null check, so a null from the provider would be stored as is.
    instance.presenter = presenter;
  }

  public static void injectEmployeesAdapter(AddEmployeeFragment instance,
      DelegatesAdapter employeesAdapter) {
    instance.employeesAdapter = employeesAdapter;
  }

  public static void injectMixpanelDispatcher(AddEmployeeFragment instance,
      MixpanelDispatcher mixpanelDispatcher) {
    instance.mixpanelDispatcher = mixpanelDispatcher;
  }

  /**
   * Each Action0 setter only stores the callback; nothing here runs it.
   */
  public static void injectLogNextAction(AddEmployeeFragment instance, Action0 logNextAction) {
    instance.logNextAction = logNextAction;
  }

  public static void injectLogAddPositionAction(AddEmployeeFragment instance,
      Action0 logAddPositionAction) {
    instance.logAddPositionAction = logAddPositionAction;
  }

  public static void injectLogAddEmployeeAction(AddEmployeeFragment instance,
      Action0 logAddEmployeeAction) {
    instance.logAddEmployeeAction = logAddEmployeeAction;
  }
}
