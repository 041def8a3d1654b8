/*
 * Fills the injectable fields of a RequestConversationsActivity. injectMembers fetches one value
 * from each of three providers and writes the presenter factory through the base activity's
 * injector, then writes the ConversationsPresenter and FeatureRouter through the static helpers
 * below. Those helpers assign package-visible fields directly, so they can also be called on their
 * own.
 */
package com.valnotix.wiw.requests.conversations;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RequestConversationsActivity_MembersInjector implements MembersInjector<RequestConversationsActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<ConversationsPresenter> presenterProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  public RequestConversationsActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ConversationsPresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  public static MembersInjector<RequestConversationsActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ConversationsPresenter> presenterProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new RequestConversationsActivity_MembersInjector(presenterFactoryProvider, presenterProvider, featureRouterProvider);
  }

  @Override
  public void injectMembers(RequestConversationsActivity instance) {
    // The base class's presenterFactory is set first, before the fields declared on
    // RequestConversationsActivity itself; each provider's get() runs once per injectMembers call,
    // in this order.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFeatureRouter(instance, featureRouterProvider.get());
  }

  public static void injectPresenter(RequestConversationsActivity instance,
      ConversationsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFeatureRouter(RequestConversationsActivity instance,
      FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }
}
