/*
 * Supplies an IsAbsenceReportableUseCase from RepositoryModule.providesIsAbsenceReportableUseCase,
 * which takes no dependencies. The module reference is therefore the only state, and a null result
 * is rejected.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.absences.IsAbsenceReportableUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class RepositoryModule_ProvidesIsAbsenceReportableUseCaseFactory implements Provider<IsAbsenceReportableUseCase> {
    private final RepositoryModule module;

    public RepositoryModule_ProvidesIsAbsenceReportableUseCaseFactory(RepositoryModule module) {
        this.module = module;
    }

    @Override
    public IsAbsenceReportableUseCase get() {
        // With no providers to resolve, the only work is the module call, repeated on every get().
        return providesIsAbsenceReportableUseCase(module);
    }

    public static RepositoryModule_ProvidesIsAbsenceReportableUseCaseFactory create(
            RepositoryModule module) {
        return new RepositoryModule_ProvidesIsAbsenceReportableUseCaseFactory(module);
    }

    public static IsAbsenceReportableUseCase providesIsAbsenceReportableUseCase(
            RepositoryModule instance) {
        // A null use case from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providesIsAbsenceReportableUseCase());
    }
}
