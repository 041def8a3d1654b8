/*
 * Forms a single channel key by joining a Stream channel's type and id with a colon; for example,
 * type "messaging" and id "abc" give "messaging:abc".
 */
package com.valnotix.wiw.workchat

import io.getstream.chat.android.models.Channel

fun Channel.getChannelId(): String {
    return "$type:$id"
}
