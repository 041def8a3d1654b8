/*
 * Supplies WorkchatViewMembersPresenter through the module's providesWorkchatViewMembersPresenter
 * method, which takes a channel repository and a coroutine context provider. get() resolves both,
 * in that order, and delegates to the static helper. The helper calls the module and fails on a
 * null result.
 */
package com.valnotix.wiw.workchat;

import com.valnotix.wiw.chat.conversation.WorkchatChannelRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkchatViewMembersModule_ProvidesWorkchatViewMembersPresenterFactory implements Provider<WorkchatViewMembersPresenter> {
  private final WorkchatViewMembersModule module;

  private final Provider<WorkchatChannelRepository> channelRepositoryProvider;

  /**
   * This field is the provider of CoroutineContextProvider, and get() resolves it after the
   * channel repository.
   */
  private final Provider<CoroutineContextProvider> contextProvider;

  public WorkchatViewMembersModule_ProvidesWorkchatViewMembersPresenterFactory(
      WorkchatViewMembersModule module,
      Provider<WorkchatChannelRepository> channelRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkchatViewMembersPresenter get() {
    return providesWorkchatViewMembersPresenter(module, channelRepositoryProvider.get(), contextProvider.get());
  }

  public static WorkchatViewMembersModule_ProvidesWorkchatViewMembersPresenterFactory create(
      WorkchatViewMembersModule module,
      Provider<WorkchatChannelRepository> channelRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new WorkchatViewMembersModule_ProvidesWorkchatViewMembersPresenterFactory(module, channelRepositoryProvider, contextProvider);
  }

  public static WorkchatViewMembersPresenter providesWorkchatViewMembersPresenter(
      WorkchatViewMembersModule instance, WorkchatChannelRepository channelRepository,
      CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException, so
    // get() either yields a non-null presenter or throws.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkchatViewMembersPresenter(channelRepository, contextProvider));
  }
}
