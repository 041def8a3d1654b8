/*
 * Exposes a MessagesDatabase under the RoomDatabase type. get() resolves the MessagesDatabase from
 * its provider and passes it to DatabaseModule.providesMessagesDatabaseForSet, returning the
 * non-null result. Because the input comes from the database provider, this factory reuses what
 * that provider returns and never builds a database from the application.
 */
package com.valnotix.wiw.di;

import androidx.room.RoomDatabase;

import com.valnotix.wiw.messages.MessagesDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesMessagesDatabaseForSetFactory implements Provider<RoomDatabase> {
  private final DatabaseModule module;

  private final Provider<MessagesDatabase> messagesDatabaseProvider;

  public DatabaseModule_ProvidesMessagesDatabaseForSetFactory(DatabaseModule module,
      Provider<MessagesDatabase> messagesDatabaseProvider) {
    this.module = module;
    this.messagesDatabaseProvider = messagesDatabaseProvider;
  }

  @Override
  public RoomDatabase get() {
    return providesMessagesDatabaseForSet(module, messagesDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesMessagesDatabaseForSetFactory create(DatabaseModule module,
      Provider<MessagesDatabase> messagesDatabaseProvider) {
    return new DatabaseModule_ProvidesMessagesDatabaseForSetFactory(module, messagesDatabaseProvider);
  }

  public static RoomDatabase providesMessagesDatabaseForSet(DatabaseModule instance,
      MessagesDatabase messagesDatabase) {
    // A null result from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesMessagesDatabaseForSet(messagesDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
