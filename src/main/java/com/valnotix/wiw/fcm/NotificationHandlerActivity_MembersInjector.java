/*
 * Injects a NotificationHandlerActivity. The presenter factory inherited from the base activity is
 * set through the base class's static injector, and the api field is then set here. Both providers
 * are stored at construction and queried only when injectMembers runs, once each per call.
 */
package com.valnotix.wiw.fcm;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;
import com.cynovio.core.api.FullyAuthAPI;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NotificationHandlerActivity_MembersInjector implements MembersInjector<NotificationHandlerActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<FullyAuthAPI> apiProvider;

  public NotificationHandlerActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<FullyAuthAPI> apiProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<NotificationHandlerActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<FullyAuthAPI> apiProvider) {
    return new NotificationHandlerActivity_MembersInjector(presenterFactoryProvider, apiProvider);
  }

  @Override
  public void injectMembers(NotificationHandlerActivity instance) {
    // The inherited field is filled first, through the base class's injector, before the
    // activity's own api field.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(NotificationHandlerActivity instance, FullyAuthAPI api) {
    instance.api = api;
  }
}
