/*
 * Background job that refreshes the chat cache through the cache manager, gated by two feature
 * flags. When chat is enabled and the stream variant is not, it runs refresh. It then returns
 * success or failure, with a message in the output Data. When the stream variant is enabled, it
 * closes the conversations client instead. In every other case it returns a plain success without
 * doing any work.
 */
package com.valnotix.wiw.chat.services

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.chat.WorkChatCacheManager
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

class WorkChatCacheWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    @Inject
    lateinit var workChatCacheManager: WorkChatCacheManager

    @Inject
    lateinit var coroutineContextProvider: CoroutineContextProvider

    @Inject
    lateinit var featureRouter: FeatureRouter

    private var scope: CoroutineScope? = null

    init {
        Timber.v("WorkChatCacheWorker init")
    }

    override suspend fun doWork(): Result {
        Timber.v("WorkChatCacheWorker.doWork()")
        // This fills the lateinit fields and must happen before the featureRouter check below
        // reads them.
        Injector.getUserComponent().inject(this)

        // Refresh needs both conditions: chat on and stream chat off.
        if (featureRouter.isWorkchatEnabled() && !featureRouter.isStreamWorkChatEnabled()) {
            scope = coroutineContextProvider.createScope(Dispatchers.IO)
            val result = runCatching {
                workChatCacheManager.refresh()
            }

            result.onSuccess {
                Timber.d("success in WorkChatCacheWorker")
                return Result.success(
                    Data.Builder()
                        .putString("success", "finished workChatCacheManager.refresh()")
                        .build()
                )
            }

            // The failure output stores the exception message under "error", and that message can
            // be null.
            result.exceptionOrNull()?.let {
                Timber.e(it, "failure in WorkChatCacheWorker")
                return Result.failure(
                    Data.Builder()
                        .putString("error", it.message)
                        .build()
                )
            }

            return Result.success(
                Data.Builder()
                    .putString("success", "returning success from WorkChatCacheWorker.doWork()")
                    .build()
            )

        } else {
            // With chat disabled and stream off, neither branch does anything and the job still
            // reports success.
            if (featureRouter.isStreamWorkChatEnabled()) {
                workChatCacheManager.closeConversationsClient()
            }
        }

        return Result.success()
    }
}
