/*
 * Builds the ItemPickerPresenter for one picker and chooses its data source from the ItemType
 * fixed at construction. provideItemPickerPresenter receives every candidate repository and the
 * shared services, then picks one repository in an exhaustive when. It prefers a presenter kept by
 * the ConfigurationRetainer over a new one, so the chosen repository only takes effect when
 * nothing was retained.
 */
package com.valnotix.wiw.itempicker

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.availability.edit.WeekdayRepository
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.site.SitesRepository
import com.valnotix.wiw.guidedsetup.autoimport.ProposedPositionRepository
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.shift.templates.ShiftTemplatesRepository
import com.valnotix.wiw.tags.TagsRepository
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider

class ItemPickerModule(
    private val configurationRetainer: ConfigurationRetainer,
    private val itemType: ItemType
) {

    fun provideItemPickerPresenter(
        positionsRepository: PositionsRepository,
        locationsRepository: LocationsRepository,
        locationAddressRepository: LocationAddressItemPickerRepository,
        requestsRepository: RequestsRepository,
        sitesRepository: SitesRepository,
        tagsRepository: TagsRepository,
        shiftTemplatesItemPickerRepository: ShiftTemplatesRepository,
        shiftTaskListItemPickerRepository: ShiftTaskListItemPickerRepository,
        featureRouter: FeatureRouter,
        app: CynoVioApplication,
        coroutineContextProvider: CoroutineContextProvider,
        proposedPositionRepository: ProposedPositionRepository
    ): ItemPickerPresenter {
        // The when is used as a value, so it must cover every ItemType, and a new type will not
        // compile until it is mapped here. All five request status and type values share
        // requestsRepository.
        val selectedRepo = when (itemType) {
            ItemType.POSITION -> positionsRepository
            ItemType.LOCATION -> locationsRepository
            // WEEKDAY needs no injected dependency, so each call builds a new WeekdayRepository.
            ItemType.WEEKDAY -> WeekdayRepository()
            ItemType.TAG -> tagsRepository
            ItemType.LOCATION_ADDRESS -> locationAddressRepository
            ItemType.SITE -> sitesRepository
            ItemType.TIME_OFF_REQUEST_STATUS,
            ItemType.TIME_OFF_REQUEST_TYPE,
            ItemType.SHIFT_REQUEST_TYPE,
            ItemType.SHIFT_REQUEST_STATUS,
            ItemType.OPEN_SHIFT_REQUEST_STATUS -> requestsRepository
            // The combined picker has no single repository of its own. It wraps the location and
            // site repositories together with the application and the coroutine contexts.
            ItemType.COMBINED_LOCATION_SITE -> CombinedLocationSitesItemPickerRepository(
                locationsRepository,
                sitesRepository,
                app,
                coroutineContextProvider
            )
            ItemType.SHIFT_TEMPLATE -> shiftTemplatesItemPickerRepository
            ItemType.SHIFT_TASK_LIST -> shiftTaskListItemPickerRepository
            ItemType.PROPOSED_POSITION -> proposedPositionRepository
        }

        // A presenter retained across a configuration change is reused instead of creating a new one
        val savedPresenter = configurationRetainer.getItem(ItemPickerKeys.SAVED_PRESENTER) as ItemPickerPresenter?

        return savedPresenter ?: ItemPickerPresenter(selectedRepo, featureRouter, coroutineContextProvider)
    }
}
