/*
 * Fills the factory field of a StreamWorkChatViewMembersFragment: injectMembers takes a
 * StreamWorkChatViewMembersViewModelFactory from the held provider and hands it to injectFactory,
 * which assigns it.
 */
package com.valnotix.wiw.workchat;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StreamWorkChatViewMembersFragment_MembersInjector implements MembersInjector<StreamWorkChatViewMembersFragment> {
  private final Provider<StreamWorkChatViewMembersViewModelFactory> factoryProvider;

  public StreamWorkChatViewMembersFragment_MembersInjector(
      Provider<StreamWorkChatViewMembersViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<StreamWorkChatViewMembersFragment> create(
      Provider<StreamWorkChatViewMembersViewModelFactory> factoryProvider) {
    return new StreamWorkChatViewMembersFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(StreamWorkChatViewMembersFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(StreamWorkChatViewMembersFragment instance,
      StreamWorkChatViewMembersViewModelFactory factory) {
    // Plain field write with no null check, so the field cannot be private; a second call replaces
    // the earlier value.
    instance.factory = factory;
  }
}
