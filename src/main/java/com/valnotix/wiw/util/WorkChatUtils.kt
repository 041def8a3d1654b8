/*
 * Starts the chat client through a new StreamChatManager; by default both outcomes are only
 * logged.
 */
package com.valnotix.wiw.util

import com.valnotix.wiw.workchat.StreamChatManager
import timber.log.Timber

fun initializeStreamClient(
    onSuccess: () -> Unit = {
        Timber.d("Stream connection success!")
    },
    onError: (Throwable) -> Unit = {
        Timber.d("Stream connection error: ${it.message}")
    },
) {
    StreamChatManager().initializeStream(onSuccess, onError)
}
