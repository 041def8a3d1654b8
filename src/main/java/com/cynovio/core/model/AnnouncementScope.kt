/*
 * Enum of announcement scopes, converted to and from strings by a custom serializer.
 */
package com.cynovio.core.model

import com.cynovio.core.util.serializers.EnumAsStringSerializer
import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable(with = AnnouncementScope.AnnouncementScopeSerializer::class)
enum class AnnouncementScope {
    WORKCHAT,
    ALL;

    object AnnouncementScopeSerializer : EnumAsStringSerializer<AnnouncementScope>(
        "AnnouncementScope",
        serialize = { it.name },
        deserialize = { v -> values().first() { it.name.lowercase(Locale.ROOT) == v.lowercase(Locale.ROOT) } }
    )
}
