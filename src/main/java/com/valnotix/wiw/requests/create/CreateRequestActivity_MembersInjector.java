/*
 * Fills the two injected fields of a CreateRequestActivity: the presenter factory declared on the
 * base activity and the activity's own presenter. The create overloads accept either Dagger's
 * provider type or javax.inject providers, adapting the latter with Providers.asDaggerProvider.
 * injectMembers asks each provider for one instance per call and sets the base-class field before
 * the subclass field.
 */
package com.valnotix.wiw.requests.create;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CreateRequestActivity_MembersInjector implements MembersInjector<CreateRequestActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<CreateRequestPresenter> presenterProvider;

  public CreateRequestActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<CreateRequestPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateRequestActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<CreateRequestPresenter> presenterProvider) {
    return new CreateRequestActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  /**
   * Overload for javax.inject providers, which are wrapped so the injector only ever holds Dagger
   * providers.
   */
  public static MembersInjector<CreateRequestActivity> create(
      javax.inject.Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      javax.inject.Provider<CreateRequestPresenter> presenterProvider) {
    return new CreateRequestActivity_MembersInjector(
        Providers.asDaggerProvider(presenterFactoryProvider),
        Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(CreateRequestActivity instance) {
    // The base activity's field is injected through that class's own injector, so the inherited
    // presenter factory is set first.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, so it can be called without an injector instance.
   */
  public static void injectPresenter(CreateRequestActivity instance, CreateRequestPresenter presenter) {
    instance.presenter = presenter;
  }
}
