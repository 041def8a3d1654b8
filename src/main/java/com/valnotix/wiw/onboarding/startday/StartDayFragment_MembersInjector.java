/*
 * Fills four fields of a StartDayFragment by assigning values taken from held providers: its
 * presenter, days adapter, next-click action and Mixpanel dispatcher. injectMembers pulls each
 * provider once and writes the fields in a fixed order. The static inject methods let a caller set
 * one field directly with a value it already has. The fields are written straight onto the
 * instance, so they must be reachable from this package and cannot be private.
 */
package com.valnotix.wiw.onboarding.startday;

import com.valnotix.wiw.MixpanelDispatcher;
import com.valnotix.wiw.util.ui.DelegatesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.functions.Action0;

public final class StartDayFragment_MembersInjector implements MembersInjector<StartDayFragment> {
  private final Provider<StartDayPresenter> presenterProvider;

  private final Provider<DelegatesAdapter> daysAdapterProvider;

  private final Provider<Action0> logNextClickProvider;

  private final Provider<MixpanelDispatcher> mixpanelDispatcherProvider;

  public StartDayFragment_MembersInjector(Provider<StartDayPresenter> presenterProvider,
      Provider<DelegatesAdapter> daysAdapterProvider,
      Provider<Action0> logNextClickProvider,
      Provider<MixpanelDispatcher> mixpanelDispatcherProvider) {
    this.presenterProvider = presenterProvider;
    this.daysAdapterProvider = daysAdapterProvider;
    this.logNextClickProvider = logNextClickProvider;
    this.mixpanelDispatcherProvider = mixpanelDispatcherProvider;
  }

  public static MembersInjector<StartDayFragment> create(
      Provider<StartDayPresenter> presenterProvider,
      Provider<DelegatesAdapter> daysAdapterProvider,
      Provider<Action0> logNextClickProvider,
      Provider<MixpanelDispatcher> mixpanelDispatcherProvider) {
    return new StartDayFragment_MembersInjector(presenterProvider, daysAdapterProvider, logNextClickProvider, mixpanelDispatcherProvider);
  }

  /**
   * Each call takes whatever the four providers return at that moment, so injecting the same
   * fragment twice overwrites all four fields.
   */
  @Override
  public void injectMembers(StartDayFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectDaysAdapter(instance, daysAdapterProvider.get());
    injectLogNextClick(instance, logNextClickProvider.get());
    injectMixpanelDispatcher(instance, mixpanelDispatcherProvider.get());
  }

  public static void injectPresenter(StartDayFragment instance, StartDayPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDaysAdapter(StartDayFragment instance, DelegatesAdapter daysAdapter) {
    instance.daysAdapter = daysAdapter;
  }

  /**
   * The Action0 is only stored here and is never invoked by this code.
   */
  public static void injectLogNextClick(StartDayFragment instance, Action0 logNextClick) {
    instance.logNextClick = logNextClick;
  }

  public static void injectMixpanelDispatcher(StartDayFragment instance,
      MixpanelDispatcher mixpanelDispatcher) {
    instance.mixpanelDispatcher = mixpanelDispatcher;
  }
}
