/*
 * Injects a RegistrationActivity with a RegistrationPresenter and a MixpanelDispatcher, reading
 * each from its provider and assigning it directly to the activity's field. injectMembers sets the
 * presenter first and the dispatcher second. The static helpers set a single field from a value
 * the caller already has.
 */
package com.valnotix.wiw.registration;

import com.valnotix.wiw.MixpanelDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<RegistrationPresenter> presenterProvider;

  private final Provider<MixpanelDispatcher> mixpanelDispatcherProvider;

  public RegistrationActivity_MembersInjector(Provider<RegistrationPresenter> presenterProvider,
      Provider<MixpanelDispatcher> mixpanelDispatcherProvider) {
    this.presenterProvider = presenterProvider;
    this.mixpanelDispatcherProvider = mixpanelDispatcherProvider;
  }

  public static MembersInjector<RegistrationActivity> create(
      Provider<RegistrationPresenter> presenterProvider,
      Provider<MixpanelDispatcher> mixpanelDispatcherProvider) {
    return new RegistrationActivity_MembersInjector(presenterProvider, mixpanelDispatcherProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectMixpanelDispatcher(instance, mixpanelDispatcherProvider.get());
  }

  public static void injectPresenter(RegistrationActivity instance,
      RegistrationPresenter presenter) {
    // A direct field write with no null check, so a null from the provider is stored as null.
    instance.presenter = presenter;
  }

  public static void injectMixpanelDispatcher(RegistrationActivity instance,
      MixpanelDispatcher mixpanelDispatcher) {
    instance.mixpanelDispatcher = mixpanelDispatcher;
  }
}
