/*
 * Dagger members injector for PositionCreateUpdateActivity. injectMembers takes one value from
 * each of two providers, writes the base-class presenter factory, and then writes the activity's
 * own PositionCreateUpdatePresenter field. create builds the injector from the two providers, and
 * injectPresenter sets the presenter field alone.
 */
package com.valnotix.wiw.positions;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PositionCreateUpdateActivity_MembersInjector implements MembersInjector<PositionCreateUpdateActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<PositionCreateUpdatePresenter> presenterProvider;

  public PositionCreateUpdateActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<PositionCreateUpdatePresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PositionCreateUpdateActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<PositionCreateUpdatePresenter> presenterProvider) {
    return new PositionCreateUpdateActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PositionCreateUpdateActivity instance) {
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is a plain field write with no null check. It can be called without injectMembers to set
   * only the presenter.
   */
  public static void injectPresenter(PositionCreateUpdateActivity instance,
      PositionCreateUpdatePresenter presenter) {
    instance.presenter = presenter;
  }
}
