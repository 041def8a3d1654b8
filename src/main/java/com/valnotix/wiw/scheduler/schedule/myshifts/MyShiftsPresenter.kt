/*
 * Builds and drives a week-of-my-shifts screen. provideData assembles the week's WeekViewModel
 * and, when shift confirmation is enabled, adds a count of unacknowledged shifts that also covers
 * the following week. onDataSet then collects the IDs of this week's confirmable shifts into
 * shiftIds, toggles the confirm UI and sets the total hours text. confirmShifts sends whatever
 * shiftIds holds at that moment, so it has shifts to confirm only once onDataSet has run. Every
 * state change goes through updateState, which renders only while a view is attached.
 */
package com.valnotix.wiw.scheduler.schedule.myshifts

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.myhours.displayableHours
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.scheduler.confirmation.ConfirmationRepository
import com.valnotix.wiw.scheduler.schedule.CalendarRangeTracker
import com.valnotix.wiw.scheduler.schedule.SchedulerRepository
import com.valnotix.wiw.scheduler.schedule.WeekViewModel
import com.valnotix.wiw.scheduler.schedule.toRedesignWeekViewModel
import com.valnotix.wiw.ui.SimplePresenter
import com.cynovio.core.api.FullyAuthAPI
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.rx2.await
import org.joda.time.Minutes
import rx.functions.Func1

