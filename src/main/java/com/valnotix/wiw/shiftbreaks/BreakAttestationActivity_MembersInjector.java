/*
 * Fills the two injected fields of a BreakAttestationActivity. injectMembers takes a presenter
 * factory and a presenter from its two providers and writes both into the activity. The factory
 * goes in through the base activity's injector, and the screen's own presenter field is set after
 * it.
 */
package com.valnotix.wiw.shiftbreaks;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BreakAttestationActivity_MembersInjector implements MembersInjector<BreakAttestationActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<BreakAttestationPresenter> presenterProvider;

  public BreakAttestationActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<BreakAttestationPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BreakAttestationActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<BreakAttestationPresenter> presenterProvider) {
    return new BreakAttestationActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BreakAttestationActivity instance) {
    // The base-class field is set before the subclass field, so the presenter factory is already
    // in place when the presenter arrives. Each injection asks both providers again.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BreakAttestationActivity instance,
      BreakAttestationPresenter presenter) {
    // Static, so it can be called without an injector instance. It assigns the given presenter
    // with no null check.
    instance.presenter = presenter;
  }
}
