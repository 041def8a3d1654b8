/*
 * Builds the dashboard's view state from two sources. loadAttendanceOnlyData fetches times,
 * on-demand pay, attendance notices and migration status at the same time, combines them into a
 * DashboardModel, and flags a retry when the load fails. setDashboardConfiguration picks the
 * ordered card-id list for the user's role, may insert the feedback card, and then pushes model,
 * cards and account through updateState. Both methods read the data and cardsIds fields and do
 * nothing unless the current view state is Ready.
 */
package com.valnotix.wiw.ui.dashboard

import com.valnotix.wiw.announcement.model.RipplingMigrationStatusVM
import com.valnotix.wiw.ondemandpay.OnDemandPayVM
import com.valnotix.wiw.ui.dashboard.model.DashboardModel
import com.valnotix.wiw.util.ViewBindingUtils
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.TimesResponse
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.JvmField
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber

class DashboardPresenter(
    private val smaDashboardContentUseCase: SmaDashboardContentUseCase,
    private val employeeDashboardContentUseCase: EmployeeDashboardContentUseCase,
    private val timeTrackingRepository: TimeTrackingRepository,
    private val onDemandPayService: OnDemandPayService,
    private val repository: DashboardRepository,
    private val announcementRepository: AnnouncementRepository,
    private val contextProvider: CoroutineContextProvider,
    private val user: User
) : RenderableViewPresenter<DashboardViewState>() {

    /**
     * Holds the feedback-card subscription started in setDashboardConfiguration.
     */
    private val disposable = CompositeDisposable()

    /**
     * Card ids in display order, built by a content use case; addFeedbackRequestCard inserts into
     * this same list in place.
     */
    private var cardsIds: MutableList<Int>? = null

    private var dashboardView: RenderableView? = null

    /**
     * ANNOUNCEMENT_CARD_INDEX is used as an insert position, while FEEDBACK_CARD_INDEX and
     * ONBOARDING_CARD_INDEX are used as card ids within the list.
     */
    companion object {
        private const val ANNOUNCEMENT_CARD_INDEX = 0
        private const val FEEDBACK_CARD_INDEX = 13
        private const val ONBOARDING_CARD_INDEX = 24
    }

    @JvmField
    var data: DashboardModel? = null

    /**
     * Null whenever viewState is anything other than Ready, which makes both loaders return null
     * without doing any work.
     */
    val dataState: DashboardViewState.DataState?
        get() = (viewState as? DashboardViewState.Ready)?.dataState

    private suspend fun fetchTimes(): TimesResponse =
        timeTrackingRepository.getTimes(TimesQuery(Session.ME, Session.ME)).await()

    private suspend fun fetchOnDemandPay(): OnDemandPayVM =
        onDemandPayService.getOnDemandPayCard().await()

    /**
     * When the feature is off, no request is made. Request errors are logged and become an empty
     * list, so a failed notice fetch never fails the combined load.
     */
    private suspend fun fetchAttendanceNotices(): List<AttendanceNoticeBody> =
        if (announcementRepository.isAttendanceNoticeInfoEnabled())
            announcementRepository.getAttendanceNotices()
                .doOnError { Timber.e(it) }
                .onErrorReturn {
                    emptyList()
                }
                .await()
        else
            emptyList()

    /**
     * Like fetchAttendanceNotices, this never throws an Exception: it yields null when the feature
     * is disabled or the call fails.
     */
    private suspend fun fetchRipplingMigrationStatus(): RipplingMigrationStatusVM? =
        if (announcementRepository.isRipplingMigrationInfoEnabled()) {
            try {
                announcementRepository.getRipplingMigrationStatus().await()
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
        else
            null

    /**
     * Each fetch runs in its own async inside coroutineScope. If fetchTimes or fetchOnDemandPay
     * throws, the sibling fetches are cancelled and runCatching catches the error, so the
     * coroutine ends without crashing.
     */
    private fun loadAttendanceOnlyData(): Job? = dataState?.let { dataState ->
        scope.launch {
            val result = runCatching {
                coroutineScope {
                val timesDeferred = async {
                    fetchTimes()
                }
                val onDemandDeferred = async {
                    fetchOnDemandPay()
                }
                val attendanceNoticesDeferred = async {
                    fetchAttendanceNotices()
                }
                val ripplingMigrationStatusDeferred = async {
                    fetchRipplingMigrationStatus()
                }

                // The model is built only after all four results have arrived, whatever order they
                // finish in.
                val times = timesDeferred.await()
                val onDemand = onDemandDeferred.await()
                val attendanceNotices = attendanceNoticesDeferred.await()
                val ripplingMigrationStatus = ripplingMigrationStatusDeferred.await()

                DashboardModel.Builder(
                ).addAttendanceData(
                    times,
                    onDemand,
                    attendanceNotices,
                    ripplingMigrationStatus
                ).build()
                }
            }.onFailure {
                // Uses the state captured when the load was launched and only sets needsUserRetry,
                // so the model shown before stays on screen.
                withContext(contextProvider.main) {
                    updateState(dataState.copy(needsUserRetry = true))
                }
            }

            result.onSuccess { model ->
                withContext(contextProvider.main) {
                    data = model
                    // Reads the state again because it may have changed while fetching. If it is
                    // no longer Ready, data still holds the new model but no state update is sent.
                    val currentState = this@DashboardPresenter.dataState
                    if (currentState != null) {
                        updateState(currentState.copy(dashboardModel = model, needsUserRetry = false))
                    }
                }
            }.onFailure { err ->
                withContext(contextProvider.main) {
                    Timber.e(err)
                }
            }
        }
    }

    /**
     * Returns null when the state is not Ready. If user.isSMAH is true, the SMA use case builds
     * the list; otherwise the employee use case does.
     */
    fun setDashboardConfiguration(model: DashboardModel, account: Account): Unit? =
        dataState?.let { dataState ->
            Timber.i("setDashboardConfiguration($model: DashboardModel, $account: Account)")
            this.data = model

            cardsIds = if (user.isSMAH) {
                smaDashboardContentUseCase.invoke(model)
            } else {
                employeeDashboardContentUseCase.invoke(model)
            }
            // This local copy pins the list for the async callback, so a later call that replaces
            // the field does not change which list gets rendered.
            val cardsIds = cardsIds

            // If dashboardView is null, no subscription is made and no state update follows.
            ViewBindingUtils.whenNonNull(dashboardView) { v ->
                disposable.add(
                    repository.shouldDisplayFeedbackCard()
                        .subscribe { shouldDisplayFeedbackCard, err ->
                            if (err == null) {
                                if (shouldDisplayFeedbackCard == true) {
                                    addFeedbackRequestCard(cardsIds)
                                }
                            } else {
                                Timber.e(err)
                            }

                            // Reached with or without an error, so a failed check still renders
                            // the cards, only without the feedback card.
                            updateState(
                                dataState.copy(
                                    dashboardModel = data!!,
                                    cards = cardsIds!!,
                                    account = account,
                                    needsUserRetry = false
                                )
                            )
                        }
                )
            }
        }

    // The feedback card goes first, or right after the onboarding card when that one is shown.
    private fun addFeedbackRequestCard(cards: MutableList<Int>?) {
        val feedbackCardIndex =
            when {
                // For example, cards [24, 5] contain the onboarding id, so the feedback card goes
                // in at position 1 and the list becomes [24, 13, 5]. Cards [5] give [13, 5].
                cards?.contains(ONBOARDING_CARD_INDEX) == true -> 1
                else -> ANNOUNCEMENT_CARD_INDEX
            }

        // Does nothing when cards is null.
        cards?.add(feedbackCardIndex, FEEDBACK_CARD_INDEX)
    }

}
