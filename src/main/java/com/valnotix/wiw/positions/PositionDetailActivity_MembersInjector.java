/*
 * Dagger members injector for PositionDetailActivity. Each injectMembers call takes one value from
 * each of its two providers, sets the presenter factory through the base-class injector, and then
 * sets the activity's PositionDetailPresenter field.
 */
package com.valnotix.wiw.positions;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PositionDetailActivity_MembersInjector implements MembersInjector<PositionDetailActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<PositionDetailPresenter> presenterProvider;

  public PositionDetailActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<PositionDetailPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PositionDetailActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<PositionDetailPresenter> presenterProvider) {
    return new PositionDetailActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PositionDetailActivity instance) {
    // The base-class field goes in first, then the field declared on PositionDetailActivity.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PositionDetailActivity instance,
      PositionDetailPresenter presenter) {
    // This is a plain field write with no null check. Other Dagger code can call this static
    // setter to set only the presenter.
    instance.presenter = presenter;
  }
}
