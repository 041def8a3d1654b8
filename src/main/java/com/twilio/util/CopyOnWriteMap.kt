/*
 * Keeps an immutable map snapshot in one atomic reference. Reads see the current snapshot, and
 * each write copies it, edits the copy and publishes it by compare-and-set, retrying from a fresh
 * snapshot when another writer won.
 */
package com.twilio.util

import kotlinx.atomicfu.atomic

/**
 * Read-only map view whose modifications replace the whole backing map atomically,
 * so readers always see a consistent snapshot.
 */
class CopyOnWriteMap<K : Any, V : Any>(initWith: Map<K, V> = emptyMap()) : Map<K, V> {
    /**
     * PublishedApi lets the inline putIfAbsent, expanded into callers' code, reach this internal
     * reference.
     */
    @PublishedApi
    internal val map = atomic(initWith.toMap())

    override val entries: Set<Map.Entry<K, V>>
        get() = map.value.entries
    override val keys: Set<K>
        get() = map.value.keys
    override val size: Int
        get() = map.value.size
    override val values: Collection<V>
        get() = map.value.values

    fun clear() = map.getAndSet(emptyMap())
    override fun isEmpty(): Boolean = map.value.isEmpty()

    fun remove(key: K): V? {
        if (key == null) {
            return null
        }
        // Retries until the copy is published over an unchanged snapshot; a missing key returns
        // null without writing.
        while (true) {
            val local = map.value
            if (!local.containsKey(key)) {
                return null
            }
            val withoutKey = local.toMutableMap().apply { remove(key) }
            if (map.compareAndSet(local, withoutKey)) {
                return local[key]
            }
        }
    }

    /**
     * Returns the previous value, or null for a new key, read from the snapshot the
     * compare-and-set replaced.
     */
    fun put(key: K, value: V): V? {
        while (true) {
            val local = map.value
            val withKey = local.toMutableMap().apply { put(key, value) }
            if (map.compareAndSet(local, withKey)) {
                return local[key]
            }
        }
    }

    /**
     * Unlike put, returns null when the key exists and the created value when inserted; getValue
     * runs at most once across retries.
     */
    inline fun putIfAbsent(key: K, getValue: () -> V): V? {
        var createdValue: V? = null
        while (true) {
            val local = map.value
            if (local.containsKey(key)) {
                return null
            }
            if (createdValue == null) {
                createdValue = getValue()
            }
            val withKey = local.toMutableMap().apply { put(key, createdValue) }
            if (map.compareAndSet(local, withKey)) {
                return createdValue
            }
        }
    }

    operator fun set(key: K, value: V) = put(key, value)

    override fun get(key: K): V? {
        if (key == null) {
            return null
        }
        return map.value[key]
    }

    override fun containsValue(value: V): Boolean {
        if (value == null) {
            return false
        }
        return map.value.containsValue(value)
    }

    override fun containsKey(key: K): Boolean {
        if (key == null) {
            return false
        }
        return map.value.containsKey(key)
    }
}
