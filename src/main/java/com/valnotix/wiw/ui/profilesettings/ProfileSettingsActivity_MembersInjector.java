/*
 * Injects a ProfileSettingsActivity in two steps. First it sets the presenter factory field
 * inherited from the base activity, using that class's own injector. Then it sets the activity's
 * own presenter field. Each injectMembers() call takes one object from each provider.
 */
package com.valnotix.wiw.ui.profilesettings;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProfileSettingsActivity_MembersInjector implements MembersInjector<ProfileSettingsActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<ProfileSettingsPresenter> presenterProvider;

  public ProfileSettingsActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ProfileSettingsPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileSettingsActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<ProfileSettingsPresenter> presenterProvider) {
    return new ProfileSettingsActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProfileSettingsActivity instance) {
    // The base-class field is set before the subclass field, so superclass injection comes first.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProfileSettingsActivity instance,
      ProfileSettingsPresenter presenter) {
    // This is a plain field write, so the presenter field must be visible in this package.
    instance.presenter = presenter;
  }
}
