/*
 * Refreshes the current user in a coroutine worker and reports whether it worked. Fields are
 * injected from the user component first, then the repository call is awaited. A null user asks
 * WorkManager to run the work again.
 */
package com.valnotix.wiw.data.account

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.util.logging.LoggingUtils
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import javax.inject.Inject

const val REFRESH_CURRENT_USER_WORKER_NAME = "refreshCurrentUserWorker"

class RefreshCurrentUserWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
    @Inject
    lateinit var usersRepository: UsersRepository

    @Inject
    lateinit var currentUser: User

    @Inject
    lateinit var account: Account

    override suspend fun doWork(): Result {
        Injector.userComponent.inject(this)

        LoggingUtils.logToTrace("RefreshUserWorker.doWork: : enter", currentUser, account)
        val user = usersRepository.refreshCurrentUser()
        // No path here returns failure: a non-null user gives success, and null gives retry, so a
        // user that keeps failing is retried under the work's backoff policy.
        val result = user?.let {
            Result.success()
        } ?: Result.retry()
        // Logs the refreshed user, which may be null, in place of the injected one.
        LoggingUtils.logToTrace("RefreshUserWorker.doWork: : exit", user, account)
        return result
    }

}
