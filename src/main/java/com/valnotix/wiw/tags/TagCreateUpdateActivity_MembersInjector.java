/*
 * Injects a TagCreateUpdateActivity with the inherited presenter factory and its own
 * TagCreateUpdatePresenter. One value comes from each provider per call, and the base-class field
 * is always set before the screen's field.
 */
package com.valnotix.wiw.tags;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TagCreateUpdateActivity_MembersInjector implements MembersInjector<TagCreateUpdateActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<TagCreateUpdatePresenter> presenterProvider;

  public TagCreateUpdateActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<TagCreateUpdatePresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TagCreateUpdateActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<TagCreateUpdatePresenter> presenterProvider) {
    return new TagCreateUpdateActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TagCreateUpdateActivity instance) {
    // The base activity's injector is reused for the inherited field, so this class touches only
    // its own presenter field.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TagCreateUpdateActivity instance,
      TagCreateUpdatePresenter presenter) {
    // This plain field write requires presenter to be non-private; injecting twice replaces the
    // presenter.
    instance.presenter = presenter;
  }
}
