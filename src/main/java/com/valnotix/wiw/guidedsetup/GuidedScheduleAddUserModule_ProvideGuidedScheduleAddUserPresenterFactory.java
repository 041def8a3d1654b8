/*
 * Builds the add-user presenter for Dagger by passing a user repository and a coroutine context
 * provider to the module. Both providers are resolved only inside get, once per call, and the
 * static method asks the module for the presenter and refuses a null result.
 */
package com.valnotix.wiw.guidedsetup;

import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GuidedScheduleAddUserModule_ProvideGuidedScheduleAddUserPresenterFactory implements Provider<GuidedScheduleAddUserPresenter> {
  private final GuidedScheduleAddUserModule module;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<CoroutineContextProvider> contextProviderProvider;

  public GuidedScheduleAddUserModule_ProvideGuidedScheduleAddUserPresenterFactory(GuidedScheduleAddUserModule module, Provider<UsersRepository> usersRepositoryProvider, Provider<CoroutineContextProvider> contextProviderProvider) {
    this.module = module;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.contextProviderProvider = contextProviderProvider;
  }

  @Override
  public GuidedScheduleAddUserPresenter get() {
    // Both providers are resolved on every call, in the order the module method expects.
    return provideGuidedScheduleAddUserPresenter(module, usersRepositoryProvider.get(), contextProviderProvider.get());
  }

  public static GuidedScheduleAddUserModule_ProvideGuidedScheduleAddUserPresenterFactory create(GuidedScheduleAddUserModule module, Provider<UsersRepository> usersRepositoryProvider, Provider<CoroutineContextProvider> contextProviderProvider) {
    // Static twin of the constructor; it keeps the providers unresolved.
    return new GuidedScheduleAddUserModule_ProvideGuidedScheduleAddUserPresenterFactory(module, usersRepositoryProvider, contextProviderProvider);
  }

  public static GuidedScheduleAddUserPresenter provideGuidedScheduleAddUserPresenter(GuidedScheduleAddUserModule instance, UsersRepository usersRepository, CoroutineContextProvider contextProvider) {
    // Throws a NullPointerException if the module returns null, so the result is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideGuidedScheduleAddUserPresenter(usersRepository, contextProvider));
  }
}
