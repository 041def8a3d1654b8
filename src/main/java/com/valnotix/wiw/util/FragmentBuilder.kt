/*
 * Gathers key/value pairs through chained put calls, then creates the fragment and attaches them
 * as its arguments bundle.
 */
package com.valnotix.wiw.util

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import kotlin.reflect.full.primaryConstructor

open class FragmentBuilder<T: Fragment>(private val cls: KClass<T>, private val prefix: String, private val screen: String? = null, private val target: String? = null) {

    /**
     * Pairs stay in insertion order, so with a duplicate key the later value wins in the bundle.
     */
    private val pairs = mutableListOf<Pair<String, *>>()

    fun put(pair: Pair<String, *>): FragmentBuilder<T> {
        pairs.add(pair)

        return this
    }

    fun put(key: String, value: Any): FragmentBuilder<T> {
        pairs.add(key to value)

        return this
    }

    fun put(vararg pairs: Pair<String, *>): FragmentBuilder<T> {
        pairs.forEach { this.pairs.add(it) }

        return this
    }

    fun build(): T {
        // call() with no arguments needs a primary constructor without required parameters. The
        // Java no-arg constructor is used only when there is no primary constructor.
        val fragment = cls.primaryConstructor?.call() ?: cls.java.newInstance()

        // bundleOf throws IllegalArgumentException for a value type that a Bundle cannot hold.
        fragment.arguments = bundleOf(*pairs.toTypedArray())

        return fragment
    }
}
