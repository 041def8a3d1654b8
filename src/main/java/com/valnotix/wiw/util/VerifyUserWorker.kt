/*
 * Background work that checks the injected current user and succeeds only when that user is
 * activated and not deleted, logging the outcome to the trace log.
 */
package com.valnotix.wiw.util

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.util.logging.LoggingUtils
import com.cynovio.core.model.User
import javax.inject.Inject

const val VERIFY_USER_WORKER_NAME = "verifyUserWorker"

/**
 * Periodic check that the stored current user is still a usable one (activated, not deleted).
 */
class VerifyUserWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
    @Inject
    lateinit var user: User

    override suspend fun doWork(): Result {
        // Injection must come first, since user is a lateinit field and reading it before this
        // would throw.
        Injector.userComponent.inject(this)
        val verified = user.isActivated() && !user.isDeleted
        LoggingUtils.logToTrace("VerifyUserWorker.doWork: verified=$verified", user)
        return if (verified) Result.success() else Result.failure()
    }
}
