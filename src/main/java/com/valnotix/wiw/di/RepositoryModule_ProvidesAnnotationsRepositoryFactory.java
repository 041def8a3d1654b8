/*
 * Provides an AnnotationsRepository from four inputs: the annotations API client, the annotations
 * database, the users repository and a TimeToLiveRepository. The providers are stored at
 * construction and resolved only inside get(). get() forwards the values to
 * RepositoryModule.providesAnnotationsRepository and rejects a null result.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.data.TimeToLiveRepository;
import com.valnotix.wiw.data.annotations.AnnotationsDatabase;
import com.valnotix.wiw.data.annotations.AnnotationsRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.cynovio.core.api.AnnotationsApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesAnnotationsRepositoryFactory implements Provider<AnnotationsRepository> {
  private final RepositoryModule module;

  private final Provider<AnnotationsApi> annotationsApiProvider;

  private final Provider<AnnotationsDatabase> annotationsDatabaseProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * This factory lists the TimeToLiveRepository last, while the absences factory takes it third.
   * Each factory follows the parameter order of its own module method.
   */
  private final Provider<TimeToLiveRepository> timeToLiveRepositoryProvider;

  public RepositoryModule_ProvidesAnnotationsRepositoryFactory(RepositoryModule module,
      Provider<AnnotationsApi> annotationsApiProvider,
      Provider<AnnotationsDatabase> annotationsDatabaseProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider) {
    this.module = module;
    this.annotationsApiProvider = annotationsApiProvider;
    this.annotationsDatabaseProvider = annotationsDatabaseProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.timeToLiveRepositoryProvider = timeToLiveRepositoryProvider;
  }

  @Override
  public AnnotationsRepository get() {
    // The providers are called in the order API, database, users, time-to-live. If one throws, the
    // ones after it are skipped and no repository is created.
    return providesAnnotationsRepository(module, annotationsApiProvider.get(), annotationsDatabaseProvider.get(), usersRepositoryProvider.get(), timeToLiveRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesAnnotationsRepositoryFactory create(
      RepositoryModule module, Provider<AnnotationsApi> annotationsApiProvider,
      Provider<AnnotationsDatabase> annotationsDatabaseProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<TimeToLiveRepository> timeToLiveRepositoryProvider) {
    return new RepositoryModule_ProvidesAnnotationsRepositoryFactory(module, annotationsApiProvider, annotationsDatabaseProvider, usersRepositoryProvider, timeToLiveRepositoryProvider);
  }

  /**
   * The parameter named database holds the AnnotationsDatabase value. All four parameter types
   * differ, so a mix-up in argument order is caught at compile time.
   */
  public static AnnotationsRepository providesAnnotationsRepository(RepositoryModule instance,
      AnnotationsApi annotationsApi, AnnotationsDatabase database,
      UsersRepository usersRepository, TimeToLiveRepository timeToLiveRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never yields a null repository.
    return Preconditions.checkNotNullFromProvides(instance.providesAnnotationsRepository(annotationsApi, database, usersRepository, timeToLiveRepository));
  }
}
