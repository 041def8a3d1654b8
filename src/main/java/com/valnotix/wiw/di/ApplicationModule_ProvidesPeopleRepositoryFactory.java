/*
 * Builds a PeopleRepository from PeopleApi, PeopleDatabase and TimeToLiveRepository. get()
 * resolves the three and passes them to ApplicationModule.providesPeopleRepository through the
 * static helper, which throws if the module returns null. The constructor only stores providers,
 * so nothing upstream is resolved until the first get(). The factory itself caches nothing.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.people.PeopleDatabase;
import com.valnotix.wiw.data.people.PeopleRepository;
import com.cynovio.core.api.PeopleApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesPeopleRepositoryFactory implements Provider<PeopleRepository> {
  private final ApplicationModule module;
  private final Provider<PeopleApi> peopleApiProvider;
  private final Provider<PeopleDatabase> peopleDatabaseProvider;
  /**
   * The time-to-live repository comes through its own provider and is resolved only when get()
   * runs.
   */
  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  public ApplicationModule_ProvidesPeopleRepositoryFactory(ApplicationModule module,
      Provider<PeopleApi> peopleApiProvider, Provider<PeopleDatabase> peopleDatabaseProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider) {
    this.module = module;
    this.peopleApiProvider = peopleApiProvider;
    this.peopleDatabaseProvider = peopleDatabaseProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
  }

  @Override
  public PeopleRepository get() {
    // Arguments are evaluated left to right, so the API is obtained before the database and the
    // time-to-live repository. An exception from an earlier provider means the later ones are
    // never asked.
    return providesPeopleRepository(module, peopleApiProvider.get(), peopleDatabaseProvider.get(), timeToLiveRepositoryProvider.get());
  }

  public static ApplicationModule_ProvidesPeopleRepositoryFactory create(ApplicationModule module,
      Provider<PeopleApi> peopleApiProvider, Provider<PeopleDatabase> peopleDatabaseProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider) {
    return new ApplicationModule_ProvidesPeopleRepositoryFactory(module, peopleApiProvider, peopleDatabaseProvider, timeToLiveRepositoryProvider);
  }

  public static PeopleRepository providesPeopleRepository(ApplicationModule instance, PeopleApi peopleApi,
      PeopleDatabase peopleDatabase, TimeToLiveRepository timeToLiveRepository) {
    // The null check sits on the module's return value, so both get() and direct callers of this
    // method fail fast on a null repository.
    return Preconditions.checkNotNullFromProvides(instance.providesPeopleRepository(peopleApi, peopleDatabase, timeToLiveRepository));
  }
}
