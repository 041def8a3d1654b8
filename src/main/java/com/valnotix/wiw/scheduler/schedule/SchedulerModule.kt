/*
 * Builds the objects the scheduler screen depends on from the host activity, its view, the
 * saved-state bundle and the launching intent. The account's settings and the user's role decide
 * the schedule settings, the acknowledgement flag, which view model variant is built and which tab
 * opens first. The date tracker restores its dates from the saved bundle and adds a listener to
 * the StateSaver it receives, so its dates are written out whenever that saver's listeners run.
 * The page-change listener reads the view model's titles and tabs, so it depends on the model
 * built here. Tab changes, calendar range changes and push-notification launches are logged to
 * MercuryLogger and analytics.
 */
package com.valnotix.wiw.scheduler.schedule

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.format.DateFormat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository
import com.valnotix.wiw.scheduler.filters.TabSchedulerFiltersUseCase
import com.valnotix.wiw.scheduler.filters.WIWTabSchedulerFiltersUseCase
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsFragment
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.valnotix.wiw.util.analytics.AnalyticsLogger
import com.valnotix.wiw.util.analytics.PushNotificationEvent
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.DayOfWeek
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName
import com.cynovio.core.model.settings.Feature
import com.cynovio.core.model.settings.ScheduleSettings
import io.reactivex.processors.PublishProcessor
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import rx.functions.Func1

/**
 * savedState is both read and changed here: provideDateTracker clears its reset flag and pending
 * date after reading them.
 */
