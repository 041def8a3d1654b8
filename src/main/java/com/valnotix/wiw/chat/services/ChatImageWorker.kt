/*
 * Background job that downloads an image from the URL in its input data, saves it to a randomly
 * named file in the external cache, and adds that file to the gallery. Dependencies are injected
 * at the start of doWork. The response's byte stream then passes through a chain of flows: the
 * save step, then the gallery step. The chain's first emission becomes the worker's result.
 */
package com.valnotix.wiw.chat.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.services.UniqueIntentServiceIDs
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.api.UnauthAPI
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class ChatImageWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    @Inject
    lateinit var unauthApi: UnauthAPI

    @Inject
    lateinit var downloadFileApi: DownoadFileApi

    @Inject
    lateinit var contextProvider: CoroutineContextProvider

    private val UNIQUE_JOB_ID = UniqueIntentServiceIDs.CHAT_IMAGE.id

    override suspend fun doWork(): Result {

        // The lateinit fields are filled here, so reading any of them before this call throws.
        Injector.applicationComponent.inject(this)

        Timber.v("ChatImageWorker.doWork()")

        val url = inputData.getString(EXTRA_URL)
        // A null or blank URL fails at once, before any network call, with a reason stored under
        // FAILURE_REASON.
        if (url.isNullOrBlank()) {
            return Result.failure(Data.Builder().putString(FAILURE_REASON, "no url passed to worker").build())
        }

        // A random UUID name gives each run its own cache file.
        val destination = File(applicationContext.externalCacheDir, UUID.randomUUID().toString())

        Timber.v("attempting to save $url in $destination");
        val body = downloadFileApi.downloadFile(url)

        Timber.v(body.toString())
        body.close()
        // flatMapConcat starts each step only after the previous step emits, and first() returns
        // the first mapped Result and cancels the rest.
        return flow { emit(downloadFileApi.downloadFile(url).byteStream()) }

            .flatMapConcat {
                Timber.v(it.toString())
                FileFlow.save(it, destination)
            }
            .flatMapConcat {
                Timber.v(it.toString())
                // A null save result gives an empty flow, so first() gets no element and throws
                // NoSuchElementException.
                if (it == null) flow {  }
                else FileFlow.addToGallery(applicationContext.contentResolver, it)
            }
            .map { if (url.isBlank()) Result.failure(Data.Builder().put(FAILURE_REASON, "url is blank").build()) else Result.success() }
            .first()
    }

    companion object {
        /**
         * These are the keys for the input URL and for the failure reason in the output data.
         */
        const val EXTRA_URL = "url"
        const val FAILURE_REASON = "failure_reason"
    }

}
