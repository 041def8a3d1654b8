/*
 * A WorkManager RxWorker that checks whether cached V2 data has outlived its time to live and,
 * only if so, force-refreshes sites and positions in parallel on the IO scheduler. Fields are
 * filled by the user component at the start of createWork, so they must not be read earlier. A
 * full refresh stamps the current time in TimeToLiveRepository. A failed refresh is logged and
 * reported as a failure result rather than an error.
 */
package com.valnotix.wiw.data

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.valnotix.wiw.data.position.PositionsRepository
import com.valnotix.wiw.data.site.SitesRepository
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

class RefreshV2ApiWorker(appContext: Context, params: WorkerParameters) : RxWorker(appContext, params) {

    @Inject
    lateinit var sitesRepository: SitesRepository

    @Inject
    lateinit var positionsRepository: PositionsRepository

    @Inject
    lateinit var timeToLiveRepository: TimeToLiveRepository

    @field:Named("currentUser")
    @Inject
    lateinit var currentUser: User

    @field:Named("account")
    @Inject
    lateinit var account: Account

    @Inject
    lateinit var schedulerProviderV2: SchedulerProviderV2

    override fun createWork(): Single<Result> {
        // Must run before anything below, since every lateinit field is read after this point.
        Injector.getUserComponent().inject(this)

        LoggingUtils.logToTrace("RefreshV2ApiWorker.createWork: enter", currentUser, account)

        return rxSingle { timeToLiveRepository.shouldRefreshData("v2_time_to_live", false, V2_TIME_TO_LIVE_TIME_TO_LIVE) }.flatMap { shouldRefresh ->
            if (shouldRefresh) {
                // Zip waits for both forced refreshes and discards their results; an error from
                // either one fails the whole chain.
                return@flatMap Single
                    .zip(
                        sitesRepository.listAllSitesSingle(forceRefresh = true),
                        positionsRepository.listAllPositionsSingle(forceRefresh = true),
                        { _, _ -> Unit })
                    .compose(schedulerProviderV2.singleIoScheduler())
                    .map {
                        LoggingUtils.logToTrace(
                            "RefreshV2ApiWorker.createWork: successfully refreshed V2 data", currentUser, account
                        )
                        Result.success()
                    }
                    .doOnSuccess {
                        // Placed before onErrorReturn, so the refresh time is stamped only when
                        // both refreshes succeed, never after a failure.
                        timeToLiveRepository.setLastRefreshForV2ApiData(DateTime.now())
                    }.onErrorReturn {
                        LoggingUtils.logToTrace(
                            "RefreshV2ApiWorker.createWork: failed to refresh V2 data", currentUser, account, it
                        )
                        // The error becomes a failure result here, so the returned Single itself
                        // never errors.
                        Result.failure()
                    }
            }

            // Data still within its time to live: report success without any network call or
            // timestamp change.
            Single.just(Result.success())
        }
    }
}
