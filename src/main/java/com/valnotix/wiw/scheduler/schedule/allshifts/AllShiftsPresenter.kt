/*
 * Presenter for a week of all shifts: for supervisors it totals scheduled hours, and it runs
 * publish, unpublish and delete on shifts by id. attachView must come first, because it stores the
 * view and creates the coroutine scope that the publish check launches in. detachView nulls the
 * view, clears the Rx subscriptions and cancels that scope, so later results reach no view.
 * Publishing may first run a conflicts check in a coroutine, then either shows a concerns dialog
 * or falls through to publishShifts. Like unpublish and delete, publishShifts goes through a
 * repository Rx stream and reports success or an API error back to the view.
 */
package com.valnotix.wiw.scheduler.schedule.allshifts

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.employee.conflict.ImpactType
import com.valnotix.wiw.myhours.displayableHours
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.scheduler.schedule.CalendarRangeTracker
import com.valnotix.wiw.scheduler.schedule.SchedulerRepository
import com.valnotix.wiw.scheduler.schedule.WeekViewModel
import com.valnotix.wiw.schedulingrules.ConflictsRepository
import com.cynovio.core.model.Account
import com.cynovio.core.model.ApiError
import com.cynovio.core.model.User
import com.cynovio.core.util.CoroutineContextProvider
import com.cynovio.core.util.ShiftListable
import io.reactivex.disposables.CompositeDisposable
import java.util.NavigableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Minutes
import timber.log.Timber

