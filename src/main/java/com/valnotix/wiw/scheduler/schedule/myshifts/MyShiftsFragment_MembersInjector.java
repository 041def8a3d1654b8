/*
 * Sets the four dependencies of a MyShiftsFragment by writing straight into its fields: the
 * presenter, the shift list adapter, the confirm-shift action and the WeekViewModel mapper. The
 * constructor and create only keep the providers, and nothing is resolved until injectMembers
 * runs. injectMembers calls each provider once and hands its value to the matching static inject
 * method.
 */
package com.valnotix.wiw.scheduler.schedule.myshifts;

import com.valnotix.wiw.scheduler.schedule.WeekViewModel;
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftsAdapter;

import dagger.MembersInjector;
import dagger.internal.Provider;

import rx.functions.Action0;
import rx.functions.Func1;

public final class MyShiftsFragment_MembersInjector implements MembersInjector<MyShiftsFragment> {
  private final Provider<MyShiftsPresenter> presenterProvider;

  private final Provider<ShiftsAdapter> adapterProvider;

  private final Provider<Action0> confirmShiftActionProvider;

  private final Provider<Func1<WeekViewModel, WeekViewModel>> emptyListMessageMapperProvider;

  /**
   * Only stores the providers; none of them is called here, so building the injector creates no
   * dependency.
   */
  public MyShiftsFragment_MembersInjector(
      Provider<MyShiftsPresenter> presenterProvider,
      Provider<ShiftsAdapter> adapterProvider,
      Provider<Action0> confirmShiftActionProvider,
      Provider<Func1<WeekViewModel, WeekViewModel>> emptyListMessageMapperProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.confirmShiftActionProvider = confirmShiftActionProvider;
    this.emptyListMessageMapperProvider = emptyListMessageMapperProvider;
  }

  public static MembersInjector<MyShiftsFragment> create(
      Provider<MyShiftsPresenter> presenterProvider,
      Provider<ShiftsAdapter> adapterProvider,
      Provider<Action0> confirmShiftActionProvider,
      Provider<Func1<WeekViewModel, WeekViewModel>> emptyListMessageMapperProvider) {
    return new MyShiftsFragment_MembersInjector(
        presenterProvider, adapterProvider, confirmShiftActionProvider, emptyListMessageMapperProvider);
  }

  @Override
  public void injectMembers(MyShiftsFragment instance) {
    // The order is fixed: presenter, adapter, confirm action, mapper. A provider that throws stops
    // the rest, leaving the later fields as they were.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectConfirmShiftAction(instance, confirmShiftActionProvider.get());
    injectEmptyListMessageMapper(instance, emptyListMessageMapperProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so the fragment's fields must be visible from
   * this package. Callers can also use a setter on its own to set a value without any provider.
   */
  public static void injectPresenter(MyShiftsFragment instance, MyShiftsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(MyShiftsFragment instance, ShiftsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectConfirmShiftAction(MyShiftsFragment instance,
      Action0 confirmShiftAction) {
    instance.confirmShiftAction = confirmShiftAction;
  }

  /**
   * The presenter factory takes a provider of this same function type as its empty-list message
   * mapper.
   */
  public static void injectEmptyListMessageMapper(MyShiftsFragment instance,
      Func1<WeekViewModel, WeekViewModel> emptyListMessageMapper) {
    instance.emptyListMessageMapper = emptyListMessageMapper;
  }
}
