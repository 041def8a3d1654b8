/*
 * Enumerates chat channel kinds, each paired with its string value.
 */
package com.valnotix.wiw.util

enum class StreamChannelType(val value: String) {
    DIRECT_MESSAGE("direct_message"),
    CHAT("chat"),
    BROADCAST("broadcast")
}
