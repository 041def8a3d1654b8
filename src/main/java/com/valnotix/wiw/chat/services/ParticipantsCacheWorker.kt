/*
 * Background job that fetches the chat participant list, stores it in the participant cache, and
 * then publishes the returned position and location filters on the shared event bus. doWork
 * injects its dependencies first and launches the fetch in the provider's default scope. It then
 * joins that coroutine, so the Result it returns reflects how the fetch ended.
 */
package com.valnotix.wiw.chat.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.chat.participant.ParticipantsCache
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.WorkChatApi
import com.cynovio.core.model.chat.Filter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ParticipantsCacheWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    @Inject
    lateinit var workChatApi: WorkChatApi

    @Inject
    lateinit var participantsCache: ParticipantsCache

    @Inject
    lateinit var contextProvider: CoroutineContextProvider

    private var scope: CoroutineScope? = null

    override suspend fun doWork(): Result {

        // Injection fills the lateinit fields and must run before any of them is read, or the
        // first access throws.
        Injector.getUserComponent().inject(this)

        var result: Result = Result.success()

        scope = contextProvider.defaultScope()

        // The fetch runs in the launched coroutine; the worker waits for it before returning the result
        scope?.launch {
            // runCatching captures a network or cache error as a failure value, so it does not
            // escape the launched coroutine.
            runCatching {
                workChatApi.listParticipants().also { response ->
                    participantsCache.put(response.participants ?: emptyList())
                }
            }.onSuccess {
                SharedEventFlow.sendEvent(
                    ParticipantsFetchedEvent(
                        positionFilters = it.positions ?: emptyList(),
                        locationFilters = it.locations ?: emptyList()
                    )
                )
            }.exceptionOrNull()?.let {
                Timber.e(it)
                // This assignment runs inside the coroutine, and the join below makes doWork wait
                // for it before returning.
                result = Result.failure()
            }
        }?.join()

        return result
    }

    class ParticipantsFetchedEvent(val positionFilters: List<Filter>, val locationFilters: List<Filter>) {
        /**
         * Both lists must be non-empty, so positions with no locations gives false.
         */
        fun hasFilters() = positionFilters.isNotEmpty() && locationFilters.isNotEmpty()
    }

}
