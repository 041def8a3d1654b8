/*
 * Maps PayrollSettings.Type by its id; decoding returns the first entry whose id matches, or
 * throws NoSuchElementException.
 */
package com.cynovio.core.util.serializers

import com.cynovio.core.model.settings.PayrollSettings

class PayrollTypeSerializer : EnumAsIntSerializer<PayrollSettings.Type>(
    "PayrollSettings.Type",
    PayrollSettings.Type::id,
    { position -> PayrollSettings.Type.entries.first { it.id == position } },
)
