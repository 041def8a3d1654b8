/*
 * Feeds a WorkChatDatabase into a RoomDatabase binding: get() resolves it from
 * workChatDatabaseProvider and passes it to DatabaseModule.providesWorkchatDatabseForSet. The
 * static helper calls the module method by that exact name, so renaming one means renaming the
 * other.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;

import com.valnotix.wiw.chat.WorkChatDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesWorkchatDatabseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<WorkChatDatabase> workChatDatabaseProvider;

  public DatabaseModule_ProvidesWorkchatDatabseForSetFactory(DatabaseModule module,
      Provider<WorkChatDatabase> workChatDatabaseProvider) {
    this.module = module;
    this.workChatDatabaseProvider = workChatDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    return providesWorkchatDatabseForSet(module, workChatDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesWorkchatDatabseForSetFactory create(DatabaseModule module,
      Provider<WorkChatDatabase> workChatDatabaseProvider) {
    return new DatabaseModule_ProvidesWorkchatDatabseForSetFactory(module, workChatDatabaseProvider);
  }

  /**
   * A null from the module leads to a NullPointerException from checkNotNullFromProvides.
   */
  public static RoomDatabase providesWorkchatDatabseForSet(DatabaseModule instance,
      WorkChatDatabase workChatDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkchatDatabseForSet(workChatDatabase));
  }
}
