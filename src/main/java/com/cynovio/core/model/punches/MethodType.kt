/*
 * Maps each punch method to an integer code, serialized through PunchMethodTypeSerializer.
 */
package com.cynovio.core.model.punches

import com.cynovio.core.util.serializers.PunchMethodTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PunchMethodTypeSerializer::class)
enum class MethodType(
    val method: Int
) {
    GENERAL(method = 0x0000),
    IOS(method = 0x0001),
    ANDROID(method = 0x0002),
    WEB(method = 0x0004),
    TERMINAL(method = 0x0008),
    /**
     * 0x0010 is skipped, and every non-zero code is a distinct single bit.
     */
    COMPUTER(method = 0x0020)
}
