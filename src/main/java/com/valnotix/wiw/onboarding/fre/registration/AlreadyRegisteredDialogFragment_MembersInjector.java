/*
 * Fills the presenter and analytics dispatcher fields of an AlreadyRegisteredDialogFragment from
 * two providers stored at construction. injectMembers takes one value from each provider and hands
 * it to the matching static setter, which writes the fragment's field directly. The static setters
 * can also be called on their own with a value already in hand, without going through the
 * providers.
 */
package com.valnotix.wiw.onboarding.fre.registration;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AlreadyRegisteredDialogFragment_MembersInjector implements MembersInjector<AlreadyRegisteredDialogFragment> {
  private final Provider<AlreadyRegisteredPresenter> presenterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public AlreadyRegisteredDialogFragment_MembersInjector(
      Provider<AlreadyRegisteredPresenter> presenterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  public static MembersInjector<AlreadyRegisteredDialogFragment> create(
      Provider<AlreadyRegisteredPresenter> presenterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new AlreadyRegisteredDialogFragment_MembersInjector(presenterProvider, analyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(AlreadyRegisteredDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  public static void injectPresenter(AlreadyRegisteredDialogFragment instance,
      AlreadyRegisteredPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsDispatcher(AlreadyRegisteredDialogFragment instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
