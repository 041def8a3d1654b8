/*
 * A WorkManager RxWorker that force-refreshes the lite lists of users and locations in parallel,
 * but only when the V3 time to live has run out and the current user and account pass isUserValid.
 * Dependencies are injected at the start of createWork, before any field is read. After both
 * refreshes succeed the current time is recorded; a failure is logged and returned as a failure
 * result.
 */
package com.valnotix.wiw.data

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.util.logging.LoggingUtils
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.rx2.rxSingle
import org.joda.time.DateTime

class RefreshV3ApiWorker(appContext: Context, params: WorkerParameters) : RxWorker(appContext, params) {

    @Inject
    lateinit var locationsRepository: LocationsRepository

    @Inject
    lateinit var usersRepository: UsersRepository

    @Inject
    lateinit var timeToLiveRepository: TimeToLiveRepository

    @field:Named("currentUser")
    @Inject
    lateinit var currentUser: User

    @field:Named("account")
    @Inject
    lateinit var account: Account

    @Inject
    lateinit var schedulerProvidersV2: SchedulerProviderV2

    override fun createWork(): Single<Result> {
        // Must come first, because the log call and the checks below read the injected fields.
        Injector.getUserComponent().inject(this)

        LoggingUtils.logToTrace("RefreshV3ApiWorker.createWork: enter", currentUser, account)

        // Both conditions must hold; when data is stale but the user is invalid, the worker still
        // reports success and leaves the last-refresh time unchanged, so the next run checks
        // again.
        return rxSingle { timeToLiveRepository.shouldRefreshData("v3_time_to_live", false, V3_TIME_TO_LIVE_TIME_TO_LIVE) }.flatMap { shouldRefresh ->
            if (shouldRefresh && isUserValid()) {
                val usersLiteSingle = usersRepository.listAllUsersLiteSingle(true)
                val locationsLiteSingle = locationsRepository.listAllLocationsLiteSingle(true)
                // Results of both lists are discarded; the zip only signals that both completed,
                // and either error fails the chain.
                return@flatMap Single
                    .zip(
                        usersLiteSingle,
                        locationsLiteSingle,
                        { _, _ -> Unit })
                    .compose(schedulerProvidersV2.singleIoScheduler())
                    .map {
                        LoggingUtils.logToTrace(
                            "RefreshV3ApiWorker.createWork: successfully refreshed V3 data",
                            currentUser,
                            account
                        )
                        Result.success()
                    }
                    .doOnSuccess {
                        // Sits before onErrorReturn, so the timestamp is written only after both
                        // refreshes succeed.
                        timeToLiveRepository.setLastRefreshForV3APIData(DateTime.now())
                    }.onErrorReturn {
                        LoggingUtils.logToTrace(
                            "RefreshV3ApiWorker.createWork: failed to refresh V3 data", currentUser, account, it
                        )
                        // Converting the error here keeps the returned Single from erroring.
                        Result.failure()
                    }
            }

            // Nothing stale or user not valid: succeed without touching the network.
            Single.just(Result.success())
        }
    }

    /**
     * All four checks must pass; for example, an activated, undeleted user with accountId 0 still
     * fails.
     */
    private fun isUserValid(): Boolean {
        return !currentUser.isDeleted
                && currentUser.accountId > 0
                && currentUser.isActivated()
                && !account.isDeactivated
    }
}
