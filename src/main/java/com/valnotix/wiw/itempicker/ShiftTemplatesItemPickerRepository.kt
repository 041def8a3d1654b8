/*
 * Builds item-picker entries by fetching every shift template, wrapping each in ShiftTemplateVM
 * and attaching the account. It then enriches each entry with position and location view models
 * fetched by id. Each call hits the API again.
 */
package com.valnotix.wiw.itempicker

import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account

class ShiftTemplatesItemPickerRepository(
    private val api: ShiftTemplateApi,
    private val positionsRepository: PositionsRepository,
    private val locationsRepository: LocationsRepository,
    private val account: Account,
    private val contextProvider: CoroutineContextProvider
) : ItemPickerRepository {
    /**
     * Returns one entry per template in API order. An empty template list gives an empty result,
     * and API errors propagate to the caller.
     */
    override suspend fun getItems(query: ItemPickerQueryVM?, forceRefresh: Boolean): List<ItemPickerVM> {
        return api.listShiftTemplates()
            .shiftTemplates
            .map { ShiftTemplateVM(it) }
            .map { it.copy(account = account) }
            .map {
                // A null or non-positive positionId leaves the entry unchanged. For example, 0
                // skips the lookup while 12 fetches position 12, and the guard makes `!!`
                // non-null.
                when {
                    (it.positionId ?: 0) > 0 -> {
                        it.copy(positionVM = positionsRepository.getPositionById(it.positionId!!, true))
                    }
                    else -> it
                }
            }
            .map {
                // Applies the same positive-id rule to locationId, after the position pass.
                when {
                    (it.locationId ?: 0) > 0 -> {
                        it.copy(locationVM = locationsRepository.getLocationById(it.locationId!!, true))
                    }
                    else -> it
                }
            }
    }
}
