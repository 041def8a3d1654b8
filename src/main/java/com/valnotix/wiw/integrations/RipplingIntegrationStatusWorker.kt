/*
 * Runs as a WorkManager coroutine job that reads the Rippling status from the repository and saves
 * an on/off flag in preferences. Its four lateinit fields are empty until doWork fills them from
 * the user component, so that call must come before any other work. The repository call is wrapped
 * so any thrown error becomes a logged failure instead of a crash.
 */
package com.valnotix.wiw.integrations

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.util.logging.LoggingUtils
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import javax.inject.Inject

/**
 * Fetches the Rippling integration status and stores in [AppPreferences]
 * whether the integration is enabled.
 * */
class RipplingIntegrationStatusWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    @Inject
    lateinit var currentUser: User

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var integrationsRepository: IntegrationsRepository

    @Inject
    lateinit var appPreferences: AppPreferences

    override suspend fun doWork(): Result {
        // Accessing any lateinit field before this line throws
        // UninitializedPropertyAccessException.
        Injector.userComponent.inject(this)

        LoggingUtils.logToTrace(
            "RipplingIntegrationStatusWorker.doWork: enter",
            currentUser,
            account
        )

        return runCatching {
            integrationsRepository.getRipplingIntegrationStatus()
        }.fold(
            onSuccess = { ripplingIntegrationStatusVM ->
                appPreferences.setRipplingIntegrationEnabled(ripplingIntegrationStatusVM.status == 1)
                Result.success()
            },
            onFailure = { error ->
                LoggingUtils.logToTrace(
                    "Failure to get rippling integration status",
                    currentUser,
                    account,
                    error
                )
                Result.failure()
            }
        )
    }
}
