/*
 * Injects a CreateUpdateTimeOffRequestActivity. injectMembers takes the presenter factory from its
 * provider and stores it through the base activity's injector, then takes a
 * CreateUpdateTimeOffRequestPresenter and assigns it with injectPresenter. Unlike the other
 * activity injectors in this package, this one injects no FeatureRouter.
 */
package com.valnotix.wiw.requests.create;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CreateUpdateTimeOffRequestActivity_MembersInjector implements MembersInjector<CreateUpdateTimeOffRequestActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<CreateUpdateTimeOffRequestPresenter> presenterProvider;

  public CreateUpdateTimeOffRequestActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<CreateUpdateTimeOffRequestPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateUpdateTimeOffRequestActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<CreateUpdateTimeOffRequestPresenter> presenterProvider) {
    return new CreateUpdateTimeOffRequestActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CreateUpdateTimeOffRequestActivity instance) {
    // The base-class field is filled first, then the subclass presenter.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateUpdateTimeOffRequestActivity instance,
      CreateUpdateTimeOffRequestPresenter presenter) {
    // Direct field write: presenter must stay non-private and visible from this package for this
    // assignment to compile.
    instance.presenter = presenter;
  }
}
