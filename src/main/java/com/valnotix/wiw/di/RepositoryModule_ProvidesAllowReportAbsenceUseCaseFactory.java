/*
 * Supplies an AllowReportAbsenceUseCase built by RepositoryModule from the current User and the
 * FeatureRouter, each taken from its provider on every get(). The module's result passes through a
 * non-null check, so a missing use case surfaces as an exception when it is requested.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.absences.AllowReportAbsenceUseCase;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesAllowReportAbsenceUseCaseFactory implements Provider<AllowReportAbsenceUseCase> {
  private final RepositoryModule module;

  private final Provider<User> currentUserProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  public RepositoryModule_ProvidesAllowReportAbsenceUseCaseFactory(RepositoryModule module,
      Provider<User> currentUserProvider, Provider<FeatureRouter> featureRouterProvider) {
    this.module = module;
    this.currentUserProvider = currentUserProvider;
    this.featureRouterProvider = featureRouterProvider;
  }

  @Override
  public AllowReportAbsenceUseCase get() {
    // The User is read at each call, so a use case obtained later is built from whatever user the
    // provider returns then. It is not built from a user captured when this factory was created.
    return providesAllowReportAbsenceUseCase(module, currentUserProvider.get(), featureRouterProvider.get());
  }

  public static RepositoryModule_ProvidesAllowReportAbsenceUseCaseFactory create(
      RepositoryModule module, Provider<User> currentUserProvider,
      Provider<FeatureRouter> featureRouterProvider) {
    return new RepositoryModule_ProvidesAllowReportAbsenceUseCaseFactory(module, currentUserProvider, featureRouterProvider);
  }

  public static AllowReportAbsenceUseCase providesAllowReportAbsenceUseCase(RepositoryModule instance,
      User currentUser, FeatureRouter featureRouter) {
    return Preconditions.checkNotNullFromProvides(instance.providesAllowReportAbsenceUseCase(currentUser, featureRouter));
  }
}
