/*
 * Injects a DeniedApplicantsActivity from two providers. The base-class presenter factory is set
 * before the screen's own presenter.
 */
package com.valnotix.wiw.requests.detail;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DeniedApplicantsActivity_MembersInjector implements MembersInjector<DeniedApplicantsActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<DeniedApplicantsPresenter> presenterProvider;

  public DeniedApplicantsActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<DeniedApplicantsPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeniedApplicantsActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<DeniedApplicantsPresenter> presenterProvider) {
    return new DeniedApplicantsActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeniedApplicantsActivity instance) {
    // The base-activity injector handles the inherited field, keeping its access rules within that
    // class.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    // get is called here, so the presenter is obtained at injection time and not earlier.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns presenter directly, so the field must not be private; a caller holding a presenter can
   * use this without the providers.
   */
  public static void injectPresenter(DeniedApplicantsActivity instance,
      DeniedApplicantsPresenter presenter) {
    instance.presenter = presenter;
  }
}
