/*
 * Pairs each channel capability constant with its hyphenated string value.
 */
package com.valnotix.wiw.util

enum class StreamChannelCapabilities(val value: String) {
    UPDATE_CHANNEL("update-channel"),
    UPDATE_CHANNEL_MEMBERS("update-channel-members"),
}
