/*
 * Injects two fields into a WorkchatParticipantFiltersFragment through Dagger's MembersInjector:
 * the presenter and a ChannelSharedViewModelFactory. injectMembers resolves each from its own
 * provider and writes them through two static setters, presenter first and shared factory second.
 */
package com.valnotix.wiw.workchat.newchannel.picker.filter;

import com.valnotix.wiw.workchat.ChannelSharedViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WorkchatParticipantFiltersFragment_MembersInjector implements MembersInjector<WorkchatParticipantFiltersFragment> {
  private final Provider<WorkchatParticipantFilterPresenter> presenterProvider;

  /**
   * Provides the factory object written into the fragment's sharedFactory field; the injector
   * itself never calls the factory.
   */
  private final Provider<ChannelSharedViewModelFactory> sharedFactoryProvider;

  public WorkchatParticipantFiltersFragment_MembersInjector(
      Provider<WorkchatParticipantFilterPresenter> presenterProvider,
      Provider<ChannelSharedViewModelFactory> sharedFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.sharedFactoryProvider = sharedFactoryProvider;
  }

  public static MembersInjector<WorkchatParticipantFiltersFragment> create(
      Provider<WorkchatParticipantFilterPresenter> presenterProvider,
      Provider<ChannelSharedViewModelFactory> sharedFactoryProvider) {
    return new WorkchatParticipantFiltersFragment_MembersInjector(presenterProvider, sharedFactoryProvider);
  }

  @Override
  public void injectMembers(WorkchatParticipantFiltersFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // Both providers are called on every injectMembers call, so injecting the same fragment twice
    // replaces both fields.
    injectSharedFactory(instance, sharedFactoryProvider.get());
  }

  public static void injectPresenter(WorkchatParticipantFiltersFragment instance,
      WorkchatParticipantFilterPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSharedFactory(WorkchatParticipantFiltersFragment instance,
      ChannelSharedViewModelFactory sharedFactory) {
    instance.sharedFactory = sharedFactory;
  }
}
