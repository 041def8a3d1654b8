/*
 * Builds a WorkchatRepository from a WorkChatApi and a WorkChatTokenDatabase. Both are pulled from
 * providers on every get call and passed to RepositoryModule.providesWorkChatRepository.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.chat.WorkChatTokenDatabase;
import com.valnotix.wiw.chat.WorkchatRepository;
import com.cynovio.core.api.WorkChatApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesWorkChatRepositoryFactory implements Provider {
  private final RepositoryModule module;

  /**
   * A raw provider whose result is cast to WorkChatApi in get, so wiring in another type shows up
   * there as ClassCastException.
   */
  private final Provider workchatApiProvider;

  private final Provider workChatTokenDatabaseProvider;

  public RepositoryModule_ProvidesWorkChatRepositoryFactory(RepositoryModule module,
      Provider workchatApiProvider, Provider workChatTokenDatabaseProvider) {
    this.module = module;
    this.workchatApiProvider = workchatApiProvider;
    this.workChatTokenDatabaseProvider = workChatTokenDatabaseProvider;
  }

  @Override
  public WorkchatRepository get() {
    // The API provider is queried before the token database provider because arguments are
    // evaluated left to right.
    return providesWorkChatRepository(module, (WorkChatApi) workchatApiProvider.get(), (WorkChatTokenDatabase) workChatTokenDatabaseProvider.get());
  }

  public static RepositoryModule_ProvidesWorkChatRepositoryFactory create(RepositoryModule module,
      Provider workchatApiProvider, Provider workChatTokenDatabaseProvider) {
    return new RepositoryModule_ProvidesWorkChatRepositoryFactory(module, workchatApiProvider, workChatTokenDatabaseProvider);
  }

  public static WorkchatRepository providesWorkChatRepository(RepositoryModule instance,
      WorkChatApi workchatApi, WorkChatTokenDatabase workChatTokenDatabase) {
    // A null from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkChatRepository(workchatApi, workChatTokenDatabase));
  }
}
