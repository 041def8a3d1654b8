/*
 * Map-backed cache that expires all entries at once: each access first clears the map if
 * flushInterval milliseconds (60 seconds by default) have passed since the last clear, so an entry
 * lives up to one interval.
 */
package com.twilio.conversations.util

import kotlin.time.Duration.Companion.seconds

internal class ExpirableCache<K, V>(
    private val flushInterval: Long = 60.seconds.inWholeMilliseconds
) {

    val size: Int
        get() {
            recycle()
            return map.size
        }

    /**
     * Reading or writing map directly skips the expiry check.
     */
    @JvmField
    val map: MutableMap<K, V> = mutableMapOf()

    private var lastFlushTime: Long = getTimeMillis()

    fun remove(key: K): V? {
        recycle()
        return map.remove(key)
    }

    operator fun get(key: K): V? {
        recycle()
        return map[key]
    }

    operator fun set(key: K, value: V) {
        recycle()
        map[key] = value
    }

    fun putAll(items: Map<K, V>) {
        recycle()
        map.putAll(items)
    }

    fun getOrPut(key: K, getValue: () -> V): V {
        // A stored null value reads as missing, so getValue runs again.
        return get(key) ?: getValue().also {
            map[key] = it
        }
    }

    // Drops every entry once the flush interval has passed since the last flush.
    private fun recycle() {
        if (getTimeMillis() - lastFlushTime >= flushInterval) {
            map.clear()
            lastFlushTime = getTimeMillis()
        }
    }
}

private fun getTimeMillis(): Long = System.currentTimeMillis()
