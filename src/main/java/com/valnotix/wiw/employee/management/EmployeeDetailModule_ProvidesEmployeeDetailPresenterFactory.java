/*
 * Builds an EmployeeDetailPresenter for Dagger by delegating to
 * EmployeeDetailModule.providesEmployeeDetailPresenter. The constructor only stores the module and
 * ten dependency providers, and nothing is resolved until get() runs. get() pulls one value from
 * each provider in parameter order and forwards them with the module to the static
 * providesEmployeeDetailPresenter, which rejects a null result. The static create and provides
 * methods let wiring code build the factory or a presenter without holding an instance.
 */
package com.valnotix.wiw.employee.management;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.data.user.UsersRepository;
import com.valnotix.wiw.integrations.IntegrationsRepository;
import com.valnotix.wiw.prefs.AppPreferences;
import com.valnotix.wiw.tags.TagsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EmployeeDetailModule_ProvidesEmployeeDetailPresenterFactory implements Provider<EmployeeDetailPresenter> {
  private final EmployeeDetailModule module;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<TagsRepository> tagsRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<IntegrationsRepository> integrationsRepositoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * The User is read at each get() rather than stored, so each presenter receives whatever this
   * provider returns at that moment.
   */
  private final Provider<User> currentUserProvider;

  /**
   * Despite its name, this supplies a CoroutineContextProvider object, which is passed on as the
   * presenter's context argument.
   */
  private final Provider<CoroutineContextProvider> contextProvider;

  public EmployeeDetailModule_ProvidesEmployeeDetailPresenterFactory(EmployeeDetailModule module,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<IntegrationsRepository> integrationsRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<User> currentUserProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Storing providers instead of values defers every lookup to get(), so building the factory
    // does not require the repositories or the user to be available yet.
    this.module = module;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.integrationsRepositoryProvider = integrationsRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.currentUserProvider = currentUserProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EmployeeDetailPresenter get() {
    // Argument order must match the module method's parameter order: usersRepository comes first
    // and context last. If any provider throws, no presenter is built and the exception propagates
    // to the caller.
    return providesEmployeeDetailPresenter(module, usersRepositoryProvider.get(), positionsRepositoryProvider.get(), tagsRepositoryProvider.get(), locationsRepositoryProvider.get(), shiftsRepositoryProvider.get(), featureRouterProvider.get(), integrationsRepositoryProvider.get(), appPreferencesProvider.get(), currentUserProvider.get(), contextProvider.get());
  }

  public static EmployeeDetailModule_ProvidesEmployeeDetailPresenterFactory create(
      EmployeeDetailModule module, Provider<UsersRepository> usersRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider,
      Provider<IntegrationsRepository> integrationsRepositoryProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<User> currentUserProvider,
      Provider<CoroutineContextProvider> contextProvider) {
    // Does the same as the constructor, so wiring code can build the factory through a static
    // call.
    return new EmployeeDetailModule_ProvidesEmployeeDetailPresenterFactory(module, usersRepositoryProvider, positionsRepositoryProvider, tagsRepositoryProvider, locationsRepositoryProvider, shiftsRepositoryProvider, featureRouterProvider, integrationsRepositoryProvider, appPreferencesProvider, currentUserProvider, contextProvider);
  }

  public static EmployeeDetailPresenter providesEmployeeDetailPresenter(EmployeeDetailModule module,
      UsersRepository usersRepository, PositionsRepository positionsRepository,
      TagsRepository tagsRepository, LocationsRepository locationsRepository,
      ShiftsRepository shiftsRepository, FeatureRouter featureRouter,
      IntegrationsRepository integrationsRepository, AppPreferences appPreferences, User currentUser,
      CoroutineContextProvider context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers of get() never receive a null presenter. A non-null result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(module.providesEmployeeDetailPresenter(usersRepository, positionsRepository, tagsRepository, locationsRepository, shiftsRepository, featureRouter, integrationsRepository, appPreferences, currentUser, context));
  }
}
