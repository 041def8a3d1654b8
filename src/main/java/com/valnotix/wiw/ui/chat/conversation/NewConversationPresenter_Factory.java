/*
 * Dagger factory that builds a NewConversationPresenter from the application supplied by a
 * provider.
 */
package com.valnotix.wiw.ui.chat.conversation;

import com.valnotix.wiw.CynoVioApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewConversationPresenter_Factory implements Factory<NewConversationPresenter> {
  private final Provider<CynoVioApplication> appProvider;

  public NewConversationPresenter_Factory(Provider<CynoVioApplication> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public NewConversationPresenter get() {
    // Every call constructs a new presenter; this factory keeps no instance.
    return newInstance(appProvider.get());
  }

  public static NewConversationPresenter_Factory create(Provider<CynoVioApplication> appProvider) {
    return new NewConversationPresenter_Factory(appProvider);
  }

  /**
   * Lets other code build a presenter directly from an application without going through a
   * provider.
   */
  public static NewConversationPresenter newInstance(CynoVioApplication app) {
    return new NewConversationPresenter(app);
  }
}
