/*
 * Item picker query carrying the location ids to use.
 */
package com.valnotix.wiw.data.location

import com.valnotix.wiw.itempicker.ItemPickerQueryVM

data class LocationsItemPickerQueryVM(val locationIds: List<Long>): ItemPickerQueryVM
