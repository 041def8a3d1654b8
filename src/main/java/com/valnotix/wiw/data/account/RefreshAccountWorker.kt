/*
 * Runs one background refresh of the current account and turns the outcome into a WorkManager
 * result. The worker fills its fields from the user component, asks the accounts repository for
 * the refreshed account on the IO scheduler, and maps it to success or failure. An error from the
 * repository becomes a failure result, and a refresh that takes more than ten seconds gets one
 * more attempt.
 */
package com.valnotix.wiw.data.account

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.valnotix.wiw.account.AccountImpl
import com.valnotix.wiw.account.AccountsRepository
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.util.logging.LoggingUtils
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject

/**
 * Name under which this worker can be scheduled and looked up.
 */
const val REFRESH_ACCOUNT_WORKER_NAME = "refreshAccountWorker"

class RefreshAccountWorker(appContext: Context, workerParams: WorkerParameters) : RxWorker(appContext, workerParams) {

    @Inject
    lateinit var accountsRepository: AccountsRepository

    @Inject
    lateinit var schedulerProviderV2: SchedulerProviderV2

    @Inject
    lateinit var currentUser: User

    @Inject
    lateinit var account: Account

    @SuppressLint("CheckResult")
    override fun createWork(): Single<Result> {
        // Must run before any field is read, because each lateinit field throws until it is
        // injected.
        Injector.userComponent.inject(this)

        LoggingUtils.logToTrace("RefreshAccountWorker.createWork: enter", currentUser, account)
        // Order matters: onErrorReturn comes before timeout, so only a TimeoutException reaches
        // retry. RxJava counts tries from 1, so tries <= 1 allows one resubscription, and a second
        // timeout is emitted as an error from the returned Single.
        return accountsRepository
                .refreshCurrentAccount()
                .compose(schedulerProviderV2.singleIoScheduler())
                .map { refreshedAccount ->
                    if (refreshedAccount !is AccountImpl.InvalidAccountVM) {
                        LoggingUtils.logToTrace("RefreshAccountWorker.createWork: successfully refreshed account", currentUser, refreshedAccount)
                        Result.success()
                    } else {
                        // Logs the injected account, since the invalid refreshed value has nothing
                        // useful to show.
                        LoggingUtils.logToTrace("RefreshAccountWorker.createWork: received invalid account from repository", currentUser, account)
                        Result.failure()
                    }
                }
                .onErrorReturn {
                    LoggingUtils.logToTrace("RefreshAccountWorker.createWork: failed to refresh account", currentUser, account, it)
                    Result.failure()
                }
                .timeout(10, TimeUnit.SECONDS)
                // retry once more only when the refresh timed out
                .retry { tries, throwable ->
                    throwable is TimeoutException && tries <= 1
                }
    }
}
