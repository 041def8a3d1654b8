/*
 * Fills a CreateWorkplaceFragment's presenter and analyticsDispatcher fields from two providers.
 * injectMembers resolves both providers and hands each value to a static setter that writes the
 * field directly, so those fields must be reachable from this package.
 */
package com.valnotix.wiw.ui.workplaces;

import com.valnotix.wiw.analytics.AnalyticsDispatcher;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CreateWorkplaceFragment_MembersInjector implements MembersInjector<CreateWorkplaceFragment> {
  private final Provider<CreateWorkplacePresenter> presenterProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public CreateWorkplaceFragment_MembersInjector(Provider<CreateWorkplacePresenter> presenterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  /**
   * Wraps the providers without resolving them; nothing is created until injectMembers runs.
   */
  public static MembersInjector<CreateWorkplaceFragment> create(
      Provider<CreateWorkplacePresenter> presenterProvider,
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new CreateWorkplaceFragment_MembersInjector(presenterProvider, analyticsDispatcherProvider);
  }

  @Override
  public void injectMembers(CreateWorkplaceFragment instance) {
    // The presenter is set before the analytics dispatcher. Each call resolves the providers
    // again, so injecting a second time may assign new instances, depending on their scope.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsDispatcher(instance, analyticsDispatcherProvider.get());
  }

  public static void injectPresenter(CreateWorkplaceFragment instance,
      CreateWorkplacePresenter presenter) {
    // Plain assignment with no null check, so a null from the provider is stored as is.
    instance.presenter = presenter;
  }

  public static void injectAnalyticsDispatcher(CreateWorkplaceFragment instance,
      AnalyticsDispatcher analyticsDispatcher) {
    instance.analyticsDispatcher = analyticsDispatcher;
  }
}
