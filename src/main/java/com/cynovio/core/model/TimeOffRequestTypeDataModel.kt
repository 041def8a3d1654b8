/*
 * Holds one time-off request type belonging to an account as a kotlinx-serializable value. It maps
 * snake_case JSON keys to Kotlin properties and converts its three timestamps through
 * DateTimeSerializer.
 */
package com.cynovio.core.model

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.SerialName
import org.joda.time.DateTime

/**
 * Only deletedAt has a default (null), so it alone may be missing when decoding; every other key
 * must be present in the JSON.
 */
@kotlinx.serialization.Serializable
data class TimeOffRequestTypeDataModel(
    val id: Long,
    @SerialName("account_id")
    val accountId: Long,
    val name: String,
    @SerialName("built_in")
    val builtIn: Boolean,
    val enabled: Boolean,
    @SerialName("allow_paid")
    val allowPaid: Boolean,
    @SerialName("allow_unpaid")
    val allowUnpaid: Boolean,
    @SerialName("is_deleted")
    val isDeleted: Boolean,
    @SerialName("created_at")
    @kotlinx.serialization.Serializable(with = DateTimeSerializer::class)
    val createdAt: DateTime,
    @SerialName("updated_at")
    @kotlinx.serialization.Serializable(with = DateTimeSerializer::class)
    val updatedAt: DateTime,
    @SerialName("deleted_at")
    @kotlinx.serialization.Serializable(with = DateTimeSerializer::class)
    val deletedAt: DateTime? = null
)
