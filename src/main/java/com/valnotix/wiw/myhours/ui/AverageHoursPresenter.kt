/*
 * Loads hour and wage statistics for a five-week window around the current week and pairs them
 * with on-demand pay totals. The result becomes an AverageHoursViewModel that the presenter pushes
 * to the attached view. attachView must come before detachView. The loaded model is cached in
 * viewModel, so a later attachView on the same presenter skips the network and rebinds at once.
 * detachView drops the view and disposes the subscription, so no callback outlives the view.
 */
package com.valnotix.wiw.myhours.ui

import android.os.Bundle
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.myhours.getDefaultStartOfWeek
import com.valnotix.wiw.myhours.myHoursQueriesMap
import com.valnotix.wiw.ondemandpay.ClairEnablementStrategy
import com.valnotix.wiw.ondemandpay.ClairUserRepository
import com.valnotix.wiw.ondemandpay.EntryPoint
import com.valnotix.wiw.ondemandpay.OnDemandPayVM
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.cynovio.core.api.Version3API
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.myhours.HourWageStatsResponse
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import org.joda.time.DateTime

class AverageHoursPresenter(private var api: Version3API,
                            private var account: Account,
                            private var currentUser: User,
                            private var schedulerProviderV2: SchedulerProviderV2,
                            private val clairUserRepository: ClairUserRepository,
                            private val clairEnablementStrategy: ClairEnablementStrategy) : AverageHoursContract.Presenter {

    /**
     * Holds the subscription from the latest attachView so that detachView can dispose it.
     */
    private var disposable: Disposable? = null
    internal var view: AverageHoursContract.View? = null
    internal var viewModel: AverageHoursViewModel? = null

    override fun attachView(view: AverageHoursContract.View, savedState: Bundle?) {
        this.view = view
        // A cached model is wrapped in Single.just, so a re-attach neither shows loading nor calls
        // the API.
        val single = viewModel?.let { Single.just(it) } ?: run {
                        view.showLoading(true)
                        // Uses the account schedule's start of week, falling back to the default
                        // when settings or schedule is null.
                        val startDate = account.settings?.schedule?.getStartOfWeek(DateTime.now())
                                ?: getDefaultStartOfWeek(DateTime.now())
                        // Two weeks before through two weeks after the current week
                        val startTime = startDate.minusWeeks(2).withTimeAtStartOfDay()
                        // Example: for a week starting on day S, the window runs from S minus 14
                        // days at 00:00 to S plus 20 days at 23:59:59, which is 35 days.
                        val endTime = startDate.plusWeeks(2)
                                .plusDays(6)
                                .withHourOfDay(23)
                                .withMinuteOfHour(59)
                                .withSecondOfMinute(59)

                        val queriesMap = myHoursQueriesMap(startTime, endTime, currentUser.id.toString())
                        // zipWith emits only when both the stats call and the on-demand pay totals
                        // succeed; if either fails, the error callback runs instead. The origin is
                        // set to MY_HOURS, and the enablement flag is read when the pair is
                        // combined.
                        api.getHourWageStats(queriesMap)
                                .map { it.errorOrData() }
                                .zipWith(clairUserRepository.getClairUserTotalsSingle(),
                                        BiFunction<HourWageStatsResponse, OnDemandPayVM, AverageHoursViewModel> { hoursResponse, clairUser ->
                                            AverageHoursViewModel(hoursResponse,
                                                    clairUser.copy(origin = EntryPoint.MY_HOURS),
                                                    clairEnablementStrategy.isClairEnabledForCurrentUser()) }) }

        // The transformer from schedulerProviderV2 decides the threads for the work and the
        // callbacks.
        disposable = single.compose(schedulerProviderV2.singleScheduler<AverageHoursViewModel>())
                .subscribe({ viewModelLet ->
                    this.viewModel = viewModelLet
                    this.view?.showLoading(false)
                    // Data is bound only when the response has at least one week and some week has
                    // non-zero hours; otherwise showNoData still receives the model.
                    if (viewModelLet.numDataPoints >= 1 && viewModelHasHours(viewModelLet)) {
                        this.view?.bindData(viewModelLet)
                    } else {
                        this.view?.showNoData(viewModelLet)
                    }
                }, { throwable ->
                    this.view?.showLoading(false)
                    // If the derived error has no message, loading is hidden but no error is
                    // shown.
                    APIErrorHelper.getError(throwable).message?.let { this.view?.showError(it) }
                })
    }

    override fun detachView() {
        view = null
        disposable?.dispose()
    }

    /**
     * Accounts with attendance are judged on actual hours and others on scheduled hours. For
     * example, weeks with 0 actual and 8 scheduled hours count as having hours only when
     * hasAttendance is false.
     */
    private fun viewModelHasHours(viewModel: AverageHoursViewModel): Boolean {
        val isActualAttendance = account.hasAttendance()
        return when (isActualAttendance) {
            true -> viewModel.weeks.isNotEmpty() && viewModel.weeks.any {
                it.actual.totalHours > 0.0f
            }
            false -> viewModel.weeks.isNotEmpty() && viewModel.weeks.any {
                (it.scheduled.totalHours) > 0.0f
            }
        }
    }

    override fun saveState(outState: Bundle) {
    }
}
