/*
 * Produces a MessageRepository from five inputs taken from their providers: the application, a
 * CoroutineContextProvider, the WorkChatApi, the WorkChatDatabase and a WorkChatLifecycleOwner.
 * They are passed to RepositoryModule.providesMessageRepository. get() is the only path that
 * touches the providers; the static helper takes ready instances and applies Dagger's null check
 * to what the module returns.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.chat.WorkChatDatabase;
import com.valnotix.wiw.chat.WorkChatLifecycleOwner;
import com.valnotix.wiw.chat.message.MessageRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.api.WorkChatApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesMessageRepositoryFactory
    implements Provider<MessageRepository> {
  private final RepositoryModule module;

  private final Provider<CynoVioApplication> appProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<WorkChatApi> apiProvider;

  private final Provider<WorkChatDatabase> dbProvider;

  private final Provider<WorkChatLifecycleOwner> lifecycleOwnerProvider;

  public RepositoryModule_ProvidesMessageRepositoryFactory(
      RepositoryModule module,
      Provider<CynoVioApplication> appProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<WorkChatApi> apiProvider,
      Provider<WorkChatDatabase> dbProvider,
      Provider<WorkChatLifecycleOwner> lifecycleOwnerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  /**
   * Each call resolves all five providers again and calls the module again. Two calls can
   * therefore yield two repositories unless the providers or the holder of this factory cache
   * them.
   */
  @Override
  public MessageRepository get() {
    return providesMessageRepository(
        module,
        appProvider.get(),
        contextProvider.get(),
        apiProvider.get(),
        dbProvider.get(),
        lifecycleOwnerProvider.get());
  }

  /**
   * Equivalent to the constructor. The providers are stored, not resolved, so nothing is built
   * until get().
   */
  public static RepositoryModule_ProvidesMessageRepositoryFactory create(
      RepositoryModule module,
      Provider<CynoVioApplication> appProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<WorkChatApi> apiProvider,
      Provider<WorkChatDatabase> dbProvider,
      Provider<WorkChatLifecycleOwner> lifecycleOwnerProvider) {
    return new RepositoryModule_ProvidesMessageRepositoryFactory(
        module,
        appProvider,
        contextProvider,
        apiProvider,
        dbProvider,
        lifecycleOwnerProvider);
  }

  /**
   * A null from the module method surfaces here as a NullPointerException instead of being handed
   * to whatever asked for the repository.
   */
  public static MessageRepository providesMessageRepository(
      RepositoryModule instance,
      CynoVioApplication app,
      CoroutineContextProvider contextProvider,
      WorkChatApi api,
      WorkChatDatabase db,
      WorkChatLifecycleOwner lifecycleOwner) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesMessageRepository(app, contextProvider, api, db, lifecycleOwner));
  }
}
