/*
 * Refreshes the participant cache in the background: refresh launches a coroutine on an IO scope
 * that fetches participants from the API and stores them, returning the Job.
 */
package com.valnotix.wiw.chat.services

import com.valnotix.wiw.chat.participant.ParticipantsCache
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.WorkChatApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ParticipantsCacheManager(
    private val workChatApi: WorkChatApi,
    private val cache: ParticipantsCache,
    private val contextProvider: CoroutineContextProvider,
) {
    private val scope = contextProvider.createScope(Dispatchers.IO)

    fun refresh() =
        scope.launch {
            // Any failure is swallowed and leaves the cache unchanged, and a null list is stored
            // as empty.
            runCatching {
                cache.put(
                    workChatApi
                        .listParticipants()
                        .participants ?: emptyList(),
                )
            }
        }
}
