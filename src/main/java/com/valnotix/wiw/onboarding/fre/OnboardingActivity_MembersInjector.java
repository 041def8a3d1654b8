/*
 * Fills an OnboardingActivity's injectable fields in a fixed order. The presenter factory declared
 * by its base activity is set first, through that base type's own static injector method. Then the
 * activity's own presenter and analytics dispatcher are set. Callers build the injector once with
 * create or the constructor, then call injectMembers on each activity instance before it uses
 * these fields.
 */
package com.valnotix.wiw.onboarding.fre;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<OnboardingPresenter> presenterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public OnboardingActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<OnboardingPresenter> presenterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<OnboardingPresenter> presenterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new OnboardingActivity_MembersInjector(presenterFactoryProvider, presenterProvider, analyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(final OnboardingActivity instance) {
    // The base class's field is handled by the base injector's static helper rather than a local
    // copy, so changes to how the base field is set apply here too.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    // Each injection pulls a value from the presenter provider, so the activity's presenter is
    // whatever the module's factory hands out for that request.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  /**
   * Takes the value itself rather than a Provider, so a caller that already holds a presenter can
   * set it without a provider.
   */
  public static void injectPresenter(OnboardingActivity instance, OnboardingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsDispatcher(OnboardingActivity instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
