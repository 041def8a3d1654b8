/*
 * Fills HireApplicationDetailActivity's presenter and MercuryLogger fields from Dagger providers.
 * injectMembers resolves the presenter first and then the logger, and writes each one through a
 * static setter. Those setters assign the activity's package-visible fields directly. They can
 * also be called alone, for example to put a test double in place.
 */
package com.valnotix.wiw.hire.applicationdetail;

import com.valnotix.wiw.mercury.MercuryLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HireApplicationDetailActivity_MembersInjector implements MembersInjector<HireApplicationDetailActivity> {
  private final Provider<HireApplicationDetailPresenter> presenterProvider;

  private final Provider<MercuryLogger> mercuryLoggerProvider;

  public HireApplicationDetailActivity_MembersInjector(
      Provider<HireApplicationDetailPresenter> presenterProvider,
      Provider<MercuryLogger> mercuryLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.mercuryLoggerProvider = mercuryLoggerProvider;
  }

  public static MembersInjector<HireApplicationDetailActivity> create(
      Provider<HireApplicationDetailPresenter> presenterProvider,
      Provider<MercuryLogger> mercuryLoggerProvider) {
    return new HireApplicationDetailActivity_MembersInjector(presenterProvider, mercuryLoggerProvider);
  }

  @Override
  public void injectMembers(HireApplicationDetailActivity instance) {
    // A presenter is requested for each injected activity, so whether activities share one depends
    // on the presenter provider's scope.
    injectPresenter(instance, presenterProvider.get());
    injectMercuryLogger(instance, mercuryLoggerProvider.get());
  }

  public static void injectPresenter(HireApplicationDetailActivity instance,
      HireApplicationDetailPresenter presenter) {
    // This is a plain field write with no null check, so a null presenter is stored as is.
    instance.presenter = presenter;
  }

  public static void injectMercuryLogger(HireApplicationDetailActivity instance,
      MercuryLogger mercuryLogger) {
    instance.mercuryLogger = mercuryLogger;
  }
}
