/*
 * Carries a workgroup account's identity, plan, feature and timezone data as an immutable record
 * that kotlinx.serialization encodes and decodes, passing its Joda DateTime timestamps through
 * DateTimeSerializer.
 */
package com.cynovio.core.model.account

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * No property has a default value, so decoding fails if any field is missing from the input.
 */
@Serializable
data class WorkgroupAccountDataModel(
    val id: Long,
    val masterId: Long,
    val countryId: Int,
    val type: Int,
    val logo: String,
    val company: String,
    val subdomain: String,
    val enabled: Boolean,
    val planId: Long,
    val planType: Int,
    val features: WorkgroupAccountFeaturesDataModel,
    val timezoneId: String,
    @Serializable(with = DateTimeSerializer::class)
    val createdAt: DateTime,
    @Serializable(with = DateTimeSerializer::class)
    val updatedAt: DateTime
)
