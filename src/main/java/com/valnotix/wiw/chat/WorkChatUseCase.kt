/*
 * Contract for a chat task that callers start by invoking the object with no arguments.
 */
package com.valnotix.wiw.chat

interface WorkChatUseCase {
    operator fun invoke()
}
