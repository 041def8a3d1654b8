/*
 * Serializable envelope pairing overtime data with its meta block; neither field has a default, so
 * decoding requires both.
 */
package com.cynovio.core.model.overtime

import kotlinx.serialization.Serializable

@Serializable
data class OvertimeResponseDataModel(
    val data: OvertimeDataModel,
    val meta: OvertimeMetaDataModel,
)
