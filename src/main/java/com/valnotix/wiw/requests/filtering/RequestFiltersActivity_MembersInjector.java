/*
 * Injects a RequestFiltersActivity's two dependencies. The presenter factory field it inherits is
 * set through the base activity's injector, and its own presenter is set by direct field
 * assignment. Providers are stored at construction and queried on each injectMembers call.
 */
package com.valnotix.wiw.requests.filtering;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RequestFiltersActivity_MembersInjector implements MembersInjector<RequestFiltersActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<RequestFiltersPresenter> presenterProvider;

  public RequestFiltersActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<RequestFiltersPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RequestFiltersActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<RequestFiltersPresenter> presenterProvider) {
    return new RequestFiltersActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RequestFiltersActivity instance) {
    // Same order as the open-shift injector: the inherited field first, then the screen's
    // presenter.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static, so a presenter can be set without going through the providers; no null
   * check is made.
   */
  public static void injectPresenter(RequestFiltersActivity instance,
      RequestFiltersPresenter presenter) {
    instance.presenter = presenter;
  }
}
