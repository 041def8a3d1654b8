/*
 * Turns a TimeOffMessagesDatabase into a RoomDatabase: get() pulls the messages database from
 * messagesDatabaseProvider and hands it to DatabaseModule.providesTimeOffMessagesDatabaseForSet.
 * The checked result is returned. The factory caches nothing.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.messages.TimeOffMessagesDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesTimeOffMessagesDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  /**
   * Despite its shorter name, this provider yields the TimeOffMessagesDatabase type, not some
   * other messages database.
   */
  private final Provider<TimeOffMessagesDatabase> messagesDatabaseProvider;

  public DatabaseModule_ProvidesTimeOffMessagesDatabaseForSetFactory(DatabaseModule module,
      Provider<TimeOffMessagesDatabase> messagesDatabaseProvider) {
    this.module = module;
    this.messagesDatabaseProvider = messagesDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    // The messages database is fetched before the module runs; a failing provider stops the call
    // early.
    return providesTimeOffMessagesDatabaseForSet(module, messagesDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesTimeOffMessagesDatabaseForSetFactory create(
      DatabaseModule module, Provider<TimeOffMessagesDatabase> messagesDatabaseProvider) {
    return new DatabaseModule_ProvidesTimeOffMessagesDatabaseForSetFactory(module, messagesDatabaseProvider);
  }

  public static RoomDatabase providesTimeOffMessagesDatabaseForSet(DatabaseModule instance,
      TimeOffMessagesDatabase messagesDatabase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesTimeOffMessagesDatabaseForSet(messagesDatabase));
  }
}
