/*
 * Fills a TagListActivity's presenter factory, through the base activity's injector, and its
 * TagListPresenter, by direct assignment. The fields are set in that order, each from a fresh
 * provider value.
 */
package com.valnotix.wiw.tags;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TagListActivity_MembersInjector implements MembersInjector<TagListActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<TagListPresenter> presenterProvider;

  public TagListActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<TagListPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TagListActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<TagListPresenter> presenterProvider) {
    return new TagListActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TagListActivity instance) {
    // Setting the inherited field through the base injector keeps this class independent of how
    // that field is declared.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TagListActivity instance, TagListPresenter presenter) {
    // The presenter field must be reachable from this package; another call simply overwrites it.
    instance.presenter = presenter;
  }
}
