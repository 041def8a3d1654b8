/*
 * Fills a PendingCoworkersActivity's injected fields from two providers. The base-activity
 * injector sets the presenter factory first, then the activity's own presenter is assigned.
 */
package com.valnotix.wiw.requests.detail;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PendingCoworkersActivity_MembersInjector implements MembersInjector<PendingCoworkersActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<PendingCoworkersPresenter> presenterProvider;

  public PendingCoworkersActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<PendingCoworkersPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PendingCoworkersActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<PendingCoworkersPresenter> presenterProvider) {
    return new PendingCoworkersActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PendingCoworkersActivity instance) {
    // The inherited factory field is set through the base class's injector, so the base-class
    // field is filled before the subclass one.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    // The presenter provider is resolved only at this point, during injection.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct assignment means presenter must be non-private and visible within the package. The
   * static method can be called without an injector instance.
   */
  public static void injectPresenter(PendingCoworkersActivity instance,
      PendingCoworkersPresenter presenter) {
    instance.presenter = presenter;
  }
}
