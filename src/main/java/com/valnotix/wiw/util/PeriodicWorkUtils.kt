/*
 * Schedules and cancels the app's seven background refresh jobs through WorkManager.
 * startPeriodicWork builds one periodic request per worker class and enqueues each under a fixed
 * unique name. stopPeriodicWork cancels by those same names, so the two functions must keep their
 * name strings in step or a job will outlive a stop.
 */
package com.valnotix.wiw.util

import android.content.Context

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import com.valnotix.wiw.chat.services.WorkChatCacheWorker
import com.valnotix.wiw.data.RefreshV2ApiWorker
import com.valnotix.wiw.data.RefreshV3ApiWorker
import com.valnotix.wiw.data.account.RefreshAccountWorker
import com.valnotix.wiw.data.account.RefreshCurrentUserWorker
import com.valnotix.wiw.integrations.RipplingIntegrationStatusWorker
import com.valnotix.wiw.util.logging.LoggingUtils

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Every enqueue uses the REPLACE policy, so calling this again cancels any instance already under
 * the same name and restarts each schedule from now.
 */
fun startPeriodicWork(context: Context) {
    LoggingUtils.logToTrace("startPeriodicWork: enter")

    val workManager = WorkManager.getInstance(context)

    val refreshAccountWorkRequest =
        PeriodicWorkRequestBuilder<RefreshAccountWorker>(30L, TimeUnit.MINUTES)
            .build()

    val refreshCurrentUserWorkRequest =
        PeriodicWorkRequestBuilder<RefreshCurrentUserWorker>(30L, TimeUnit.MINUTES)
            .build()


    val userVerficationWorkRequest =
        PeriodicWorkRequestBuilder<VerifyUserWorker>(30L, TimeUnit.MINUTES)
            .build()

    // WorkManager raises any period below its 15-minute minimum to 15 minutes, so the 10-minute
    // requests here and the 5-minute cache request run at most every 15 minutes.
    val refreshV3ApiWorkRequest =
        PeriodicWorkRequestBuilder<RefreshV3ApiWorker>(10L, TimeUnit.MINUTES)
            .build()

    val refreshV2ApiWorkRequest =
        PeriodicWorkRequestBuilder<RefreshV2ApiWorker>(10L, TimeUnit.MINUTES)
            .build()

    val workChatCacheWorkRequest =
        PeriodicWorkRequestBuilder<WorkChatCacheWorker>(5L, TimeUnit.MINUTES)
            .build()

    val ripplingPeriodicRefreshWorkRequest =
        PeriodicWorkRequestBuilder<RipplingIntegrationStatusWorker>(30L, TimeUnit.MINUTES)
            .build()

    // The unique name is what stopPeriodicWork cancels by; it does not depend on the request
    // object, which is rebuilt on every call.
    workManager.enqueueUniquePeriodicWork(
        "refreshAccountWorker",
        ExistingPeriodicWorkPolicy.REPLACE,
        refreshAccountWorkRequest
    )

    workManager.enqueueUniquePeriodicWork(
        "refreshCurrentUserWorker",
        ExistingPeriodicWorkPolicy.REPLACE,
        refreshCurrentUserWorkRequest
    )

    workManager.enqueueUniquePeriodicWork(
        "verifyUserWorker",
        ExistingPeriodicWorkPolicy.REPLACE,
        userVerficationWorkRequest
    )
    workManager.enqueueUniquePeriodicWork(
        "refreshV3ApiWorker",
        ExistingPeriodicWorkPolicy.REPLACE,
        refreshV3ApiWorkRequest
    )
    workManager.enqueueUniquePeriodicWork(
        "refreshV2ApiWorker",
        ExistingPeriodicWorkPolicy.REPLACE,
        refreshV2ApiWorkRequest
    )
    workManager.enqueueUniquePeriodicWork(
        "workchatCacheWorker",
        ExistingPeriodicWorkPolicy.REPLACE,
        workChatCacheWorkRequest
    )

    workManager.enqueueUniquePeriodicWork(
        "RipplingIntegrationStatusWorker",
        ExistingPeriodicWorkPolicy.REPLACE,
        ripplingPeriodicRefreshWorkRequest
    )

    // The exit message goes to Timber's debug log, not through LoggingUtils.logToTrace like the
    // entry message.
    Timber.d(".startPeriodicWork: exit")
}

/**
 * Cancels the seven unique jobs by name; cancelling a name with no enqueued work has no effect, so
 * this can run before startPeriodicWork.
 */
fun stopPeriodicWork(context: Context) {
    LoggingUtils.logToTrace("stopPeriodicWork: enter")
    val workManager = WorkManager.getInstance(context)

    workManager.cancelUniqueWork("refreshAccountWorker")
    workManager.cancelUniqueWork("refreshCurrentUserWorker")
    workManager.cancelUniqueWork("refreshV3ApiWorker")
    workManager.cancelUniqueWork("refreshV2ApiWorker")
    workManager.cancelUniqueWork("verifyUserWorker")
    workManager.cancelUniqueWork("workchatCacheWorker")
    workManager.cancelUniqueWork("RipplingIntegrationStatusWorker")
    LoggingUtils.logToTrace("stopPeriodicWork: finished")
}
