/*
 * Sets the injectable fields of an MfaConfigurationActivity from two providers: the presenter
 * factory declared by its base activity and its own MfaConfigurationPresenter. Values are pulled
 * from the providers only when injectMembers runs, not when the injector is built.
 */
package com.valnotix.wiw.mfa;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MfaConfigurationActivity_MembersInjector implements MembersInjector<MfaConfigurationActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<MfaConfigurationPresenter> presenterProvider;

  public MfaConfigurationActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<MfaConfigurationPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MfaConfigurationActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<MfaConfigurationPresenter> presenterProvider) {
    return new MfaConfigurationActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  /**
   * The base-class presenter factory is set before the presenter field. Each call asks both
   * providers again, so a second injection may assign new objects.
   */
  @Override
  public void injectMembers(MfaConfigurationActivity instance) {
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter cannot be private in the activity.
   */
  public static void injectPresenter(MfaConfigurationActivity instance,
      MfaConfigurationPresenter presenter) {
    instance.presenter = presenter;
  }
}
