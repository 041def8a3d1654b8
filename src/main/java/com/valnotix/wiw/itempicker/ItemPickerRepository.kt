/*
 * Supplies picker items for an optional query and a forceRefresh flag.
 */
package com.valnotix.wiw.itempicker

interface ItemPickerRepository {
    suspend fun getItems(query: ItemPickerQueryVM? = null, forceRefresh: Boolean = false): List<ItemPickerVM>
}
