/*
 * Sets how many retries to make and how long to wait before each, as one of three sealed variants:
 * fixed, capped exponential, or a per-attempt list.
 */
package com.valnotix.wiw.util

import kotlin.math.pow
import kotlin.ranges.coerceAtMost
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

sealed interface RetryStrategy {
    val attempts: Int
    fun calculateDelay(attempt: Int): Duration

    data class Static(
        override val attempts: Int,
        val timeout: Duration,
    ) : RetryStrategy {
        override fun calculateDelay(attempt: Int): Duration = timeout
    }

    data class Exponential(
        override val attempts: Int,
        val initial: Duration = 100.toDuration(DurationUnit.MILLISECONDS),
        val maximum: Duration = 10.toDuration(DurationUnit.SECONDS),
        val factor: Float = 2f,
    ) : RetryStrategy {
        /**
         * With the defaults, attempt 0 waits 100 ms and attempt 3 waits 100 × 2³ = 800 ms. Attempt
         * 7 would be 12800 ms but is capped at 10000 ms.
         */
        override fun calculateDelay(attempt: Int): Duration {
            val initialMillis = initial.inWholeMilliseconds.toDouble()

            return (initialMillis * factor.pow(attempt))
                .toLong()
                .coerceAtMost(maximum.inWholeMilliseconds)
                .toDuration(DurationUnit.MILLISECONDS)
        }
    }

    data class Bracket(
        override val attempts: Int, // currently not supported by `calculateDelay`
        val timeouts: List<Duration>,
    ) : RetryStrategy {
        /**
         * For timeouts [1s, 5s], attempt 0 gives 1s and attempt 1 or any later one gives 5s; an
         * empty list gives zero.
         */
        override fun calculateDelay(attempt: Int): Duration = timeouts.getOrNull(attempt) ?: timeouts.lastOrNull() ?: Duration.ZERO
    }
}
