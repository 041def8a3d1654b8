/*
 * Dagger members injector that sets the single presenter field of a StreamChannelDetailFragment.
 * Each injectMembers call takes one value from the provider and writes it through
 * inject_presenter, which can also be called on its own.
 */
package com.valnotix.wiw.workchat;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StreamChannelDetailFragment_MembersInjector implements MembersInjector<StreamChannelDetailFragment> {
  private final Provider<StreamChannelDetailPresenter> _presenterProvider;

  public StreamChannelDetailFragment_MembersInjector(
      Provider<StreamChannelDetailPresenter> _presenterProvider) {
    this._presenterProvider = _presenterProvider;
  }

  public static MembersInjector<StreamChannelDetailFragment> create(
      Provider<StreamChannelDetailPresenter> _presenterProvider) {
    return new StreamChannelDetailFragment_MembersInjector(_presenterProvider);
  }

  /**
   * Asks the provider anew on each call, so a second injection may swap in another presenter
   * instance.
   */
  @Override
  public void injectMembers(StreamChannelDetailFragment instance) {
    inject_presenter(instance, _presenterProvider.get());
  }

  public static void inject_presenter(StreamChannelDetailFragment instance,
      StreamChannelDetailPresenter _presenter) {
    instance._presenter = _presenter;
  }
}
