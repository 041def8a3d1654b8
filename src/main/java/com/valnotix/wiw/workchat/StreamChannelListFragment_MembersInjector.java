/*
 * Dagger members injector for StreamChannelListFragment. Each injectMembers call takes one value
 * from each provider and sets the presenter first, then the shared view model factory. The static
 * inject methods can also set either field alone.
 */
package com.valnotix.wiw.workchat;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StreamChannelListFragment_MembersInjector implements MembersInjector<StreamChannelListFragment> {
  private final Provider<StreamChannelListPresenter> _presenterProvider;

  private final Provider<ChannelSharedViewModelFactory> sharedFactoryProvider;

  public StreamChannelListFragment_MembersInjector(
      Provider<StreamChannelListPresenter> _presenterProvider,
      Provider<ChannelSharedViewModelFactory> sharedFactoryProvider) {
    this._presenterProvider = _presenterProvider;
    this.sharedFactoryProvider = sharedFactoryProvider;
  }

  public static MembersInjector<StreamChannelListFragment> create(
      Provider<StreamChannelListPresenter> _presenterProvider,
      Provider<ChannelSharedViewModelFactory> sharedFactoryProvider) {
    return new StreamChannelListFragment_MembersInjector(_presenterProvider, sharedFactoryProvider);
  }

  /**
   * Both providers are asked on each call; if the presenter provider throws, sharedFactory is left
   * unset.
   */
  @Override
  public void injectMembers(StreamChannelListFragment instance) {
    inject_presenter(instance, _presenterProvider.get());
    injectSharedFactory(instance, sharedFactoryProvider.get());
  }

  public static void inject_presenter(StreamChannelListFragment instance,
      StreamChannelListPresenter _presenter) {
    instance._presenter = _presenter;
  }

  public static void injectSharedFactory(StreamChannelListFragment instance,
      ChannelSharedViewModelFactory sharedFactory) {
    instance.sharedFactory = sharedFactory;
  }
}
