/*
 * Lists maintenance status stages, encoded by enum name and decoded by the lowercase lookup below
 * through a shared string serializer.
 */
package com.cynovio.core.model.maintenance

import com.cynovio.core.util.serializers.EnumAsStringSerializer

import kotlinx.serialization.Serializable

@Serializable(with = MaintenanceStatus.MaintenanceStatusSerializer::class)
enum class MaintenanceStatus {
    INVESTIGATING, IDENTIFIED, MONITORING, RESOLVED, SCHEDULED, IN_PROGRESS, VERIFYING, COMPLETED;

    object MaintenanceStatusSerializer : EnumAsStringSerializer<MaintenanceStatus>(
        "MaintenanceStatus",
        MaintenanceStatus::name,
        { v ->
            entries.first {
                // The input must equal the whole lowercased name, underscore included:
                // "in_progress" yields IN_PROGRESS, while "in progress" matches nothing and first
                // throws.
                it.name.lowercase() == v
            }
        }
    )
}
