/*
 * Maps AlertType to and from its alertType integer; decoding takes the first entry with that
 * value.
 */
package com.cynovio.core.util.serializers

import com.cynovio.core.model.punches.AlertType

class AlertTypeSerializer : EnumAsIntSerializer<AlertType>(
    serialName = "AlertType",
    serialize = { it.alertType },
    deserialize = { i -> AlertType.entries.first { it.alertType == i } },
)
