/*
 * Dagger members injector for ChatDetailsActivity. When the component injects an activity, this
 * asks the provider for a presenter and writes it straight into the activity's package-visible
 * presenter field.
 */
package com.valnotix.wiw.ui.chat.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatDetailsActivity_MembersInjector implements MembersInjector<ChatDetailsActivity> {
  private final Provider<ChatDetailsPresenter> presenterProvider;

  public ChatDetailsActivity_MembersInjector(Provider<ChatDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatDetailsActivity> create(
      Provider<ChatDetailsPresenter> presenterProvider) {
    return new ChatDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatDetailsActivity instance) {
    // get() is called once per injection. Whether it yields a new or a reused presenter depends on
    // the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChatDetailsActivity instance,
      ChatDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
