/*
 * Injects a WorkchatChannelParticipantPickerFragment's presenter via Dagger's MembersInjector.
 * injectMembers obtains a presenter from the held provider and passes it to the static
 * injectPresenter, which assigns the fragment's field.
 */
package com.valnotix.wiw.workchat.newchannel.picker;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WorkchatChannelParticipantPickerFragment_MembersInjector implements MembersInjector<WorkchatChannelParticipantPickerFragment> {
  private final Provider<WorkchatChannelParticipantPickerPresenter> presenterProvider;

  public WorkchatChannelParticipantPickerFragment_MembersInjector(
      Provider<WorkchatChannelParticipantPickerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WorkchatChannelParticipantPickerFragment> create(
      Provider<WorkchatChannelParticipantPickerPresenter> presenterProvider) {
    return new WorkchatChannelParticipantPickerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WorkchatChannelParticipantPickerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WorkchatChannelParticipantPickerFragment instance,
      WorkchatChannelParticipantPickerPresenter presenter) {
    // This is a plain field assignment, so presenter must be visible to this class within the same
    // package. Any value already in the field is overwritten.
    instance.presenter = presenter;
  }
}
