/*
 * Feeds the item picker with positions taken from the cached auto import data.
 */
package com.valnotix.wiw.guidedsetup.autoimport

import com.valnotix.wiw.data.autoimport.AutoImportRepository
import com.valnotix.wiw.itempicker.ItemPickerQueryVM
import com.valnotix.wiw.itempicker.ItemPickerRepository
import com.valnotix.wiw.itempicker.ItemPickerVM

class ProposedPositionRepository(
    private val autoImportRepository: AutoImportRepository,
) : ItemPickerRepository {
    /**
     * Ignores both query and forceRefresh and always returns the cached positions list as it is.
     */
    override suspend fun getItems(
        query: ItemPickerQueryVM?,
        forceRefresh: Boolean,
    ): List<ItemPickerVM> = autoImportRepository.getCachedAutoImportData().positions
}
