/*
 * Provides a RoomDatabase, not a WorkChatTokenDatabase, even though its name lacks ForSet: get()
 * resolves the WorkChatTokenDatabase from its provider and passes it to
 * DatabaseModule.providesWorkChatTokenDatabase, whose result is returned typed as RoomDatabase.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;

import com.valnotix.wiw.chat.WorkChatTokenDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesWorkChatTokenDatabaseFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  /**
   * This is the source of the typed database and is resolved anew on each get().
   */
  private final Provider<WorkChatTokenDatabase> workChatTokenDatabaseProvider;

  public DatabaseModule_ProvidesWorkChatTokenDatabaseFactory(DatabaseModule module,
      Provider<WorkChatTokenDatabase> workChatTokenDatabaseProvider) {
    this.module = module;
    this.workChatTokenDatabaseProvider = workChatTokenDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    return providesWorkChatTokenDatabase(module, workChatTokenDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesWorkChatTokenDatabaseFactory create(DatabaseModule module,
      Provider<WorkChatTokenDatabase> workChatTokenDatabaseProvider) {
    return new DatabaseModule_ProvidesWorkChatTokenDatabaseFactory(module, workChatTokenDatabaseProvider);
  }

  /**
   * The argument is the already resolved database. checkNotNullFromProvides throws a
   * NullPointerException when the module method returns null.
   */
  public static RoomDatabase providesWorkChatTokenDatabase(DatabaseModule instance,
      WorkChatTokenDatabase workChatTokenDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkChatTokenDatabase(workChatTokenDatabase));
  }
}
