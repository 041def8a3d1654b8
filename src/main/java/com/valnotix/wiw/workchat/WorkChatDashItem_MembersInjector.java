/*
 * Sets the presenter field of a WorkChatDashItem, calling the provider's get on every
 * injectMembers call; injectPresenter also lets a caller assign a presenter directly without a
 * provider.
 */
package com.valnotix.wiw.workchat;

import com.valnotix.wiw.ui.chat.ChatNavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkChatDashItem_MembersInjector implements MembersInjector<WorkChatDashItem> {
  private final Provider<ChatNavigationPresenter> presenterProvider;

  public WorkChatDashItem_MembersInjector(Provider<ChatNavigationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkChatDashItem> create(Provider<ChatNavigationPresenter> presenterProvider) {
    return new WorkChatDashItem_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkChatDashItem instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WorkChatDashItem instance, ChatNavigationPresenter presenter) {
    // Writes the field directly, so the field cannot be private to WorkChatDashItem.
    instance.presenter = presenter;
  }
}
