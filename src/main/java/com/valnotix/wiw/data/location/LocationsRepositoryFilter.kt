package com.valnotix.wiw.data.location

import com.valnotix.wiw.itempicker.ItemPickerQueryVM
import com.valnotix.wiw.schedules.LocationViewModel
import java.util.Locale

// Returns all locations that match the given query (if it restricts location ids), sorted by name.
internal fun LocationsRepository.filterLocations(
    forceRefresh: Boolean,
    query: ItemPickerQueryVM
): List<LocationViewModel> {
    val listLocationsSingle = listAllLocationsSingle(forceRefresh)
    // blockingGet blocks the calling thread until the load finishes and rethrows any error from
    // it.
    listLocationsSingle
        .blockingGet()
        .filter {
            when (query) {
                is LocationsItemPickerQueryVM -> {
                    // A null locationIds list means no restriction; an empty list lets nothing
                    // through.
                    query.locationIds?.contains(it.id) ?: true
                }
                else -> {
                    // Returns all items by default
                    true
                }
            }
        }
        .sortedBy { it.name.lowercase(Locale.ROOT) }
        .also { return it }
}
