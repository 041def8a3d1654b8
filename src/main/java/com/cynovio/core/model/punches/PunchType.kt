/*
 * Maps each punch direction to an integer code, serialized through PunchTypeSerializer.
 */
package com.cynovio.core.model.punches

import com.cynovio.core.util.serializers.PunchTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PunchTypeSerializer::class)
enum class PunchType(
    val type: Int
) {
    GENERAL(type = 0x0000),
    IN(type = 0x0001),
    OUT(type = 0x0002),
    /**
     * Ends the constant list.
     */
    ;
}
