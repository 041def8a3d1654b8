/*
 * Fills the four dependency fields of an AllShiftsFragment: the presenter, the shifts adapter, the
 * WeekViewModel mapper and an Action0 callback. injectMembers takes one value from each stored
 * Dagger Provider and hands it to the matching static setter. Each setter writes straight into the
 * fragment's field.
 */
package com.valnotix.wiw.scheduler.schedule.allshifts;

import com.valnotix.wiw.scheduler.schedule.WeekViewModel;
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftsAdapter;

import dagger.MembersInjector;
import dagger.internal.Provider;

import rx.functions.Action0;
import rx.functions.Func1;

public final class AllShiftsFragment_MembersInjector implements MembersInjector<AllShiftsFragment> {
  /**
   * Each provider is fixed at construction, but its get() runs again on every injectMembers call.
   * A fragment injected twice therefore holds whatever the providers yield the second time.
   */
  private final Provider<AllShiftsArchitecture.AllShiftsPresenter> presenterProvider;

  private final Provider<ShiftsAdapter> adapterProvider;

  private final Provider<Func1<WeekViewModel, WeekViewModel>> emptyListMessageMapperProvider;

  private final Provider<Action0> logPublishShiftsProvider;

  public AllShiftsFragment_MembersInjector(
      Provider<AllShiftsArchitecture.AllShiftsPresenter> presenterProvider,
      Provider<ShiftsAdapter> adapterProvider,
      Provider<Func1<WeekViewModel, WeekViewModel>> emptyListMessageMapperProvider,
      Provider<Action0> logPublishShiftsProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.emptyListMessageMapperProvider = emptyListMessageMapperProvider;
    this.logPublishShiftsProvider = logPublishShiftsProvider;
  }

  public static MembersInjector<AllShiftsFragment> create(Provider<AllShiftsArchitecture.AllShiftsPresenter> presenterProvider,
      Provider<ShiftsAdapter> adapterProvider,
      Provider<Func1<WeekViewModel, WeekViewModel>> emptyListMessageMapperProvider,
      Provider<Action0> logPublishShiftsProvider) {
    return new AllShiftsFragment_MembersInjector(presenterProvider, adapterProvider, emptyListMessageMapperProvider, logPublishShiftsProvider);
  }

  @Override
  public void injectMembers(AllShiftsFragment instance) {
    // No setter reads another field, so this order only fixes which provider is asked first if one
    // throws.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectEmptyListMessageMapper(instance, emptyListMessageMapperProvider.get());
    injectLogPublishShifts(instance, logPublishShiftsProvider.get());
  }

  /**
   * The static setters let a caller inject one field with a value it already holds, without a
   * Provider. A null argument is stored as is.
   */
  public static void injectPresenter(AllShiftsFragment instance, AllShiftsArchitecture.AllShiftsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(AllShiftsFragment instance, ShiftsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectEmptyListMessageMapper(AllShiftsFragment instance,
      Func1<WeekViewModel, WeekViewModel> emptyListMessageMapper) {
    instance.emptyListMessageMapper = emptyListMessageMapper;
  }

  public static void injectLogPublishShifts(AllShiftsFragment instance, Action0 logPublishShifts) {
    instance.logPublishShifts = logPublishShifts;
  }
}
