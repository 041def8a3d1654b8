/*
 * Holds one recorded change with who made it and when, read from snake_case JSON keys, with both
 * timestamps converted by DateTimeSerializer.
 */
package com.cynovio.core.model.attendance

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Both new-value fields default to null, so JSON without either key still decodes.
 */
@Serializable
data class UpdatedHistoryDM(
    @SerialName("updated_by_full_name")
    val updatedByFullName: String,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("updated_at")
    val updatedAt: DateTime,
    val type: UpdatedType,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("new_value_date_time")
    val newValueDatetime: DateTime? = null,
    @SerialName("new_value_string")
    val newValueString: String? = null
)
