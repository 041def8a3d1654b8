/*
 * Builds an SMAAbsenceListUseCase from an AbsencesRepository through the use case's constructor.
 * Each get() resolves the repository provider once and delegates to the static newInstance, which
 * can also be called directly with an existing repository.
 */
package com.valnotix.wiw.absences;

import com.valnotix.wiw.absences.data.AbsencesRepository;

import dagger.internal.Provider;

public final class SMAAbsenceListUseCase_Factory implements Provider<SMAAbsenceListUseCase> {
  private final Provider<AbsencesRepository> absencesRepositoryProvider;

  public SMAAbsenceListUseCase_Factory(Provider<AbsencesRepository> absencesRepositoryProvider) {
    this.absencesRepositoryProvider = absencesRepositoryProvider;
  }

  @Override
  public SMAAbsenceListUseCase get() {
    // A new use case is constructed on every call; any sharing depends on the repository provider,
    // not on this factory.
    return newInstance(absencesRepositoryProvider.get());
  }

  public static SMAAbsenceListUseCase_Factory create(
      Provider<AbsencesRepository> absencesRepositoryProvider) {
    return new SMAAbsenceListUseCase_Factory(absencesRepositoryProvider);
  }

  /** Proxies {@link SMAAbsenceListUseCase#SMAAbsenceListUseCase(AbsencesRepository)}. */
  public static SMAAbsenceListUseCase newInstance(
      AbsencesRepository absencesRepository) {
    return new SMAAbsenceListUseCase(absencesRepository);
  }
}
