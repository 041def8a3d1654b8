/*
 * Sets the presenter and mercuryLogger fields of a HireApplicationListActivity from two Providers.
 * injectMembers pulls one value from each Provider and hands it to the matching static setter,
 * which writes the field directly. The static setters can also be called on their own with a ready
 * value.
 */
package com.valnotix.wiw.hire.applicationlist;

import com.valnotix.wiw.mercury.MercuryLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HireApplicationListActivity_MembersInjector
    implements MembersInjector<HireApplicationListActivity> {
  private final Provider<HireApplicationListActivityPresenter> presenterProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  public HireApplicationListActivity_MembersInjector(
      Provider<HireApplicationListActivityPresenter> presenterProvider,
      Provider<MercuryLogger> mercuryLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
  }

  public static MembersInjector<HireApplicationListActivity> create(
      Provider<HireApplicationListActivityPresenter> presenterProvider, Provider<MercuryLogger> mercuryLoggerProvider) {
    return new HireApplicationListActivity_MembersInjector(presenterProvider, mercuryLoggerProvider);
  }

  @Override
  public void injectMembers(HireApplicationListActivity instance) {
    // The presenter is assigned before the logger. Each get call may produce a new object,
    // depending on the Provider's binding.
    injectPresenter(instance, presenterProvider.get());
    injectMercuryLogger(instance, mercuryLoggerProvider.get());
  }

  public static void injectPresenter(HireApplicationListActivity instance,
      HireApplicationListActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMercuryLogger(HireApplicationListActivity instance, MercuryLogger mercuryLogger) {
    instance.mercuryLogger = mercuryLogger;
  }
}
