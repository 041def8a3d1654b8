/*
 * Fills the two dependencies a StreamChatManager takes from Dagger member injection. injectMembers
 * reads one value from each provider, the workchat repository first and then the user, and writes
 * each straight into the matching field on the instance, so those fields must be visible inside
 * this package. The static inject methods each set one field. The setters for the chat client,
 * coroutine context provider and feature router are not called from injectMembers; each takes its
 * value from whoever calls it.
 */
package com.valnotix.wiw.workchat;

import com.cynovio.core.model.User;
import com.valnotix.wiw.chat.WorkchatRepository;
import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import io.getstream.chat.android.client.ChatClient;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StreamChatManager_MembersInjector implements MembersInjector<StreamChatManager> {
  private final Provider<WorkchatRepository> workchatRepositoryProvider;

  private final Provider<User> userProvider;

  public StreamChatManager_MembersInjector(Provider<WorkchatRepository> workchatRepositoryProvider,
      Provider<User> userProvider) {
    this.workchatRepositoryProvider = workchatRepositoryProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<StreamChatManager> create(
      Provider<WorkchatRepository> workchatRepositoryProvider, Provider<User> userProvider) {
    return new StreamChatManager_MembersInjector(workchatRepositoryProvider, userProvider);
  }

  /**
   * Both providers are asked again on every call, so whether instances share a repository or user
   * depends on how those providers scope what they return.
   */
  @Override
  public void injectMembers(StreamChatManager instance) {
    injectWorkchatRepository(instance, workchatRepositoryProvider.get());
    injectUser(instance, userProvider.get());
  }

  public static void injectWorkchatRepository(StreamChatManager instance,
      WorkchatRepository workchatRepository) {
    instance.workchatRepository = workchatRepository;
  }

  public static void injectUser(StreamChatManager instance, User user) {
    instance.user = user;
  }

  public static void injectStreamChatClient(StreamChatManager instance, ChatClient streamChatClient) {
    instance.streamChatClient = streamChatClient;
  }

  public static void injectCoroutineContextProvider(StreamChatManager instance, CoroutineContextProvider coroutineContextProvider) {
    instance.coroutineContextProvider = coroutineContextProvider;
  }

  public static void injectFeatureRouter(StreamChatManager instance, FeatureRouter featureRouter) {
    instance.featureRouter = featureRouter;
  }
}
