/*
 * Loads locations for the picker and wraps each one in a LocationAddressItemPickerVM; forceRefresh
 * is accepted but not used.
 */
package com.valnotix.wiw.itempicker

import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.schedules.LocationViewModel

class LocationAddressItemPickerRepository(private val locationRepository: LocationsRepository) :
    ItemPickerRepository {
    override suspend fun getItems(
        query: ItemPickerQueryVM?,
        forceRefresh: Boolean
    ): List<ItemPickerVM> {
        // The cast throws ClassCastException if the locations repository returns an item that is
        // not a LocationViewModel.
        return locationRepository.getItems(query).map { vm ->
            LocationAddressItemPickerVM(
                vm as LocationViewModel
            )
        }
    }

}
