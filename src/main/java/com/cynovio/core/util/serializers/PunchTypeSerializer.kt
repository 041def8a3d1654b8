/*
 * Maps PunchType by its type property; decoding an unmatched code throws NoSuchElementException
 * from first.
 */
package com.cynovio.core.util.serializers

import com.cynovio.core.model.punches.PunchType

class PunchTypeSerializer : EnumAsIntSerializer<PunchType>(
    "PunchType",
    PunchType::type,
    { position -> PunchType.entries.first { it.type == position } },
)
