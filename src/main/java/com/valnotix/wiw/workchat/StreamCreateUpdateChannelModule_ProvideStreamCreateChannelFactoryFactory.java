/*
 * Turns StreamCreateUpdateChannelModule's provide method into a Dagger Provider of
 * StreamCreateChannelViewModelFactory. get pulls a user, an account and an application from their
 * providers, in that order, and passes them with the module to the static provide method. That
 * method calls the module and rejects a null result. Every get call builds a new factory unless
 * the module itself returns a shared one.
 */
package com.valnotix.wiw.workchat;

import com.cynovio.core.model.Account;
import com.cynovio.core.model.User;
import com.valnotix.wiw.CynoVioApplication;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StreamCreateUpdateChannelModule_ProvideStreamCreateChannelFactoryFactory implements Provider<StreamCreateChannelViewModelFactory> {
  private final StreamCreateUpdateChannelModule module;

  private final Provider<User> userProvider;

  private final Provider<Account> accountProvider;

  private final Provider<CynoVioApplication> applicationProvider;

  public StreamCreateUpdateChannelModule_ProvideStreamCreateChannelFactoryFactory(
      StreamCreateUpdateChannelModule module, Provider<User> userProvider,
      Provider<Account> accountProvider, Provider<CynoVioApplication> applicationProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.accountProvider = accountProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StreamCreateChannelViewModelFactory get() {
    return provideStreamCreateChannelFactory(module, userProvider.get(), accountProvider.get(), applicationProvider.get());
  }

  public static StreamCreateUpdateChannelModule_ProvideStreamCreateChannelFactoryFactory create(
      StreamCreateUpdateChannelModule module, Provider<User> userProvider,
      Provider<Account> accountProvider, Provider<CynoVioApplication> applicationProvider) {
    return new StreamCreateUpdateChannelModule_ProvideStreamCreateChannelFactoryFactory(module, userProvider, accountProvider, applicationProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module's method returns null, so a missing factory
   * fails here, where it is provided, and not later inside the fragment.
   */
  public static StreamCreateChannelViewModelFactory provideStreamCreateChannelFactory(
      StreamCreateUpdateChannelModule instance, User user, Account account,
      CynoVioApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideStreamCreateChannelFactory(user, account, application));
  }
}
