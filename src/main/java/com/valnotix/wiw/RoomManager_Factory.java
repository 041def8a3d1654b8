/*
 * Builds RoomManager objects from a set of Room databases. get asks dbsProvider for the set and
 * passes it to newInstance, so every get call creates a new RoomManager. newInstance can also be
 * called with a set directly.
 */
package com.valnotix.wiw;

import androidx.room.RoomDatabase;

import dagger.internal.Provider;

import java.util.Set;

public final class RoomManager_Factory implements Provider<RoomManager> {
  private final Provider<Set<RoomDatabase>> dbsProvider;

  public RoomManager_Factory(Provider<Set<RoomDatabase>> dbsProvider) {
    this.dbsProvider = dbsProvider;
  }

  @Override
  public RoomManager get() {
    return newInstance(dbsProvider.get());
  }

  public static RoomManager_Factory create(Provider<Set<RoomDatabase>> dbsProvider) {
    return new RoomManager_Factory(dbsProvider);
  }

  public static RoomManager newInstance(Set<RoomDatabase> dbs) {
    return new RoomManager(dbs);
  }
}
