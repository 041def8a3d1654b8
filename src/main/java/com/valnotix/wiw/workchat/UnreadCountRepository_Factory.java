/*
 * Provides UnreadCountRepository objects backed by a WorkChatDatabase: get() fetches the database
 * from its provider and passes it to the constructor through newInstance.
 */
package com.valnotix.wiw.workchat;

import com.valnotix.wiw.chat.WorkChatDatabase;

import dagger.internal.Provider;

public final class UnreadCountRepository_Factory implements Provider<UnreadCountRepository> {
  private final Provider<WorkChatDatabase> workChatDatabaseProvider;

  public UnreadCountRepository_Factory(Provider<WorkChatDatabase> workChatDatabaseProvider) {
    this.workChatDatabaseProvider = workChatDatabaseProvider;
  }

  @Override
  public UnreadCountRepository get() {
    // Each call creates a new repository; the database itself is whatever the provider returns,
    // shared or not.
    return newInstance(workChatDatabaseProvider.get());
  }

  public static UnreadCountRepository_Factory create(
      Provider<WorkChatDatabase> workChatDatabaseProvider) {
    return new UnreadCountRepository_Factory(workChatDatabaseProvider);
  }

  public static UnreadCountRepository newInstance(WorkChatDatabase workChatDatabase) {
    return new UnreadCountRepository(workChatDatabase);
  }
}
