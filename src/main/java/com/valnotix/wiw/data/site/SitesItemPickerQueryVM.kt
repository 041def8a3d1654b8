/*
 * Picker query holding optional lists of site and schedule ids.
 */
package com.valnotix.wiw.data.site

import com.valnotix.wiw.itempicker.ItemPickerQueryVM

data class SitesItemPickerQueryVM(
    val siteIds: List<Long>? = null,
    val scheduleIds: List<Long>? = null
) : ItemPickerQueryVM