class MyShiftsPresenter(
    private val repo: ConfirmationRepository,
    private val scheduleProvider: SchedulerProviderV2,
    private val calendarRangeTracker: CalendarRangeTracker,
    private val emptyListMessageMapper: Func1<WeekViewModel, WeekViewModel>,
    private val featureRouter: FeatureRouter,
    private val repository: SchedulerRepository,
    private val fullyAuthApi: FullyAuthAPI,
    private val forceConfirm: Boolean,
    private val currentUser: User,
    private val account: Account,
): SimplePresenter<MyShiftsView>() {
    /**
     * Set by attachView and cleared by detachView; every view call is made through ?. so updates
     * arriving after detach are dropped.
     */
    private var view: MyShiftsView? = null
    private var state: MyShiftsViewState = MyShiftsViewState()
    /**
     * IDs found by the latest onDataSet; confirmShifts sends this list as it stands, even when it
     * is empty.
     */
    private var shiftIds: List<Long> = mutableListOf()
    private val disposables: CompositeDisposable = CompositeDisposable()
    override fun attachView(view: MyShiftsView, savedState: Bundle?) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
        // Clearing disposes an in-flight confirm request, so its result is never rendered after
        // detach.
        disposables.clear()
    }

    fun confirmShifts() {
        // Each state is built fresh, so any earlier error or success flag is dropped here.
        updateState(MyShiftsViewState(showConfirmShiftsUi = true, isConfirmingShifts = true))

        val disposable = repo.confirmShifts(shiftIds)
            .compose(scheduleProvider.singleScheduler())
            .doFinally { disposables.clear() }
            .subscribe { response, e ->
                if (response != null) {
                    // Success is rendered and then immediately replaced by the default state,
                    // which also hides the confirm UI.
                    updateState(MyShiftsViewState(showConfirmSuccess = true))
                    updateState(MyShiftsViewState())
                }

                if (e != null) {
                    // Falls back to toString when the exception has no message; the confirm UI
                    // stays shown.
                    updateState(MyShiftsViewState(error = e.message ?: e.toString(), showConfirmShiftsUi = true))
                }
            }

        disposables.add(disposable)
    }

    fun onDataSet(model: WeekViewModel) {
        findUnconfirmedShiftsAndToggleUi(model.scheduleItems)
        if (forceConfirm) {
            // The count comes from the model, where provideData may already have added next week's
            // unconfirmed shifts.
            showConfirmShiftsStickyRow(model.unconfirmedShifts)
        }
        view?.apply {
            setTotalHoursText(displayableHours(
                model.scheduleItems.filterIsInstance<ShiftViewModel>()
                    .map {
                        // breakTime is scaled by 60 and subtracted from minutes, so it is taken as
                        // hours: a 09:00 to 17:00 shift with breakTime 0.5 gives 480 - 30 = 450
                        // minutes, or 7.5 hours, before multiplying by instances.
                        val breakHours = it.breakTime * 60f
                        val minutes = Minutes.minutesBetween(it.startDateTime, it.endDateTime).minutes - breakHours
                        val hours = minutes / 60f
                        hours * it.instances
                    }
                    .sum())
            )
        }
    }

    private fun showConfirmShiftsStickyRow(count: Int) {
        view?.apply { showConfirmShiftsText(count) }
    }

    private fun findUnconfirmedShiftsAndToggleUi(data: List<Any>) {
        unconfirmedShifts(data)
            .map { it.map { it.id } }
            .compose(scheduleProvider.singleScheduler())
            .subscribe { shiftIds, e ->
                if (shiftIds != null) {
                    // The confirm UI shows only when at least one ID was found; an empty list
                    // hides it.
                    updateState(MyShiftsViewState(showConfirmShiftsUi = shiftIds.isNotEmpty()))
                    this.shiftIds = shiftIds
                }

                if (e != null) {
                    // On failure the state resets to default, hiding the confirm UI while shiftIds
                    // keeps its previous value.
                    updateState(MyShiftsViewState())
                }
            }
    }

    private fun unconfirmedShifts(schedulerItems: List<*>): Single<List<ShiftViewModel>> {
        return Single.create<List<ShiftViewModel>> {
            // Items that are not ShiftViewModel are ignored, and open, acknowledged or already
            // started shifts are excluded.
            val shifts: List<ShiftViewModel> = schedulerItems.filterIsInstance<ShiftViewModel>()
                .filterNot { it.isOpenShift() || it.acknowledged || it.hasStarted() }
            it.onSuccess(shifts)
        }
    }

    suspend fun provideData(): WeekViewModel {
        // With confirmation disabled, the week model is returned without fetching next week's
        // shifts.
        val ignoreApproval = !featureRouter.isShiftConfirmationEnabled()
        return repository
            .getSchedulerData(featureRouter.isAvailabilityEnabled(), true)
            .toRedesignWeekViewModel(
                calendarRangeTracker.startOfWeekDate,
                calendarRangeTracker.endOfWeekDate,
                account,
                currentUser
            )
            .let { emptyListMessageMapper.call(it) }
            .let {
                if (ignoreApproval) {
                    it
                } else {
                    // Shifts of the following week also count toward the unconfirmed total
                    val params = mapOf(
                        "start" to calendarRangeTracker.endOfWeekDate,
                        "end" to calendarRangeTracker.endOfWeekDate.plusDays(7),
                        "include_objects" to false,
                        "deleted" to false,
                        "user_id" to currentUser.id
                    )
                    // Suspends until the request completes; a failed request surfaces as an
                    // exception out of provideData.
                    val response = fullyAuthApi.listShiftsV2(params).await()
                    val nextWeekShifts = response.getAcknowledgeableShifts()
                        .map(::ShiftViewModel)
                    withUnconfirmedShiftCount(it, nextWeekShifts)
                }
            }
    }

    /**
     * Unlike unconfirmedShifts, open shifts are counted here. IDs are deduplicated, so a shift
     * present in both weeks counts once: 3 this week plus 2 next week, sharing one ID, gives 4.
     */
    private suspend fun withUnconfirmedShiftCount(model: WeekViewModel, nextWeekShifts: List<ShiftViewModel>) =
        concatenate(
            model.scheduleItems,
            nextWeekShifts
        )
            .filterIsInstance<ShiftViewModel>()
            .filterNot { it.acknowledged || it.hasStarted() }
            .distinctBy { it.id }
            .count()
            .let {
                // A count of zero leaves the model's existing unconfirmedShifts untouched.
                if (it > 0) model.unconfirmedShifts = it
                model
            }

    private fun <T> concatenate(vararg lists: List<T>) = lists.asList().flatten()

    /**
     * Renders before storing; with no view attached only state is updated.
     */
    private fun updateState(viewState: MyShiftsViewState) {
        view?.apply { render(viewState) }
        state = viewState
    }
}
