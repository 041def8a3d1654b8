/*
 * Assigns a HireFormPresenter and a MercuryLogger to the fields of a HireFormActivity.
 * injectMembers resolves each Provider once and passes the values to the static setters, which
 * write straight into the activity's fields. The same setters can be reused with values obtained
 * elsewhere.
 */
package com.valnotix.wiw.hire.hireform;

import com.valnotix.wiw.mercury.MercuryLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HireFormActivity_MembersInjector implements MembersInjector<HireFormActivity> {
  private final Provider<HireFormPresenter> presenterProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  public HireFormActivity_MembersInjector(Provider<HireFormPresenter> presenterProvider,
      Provider<MercuryLogger> mercuryLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
  }

  public static MembersInjector<HireFormActivity> create(Provider<HireFormPresenter> presenterProvider,
      Provider<MercuryLogger> mercuryLoggerProvider) {
    return new HireFormActivity_MembersInjector(presenterProvider, mercuryLoggerProvider);
  }

  @Override
  public void injectMembers(HireFormActivity instance) {
    // The presenter field is written first and the logger second. Both Providers are queried on
    // every injection, so injecting twice replaces both fields.
    injectPresenter(instance, presenterProvider.get());
    injectMercuryLogger(instance, mercuryLoggerProvider.get());
  }

  public static void injectPresenter(HireFormActivity instance, HireFormPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMercuryLogger(HireFormActivity instance, MercuryLogger mercuryLogger) {
    instance.mercuryLogger = mercuryLogger;
  }
}
