/*
 * Pairs a user id with identity attributes held as JSON text, either serialized from the core data
 * model with kotlinx.serialization or copied from a stored entity.
 */
package com.valnotix.wiw.data.identity

import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.identify.LDAttributesDM
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@OpenForTesting
@Serializable
data class LDAttributesVM(
    val userId: String,
    val jsonData: String
) {
    constructor(dm: LDAttributesDM) : this(
        dm.userId,
        Json.encodeToString(LDAttributesDM.serializer(), dm)
    )

    constructor(entity: LDAttributesEntity) : this(
        entity.userId,
        entity.jsonData
    )
}
