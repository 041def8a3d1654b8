/*
 * Builds a TaskCreateUpdateActivityPresenter on demand. It resolves the user, tasks repository,
 * locations repository and coroutine context provider, then hands them to
 * TaskCreateUpdateModule.providesTaskCreateUpdateActivityPresenter. get pulls one value from each
 * of the four providers per call, in argument order, so every presenter request triggers four
 * lookups. The static provides method lets a caller that already holds the dependencies skip the
 * providers. That method rejects a null result from the module.
 */
package com.valnotix.wiw.tasks.management;

import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.tasks.TasksRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskCreateUpdateModule_ProvidesTaskCreateUpdateActivityPresenterFactory
    implements Provider<TaskCreateUpdateActivityPresenter> {
  /**
   * The module whose providesTaskCreateUpdateActivityPresenter method does the actual
   * construction; it is held directly, not behind a Provider.
   */
  private final TaskCreateUpdateModule module;

  private final Provider<User> userProvider;

  private final Provider<TasksRepository> repositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public TaskCreateUpdateModule_ProvidesTaskCreateUpdateActivityPresenterFactory(
      TaskCreateUpdateModule module,
      Provider<User> userProvider,
      Provider<TasksRepository> repositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.repositoryProvider = repositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskCreateUpdateActivityPresenter get() {
    // Each call resolves all four dependencies again. Whether they come back as fresh or shared
    // objects depends on how their own providers are bound, not on this class.
    return providesTaskCreateUpdateActivityPresenter(module, userProvider.get(), repositoryProvider.get(), locationsRepositoryProvider.get(), contextProvider.get());
  }

  public static TaskCreateUpdateModule_ProvidesTaskCreateUpdateActivityPresenterFactory create(
      TaskCreateUpdateModule module,
      Provider<User> userProvider,
      Provider<TasksRepository> repositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new TaskCreateUpdateModule_ProvidesTaskCreateUpdateActivityPresenterFactory(module, userProvider, repositoryProvider, locationsRepositoryProvider, contextProvider);
  }

  public static TaskCreateUpdateActivityPresenter providesTaskCreateUpdateActivityPresenter(
      TaskCreateUpdateModule instance, User user, TasksRepository repository,
      LocationsRepository locationsRepository, CoroutineContextProvider contextProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never hands out a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesTaskCreateUpdateActivityPresenter(user, repository, locationsRepository, contextProvider));
  }
}
