package com.valnotix.wiw.mercury.model

import kotlinx.serialization.Serializable

/**
 * The ids may be null but, lacking defaults, must still appear when decoded.
 */
@Serializable
data class MercuryMeta(
    var accountId: String?,
    var userId: String?,
    var personId: String?,
    var userAgent: String
) {
    // Kept out of equals/hashCode/copy; serialized as an optional field
    var origin: String = "android"
}
