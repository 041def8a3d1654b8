/*
 * Dagger members injector that sets the fragment's package-private presenter field. injectMembers
 * asks the provider for a presenter on each call, and injectPresenter does only the assignment.
 */
package com.valnotix.wiw.ui.chat.conversation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewConversationFragment_MembersInjector implements MembersInjector<NewConversationFragment> {
  private final Provider<NewConversationPresenter> presenterProvider;

  public NewConversationFragment_MembersInjector(Provider<NewConversationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewConversationFragment> create(Provider<NewConversationPresenter> presenterProvider) {
    return new NewConversationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewConversationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NewConversationFragment instance,
      NewConversationPresenter presenter) {
    // Direct field write, which is why the presenter field in the fragment cannot be private.
    instance.presenter = presenter;
  }
}
