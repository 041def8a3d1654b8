/*
 * Produces a WorkchatParticipantFilterPresenter from seven dependencies, including the application
 * object, a FeatureRouter and the current User, by forwarding them to the module's
 * providesWorkchatParticipantFilterPresenter. The providers are stored at construction, and each
 * get() resolves all seven and calls the module once. The static helper takes plain values, so the
 * same construction can also run with already-resolved arguments. Dagger's null check on its
 * result means get() either returns a non-null presenter or throws.
 */
package com.valnotix.wiw.workchat.newchannel.picker.filter;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;
import com.valnotix.wiw.workchat.newchannel.picker.filter.repository.WorkchatParticipantFilterRepository;
import com.cynovio.core.model.User;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkchatParticipantFilterModule_ProvidesWorkchatParticipantFilterPresenterFactory implements Provider<WorkchatParticipantFilterPresenter> {
  private final WorkchatParticipantFilterModule module;

  /**
   * Same repository type that the create/update and participant picker factories also take.
   */
  private final Provider<WorkchatParticipantFilterRepository> participantFilterRepositoryProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * Supplies the CynoVioApplication instance itself, which the presenter receives as its
   * application argument.
   */
  private final Provider<CynoVioApplication> appProvider;

  private final Provider<User> currentUserProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  public WorkchatParticipantFilterModule_ProvidesWorkchatParticipantFilterPresenterFactory(
      WorkchatParticipantFilterModule module,
      Provider<WorkchatParticipantFilterRepository> participantFilterRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<CynoVioApplication> appProvider, Provider<User> currentUserProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<CoroutineContextProvider> contextProvider) {
    this.module = module;
    this.participantFilterRepositoryProvider = participantFilterRepositoryProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.appProvider = appProvider;
    this.currentUserProvider = currentUserProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkchatParticipantFilterPresenter get() {
    // Makes seven provider calls per get(), and none of the results are cached here. Repeated
    // calls therefore call the module again and re-read the current User.
    return providesWorkchatParticipantFilterPresenter(module, participantFilterRepositoryProvider.get(), positionsRepositoryProvider.get(), locationsRepositoryProvider.get(), appProvider.get(), currentUserProvider.get(), featureRouterProvider.get(), contextProvider.get());
  }

  public static WorkchatParticipantFilterModule_ProvidesWorkchatParticipantFilterPresenterFactory create(
      WorkchatParticipantFilterModule module,
      Provider<WorkchatParticipantFilterRepository> participantFilterRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<CynoVioApplication> appProvider, Provider<User> currentUserProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<CoroutineContextProvider> contextProvider) {
    // Only stores the eight references; no dependency is requested until get().
    return new WorkchatParticipantFilterModule_ProvidesWorkchatParticipantFilterPresenterFactory(module, participantFilterRepositoryProvider, positionsRepositoryProvider, locationsRepositoryProvider, appProvider, currentUserProvider, featureRouterProvider, contextProvider);
  }

  /**
   * Argument order mirrors the module method: filter repository, positions, locations,
   * application, user, router, then coroutine context.
   */
  public static WorkchatParticipantFilterPresenter providesWorkchatParticipantFilterPresenter(
      WorkchatParticipantFilterModule instance,
      WorkchatParticipantFilterRepository participantFilterRepository,
      PositionsRepository positionsRepository, LocationsRepository locationsRepository,
      CynoVioApplication application, User currentUser, FeatureRouter featureRouter,
      CoroutineContextProvider contextProvider) {
    // A null from the module throws a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkchatParticipantFilterPresenter(participantFilterRepository, positionsRepository, locationsRepository, application, currentUser, featureRouter, contextProvider));
  }
}
