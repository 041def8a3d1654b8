/*
 * Adapts StreamSelectMembersModule's provide method into a Dagger Provider of
 * StreamSelectMembersViewModelFactory. get fetches the account and then the application from their
 * providers and passes them, with the module, to the static provide method. That method calls the
 * module and turns a null result into an immediate failure. Sharing across calls depends entirely
 * on what the module returns.
 */
package com.valnotix.wiw.workchat;

import com.cynovio.core.model.Account;
import com.valnotix.wiw.CynoVioApplication;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StreamSelectMembersModule_ProvideStreamSelectMembersFactoryFactory implements Provider<StreamSelectMembersViewModelFactory> {
  private final StreamSelectMembersModule module;

  private final Provider<Account> accountProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  public StreamSelectMembersModule_ProvideStreamSelectMembersFactoryFactory(
      StreamSelectMembersModule module, Provider<Account> accountProvider,
      Provider<CynoVioApplication> applicationProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StreamSelectMembersViewModelFactory get() {
    return provideStreamSelectMembersFactory(module, accountProvider.get(), applicationProvider.get());
  }

  public static StreamSelectMembersModule_ProvideStreamSelectMembersFactoryFactory create(
      StreamSelectMembersModule module, Provider<Account> accountProvider,
      Provider<CynoVioApplication> applicationProvider) {
    return new StreamSelectMembersModule_ProvideStreamSelectMembersFactoryFactory(module, accountProvider, applicationProvider);
  }

  /**
   * Throws through checkNotNullFromProvides if the module yields null, so the error surfaces here
   * rather than when the fragment builds its view model.
   */
  public static StreamSelectMembersViewModelFactory provideStreamSelectMembersFactory(
      StreamSelectMembersModule instance, Account account, CynoVioApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideStreamSelectMembersFactory(account, application));
  }
}
