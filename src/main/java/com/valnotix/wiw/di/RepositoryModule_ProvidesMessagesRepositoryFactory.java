/*
 * Creates a MessagesRepository from the current User, the Account and two message stores, one for
 * shifts and one for time off. get() resolves the four providers in declaration order and forwards
 * them to RepositoryModule.providesMessagesRepository, whose result must be non-null.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.messages.MessagesRepository;
import com.valnotix.wiw.messages.ShiftMessagesDatabase;
import com.valnotix.wiw.messages.TimeOffMessagesDatabase;
import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesMessagesRepositoryFactory
    implements Provider<MessagesRepository> {
  private final RepositoryModule module;

  /**
   * The User and Account come from providers too. Each get() therefore reads whatever they supply
   * at that moment, not a value fixed when the factory was made.
   */
  private final Provider<User> currentUserProvider;

  private final Provider<Account> accountProvider;

  private final Provider<ShiftMessagesDatabase> shiftMessagesDatabaseProvider;

  private final Provider<TimeOffMessagesDatabase> timeOffMessagesDatabaseProvider;

  /**
   * Stores the providers without calling them, so building the factory never touches the User, the
   * Account or the databases.
   */
  public RepositoryModule_ProvidesMessagesRepositoryFactory(
      RepositoryModule module,
      Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<ShiftMessagesDatabase> shiftMessagesDatabaseProvider,
      Provider<TimeOffMessagesDatabase> timeOffMessagesDatabaseProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.accountProvider = accountProvider;
    this.shiftMessagesDatabaseProvider = shiftMessagesDatabaseProvider;
    this.timeOffMessagesDatabaseProvider = timeOffMessagesDatabaseProvider;
  }

  /**
   * A throw from any provider stops the call before the later providers and the module method run.
   */
  @Override
  public MessagesRepository get() {
    return providesMessagesRepository(
        module,
        currentUserProvider.get(),
        accountProvider.get(),
        shiftMessagesDatabaseProvider.get(),
        timeOffMessagesDatabaseProvider.get());
  }

  public static RepositoryModule_ProvidesMessagesRepositoryFactory create(
      RepositoryModule module,
      Provider<User> currentUserProvider,
      Provider<Account> accountProvider,
      Provider<ShiftMessagesDatabase> shiftMessagesDatabaseProvider,
      Provider<TimeOffMessagesDatabase> timeOffMessagesDatabaseProvider) {
    return new RepositoryModule_ProvidesMessagesRepositoryFactory(
        module,
        currentUserProvider,
        accountProvider,
        shiftMessagesDatabaseProvider,
        timeOffMessagesDatabaseProvider);
  }

  /**
   * Usable without providers when the caller already has the four values. A null return from the
   * module raises NullPointerException here.
   */
  public static MessagesRepository providesMessagesRepository(
      RepositoryModule instance,
      User currentUser,
      Account account,
      ShiftMessagesDatabase shiftMessagesDatabase,
      TimeOffMessagesDatabase timeOffMessagesDatabase) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesMessagesRepository(
            currentUser, account, shiftMessagesDatabase, timeOffMessagesDatabase));
  }
}
