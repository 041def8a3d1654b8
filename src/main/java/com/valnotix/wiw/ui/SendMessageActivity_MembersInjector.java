/*
 * Populates a SendMessageActivity with its inherited presenter factory plus its api, mUser and
 * schedulerProvider fields. injectMembers resolves each of the four stored providers once and
 * writes the values. It sets the presenter factory first, through
 * BaseAppCompatActivity_MembersInjector, because that field belongs to the base activity. The
 * static setters cover only the three fields declared on SendMessageActivity.
 */
package com.valnotix.wiw.ui;

import com.valnotix.wiw.rx.SchedulerProvider;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.model.User;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SendMessageActivity_MembersInjector implements MembersInjector<SendMessageActivity> {
  private final Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider;

  private final Provider<FullyAuthAPI> apiProvider;

  private final Provider<User> mUserProvider;

  /**
   * This field is a Provider of SchedulerProvider. Its get returns the SchedulerProvider object
   * that is stored on the activity under the same name.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public SendMessageActivity_MembersInjector(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<FullyAuthAPI> apiProvider,
      Provider<User> mUserProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.apiProvider = apiProvider;
    this.mUserProvider = mUserProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<SendMessageActivity> create(
      Provider<BaseAppCompatPresenterFactory> presenterFactoryProvider,
      Provider<FullyAuthAPI> apiProvider,
      Provider<User> mUserProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SendMessageActivity_MembersInjector(
        presenterFactoryProvider, apiProvider, mUserProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(SendMessageActivity instance) {
    BaseAppCompatActivity_MembersInjector.injectPresenterFactory(instance, presenterFactoryProvider.get());
    instance.api = apiProvider.get();
    // Injecting again replaces all four fields with values freshly taken from the providers.
    instance.mUser = mUserProvider.get();
    instance.schedulerProvider = schedulerProvider.get();
  }

  public static void injectApi(
      SendMessageActivity instance, FullyAuthAPI api) {
    instance.api = api;
  }

  public static void injectMUser(
      SendMessageActivity instance, User mUser) {
    instance.mUser = mUser;
  }

  public static void injectSchedulerProvider(
      SendMessageActivity instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
