/*
 * Supplies a RefreshLoginTokenWorker with its login token repository and its SchedulerProviderV2
 * through Dagger's MembersInjector contract. The injector holds one provider per field.
 * injectMembers resolves both and passes them to static setters, which assign the worker's fields
 * directly. Those fields must therefore be visible to this package, and the worker must be
 * injected before it uses them.
 */
package com.valnotix.wiw.login.logintoken;

import com.valnotix.wiw.rx.SchedulerProviderV2;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RefreshLoginTokenWorker_MembersInjector implements MembersInjector<RefreshLoginTokenWorker> {
  private final Provider<LoginTokenRepository> loginTokenRepositoryProvider;

  private final Provider<SchedulerProviderV2> schedulerProviderV2Provider;

  public RefreshLoginTokenWorker_MembersInjector(Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider) {
    this.loginTokenRepositoryProvider = loginTokenRepositoryProvider;
    this.schedulerProviderV2Provider = schedulerProviderV2Provider;
  }

  public static MembersInjector<RefreshLoginTokenWorker> create(Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<SchedulerProviderV2> schedulerProviderV2Provider) {
    return new RefreshLoginTokenWorker_MembersInjector(loginTokenRepositoryProvider, schedulerProviderV2Provider);
  }

  @Override
  public void injectMembers(RefreshLoginTokenWorker instance) {
    // The repository is assigned before the scheduler provider, and both providers are asked again
    // on every injectMembers call.
    injectLoginTokenRepository(instance, loginTokenRepositoryProvider.get());
    injectSchedulerProviderV2(instance, schedulerProviderV2Provider.get());
  }

  public static void injectLoginTokenRepository(RefreshLoginTokenWorker instance,
      LoginTokenRepository loginTokenRepository) {
    instance.loginTokenRepository = loginTokenRepository;
  }

  public static void injectSchedulerProviderV2(RefreshLoginTokenWorker instance,
      SchedulerProviderV2 schedulerProviderV2) {
    instance.schedulerProviderV2 = schedulerProviderV2;
  }
}