class SchedulerModule(
    private val activity: FragmentActivity,
    private val view: SchedulerView,
    private val savedState: Bundle?,
    private val startIntent: Intent
) {

    @ScheduleScope
    fun provideResources(): Resources {
        return activity.resources
    }

    @ScheduleScope
    fun provideHostActivity(): FragmentActivity {
        return activity
    }

    @ScheduleScope
    fun providesView(): SchedulerView {
        return view
    }

    @ScheduleScope
    fun provideSchedulerUserId(user: User): Long {
        return user.id
    }

    @ScheduleScope
    fun provideScheduleSettings(account: Account): ScheduleSettings {
        // With no schedule settings on the account, a default with Monday as start of week is
        // used.
        return account.settings?.schedule ?: ScheduleSettings(startOfWeek = DayOfWeek.MONDAY.value)
    }

    @ScheduleScope
    fun provideConfirmShiftFlag(account: Account): Boolean {
        // Missing settings count as false, so the flag is true only when the account forces
        // acknowledgment and the ACKNOWLEDGEMENT feature is enabled.
        val acknowledgementEnabled = account.settings?.schedule?.forcedShiftAcknowledgment ?: false
        val featureEnabled = account.isFeatureEnabled(Feature.ACKNOWLEDGEMENT)
        return acknowledgementEnabled && featureEnabled
    }

    /**
     * Only EMPLOYEE yields false; every other role may see instances.
     */
    fun provideShouldShowInstancesPermission(user: User): Boolean = when(user.role) {
        User.Role.EMPLOYEE -> false
        else -> true
    }

    @ScheduleScope
    fun provideDateRangePublishProcessor() = PublishProcessor.create<Any>()

    /**
     * When the subscriber is slow, only the newest emitted value is kept and older pending ones
     * are dropped.
     */
    @ScheduleScope
    fun provideRangeDateFlowable(subject: PublishProcessor<Long>) = subject.onBackpressureLatest()

    @ScheduleScope
    fun provideDateTracker(
        publisher: PublishProcessor<Any?>,
        settings: ScheduleSettings,
        stateSaver: StateSaver,
        logger: MercuryLogger,
        account: Account,
        user: User,
        analyticsDispatcher: AnalyticsDispatcher
    ): CalendarRangeTracker {
        // Bundle keys under which the saved-state listener below stores the tracker's reference
        // and selected dates.
        val dateKey = "reference.date.key"
        val selectedDateKey = "selected.date.key"
        // Midnight is taken in the zone chosen for the user and account, so today's start matches
        // that zone's calendar day.
        var referenceDate = DateTime.now(DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(user, account))).withTimeAtStartOfDay()
        var selectedDate = referenceDate

        // A pending date wins; a reset without one falls back to today, otherwise the saved reference date is restored
        if ((savedState == null || !savedState.getBoolean(SchedulerIntent.RESET_DATE_RANGE)) && savedState?.getSerializable(SchedulerIntent.WITH_DATE) == null) {
            referenceDate = savedState?.getSerializable(dateKey) as DateTime? ?: referenceDate
        } else if (savedState!!.getSerializable(SchedulerIntent.WITH_DATE) != null) {
            referenceDate = savedState.getSerializable(SchedulerIntent.WITH_DATE) as DateTime
        }

        // Both one-shot values are consumed so that reading this same bundle again restores the
        // saved reference date instead of reapplying the reset or the pending date.
        savedState?.putBoolean(SchedulerIntent.RESET_DATE_RANGE, false)
        savedState?.putSerializable(SchedulerIntent.WITH_DATE, null)

        // The selected date is restored on its own, so even after a reset or a pending date the
        // previously selected day is kept if it was saved.
        selectedDate = savedState?.getSerializable(selectedDateKey) as DateTime? ?: selectedDate

        // Each time the tracker calls this callback with a new range, a gesture is logged with the
        // fixed target forwardOneWeekArrow and the start and end, and the same range goes to
        // analytics.
        return CalendarRangeTracker(referenceDate, selectedDate, publisher, settings) { start, end ->
            logger.logEvent(EventType.Gesture, AppComponent.Scheduler) {
                screen("scheduler")
                userRole(user.role.friendlyName)
                target("forwardOneWeekArrow")
                annotations(
                    mapOf(
                        "start" to start,
                        "end" to end
                    )
                )
            }
            analyticsDispatcher.trackSchedulerCalendarInteraction(start, end)
        }.also{
            // Writes the tracker's current dates under the keys read above, so the next creation
            // with this bundle picks them up.
            stateSaver.listeners.add(object : OnSaveStateListener {
                override fun saveState(outState: Bundle) {
                    outState.putSerializable(dateKey, it.referenceDate)
                    outState.putSerializable(selectedDateKey, it.lastSelectedDate)
                }
            })
        }
    }

    @ScheduleScope
    fun provideSaveStateListener() = StateSaver(arrayListOf())

    @ScheduleScope
    fun provideSchedulerPresenter(
        view: SchedulerView,
        model: SchedulerVM,
        shiftsRepository: ShiftsRepository,
        filtersRepository: SchedulerFiltersRepository,
        schedulerProviderV2: SchedulerProviderV2,
        user: User,
        account: Account,
        tracker: CalendarRangeTracker,
        logger: AnalyticsLogger,
        featureRouter: FeatureRouter,
        appPreferences: AppPreferences,
        analyticsDispatcher: AnalyticsDispatcher,
        contextProvider: CoroutineContextProvider
    ) = SchedulerNavigationPresenter(
        view,
        model,
        shiftsRepository,
        filtersRepository,
        schedulerProviderV2,
        logger,
        tracker,
        featureRouter,
        appPreferences,
        analyticsDispatcher,
        contextProvider,
        user,
        account
    )

    /**
     * Unlike most providers here, this one carries no ScheduleScope annotation.
     */
    fun provideWeekViewBinder(tracker: CalendarRangeTracker) =
        WeekViewPresenter(tracker)

    @ScheduleScope
    fun providesTabSchedulerFiltersUseCase(
        schedulerFiltersRepository: SchedulerFiltersRepository,
        user: User,
        featureRouter: FeatureRouter,
        settings: ScheduleSettings
    ): TabSchedulerFiltersUseCase {
        return WIWTabSchedulerFiltersUseCase(
            schedulerFiltersRepository,
            user,
            featureRouter,
            settings
        )
    }

    @ScheduleScope
    fun provideSchedulerViewModel(
        logger: AnalyticsLogger,
        user: User,
        settings: ScheduleSettings,
        filtersRepository: SchedulerFiltersRepository,
        featureRouter: FeatureRouter,
        coroutineContextProvider: CoroutineContextProvider,
        mercuryLogger: MercuryLogger
    ): SchedulerVM {

        // Logged only on a fresh start, so recreating the screen with saved state does not count
        // the notification as opened again; both extras must be present.
        if (savedState == null && startIntent.hasExtra("event_id") && startIntent.hasExtra(
                "type"
            )
        ) {
            logger.logPushNotificationEvent(
                startIntent.getStringExtra("event_id"),
                PushNotificationEvent.OPENED,
                startIntent.getStringExtra("type")
            )
        }

        if (savedState == null && startIntent.hasExtra(SchedulerIntent.SCREEN_KEY)) {
            mercuryLogger.logEvent(EventType.Gesture, AppComponent.Scheduler) {
                userRole(user.role.friendlyName)
                // A missing screen or target extra is logged as an empty string rather than
                // skipped.
                screen(startIntent.getStringExtra(SchedulerIntent.SCREEN_KEY) ?: "")
                target(startIntent.getStringExtra(SchedulerIntent.TARGET_KEY) ?: "")
            }
        }

        // The employee variant uses the employee menu and may lose its all-shifts tab; every other
        // role gets the manager menu.
        val model: SchedulerVM = if (user.role === User.Role.EMPLOYEE) {
            val employeeModel = EmployeeSchedulerVM(
                menuResourceId = R.menu.menu_scheduler_employee,
                schedulerFiltersRepo = filtersRepository,
                isFilteringOn = true
            )

            // Employees whose schedule settings forbid seeing all shifts get no all-shifts tab.
            if (settings.cannotViewAllShifts()) {
                employeeModel.removeAllShiftsTab()
            }
            employeeModel
        } else {
            val nonEmployeeModel = NonEmployeeSchedulerVM(
                menuResourceId = R.menu.menu_scheduler_manager,
                schedulerFiltersRepo = filtersRepository,
                isFilteringOn = true
            )

            // For non-employees the account setting can make open shifts the first tab.
            if (settings.initialOpenScheduling) {
                nonEmployeeModel.setOpenShiftsAsFirstViewable()
            }
            nonEmployeeModel
        }

        // Intent extras override the settings-based choice; only their presence is checked, and if
        // several are present, open shifts wins, then all shifts, then my shifts.
        if (startIntent.hasExtra(SchedulerIntent.SHOW_OPEN_SHIFTS_TAB)) {
            model.setOpenShiftsAsFirstViewable()
        } else if (startIntent.hasExtra(SchedulerIntent.SHOW_ALL_SHIFTS_TAB)) {
            model.setAllShiftsAsFirstViewable()
        } else if (startIntent.hasExtra(SchedulerIntent.SHOW_MY_SHIFTS_TAB)) {
            model.setMyShiftsAsFirstViewable()
        }

        return model
    }

    @ScheduleScope
    fun provideOnPageChangeListener(resources: Resources,
                                    logger: MercuryLogger,
                                    loggedInUser: User,
                                    model: SchedulerVM): ViewPager.OnPageChangeListener {
        val role = loggedInUser.role.friendlyName
        // Titles are resolved once and indexed by page position, so a title string X is logged as
        // "X Tab" and the tab order must match the titles order.
        val titles: List<String> = model.titles.map { resources.getString(it) }.map { it + " Tab" }

        val logPageSelectionBy: (Int) -> Unit =  { position ->
            logger.logEvent(EventType.Gesture, AppComponent.Scheduler) {
                screen("scheduler")
                target(titles[position])
                userRole(role)
            }
        }

        return when (loggedInUser.role) {
            User.Role.EMPLOYEE ->
                object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        logPageSelectionBy(position)
                    }
                }
            else -> {
                // Non-employee models must include an AllShiftsFragment tab; first throws if none
                // exists.
                val actionModeTab = model.tabs.first { it is AllShiftsFragment } as AllShiftsFragment
                object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        // The options menu is rebuilt for the new page, and any action mode left
                        // open on the all-shifts tab is cancelled before logging the selection.
                        activity.invalidateOptionsMenu()
                        actionModeTab.apply {
                            if (isActionModeActivated()) cancelActionMode()
                        }
                        logPageSelectionBy(position)
                    }
                }
            }
        }
    }

    @ScheduleScope
    fun provideEmptyMessageBuilder(app: CynoVioApplication, tracker: CalendarRangeTracker): Func1<WeekViewModel, WeekViewModel> {
        // The prefix text is read once, but the date range is recomputed from the tracker on every
        // call, so it follows the currently shown week.
        val noShiftsFor = app.getText(R.string.no_shifts_for)

        // Sets the message on the incoming model and returns that same object.
        return Func1 { weekVM ->
            val rangeText = getEmptyWeekRangeText(tracker.startOfWeekDate, tracker.endOfWeekDate)
            weekVM.emptyMessage = "$noShiftsFor $rangeText"
            weekVM
        }
    }

    /**
     * Formats both ends with the "MMM d" pattern from their millis; in an English locale a week
     * from January 6 to January 12 gives "Jan 6 - Jan 12".
     */
    fun getEmptyWeekRangeText(start: DateTime, end: DateTime): String {
        val startText = DateFormat.format("MMM d", (start.millis))
        val endText = DateFormat.format("MMM d", end.millis)
        return "$startText - $endText"
    }


}
