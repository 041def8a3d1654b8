/*
 * Sets the two factories that StreamSelectMembersFragment reads from its fields: one for its
 * member-selection view model and one for the channel view model it shares. injectMembers asks
 * each provider once, own factory first, and assigns both fields directly. Those fields must be
 * reachable from this package. The static setters allow setting either field on its own.
 */
package com.valnotix.wiw.workchat;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StreamSelectMembersFragment_MembersInjector implements MembersInjector<StreamSelectMembersFragment> {
  private final Provider<StreamSelectMembersViewModelFactory> factoryProvider;

  private final Provider<ChannelSharedViewModelFactory> sharedFactoryProvider;

  public StreamSelectMembersFragment_MembersInjector(
      Provider<StreamSelectMembersViewModelFactory> factoryProvider,
      Provider<ChannelSharedViewModelFactory> sharedFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.sharedFactoryProvider = sharedFactoryProvider;
  }

  public static MembersInjector<StreamSelectMembersFragment> create(
      Provider<StreamSelectMembersViewModelFactory> factoryProvider,
      Provider<ChannelSharedViewModelFactory> sharedFactoryProvider) {
    return new StreamSelectMembersFragment_MembersInjector(factoryProvider, sharedFactoryProvider);
  }

  /**
   * Both providers are queried on every injection, so two fragments share a factory only if its
   * provider hands back the same object.
   */
  @Override
  public void injectMembers(StreamSelectMembersFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectSharedFactory(instance, sharedFactoryProvider.get());
  }

  public static void injectFactory(StreamSelectMembersFragment instance,
      StreamSelectMembersViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectSharedFactory(StreamSelectMembersFragment instance,
      ChannelSharedViewModelFactory sharedFactory) {
    instance.sharedFactory = sharedFactory;
  }
}
