/*
 * Lists maintenance impact levels, encoded by enum name through a shared string serializer whose
 * decoder is the lambda below.
 */
package com.cynovio.core.model.maintenance

import com.cynovio.core.util.serializers.EnumAsStringSerializer

import kotlinx.serialization.Serializable

@Serializable(with = MaintenanceImpact.MaintenanceImpactSerializer::class)
enum class MaintenanceImpact {
    NONE,
    MAINTENANCE,
    MINOR,
    MAJOR,
    CRITICAL;

    object MaintenanceImpactSerializer : EnumAsStringSerializer<MaintenanceImpact>(
        "MaintenanceImpact",
        MaintenanceImpact::name,
        { v ->
            entries.first {
                // Decoding matches only the lowercase form of a name, so "minor" yields MINOR,
                // while "MINOR" matches no entry and first throws NoSuchElementException.
                it.name.lowercase() == v
            }
        }
    )
}
