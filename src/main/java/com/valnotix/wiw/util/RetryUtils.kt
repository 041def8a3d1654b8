package com.valnotix.wiw.util

import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

/**
 * A utility function that executes a given suspending block of code with retry logic based on a specified [RetryStrategy].
 * It allows for optional timeout per attempt, error handling, and debug logging during retries.
 *
 * @param strategy The [RetryStrategy] defining the number of retry attempts and the delay between them.
 * @param attemptTimeout The timeout duration per attempt. Defaults to [Duration.INFINITE], meaning no timeout.
 * @param retryFilter A filter that determines whether an exception should trigger a retry. Defaults to retry for any exception except [CancellationException].
 * @param onError A suspending callback function for error handling during each attempt. Defaults to an empty implementation.
 * @param debugLogger A suspending callback for debug logging, which logs attempt index and exception (if any). Defaults to an empty implementation.
 * @param block The suspending block of code to execute, returning a value of type [T].
 * @return The result of type [Result] after executing the block, either success or failure.
 */
suspend fun <T> runRetryable(
    attemptTimeout: Duration = Duration.INFINITE,
    strategy: RetryStrategy,
    retryFilter: (Throwable) -> Boolean = { it !is CancellationException },
    onError: suspend (error: Throwable) -> Unit = {},
    debugLogger: suspend (attemptIndex: Int, error: Throwable?) -> Unit = { _, _ -> },
    block: suspend () -> T
): Result<T> = runCatching {
    // Zero attempts fails fast with IllegalArgumentException inside the returned Result.
    require(strategy.attempts != 0) { "No attempts were made." }

    repeat(strategy.attempts) { attemptIndex ->
        runCatching {
            // A timeout throws TimeoutCancellationException, which is a CancellationException, so
            // the default filter never retries it.
            withTimeout(attemptTimeout) {
                debugLogger(attemptIndex, null)
                block()
            }
        }.onFailure {
            onError(it)
            debugLogger(attemptIndex, it)

            // On the last attempt or a filtered-out error, rethrowing makes the outer runCatching
            // return that exception.
            if ((attemptIndex >= strategy.attempts - 1) || !retryFilter(it)) {
                throw it
            }

            val millisToDelay = strategy.calculateDelay(attemptIndex)

            delay(millisToDelay)
        }.onSuccess {
            // Returns from the whole function on the first success.
            return@runCatching it
        }
    }

    // Reached only for negative attempts, where repeat runs zero times.
    error("Repeat completed before retry conditions satisfied")
}
