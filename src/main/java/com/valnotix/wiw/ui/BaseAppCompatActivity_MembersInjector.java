/*
 * Sets presenterFactory, the one injected field of BaseAppCompatActivity, from a stored provider.
 * injectMembers goes through the static injectPresenterFactory, which is also what the
 * trial-awareness and send-message injectors call for their subclasses. Every path shown therefore
 * writes this field in one place.
 */
package com.valnotix.wiw.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseAppCompatActivity_MembersInjector implements MembersInjector<BaseAppCompatActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  public BaseAppCompatActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<BaseAppCompatActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider) {
    return new BaseAppCompatActivity_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(BaseAppCompatActivity instance) {
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  public static void injectPresenterFactory(
      BaseAppCompatActivity instance,
      BaseAppCompatPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
