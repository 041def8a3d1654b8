/*
 * Fills a WorkchatChannelCreateUpdateFragment's presenter field through Dagger's MembersInjector
 * contract. injectMembers pulls one presenter from the stored provider and hands it to the static
 * injectPresenter, which writes the field directly.
 */
package com.valnotix.wiw.workchat.newchannel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WorkchatChannelCreateUpdateFragment_MembersInjector implements MembersInjector<WorkchatChannelCreateUpdateFragment> {
  /**
   * Asked once per injectMembers call, so each injected fragment gets whatever instance this
   * provider hands out at that moment.
   */
  private final Provider<WorkchatChannelCreateUpdatePresenter> presenterProvider;

  public WorkchatChannelCreateUpdateFragment_MembersInjector(
      Provider<WorkchatChannelCreateUpdatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkchatChannelCreateUpdateFragment> create(
      Provider<WorkchatChannelCreateUpdatePresenter> presenterProvider) {
    return new WorkchatChannelCreateUpdateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkchatChannelCreateUpdateFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WorkchatChannelCreateUpdateFragment instance,
      WorkchatChannelCreateUpdatePresenter presenter) {
    instance.presenter = presenter;
  }
}
