/*
 * Names the payload fields for a channel, each mapped to the literal key string it uses.
 */
package com.valnotix.wiw.util

enum class ChannelPayloadKeys(val value: String) {
    TEAM("team"),
    NAME("name"),
    NORMALIZED_NAME("normalizedName")
}
