/*
 * Dagger member injector that sets the activity's presenter field from a provider. injectMembers
 * asks the provider on each call, so each injection uses whatever instance the provider returns.
 */
package com.valnotix.wiw.ui.chat.addcoworkers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatAddCoworkersActivity_MembersInjector implements MembersInjector<ChatAddCoworkersActivity> {
  private final Provider<ChatAddCoworkersPresenter> presenterProvider;

  public ChatAddCoworkersActivity_MembersInjector(
      Provider<ChatAddCoworkersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatAddCoworkersActivity> create(
      Provider<ChatAddCoworkersPresenter> presenterProvider) {
    return new ChatAddCoworkersActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatAddCoworkersActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes Object and casts it, so a value of any other type fails with ClassCastException.
   */
  public static void injectPresenter(
      ChatAddCoworkersActivity instance, Object presenter) {
    instance.presenter = (ChatAddCoworkersPresenter) presenter;
  }
}
