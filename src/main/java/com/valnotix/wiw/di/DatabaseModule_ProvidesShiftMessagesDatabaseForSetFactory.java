/*
 * Exposes the ShiftMessagesDatabase held behind messagesDatabaseProvider as a RoomDatabase. It
 * passes the database through DatabaseModule.providesShiftMessagesDatabaseForSet. get() always
 * resolves the typed database first and then calls the module.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;
import com.valnotix.wiw.messages.ShiftMessagesDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvidesShiftMessagesDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  /**
   * Supplies the typed ShiftMessagesDatabase and is asked again on each get().
   */
  private final Provider<ShiftMessagesDatabase> messagesDatabaseProvider;

  public DatabaseModule_ProvidesShiftMessagesDatabaseForSetFactory(DatabaseModule module,
      Provider<ShiftMessagesDatabase> messagesDatabaseProvider) {
    this.module = module;
    this.messagesDatabaseProvider = messagesDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    return providesShiftMessagesDatabaseForSet(module, messagesDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesShiftMessagesDatabaseForSetFactory create(
      DatabaseModule module, Provider<ShiftMessagesDatabase> messagesDatabaseProvider) {
    return new DatabaseModule_ProvidesShiftMessagesDatabaseForSetFactory(module, messagesDatabaseProvider);
  }

  public static RoomDatabase providesShiftMessagesDatabaseForSet(DatabaseModule instance,
      ShiftMessagesDatabase messagesDatabase) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesShiftMessagesDatabaseForSet(messagesDatabase));
  }
}
