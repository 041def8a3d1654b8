/*
 * Holds a location's id, optional address and name, and can be built by copying those three fields
 * from a LocationLiteDataModel.
 */
package com.valnotix.wiw.schedules

import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.LocationLiteDataModel
import java.io.Serializable

@OpenForTesting
data class LocationLiteViewModel(val id: Long, val address: String?, val name: String) : Serializable {
    constructor(dataModel: LocationLiteDataModel) : this(
        dataModel.id,
        dataModel.address,
        dataModel.name
    )
}
