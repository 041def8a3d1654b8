/*
 * Maps MethodType by its method property under the serial name MethodTypePunch; an unmatched code
 * throws NoSuchElementException.
 */
package com.cynovio.core.util.serializers

import com.cynovio.core.model.punches.MethodType

class PunchMethodTypeSerializer : EnumAsIntSerializer<MethodType>(
    "MethodTypePunch",
    MethodType::method,
    { position -> MethodType.entries.first { it.method == position } },
)
