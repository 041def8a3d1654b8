/*
 * Presenter for the scheduler screen. It forwards view callbacks to the wrapped SchedulerView, and
 * from construction it listens on the shared event flow for month changes. For each change it
 * fetches shifts for the selected tab together with the saved scheduler filters, keeps the shifts
 * that pass the filter and sends their distinct start times to the calendar. Call onDestroy to
 * release the Rx subscriptions and cancel the listening coroutine.
 */
package com.valnotix.wiw.scheduler.schedule

import android.view.Menu
import android.view.MenuInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.SchedulerValues
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.scheduler.filters.SchedulerFilters
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsFragment
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsFragment
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftsFragment
import com.valnotix.wiw.ui.dashboard.model.AnnotationViewModel
import com.valnotix.wiw.util.analytics.AnalyticsLogger
import com.valnotix.wiw.util.analytics.AnnotationEvent
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.withTimeAtEndOfDay
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Implements SchedulerView itself, so child screens can be handed this presenter; each of those
 * overrides only delegates to schedulerView.
 */
class SchedulerNavigationPresenter constructor(
        private val schedulerView: SchedulerView,
        private val model: SchedulerVM,
        private val shiftsRepository: ShiftsRepository,
        private val schedulerFiltersRepo: SchedulerFiltersRepository,
        private val schedulerProviderV2: SchedulerProviderV2,
        private val logger: AnalyticsLogger,
        private val tracker: CalendarRangeTracker,
        private val featureRouter: FeatureRouter,
        private val appPreferences: AppPreferences,
        private val analyticsDispatcher: AnalyticsDispatcher,
        private val contextProvider: CoroutineContextProvider,
        val currentUser: User,
        val account: Account
) : RenderableViewPresenter(contextProvider),
        SchedulerView {

    /**
     * Holds every month-fetch subscription; they are released together only in onDestroy, not when
     * a newer month arrives.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    // Reloads the calendar's shift dates whenever the displayed month changes
    private var sharedEventJob: Job? = contextProvider.defaultScope().launch {
        // The block only registers an Rx subscription and returns, so collectLatest cancelling it
        // does not stop a fetch that has already been subscribed.
        SharedEventFlow.sharedEvents.filterIsInstance<MonthChangeEvent>().collectLatest {
            disposables.add(fetchShiftDateInformation(it.newMonth)
                    .compose(schedulerProviderV2.singleScheduler())
                    .subscribe { dateList, throwable ->
                        dateList?.let { this@SchedulerNavigationPresenter.onUpdateCalendarWithShiftDates(it) }
                        // Exactly one of dateList or throwable is non-null; on error the failure
                        // is logged and the calendar keeps its previous dates.
                        throwable?.let {
                            Timber.tag(this::class.java.simpleName).e(it, "error loading scheduler data")
                        }
                    })
        }
    }


    override fun getTabPosition(): Int =
        schedulerView.getTabPosition()

    override fun onShowFiltersView(selectedTab: SchedulerValues.SchedulerTabValues?) =
            schedulerView.onShowFiltersView(selectedTab)

    fun onGetInitialTabPosition(): Int = model.initialTabPosition

    fun onCreateOptionsMenu(inflater: MenuInflater, toolbar: Toolbar, menu: Menu, fragment: Fragment, tabPosition: Int): Boolean {
        return model.inflateMenuItemActions(inflater, toolbar, menu, fragment, tabPosition, !currentUser.isSMAH())
    }

    /**
     * With role settings on, the button needs both edit rights on all shift details and a
     * non-employee model; otherwise the model type alone decides.
     */
    fun isAddShiftVisible(): Boolean = when {
        featureRouter.isRoleSettingsEnabled() -> account.canEditAllShiftDetails(currentUser) && model is NonEmployeeSchedulerVM
        else -> model is NonEmployeeSchedulerVM
    }

    /**
     * Setting the job to null makes a second call skip the cancel; disposables.clear leaves the
     * container usable.
     */
    fun onDestroy() {
        disposables.clear()
        sharedEventJob?.cancel()
        sharedEventJob = null
    }

    /**
     * This presenter's own collector only takes MonthChangeEvent, so it does not react to this
     * ShiftChangeEvent.
     */
    fun onTriggerRefresh() {
        SharedEventFlow.sendEvent(ShiftChangeEvent())
    }

    fun onAddShiftClicked(activity: AppCompatActivity) {
        analyticsDispatcher.trackAddShiftClicked(activity)
        schedulerView.onShowAddShiftView()
    }

    override fun onShowAnnotationDetailView(annotation: AnnotationViewModel) {
        logger.logEvent(AnnotationEvent.VIEWED.name)
        schedulerView.onShowAnnotationDetailView(annotation)
    }

    fun onShowConfirmationScreen() {
        // Uses the tracker's current week start, whereas the override below takes its date from
        // the caller.
        schedulerView.onShowConfirmationScreen(tracker.startOfWeekDate)
    }

    /**
     * Pads the month by one week on each side. For a reference of 15 March, the range runs from 22
     * February at start of day to 7 April at the end of day given by withTimeAtEndOfDay.
     */
    private fun fetchShiftDateInformation(referenceMonth: DateTime): Single<List<DateTime>> {
        val startDate = referenceMonth.dayOfMonth().withMinimumValue().withTimeAtStartOfDay().minusWeeks(1)
        val endDate = referenceMonth.dayOfMonth().withMaximumValue().withTimeAtEndOfDay().plusWeeks(1)
        // The view's tab position indexes model.tabs. A tab of any other fragment type yields an
        // empty list, which clears the calendar's shift dates.
        val shiftObservable = when (model.tabs[schedulerView.getTabPosition()]) {
            is AllShiftsFragment -> shiftsRepository.listShifts(allShiftsQuery(startDate, endDate), true)
            is OpenShiftsFragment -> shiftsRepository.listShifts(openShiftsQuery(startDate, endDate), true)
            is MyShiftsFragment -> shiftsRepository.listShifts(myShiftsQuery(startDate, endDate), true)
            else -> Single.just(listOf())
        }
        val filtersObservable = schedulerFiltersRepo.getSchedulerFiltersSingle()
        // zip emits only once both sources succeed; a failure in either goes to the subscriber's
        // throwable branch.
        return Single.zip(shiftObservable, filtersObservable, BiFunction<List<ShiftViewModel>, SchedulerFilters, List<DateTime>> { allShifts, filters ->
            mapToShiftsWithDates(allShifts.filter(filters.filterFunction::invoke))
        })
    }

    /**
     * Removes duplicates by DateTime equality and keeps the order in which dates first appear. Two
     * shifts on the same day at 09:00 and 13:00 both stay, because full start times are compared,
     * not days. The contains check is linear, so the cost grows quadratically with the number of
     * shifts.
     */
    private fun mapToShiftsWithDates(allShifts: List<ShiftViewModel>): List<DateTime> {
        val shiftDateInfo = ArrayList<DateTime>()

        allShifts.map { it.startDateTime }.forEach {
            if (!shiftDateInfo.contains(it)) {
                shiftDateInfo.add(it)
            }
        }
        return shiftDateInfo
    }

    /**
     * Includes unpublished shifts and all open shifts alongside assigned ones.
     */
    private fun allShiftsQuery(startDate: DateTime, endDate: DateTime): Map<String, Any> = mapOf(
            "start" to startDate,
            "end" to endDate,
            "unpublished" to true,
            "include_allopen" to true
    )

    /**
     * Differs from the all-shifts query by adding include_onlyopen.
     */
    private fun openShiftsQuery(startDate: DateTime, endDate: DateTime): Map<String, Any> = mapOf(
            "start" to startDate,
            "end" to endDate,
            "include_allopen" to true,
            "include_onlyopen" to true,
            "unpublished" to true
    )

    /**
     * Restricts results to the current user's id and adds no open-shift flags.
     */
    private fun myShiftsQuery(startDate: DateTime, endDate: DateTime): Map<String, Any> = mapOf(
            "start" to startDate,
            "end" to endDate,
            "user_id" to currentUser.id,
            "unpublished" to true
    )

    override fun onShowAddShiftView() {
        schedulerView.onShowAddShiftView()
    }

    override fun onShowConfirmationScreen(startDate: DateTime) {
        schedulerView.onShowConfirmationScreen(startDate)
    }

    override fun onShowShiftDetailView(shift: ShiftViewModel) {
        schedulerView.onShowShiftDetailView(shift)
    }

    /**
     * Also the target of the month-change subscription, so the computed dates reach the view
     * through this method.
     */
    override fun onUpdateCalendarWithShiftDates(datesWithShifts: List<DateTime>) {
        schedulerView.onUpdateCalendarWithShiftDates(datesWithShifts)
    }

    override fun render(state: ViewState) {
        schedulerView.render(state)
    }
}
