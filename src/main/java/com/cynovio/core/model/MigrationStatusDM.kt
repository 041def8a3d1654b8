package com.cynovio.core.model

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Migration state data model.
 *
 * @property status Current migration status
 * @property cutoverTime Cutover time
 * @property migrationCompletedAt Migration completion timestamp
 * @property specialistUrl URL for specialist assistance during migration
 */
@Serializable
data class MigrationStatusDM(
    val status: String,
    @SerialName("cutover_time")
    @Serializable(with = DateTimeSerializer::class)
    val cutoverTime: DateTime? = null,
    @SerialName("migration_completed_at")
    @Serializable(with = DateTimeSerializer::class)
    val migrationCompletedAt: DateTime? = null,
    @SerialName("specialist_url")
    val specialistUrl: String? = null
)
