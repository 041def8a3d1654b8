/*
 * Loads a payroll, its stats and a user for a position summary screen and turns the results into
 * view states for an attached view. attachView reads ids from a saved Bundle, then either shows
 * the kept state again or starts the first load. zipFunc and aggregateBiConsumer fill the payroll
 * and user fields that displayData later reads. detachView drops the view and clears pending
 * subscriptions.
 */
package com.valnotix.wiw.attendance.payroll.read

import android.os.Bundle
import com.valnotix.wiw.attendance.payroll.PayrollRepository
import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.attendance.payroll.model.PayrollStatsResponseViewModel
import com.valnotix.wiw.attendance.timesheets.formatDateRangeForTitle
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.RequestsRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.util.getAppropriateStartOfWorkDay
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function3
import kotlinx.coroutines.rx2.rxSingle
import org.joda.time.DateTime
import java.util.concurrent.TimeoutException

class PayrollPositionSummaryPresenter(
    internal val payrollRepository: PayrollRepository,
    private val requestsRepository: RequestsRepository,
    private val usersRepository: UsersRepository,
    private val currentUser: User,
    private val account: Account,
    appPreferences: AppPreferences,
    private val schedulerProviderV2: SchedulerProviderV2 = SchedulerProviderV2()
) {

    internal var view: PayrollPositionSummaryView? = null
    /**
     * Only states passed through updateState are stored here, so loading and error renders are
     * never restored after the view is recreated.
     */
    internal var state: PayrollPositionSummaryViewState =
        PayrollPositionSummaryViewState.LoadingState.InitialLoading

    private val disposables = CompositeDisposable()

    private lateinit var payroll: PayrollVM
    private var payrollId = -1L
    private var userId = -1L
    private var payrollStart: DateTime? = null
    private var payrollEnd: DateTime? = null
    private val is24HourFormat = appPreferences.is24HourTime()
    private lateinit var user: User

    fun attachView(view: PayrollPositionSummaryView, savedState: Bundle?) {
        this.view = view

        // A null Bundle and a missing key both give -1L, and refreshData then returns without
        // making any request.
        payrollId =
            savedState?.getLong(KEY_PAYROLL_ID, -1L) ?: -1L
        userId =
            savedState?.getLong(KEY_USER_ID, -1L) ?: -1L
        payrollStart = savedState?.getDateTime(KEY_PAYROLL_START)
        payrollEnd = savedState?.getDateTime(KEY_PAYROLL_END)

        // Any state other than InitialLoading means the presenter outlived its view, so no new
        // request is made.
        if (state !is PayrollPositionSummaryViewState.LoadingState.InitialLoading) {
            //view was recreated, restore old state
            updateState(state)
        } else {
            refreshData(isForceRefresh = false, isInitialLoad = true)
        }
    }

    fun detachView() {
        view = null
        // clear rather than dispose, so the same CompositeDisposable still accepts the
        // subscriptions made after a later attachView.
        disposables.clear()
    }

    fun buildTitle(start: DateTime, end: DateTime, name: String): String {
        // For the name "Name", the result is "Name, " followed by whatever formatDateRangeForTitle
        // returns for the range.
        return "$name, ${formatDateRangeForTitle(start, end)}"
    }

    fun onSwipeRefresh() {
        // Forces a fresh fetch, and the view shows ActionLoading because isInitialLoad keeps its
        // default of false.
        refreshData(true)
    }

    private fun refreshData(isForceRefresh: Boolean = false, isInitialLoad: Boolean = false) {
        // capture the ids so later changes don't affect this request
        val tmpPayrollId = payrollId
        val tmpUserId = userId
        if (tmpPayrollId <= 0 || tmpUserId <= 0) {
            return
        }
        val payrollRequest = payrollRepository.getPayrollByIdSingle(tmpPayrollId, isForceRefresh)
        val disposable = payrollRequest
            .doOnSubscribe {
                // This is rendered directly rather than through updateState, so the stored state
                // keeps the previous data while loading.
                val loadingState = if (isInitialLoad) {
                    PayrollPositionSummaryViewState.LoadingState.InitialLoading
                } else {
                    PayrollPositionSummaryViewState.LoadingState.ActionLoading
                }
                view?.render(loadingState)
            }
            .flatMap { payroll ->
                this.payroll = payroll

                // rxSingle wraps the suspending getPayrollStats call as a Single so it can take
                // part in the zip.
                val statsRequest = rxSingle {
                    payrollRepository.getPayrollStats(tmpPayrollId, isForceRefresh)
                }
                val userRequest = usersRepository.getUserSingleById(tmpUserId, isForceRefresh)

                // The zip waits for all three sources, and if the stats or user request fails,
                // only the error reaches the consumer.
                Single.zip(
                    Single.just(payroll),
                    statsRequest,
                    userRequest,
                    zipFunc
                )
            }
            .compose(schedulerProviderV2.singleScheduler())
            .subscribe(aggregateBiConsumer)

        disposables.add(disposable)
    }

    /**
     * This runs before aggregateBiConsumer, so user is already set when displayData reads it for
     * the title.
     */
    private val zipFunc = Function3<PayrollVM, PayrollStatsResponseViewModel, User, PayrollPositionSummaryStateModel> { payroll, stats, user ->
        this.user = user
        PayrollPositionSummaryStateModel(
            payroll,
            user,
            stats,
            currentUser,
            account,
            getAppropriateStartOfWorkDay(account.settings?.payroll)
        )
    }

    /**
     * RxJava passes either a value or an error, never both, so only one branch runs for each
     * request.
     */
    private val aggregateBiConsumer = BiConsumer<PayrollPositionSummaryStateModel?, Throwable?> { result, throwable ->
        if (result != null) {
            displayData(result)
        }
        if (throwable != null) {
            displayError(throwable)
        }
    }

    private fun displayData(payrollPositionSummaryStateModel: PayrollPositionSummaryStateModel) {
        // If either date is missing, the title is null but the data state is still shown.
        val title = if (payroll.startDate != null && payroll.endDate != null) {
            buildTitle(payroll.startDate!!, payroll.endDate!!, user.shortName)
        } else {
            null
        }

        val state = PayrollPositionSummaryViewState.DataState(payrollPositionSummaryStateModel, title)
        updateState(state)
    }

    private fun displayError(error: Throwable) {
        // A timeout gets its own state, and any other error keeps its cause in ApiError, but
        // neither state is stored.
        val errorState = if (error is TimeoutException) {
            PayrollPositionSummaryViewState.ErrorState.Timeout
        } else {
            PayrollPositionSummaryViewState.ErrorState.ApiError(error)
        }
        view?.render(errorState)
    }

    private fun updateState(state: PayrollPositionSummaryViewState) {
        // The view may be null while detached, and the state is still kept for the next
        // attachView.
        view?.render(state)
        this.state = state
    }

    fun saveState(outState: Bundle) {

    }

    private fun Bundle.getDateTime(key: String): DateTime? {
        // as? gives null when the key is absent or holds a value that is not a DateTime.
        return getSerializable(key) as? DateTime
    }

    companion object {
        private const val KEY_PAYROLL_ID = "com.valnotix.wiw.attendance.payroll.read.positionSummary.payrollId"
        private const val KEY_PAYROLL_START = "com.valnotix.wiw.attendance.payroll.read.positionSummary.startDate"
        private const val KEY_PAYROLL_END = "com.valnotix.wiw.attendance.payroll.read.positionSummary.endDate"
        private const val KEY_USER_ID = "com.valnotix.wiw.attendance.payroll.read.positionSummary.userId"
    }
}
