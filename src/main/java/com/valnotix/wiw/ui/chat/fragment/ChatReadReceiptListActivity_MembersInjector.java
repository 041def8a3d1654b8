/*
 * Fills the single injected presenter field of ChatReadReceiptListActivity. Each injectMembers
 * call resolves the stored provider once and assigns the result through the static helper.
 */
package com.valnotix.wiw.ui.chat.fragment;

import com.valnotix.wiw.ui.chat.ChatReadReceiptListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatReadReceiptListActivity_MembersInjector implements MembersInjector<ChatReadReceiptListActivity> {
  /**
   * Resolved on every injection, so the component's scoping decides whether the presenter instance
   * is shared.
   */
  private final Provider<ChatReadReceiptListPresenter> presenterProvider;

  public ChatReadReceiptListActivity_MembersInjector(
      Provider<ChatReadReceiptListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatReadReceiptListActivity> create(
      Provider<ChatReadReceiptListPresenter> presenterProvider) {
    return new ChatReadReceiptListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatReadReceiptListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChatReadReceiptListActivity instance,
      ChatReadReceiptListPresenter presenter) {
    // A direct write, which requires the activity's presenter field to be non-private and in this
    // package.
    instance.presenter = presenter;
  }
}
