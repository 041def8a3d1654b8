/*
 * Assembles a ShiftTemplatesRepository through RepositoryModule.providesShiftTemplateRepository.
 * The inputs are a ShiftTemplateApi, four other repositories (positions, locations, tasks, tags),
 * the Account and a CoroutineContextProvider. The constructor only stores the seven providers.
 * get() resolves every one of them, in the order the module method lists its parameters, and
 * passes them with the module to the static helper, which calls the module and null-checks the
 * result. No dependency is resolved early or kept between calls.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.shift.templates.ShiftTemplatesRepository;
import com.valnotix.wiw.tags.TagsRepository;
import com.valnotix.wiw.tasks.TasksRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.api.ShiftTemplateApi;
import com.cynovio.core.model.Account;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesShiftTemplateRepositoryFactory implements Provider<ShiftTemplatesRepository> {
  // Owner of the providesShiftTemplateRepository method; it is shared by every repository this
  // factory builds.
  private final RepositoryModule module;

  private final Provider<ShiftTemplateApi> apiProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<TagsRepository> tagsRepositoryProvider;

  // The Account is read per request, so a repository built later receives whatever Account the
  // provider returns at that time.
  private final Provider<Account> accountProvider;

  // Supplies the coroutine contexts handed to the repository; it is resolved on each get() like
  // every other input.
  private final Provider<CoroutineContextProvider> contextProvider;

  public RepositoryModule_ProvidesShiftTemplateRepositoryFactory(RepositoryModule module,
      Provider<ShiftTemplateApi> apiProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider, Provider<Account> accountProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // The seven assignments store providers only. None of them is called here, so building the
    // factory cannot trigger construction of any dependency.
    this.module = module;
    this.apiProvider = apiProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.accountProvider = accountProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShiftTemplatesRepository get() {
    // Arguments are evaluated left to right: API, positions, locations, tasks, tags, account,
    // context. If one provider throws, every provider to its right is skipped. Because the four
    // repository providers run on every call, each new ShiftTemplatesRepository also re-enters
    // those providers.
    return providesShiftTemplateRepository(module, apiProvider.get(), positionsRepositoryProvider.get(), locationsRepositoryProvider.get(), tasksRepositoryProvider.get(), tagsRepositoryProvider.get(), accountProvider.get(), contextProvider.get());
  }

  // Same as the constructor; it takes the module plus seven providers in the same order.
  public static RepositoryModule_ProvidesShiftTemplateRepositoryFactory create(
      RepositoryModule module, Provider<ShiftTemplateApi> apiProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider, Provider<Account> accountProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    return new RepositoryModule_ProvidesShiftTemplateRepositoryFactory(module, apiProvider, positionsRepositoryProvider, locationsRepositoryProvider, tasksRepositoryProvider, tagsRepositoryProvider, accountProvider, contextProvider);
  }

  public static ShiftTemplatesRepository providesShiftTemplateRepository(RepositoryModule instance,
      ShiftTemplateApi api, PositionsRepository positionsRepository,
      LocationsRepository locationsRepository, TasksRepository tasksRepository,
      TagsRepository tagsRepository, Account account, CoroutineContextProvider contextProvider) {
    // The helper's parameter order mirrors the module method's. When adding or reordering a
    // dependency, the fields, constructor, create(), get() and this call must all change together.
    return Preconditions.checkNotNullFromProvides(instance.providesShiftTemplateRepository(api, positionsRepository, locationsRepository, tasksRepository, tagsRepository, account, contextProvider));
  }
}
