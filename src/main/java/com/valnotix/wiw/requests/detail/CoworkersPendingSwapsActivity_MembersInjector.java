/*
 * Fills a CoworkersPendingSwapsActivity's injected fields from two providers. The base-activity
 * injector sets the presenter factory first, and the screen's presenter is assigned after it.
 */
package com.valnotix.wiw.requests.detail;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CoworkersPendingSwapsActivity_MembersInjector implements MembersInjector<CoworkersPendingSwapsActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<CoworkersPendingSwapsPresenter> presenterProvider;

  public CoworkersPendingSwapsActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<CoworkersPendingSwapsPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CoworkersPendingSwapsActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<CoworkersPendingSwapsPresenter> presenterProvider) {
    return new CoworkersPendingSwapsActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CoworkersPendingSwapsActivity instance) {
    // The inherited factory field is injected through the base class's own injector, so this class
    // does not need access to it.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    // The presenter is resolved only now, at injection time, not when the injector is created.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter cannot be private. The static form lets a caller that
   * already holds a presenter set it without the providers.
   */
  public static void injectPresenter(CoworkersPendingSwapsActivity instance,
      CoworkersPendingSwapsPresenter presenter) {
    instance.presenter = presenter;
  }
}
