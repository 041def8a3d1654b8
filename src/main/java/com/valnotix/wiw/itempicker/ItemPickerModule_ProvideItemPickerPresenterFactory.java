/*
 * Supplies ItemPickerPresenter instances to Dagger by collecting twelve dependencies from stored
 * providers and handing them to ItemPickerModule.provideItemPickerPresenter, which does the actual
 * construction. get() resolves every provider in a fixed order, then goes through the static
 * provideItemPickerPresenter, which rejects a null result from the module. The module is held
 * directly rather than through a provider, so every presenter built by one factory comes from the
 * same module object. Nothing is cached here: each get() asks the module again, and any sharing of
 * presenters is up to the module or the scope around this factory.
 */
package com.valnotix.wiw.itempicker;

import com.valnotix.wiw.FeatureRouter;
import com.valnotix.wiw.CynoVioApplication;
import com.valnotix.wiw.data.location.LocationsRepository;
import com.valnotix.wiw.data.position.PositionsRepository;
import com.valnotix.wiw.data.site.SitesRepository;
import com.valnotix.wiw.guidedsetup.autoimport.ProposedPositionRepository;
import com.valnotix.wiw.requests.RequestsRepository;
import com.valnotix.wiw.shift.templates.ShiftTemplatesRepository;
import com.valnotix.wiw.tags.TagsRepository;
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ItemPickerModule_ProvideItemPickerPresenterFactory implements Provider<ItemPickerPresenter> {
  /**
   * Module whose provide method builds the presenter; stored as a plain reference, so it is never
   * re-resolved between calls.
   */
  private final ItemPickerModule module;

  private final Provider<PositionsRepository> positionsRepositoryProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<LocationAddressItemPickerRepository> locationAddressRepositoryProvider;

  private final Provider<RequestsRepository> requestsRepositoryProvider;

  private final Provider<SitesRepository> sitesRepositoryProvider;

  private final Provider<TagsRepository> tagsRepositoryProvider;

  /**
   * Typed as the general ShiftTemplatesRepository despite the item-picker wording in its name; the
   * object it yields is passed on as the shiftTemplatesRepository argument.
   */
  private final Provider<ShiftTemplatesRepository> shiftTemplatesItemPickerRepositoryProvider;

  private final Provider<ShiftTaskListItemPickerRepository> shiftTaskListItemPickerRepositoryProvider;

  private final Provider<FeatureRouter> featureRouterProvider;

  private final Provider<CynoVioApplication> appProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<ProposedPositionRepository> proposedPositionRepositoryProvider;

  public ItemPickerModule_ProvideItemPickerPresenterFactory(ItemPickerModule module,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<LocationAddressItemPickerRepository> locationAddressRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<ShiftTemplatesRepository> shiftTemplatesItemPickerRepositoryProvider,
      Provider<ShiftTaskListItemPickerRepository> shiftTaskListItemPickerRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<CynoVioApplication> appProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<ProposedPositionRepository> proposedPositionRepositoryProvider) {
    this.module = module;
    this.positionsRepositoryProvider = positionsRepositoryProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.locationAddressRepositoryProvider = locationAddressRepositoryProvider;
    this.requestsRepositoryProvider = requestsRepositoryProvider;
    this.sitesRepositoryProvider = sitesRepositoryProvider;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.shiftTemplatesItemPickerRepositoryProvider = shiftTemplatesItemPickerRepositoryProvider;
    this.shiftTaskListItemPickerRepositoryProvider = shiftTaskListItemPickerRepositoryProvider;
    this.featureRouterProvider = featureRouterProvider;
    this.appProvider = appProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.proposedPositionRepositoryProvider = proposedPositionRepositoryProvider;
  }

  @Override
  public ItemPickerPresenter get() {
    // Every provider is resolved before the module is called, left to right in parameter order; if
    // one of them throws, the ones after it are never fetched and the module method never runs.
    return provideItemPickerPresenter(module, positionsRepositoryProvider.get(), locationsRepositoryProvider.get(), locationAddressRepositoryProvider.get(), requestsRepositoryProvider.get(), sitesRepositoryProvider.get(), tagsRepositoryProvider.get(), shiftTemplatesItemPickerRepositoryProvider.get(), shiftTaskListItemPickerRepositoryProvider.get(), featureRouterProvider.get(), appProvider.get(), coroutineContextProvider.get(), proposedPositionRepositoryProvider.get());
  }

  /**
   * Only stores the module and the twelve providers; nothing is resolved until get() is called, so
   * wiring this factory creates no repositories.
   */
  public static ItemPickerModule_ProvideItemPickerPresenterFactory create(ItemPickerModule module,
      Provider<PositionsRepository> positionsRepositoryProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<LocationAddressItemPickerRepository> locationAddressRepositoryProvider,
      Provider<RequestsRepository> requestsRepositoryProvider,
      Provider<SitesRepository> sitesRepositoryProvider,
      Provider<TagsRepository> tagsRepositoryProvider,
      Provider<ShiftTemplatesRepository> shiftTemplatesItemPickerRepositoryProvider,
      Provider<ShiftTaskListItemPickerRepository> shiftTaskListItemPickerRepositoryProvider,
      Provider<FeatureRouter> featureRouterProvider, Provider<CynoVioApplication> appProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<ProposedPositionRepository> proposedPositionRepositoryProvider) {
    return new ItemPickerModule_ProvideItemPickerPresenterFactory(module, positionsRepositoryProvider, locationsRepositoryProvider, locationAddressRepositoryProvider, requestsRepositoryProvider, sitesRepositoryProvider, tagsRepositoryProvider, shiftTemplatesItemPickerRepositoryProvider, shiftTaskListItemPickerRepositoryProvider, featureRouterProvider, appProvider, coroutineContextProvider, proposedPositionRepositoryProvider);
  }

  /**
   * Public static form of the module call for when the dependencies are already in hand, which is
   * exactly how get() uses it after resolving its providers.
   */
  public static ItemPickerPresenter provideItemPickerPresenter(ItemPickerModule instance,
      PositionsRepository positionsRepository, LocationsRepository locationsRepository,
      LocationAddressItemPickerRepository locationAddressRepository,
      RequestsRepository requestsRepository, SitesRepository sitesRepository,
      TagsRepository tagsRepository, ShiftTemplatesRepository shiftTemplatesRepository,
      ShiftTaskListItemPickerRepository shiftTaskListRepository, FeatureRouter featureRouter,
      CynoVioApplication app, CoroutineContextProvider coroutineContextProvider,
      ProposedPositionRepository proposedPositionRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null presenter fails here rather than later inside the activity or fragment that receives
    // it.
    return Preconditions.checkNotNullFromProvides(instance.provideItemPickerPresenter(positionsRepository, locationsRepository, locationAddressRepository, requestsRepository, sitesRepository, tagsRepository, shiftTemplatesRepository, shiftTaskListRepository, featureRouter, app, coroutineContextProvider, proposedPositionRepository));
  }
}
