/*
 * Runs as a WorkManager coroutine job that injects its dependencies, asks the repository for a
 * login token and broadcasts any token it gets as an event on the bus. When no token comes back,
 * it asks WorkManager to run the job again.
 */
package com.valnotix.wiw.login.logintoken

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.login.logintoken.model.LoginTokenRefreshedEvent
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.util.logging.LoggingUtils
import javax.inject.Inject

/**
 * Refreshes the login token.
 */
class RefreshLoginTokenWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

    @Inject
    lateinit var loginTokenRepository: LoginTokenRepository

    @Inject
    lateinit var schedulerProviderV2: SchedulerProviderV2

    override suspend fun doWork(): Result {
        // Both fields are lateinit, so injection must happen before the repository is used, or the
        // access throws.
        Injector.getUserComponent().inject(this)

        LoggingUtils.logToTrace("RefreshLoginTokenWorker.createWork: enter")
        val loginToken = loginTokenRepository.getLoginTokenAsync()

        return if (loginToken != null) {
            LoggingUtils.logToTrace("RefreshLoginTokenWorker.createWork: successfully refreshed token")
            RxBus2.send(LoginTokenRefreshedEvent(loginToken))
            Result.success()
        } else {
            LoggingUtils.logToTrace("RefreshLoginTokenWorker.createWork: failed to refresh token")
            // A null token counts as failure, and retry lets WorkManager reschedule the job under
            // its backoff policy.
            Result.retry()
        }
    }

}
