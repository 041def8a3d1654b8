/*
 * Assembles a PunchStateRepository from four repositories (locations, positions, shifts and sites)
 * and three APIs (PunchApi, PunchJankApi and FullyAuthAPI). The locations and positions inputs are
 * the same types the LocationsRepository and PositionsRepository factories above produce, so
 * resolving this one can trigger those builds when the providers are wired to them. get() resolves
 * all seven and hands them to RepositoryModule.providesPunchStateRepository through the
 * null-checking static helper.
 */
package com.valnotix.wiw.di;

import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.punchstate.PunchStateRepository;
import com.valnotix.wiw.data.shifts.ShiftsRepository;
import com.valnotix.wiw.data.site.SitesRepository;
import com.cynovio.core.api.FullyAuthAPI;
import com.cynovio.core.api.PunchApi;
import com.cynovio.core.api.PunchJankApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvidesPunchStateRepositoryFactory
    implements Provider<PunchStateRepository> {
  private final RepositoryModule module;

  /**
   * Each repository dependency is held as a provider, so those repositories are not built until
   * get() runs.
   */
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<PunchApi> punchApiProvider;

  private final Provider<PunchJankApi> punchJankApiProvider;

  private final Provider<ShiftsRepository> shiftsRepositoryProvider;

  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<FullyAuthAPI> fullyAuthAPIProvider;

  public RepositoryModule_ProvidesPunchStateRepositoryFactory(
      RepositoryModule module,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<PunchApi> punchApiProvider,
      Provider<PunchJankApi> punchJankApiProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<FullyAuthAPI> fullyAuthAPIProvider) {
    this.module = module;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.punchApiProvider = punchApiProvider;
    this.punchJankApiProvider = punchJankApiProvider;
    this.shiftsRepositoryProvider = shiftsRepositoryProvider;
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.fullyAuthAPIProvider = fullyAuthAPIProvider;
  }

  /**
   * Resolution follows the argument list: locations, positions, PunchApi, PunchJankApi, shifts,
   * sites, then FullyAuthAPI. If one throws, the later ones and the module method are skipped, and
   * nothing is cached between calls.
   */
  @Override
  public PunchStateRepository get() {
    return providesPunchStateRepository(
        module,
        locationsRepositoryProvider.get(),
        positionsRepositoryProvider.get(),
        punchApiProvider.get(),
        punchJankApiProvider.get(),
        shiftsRepositoryProvider.get(),
        sitesRepositoryProvider.get(),
        fullyAuthAPIProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the seven providers in the same order.
   */
  public static RepositoryModule_ProvidesPunchStateRepositoryFactory create(
      RepositoryModule module,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<PunchApi> punchApiProvider,
      Provider<PunchJankApi> punchJankApiProvider,
      Provider<ShiftsRepository> shiftsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<FullyAuthAPI> fullyAuthAPIProvider) {
    return new RepositoryModule_ProvidesPunchStateRepositoryFactory(
        module,
        locationsRepositoryProvider,
        positionsRepositoryProvider,
        punchApiProvider,
        punchJankApiProvider,
        shiftsRepositoryProvider,
        sitesRepositoryProvider,
        fullyAuthAPIProvider);
  }

  /**
   * Skips the providers for callers that hold all seven values. A null from the module method
   * raises NullPointerException instead of reaching the requester.
   */
  public static PunchStateRepository providesPunchStateRepository(
      RepositoryModule instance,
      LocationsRepository locationsRepository,
      PositionsRepository positionsRepository,
      PunchApi punchApi,
      PunchJankApi punchJankApi,
      ShiftsRepository shiftsRepository,
      SitesRepository sitesRepository,
      FullyAuthAPI fullyAuthAPI) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesPunchStateRepository(
            locationsRepository,
            positionsRepository,
            punchApi,
            punchJankApi,
            shiftsRepository,
            sitesRepository,
            fullyAuthAPI));
  }
}
