/*
 * Dagger MembersInjector that fills four fields of an existing ChannelDetailFragment.
 * injectMembers takes one value from each provider and assigns it through the matching static
 * method, in this order: contextProvider, workChatDatabase, presenter, workChatLifecycleOwner.
 * Every call asks each provider again, so whether the fragment gets shared or fresh objects
 * depends on how each provider is bound.
 */
package com.valnotix.wiw.workchat;

import com.valnotix.wiw.chat.WorkChatDatabase;
import com.valnotix.wiw.chat.WorkChatLifecycleOwner;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChannelDetailFragment_MembersInjector implements MembersInjector<ChannelDetailFragment> {
  private final Provider<CoroutineContextProvider> contextProviderProvider;

  private final Provider<WorkChatDatabase> workChatDatabaseProvider;

  private final Provider<ChannelDetailPresenter> presenterProvider;

  private final Provider<WorkChatLifecycleOwner> workChatLifecycleOwnerProvider;

  public ChannelDetailFragment_MembersInjector(
      Provider<CoroutineContextProvider> contextProviderProvider,
      Provider<WorkChatDatabase> workChatDatabaseProvider,
      Provider<ChannelDetailPresenter> presenterProvider,
      Provider<WorkChatLifecycleOwner> workChatLifecycleOwnerProvider) {
    this.contextProviderProvider = contextProviderProvider;
    this.workChatDatabaseProvider = workChatDatabaseProvider;
    this.presenterProvider = presenterProvider;
    this.workChatLifecycleOwnerProvider = workChatLifecycleOwnerProvider;
  }

  /**
   * Does the same as the constructor; nothing is taken from the providers until injectMembers
   * runs.
   */
  public static MembersInjector<ChannelDetailFragment> create(
      Provider<CoroutineContextProvider> contextProviderProvider,
      Provider<WorkChatDatabase> workChatDatabaseProvider,
      Provider<ChannelDetailPresenter> presenterProvider,
      Provider<WorkChatLifecycleOwner> workChatLifecycleOwnerProvider) {
    return new ChannelDetailFragment_MembersInjector(contextProviderProvider, workChatDatabaseProvider, presenterProvider, workChatLifecycleOwnerProvider);
  }

  /**
   * This must run before the fragment uses any of these four fields.
   */
  @Override
  public void injectMembers(ChannelDetailFragment instance) {
    injectContextProvider(instance, contextProviderProvider.get());
    injectWorkChatDatabase(instance, workChatDatabaseProvider.get());
    // The presenter is obtained from its provider here, so building it, along with its own
    // dependencies, happens during injection.
    injectPresenter(instance, presenterProvider.get());
    injectWorkChatLifecycleOwner(instance, workChatLifecycleOwnerProvider.get());
  }

  /**
   * These static setters write the fields directly, so those fields cannot be private. Each setter
   * can also be used on its own, for example to put in a test double.
   */
  public static void injectContextProvider(ChannelDetailFragment instance,
      CoroutineContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }

  public static void injectWorkChatDatabase(ChannelDetailFragment instance,
      WorkChatDatabase workChatDatabase) {
    instance.workChatDatabase = workChatDatabase;
  }

  public static void injectPresenter(ChannelDetailFragment instance,
      ChannelDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectWorkChatLifecycleOwner(ChannelDetailFragment instance,
      WorkChatLifecycleOwner workChatLifecycleOwner) {
    instance.workChatLifecycleOwner = workChatLifecycleOwner;
  }
}
