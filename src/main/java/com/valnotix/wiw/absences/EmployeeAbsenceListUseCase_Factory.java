/*
 * Builds an EmployeeAbsenceListUseCase from an AbsencesRepository by calling the use case's
 * constructor. Each get() resolves the repository provider and passes the result to the static
 * newInstance.
 */
package com.valnotix.wiw.absences;

import com.valnotix.wiw.absences.data.AbsencesRepository;

import dagger.internal.Provider;

public final class EmployeeAbsenceListUseCase_Factory implements Provider<EmployeeAbsenceListUseCase> {
  private final Provider<AbsencesRepository> absencesRepositoryProvider;

  public EmployeeAbsenceListUseCase_Factory(Provider<AbsencesRepository> absencesRepositoryProvider) {
    this.absencesRepositoryProvider = absencesRepositoryProvider;
  }

  @Override
  public EmployeeAbsenceListUseCase get() {
    // One repository lookup per call, so each use case gets whatever repository the provider
    // returns at that moment.
    return newInstance(absencesRepositoryProvider.get());
  }

  public static EmployeeAbsenceListUseCase_Factory create(
      Provider<AbsencesRepository> absencesRepositoryProvider) {
    return new EmployeeAbsenceListUseCase_Factory(absencesRepositoryProvider);
  }

  /** Proxies {@link EmployeeAbsenceListUseCase#EmployeeAbsenceListUseCase(AbsencesRepository)}. */
  public static EmployeeAbsenceListUseCase newInstance(
      AbsencesRepository absencesRepository) {
    // Static, so a use case can be constructed from an existing repository without a provider.
    return new EmployeeAbsenceListUseCase(absencesRepository);
  }
}
