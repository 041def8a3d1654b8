/*
 * Sets three fields of an OnboardingRegistrationFragment: the RegistrationPresenter, the
 * AnalyticsDispatcher and the CynoVioApplication, each from its own provider given to the
 * constructor or to create. injectMembers resolves the providers in that order and passes each
 * value to a static setter that assigns the fragment field directly, so those fields must be
 * reachable from this package. The static setters can be used alone to set one field with a value
 * already obtained.
 */
package com.valnotix.wiw.onboarding.fre.registration;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.registration.RegistrationPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OnboardingRegistrationFragment_MembersInjector implements MembersInjector<OnboardingRegistrationFragment> {
  private final Provider<RegistrationPresenter> presenterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  public OnboardingRegistrationFragment_MembersInjector(
      Provider<RegistrationPresenter> presenterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CynoVioApplication> applicationProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<OnboardingRegistrationFragment> create(
      Provider<RegistrationPresenter> presenterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider,
      Provider<CynoVioApplication> applicationProvider) {
    return new OnboardingRegistrationFragment_MembersInjector(presenterProvider, analyticsDispatcherProvider, applicationProvider);
  }

  @Override
  public void injectMembers(OnboardingRegistrationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectPresenter(OnboardingRegistrationFragment instance,
      RegistrationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsDispatcher(OnboardingRegistrationFragment instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }

  public static void injectApplication(OnboardingRegistrationFragment instance,
      CynoVioApplication application) {
    instance.application = application;
  }
}
