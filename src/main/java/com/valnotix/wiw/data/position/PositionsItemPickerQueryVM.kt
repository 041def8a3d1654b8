/*
 * Item-picker query for positions, narrowed by location and position ids. Both lists default to
 * null.
 */
package com.valnotix.wiw.data.position

import com.valnotix.wiw.itempicker.ItemPickerQueryVM

data class PositionsItemPickerQueryVM(
        val locationIds: List<Long>? = null,
        val positionIds: List<Long>? = null
) : ItemPickerQueryVM
