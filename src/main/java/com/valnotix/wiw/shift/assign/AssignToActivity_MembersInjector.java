/*
 * Injects an AssignToActivity by resolving two providers on each injectMembers call. The presenter
 * factory field belongs to the base activity, so it is set through
 * BaseAppCompatActivity_MembersInjector before the screen's own presenter.
 */
package com.valnotix.wiw.shift.assign;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AssignToActivity_MembersInjector implements MembersInjector<AssignToActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<AssignToPresenter> presenterProvider;

  public AssignToActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AssignToPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AssignToActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<AssignToPresenter> presenterProvider) {
    return new AssignToActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AssignToActivity instance) {
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AssignToActivity instance, AssignToPresenter presenter) {
    // A direct field write, so presenter must stay non-private and this class must stay in
    // AssignToActivity's package.
    instance.presenter = presenter;
  }
}