class AllShiftsPresenter(
        private val repository: SchedulerRepository,
        private val conflictsRepository: ConflictsRepository,
        private val calendarRangeTracker: CalendarRangeTracker,
        private val appPreferences: AppPreferences,
        private val account: Account,
        private val featureRouter: FeatureRouter,
        private val currentUser: User,
        private val contextProvider: CoroutineContextProvider,
        private val analyticsDispatcher: AnalyticsDispatcher,
        private val schedulerProvider: SchedulerProviderV2
) : AllShiftsArchitecture.AllShiftsPresenter {

    private var view: AllShiftsArchitecture.View? = null
    /**
     * Set only in attachView; reading it before then, as maybePublishShifts does, throws because
     * it is lateinit.
     */
    private lateinit var scope: CoroutineScope

    override fun saveState(outState: Bundle) {
    }

    override fun confirmDelete() {
        view?.showDeleteConfirmDialog()
    }

    override fun onDataSet(model: WeekViewModel) {
        // Only supervisors get a total; for other users the hours text is never set.
        if (currentUser.canSupervise()) {
            view?.let { currentView ->
                val shifts = model.scheduleItems.filterIsInstance<ShiftViewModel>()
                // Scheduled hours minus breaks, counted once per shift instance
                val hours = shifts.map {
                    // Multiplying by 60 treats breakTime as hours and subtracts it from the shift
                    // length in minutes. For example, 09:00 to 17:30 is 510 minutes; a 0.5 break
                    // removes 30, giving 480, then 480 / 60 = 8 hours, and with 2 instances the
                    // shift adds 16.
                    val breakMinutes = it.breakTime * 60
                    val totalMinutes = Minutes.minutesBetween(it.startDateTime, it.endDateTime).minutes - breakMinutes
                    (totalMinutes / 60 * it.instances)
                }.sum()

                currentView.setTotalHoursText(displayableHours(hours))
            }
        }
    }

    override fun maybePublishShifts(shifts: List<ShiftViewModel>, activity: AppCompatActivity) {
        analyticsDispatcher.trackPublishAllShiftsClicked(activity)
        // When the scheduling-rules setting is on, conflicts are checked before publishing;
        // otherwise the ids are published straight away.
        if (featureRouter.isSchedulingRulesAccountSettingEnabled()) {
            // Indicate that we're fetching concerns
            view?.renderPublishLoading()
            // Runs in the scope from attachView, so detachView cancels a check still in flight.
            scope.launch {
                runCatching {
                    val builder = ConflictsRepository.ConflictConstraints.Builder()
                        .showOt(featureRouter.isOtVisibilityEnabled())
                    // A missing settings or payroll object counts as false.
                    val useSowForOt = account.settings?.payroll?.useSowForOt == true
                    conflictsRepository.getConflictsForPublishingShifts(
                        shifts,
                        calendarRangeTracker.startOfWeekDate,
                        calendarRangeTracker.endOfWeekDate,
                        builder
                            .useSowForOt(useSowForOt)
                            .withOtAndMax()
                            .withSchedulingRules()
                            .withAvailabilityAndTimeOff()
                            .withShiftConflicts()
                            .impactType(ImpactType.PUBLISHING)
                            .filterToOneShift(false)
                            .build(),
                    )
                }.onSuccess { conflictsPerShift ->
                    withContext(contextProvider.main) {
                        // Hide publish loading
                        view?.renderStopPublishLoading()
                        // If the newly calculated conflicts/concerns don't warrant a dialog, continue
                        // to submit the shift request and move on.
                        val shouldProgress = conflictsPerShift.isNotEmpty() && conflictsPerShift.any {
                            // The dialog opens when at least one per-shift result reports a
                            // concern or a conflict. An empty list or an all-clear result
                            // publishes directly.
                            it.hasShiftConcerns() || it.hasConflict()
                        }
                        if (shouldProgress) {
                            // The dialog gets both the conflict results and every shift id, so it
                            // can decide about publishing the whole set.
                            view?.showConcernsDialog(
                                conflictsPerShift,
                                shifts.map { it.id },
                            )
                        } else {
                            publishShifts(shifts.map { it.id })
                        }
                    }
                }.onFailure { e ->
                    Timber.e(
                        e,
                        "Error checking schedule concerns"
                    )
                    // View calls are made on the main context; the loading indicator is stopped
                    // before the error is shown.
                    withContext(contextProvider.main) {
                        view?.renderStopPublishLoading()
                        view?.showApiError(e)
                    }
                }
            }
        } else {
            // Publish without flag
            publishShifts(shifts.map { it.id })
        }
    }

    override fun attachView(view: AllShiftsArchitecture.View, savedState: Bundle?) {
        this.view = view
        // Cancelling the old scope first means work from an earlier attach cannot keep running
        // alongside the new one.
        if (::scope.isInitialized) scope.cancel()
        scope = contextProvider.createScope()
    }

    /**
     * Holds the delete, publish and unpublish subscriptions; clear() in detachView disposes them
     * while leaving the container usable for the next attach.
     */
    private val disposables = CompositeDisposable()

    override fun detachView() {
        view = null
        disposables.clear()
        if (::scope.isInitialized) scope.cancel()
    }

    /**
     * The raw throwable goes to the view here, while publish and unpublish convert it to an
     * ApiError and log it to analytics first.
     */
    override fun deleteShifts(ids: List<Long>) {
        disposables.addAll(
            repository.deleteShifts(ids)
                .compose(schedulerProvider.appScheduler())
                .subscribe({
                    view?.showSuccessSnackBar(R.string.shifts_deleted)
                    // A successful delete asks the view to reload so removed shifts disappear from
                    // the week.
                    view?.triggerRefresh()
                }, {
                    view?.showApiError(it)
                })
        )
    }

    override fun publishShifts(ids: List<Long>) {
        disposables.addAll(
            repository.publishShifts(ids)
                    .compose(schedulerProvider.appScheduler())
                    .subscribe({
                        // The publish event is sent before the snackbar and refresh, and only on
                        // success.
                        view?.sendShiftPublishEvent()
                        view?.showSuccessSnackBar(R.string.shifts_published)
                        view?.triggerRefresh()
                    }, { throwable ->
                        val apiError: ApiError = APIErrorHelper.getError(throwable)
                        // Error code and message are turned into strings for the analytics event
                        // before the error is shown.
                        analyticsDispatcher.trackSchedulerPublishErrorShow(apiError.code.toString(), apiError.message.toString())
                        view?.showApiError(apiError)
                    })
        )
    }

    override fun unpublishShifts(ids: List<Long>) {
        disposables.addAll(
            repository.unpublishShifts(ids)
                .compose(schedulerProvider.appScheduler())
                .subscribe({
                    view?.showSuccessSnackBar(R.string.shifts_unpublished)
                    view?.triggerRefresh()
                }, { throwable ->
                    val apiError: ApiError = APIErrorHelper.getError(throwable)
                    // Mirrors the publish error path, but with the unpublish analytics event.
                    analyticsDispatcher.trackSchedulerUnpublishErrorShow(apiError.code.toString(), apiError.message.toString())
                    view?.showApiError(apiError)
                })
        )
    }

    /**
     * The same week bounds are passed to the conflicts check in maybePublishShifts.
     */
    override fun getStartDate(): DateTime = calendarRangeTracker.startOfWeekDate

    override fun getEndDate(): DateTime = calendarRangeTracker.endOfWeekDate

    /**
     * Suspends on the repository and returns its shifts grouped under DateTime keys in a navigable
     * map.
     */
    override suspend fun provideDataObservable(): NavigableMap<DateTime, ArrayList<ShiftListable>> =
        repository.getSchedulerData()

    override fun trackPublishShifts() {
        analyticsDispatcher.trackSchedulerPublishSendSelect()
    }

    override fun getAccount() = account

    override fun getUser() = currentUser
}
