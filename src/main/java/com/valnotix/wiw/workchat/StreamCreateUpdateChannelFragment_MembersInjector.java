/*
 * Sets the two factories that StreamCreateUpdateChannelFragment reads from its fields: the factory
 * for its own create-or-edit view model and the factory for the channel view model it shares.
 * injectMembers asks each provider once, own factory first, and writes both fields directly. The
 * fields must therefore be reachable from this package. The static setters let either field be set
 * alone.
 */
package com.valnotix.wiw.workchat;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StreamCreateUpdateChannelFragment_MembersInjector implements MembersInjector<StreamCreateUpdateChannelFragment> {
  private final Provider<StreamCreateChannelViewModelFactory> factoryProvider;

  private final Provider<ChannelSharedViewModelFactory> sharedFactoryProvider;

  public StreamCreateUpdateChannelFragment_MembersInjector(
      Provider<StreamCreateChannelViewModelFactory> factoryProvider,
      Provider<ChannelSharedViewModelFactory> sharedFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.sharedFactoryProvider = sharedFactoryProvider;
  }

  public static MembersInjector<StreamCreateUpdateChannelFragment> create(
      Provider<StreamCreateChannelViewModelFactory> factoryProvider,
      Provider<ChannelSharedViewModelFactory> sharedFactoryProvider) {
    return new StreamCreateUpdateChannelFragment_MembersInjector(factoryProvider, sharedFactoryProvider);
  }

  /**
   * The fragment's fields hold nothing until this has run, so the fragment must not read them
   * before injection.
   */
  @Override
  public void injectMembers(StreamCreateUpdateChannelFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectSharedFactory(instance, sharedFactoryProvider.get());
  }

  public static void injectFactory(StreamCreateUpdateChannelFragment instance,
      StreamCreateChannelViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectSharedFactory(StreamCreateUpdateChannelFragment instance,
      ChannelSharedViewModelFactory sharedFactory) {
    instance.sharedFactory = sharedFactory;
  }
}
