package com.valnotix.wiw.workchat

import java.util.function.BiConsumer

/**
 * Adapts a Kotlin function of two arguments to java.util.function.BiConsumer.
 */
internal class BiConsumerAdapter<T, R>(private val function: (T, R) -> Unit): BiConsumer<T, R> {
    /**
     * Both arguments are forwarded unchanged and in the same order.
     */
    override fun accept(t: T, r: R) {
        function.invoke(t, r)
    }
}
