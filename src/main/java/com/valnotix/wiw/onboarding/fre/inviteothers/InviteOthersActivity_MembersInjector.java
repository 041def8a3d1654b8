/*
 * Fills an InviteOthersActivity's presenter factory and presenter fields from two Dagger
 * providers. The inherited factory is set first through the base activity's injector, then the
 * activity's own presenter. Build the injector once, then call injectMembers on each activity
 * instance.
 */
package com.valnotix.wiw.onboarding.fre.inviteothers;

import com.valnotix.wiw.ui.BaseAppCompatActivity_MembersInjector;
import com.valnotix.wiw.ui.BaseAppCompatPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InviteOthersActivity_MembersInjector implements MembersInjector<InviteOthersActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<InviteOthersPresenter> presenterProvider;

  public InviteOthersActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<InviteOthersPresenter> presenterProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteOthersActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<InviteOthersPresenter> presenterProvider) {
    return new InviteOthersActivity_MembersInjector(presenterFactoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(final InviteOthersActivity instance) {
    // Delegating to the base injector's static method means the inherited field is set by the same
    // code for every activity that extends the base type.
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InviteOthersActivity instance, InviteOthersPresenter presenter) {
    // Assigns directly, so the field can't be private to the activity.
    instance.presenter = presenter;
  }
}
