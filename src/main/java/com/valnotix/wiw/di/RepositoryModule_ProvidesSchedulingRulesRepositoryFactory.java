/*
 * Creates a SchedulingRulesRepository from two inputs: the SchedulingRulesApi and the current
 * User. get() resolves both from their providers in that order and passes them with the module to
 * the static helper. The helper forwards them to RepositoryModule and null-checks what comes back.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.data.schedulingrules.SchedulingRulesRepository;
import com.cynovio.core.api.SchedulingRulesApi;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesSchedulingRulesRepositoryFactory implements Provider<SchedulingRulesRepository> {
  private final RepositoryModule module;

  private final Provider<SchedulingRulesApi> schedulingRulesApiProvider;

  // Read on each get() and never at construction, so the repository receives whatever User this
  // provider returns when the repository is requested.
  private final Provider<User> currentUserProvider;

  public RepositoryModule_ProvidesSchedulingRulesRepositoryFactory(RepositoryModule module,
      Provider<SchedulingRulesApi> schedulingRulesApiProvider, Provider<User> currentUserProvider) {
    this.module = module;
    this.schedulingRulesApiProvider = schedulingRulesApiProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public SchedulingRulesRepository get() {
    // Java evaluates arguments left to right, so the API is fetched before the user; if fetching
    // the API throws, the user provider is never called.
    return providesSchedulingRulesRepository(module, schedulingRulesApiProvider.get(), currentUserProvider.get());
  }

  public static RepositoryModule_ProvidesSchedulingRulesRepositoryFactory create(
      RepositoryModule module, Provider<SchedulingRulesApi> schedulingRulesApiProvider,
      Provider<User> currentUserProvider) {
    return new RepositoryModule_ProvidesSchedulingRulesRepositoryFactory(module, schedulingRulesApiProvider, currentUserProvider);
  }

  public static SchedulingRulesRepository providesSchedulingRulesRepository(RepositoryModule instance,
      SchedulingRulesApi schedulingRulesApi, User currentUser) {
    // Arguments are positional and follow the module method's order: API first, then user.
    return Preconditions.checkNotNullFromProvides(instance.providesSchedulingRulesRepository(schedulingRulesApi, currentUser));
  }
}
