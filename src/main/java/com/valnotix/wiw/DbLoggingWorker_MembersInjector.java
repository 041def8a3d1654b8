/*
 * Fills a DbLoggingWorker's fields from three providers: the set of Room databases, the current
 * user and the account. The constructor or create only keeps the providers. Each injectMembers
 * call then asks each provider for a value, in that order, and writes it into the worker through
 * the matching static setter. injectMembers does not touch the scheduler provider or coroutine
 * context fields; only their own static setters write them.
 */
package com.valnotix.wiw;

import androidx.room.RoomDatabase;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.valnotix.wiw.rx.SchedulerProviderV2;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Set;

public final class DbLoggingWorker_MembersInjector implements MembersInjector<DbLoggingWorker> {
  private final Provider<Set<RoomDatabase>> dbSetProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  public DbLoggingWorker_MembersInjector(Provider<Set<RoomDatabase>> dbSetProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider) {
    this.dbSetProvider = dbSetProvider;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<DbLoggingWorker> create(Provider<Set<RoomDatabase>> dbSetProvider,
      Provider<User> currentUserProvider, Provider<Account> accountProvider) {
    return new DbLoggingWorker_MembersInjector(dbSetProvider, currentUserProvider, accountProvider);
  }

  /**
   * Calls get() afresh on every injection, so whether the worker receives a shared object or a new
   * one depends on how each provider was bound.
   */
  @Override
  public void injectMembers(DbLoggingWorker instance) {
    injectDbSet(instance, dbSetProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  public static void injectDbSet(DbLoggingWorker instance, Set<RoomDatabase> dbSet) {
    instance.dbSet = dbSet;
  }

  public static void injectCurrentUser(DbLoggingWorker instance, User currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectAccount(DbLoggingWorker instance, Account account) {
    instance.account = account;
  }

  public static void injectSchedulerProviderV2(DbLoggingWorker instance, SchedulerProviderV2 schedulerProviderV2) {
    instance.schedulerProviderV2 = schedulerProviderV2;
  }

  public static void injectContextProvider(DbLoggingWorker instance, CoroutineContextProvider contextProvider) {
    instance.contextProvider = contextProvider;
  }
}
