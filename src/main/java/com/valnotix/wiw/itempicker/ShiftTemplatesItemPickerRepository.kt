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
     * query and forceRefresh are not used. Every call fetches the whole list, then fills in
     * account, position and location.
     */
    override suspend fun getItems(query: ItemPickerQueryVM, forceRefresh: Boolean): List<ItemPickerVM> {
        return api.listShiftTemplates()
            .shiftTemplates
            .map { ShiftTemplateVM(it) }
            .map { it.copy(account = account) }
            .map {
                when {
                    // An id of zero or less means none, so the lookup is skipped and position
                    // stays as built.
                    it.shiftTemplate.positionId > 0 -> {
                        it.copy(position = positionsRepository.getPositionById(it.shiftTemplate.positionId, true))
                    }
                    else -> it
                }
            }
            .map {
                when {
                    // Location follows the same rule as position.
                    it.shiftTemplate.locationId > 0 -> {
                        it.copy(location = locationsRepository.getLocationById(it.shiftTemplate.locationId, true))
                    }
                    else -> it
                }
            }
    }
}
