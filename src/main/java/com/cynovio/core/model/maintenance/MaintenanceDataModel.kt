/*
 * Holds one maintenance record for kotlinx.serialization, mapping snake_case JSON keys onto
 * camelCase properties and converting every Joda DateTime through DateTimeSerializer.
 */
package com.cynovio.core.model.maintenance

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Properties without a default, such as scheduledFor, scheduledUntil and postmortemIgnored, must
 * be present in the input or decoding fails, while the nullable ones defaulting to null may be
 * left out. Keys without SerialName, such as id, name, shortlink and status, must match the
 * property name exactly.
 */
@Serializable
data class MaintenanceDataModel(
    val id: String,
    val impact: MaintenanceImpact,
    @SerialName("impact_override")
    val impactOverride: MaintenanceImpact? = null,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("created_at")
    val createdAt: DateTime,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("monitoring_at")
    val monitoringAt: DateTime? = null,
    val name: String,
    @SerialName("page_id")
    val pageId: String,
    @SerialName("postmortem_body")
    val postmortemBody: String? = null,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("postmortem_body_last_updated_at")
    val postmortemBodyLastUpdatedAt: DateTime? = null,
    @SerialName("postmortem_ignored")
    val postmortemIgnored: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("postmortem_published_at")
    val postmortemPublishedAt: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("resolved_at")
    val resolvedAt: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("scheduled_for")
    val scheduledFor: DateTime,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("scheduled_until")
    val scheduledUntil: DateTime,
    val shortlink: String,
    val status: MaintenanceStatus,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("updated_at")
    val updatedAt: DateTime,
)
