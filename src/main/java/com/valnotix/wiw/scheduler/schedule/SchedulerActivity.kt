/*
 * Hosts the scheduler screen. onCreate builds a SchedulerComponent from the user component plus a
 * SchedulerModule and injects this activity, then wires the toolbar date title, the calendar, the
 * tab pager and the add-shift FAB. User actions go to SchedulerNavigationPresenter, which calls
 * back into the SchedulerView methods here to open the filters, shift detail, annotation and
 * confirmation screens. Any non-cancelled result sets triggerRefresh, and onResume uses it to make
 * the presenter refresh and rebuild the menu. Two subscriptions, cleared in onDestroy, keep the
 * toolbar title matched to the calendar.
 */
package com.valnotix.wiw.scheduler.schedule

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding.view.RxView
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.scheduler.confirmation.ConfirmationActivity
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity
import com.valnotix.wiw.scheduler.schedule.ScheduleCalendarView.MonthChangeEvent
import com.valnotix.wiw.shift.read.ShiftDetailActivity
import com.valnotix.wiw.ui.annotations.AnnotationsActivity
import com.valnotix.wiw.ui.widget.nav.NavigationDrawerActivity
import com.valnotix.wiw.util.FontTabLayout
import com.valnotix.wiw.util.getFormattedDateRange
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.Account
import com.cynovio.core.model.Annotation
import com.cynovio.core.model.Shift

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.joda.time.DateTime
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.DateTimeFormatter

/**
 * Parent activity for the scheduler views. Maintains a viewpager for the schedule tabs, the
 * calendar heading for the week and the FAB for adding a new shift.
 */
class SchedulerActivity : NavigationDrawerActivity(), AddShiftDialogFragment.Listener,
        SchedulerComponentProvider, SchedulerView {

    @Inject lateinit var presenter: SchedulerNavigationPresenter
    @Inject lateinit var stateSaver: StateSaver
    @Inject lateinit var calendarRangeTracker: CalendarRangeTracker
    /**
     * Added to the pager next to a local listener, so both receive each page change.
     */
    @Inject lateinit var onPageChangeListener: ViewPager.OnPageChangeListener
    @Inject lateinit var model: SchedulerVM
    @Inject lateinit var featureRouter: FeatureRouter
    /**
     * Only DateRangeChangedEvent items from this stream are used; registerListeners filters out
     * every other type.
     */
    @Inject lateinit var scheduleEventsFlowable: Flowable<Any>
    @Inject lateinit var account: Account

    private var pagerAdapter: SchedulerPagerAdapter? = null

    /**
     * Assigned only when the toolbar container exists; otherwise it stays null and title updates
     * through title?. do nothing.
     */
    private var title: TextView? = null // Shows the current week or month in the toolbar

    /**
     * Set in onActivityResult and cleared in onResume. The result arrives before the activity
     * resumes, so one refresh runs per returning screen.
     */
    private var triggerRefresh = false

    private val disposables = CompositeDisposable()

    /**
     * Assigned in onCreate before injection; calling getComponent earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var component: SchedulerComponent

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        // Injection must come before setupUi, because setupUi reads the injected tracker, model,
        // account and presenter.
        val module = SchedulerModule(this, savedState, intent)
        component = Injector.userComponent.plus(module).also {
            it.inject(this)
        }

        setContentView(R.layout.activity_scheduler)
        setupUi(supportActionBar)

        if (triggerRefresh) {
            triggerRefresh = false
        }
    }

    override fun onResume() {
        super.onResume()

        // Consumes the flag so that a later resume with no new result does not refresh again.
        if (triggerRefresh) {
            presenter.onTriggerRefresh()
            invalidateOptionsMenu()
            triggerRefresh = false
        }
    }

    @SuppressLint("InflateParams")
    private fun setupUi(actionBar: ActionBar?) {
        if (actionBar != null) {
            // A zero elevation and an empty built-in title leave room for the custom header
            // inflated below.
            actionBar.elevation = 0f
            actionBar.title = ""
        }

        // Custom header for the toolbar with the current week Text Views
        val toolbarContainer = findViewById<Toolbar>(R.id.toolbar).findViewById<LinearLayout>(R.id.toolbar_container)

        // Without the container there is no title view and no calendar toggle, but the rest of the
        // screen is still set up.
        if (toolbarContainer != null) {
            toolbarContainer.visibility = View.VISIBLE

            val toolbarContentView = layoutInflater.inflate(R.layout.view_scheduler_toolbar, toolbarContainer, false)
            toolbarContainer.addView(toolbarContentView)

            title = toolbarContainer.findViewById(R.id.title)

            // This looks up the same view as title, so the first text is always the week range,
            // whatever the calendar mode.
            val currentDates = toolbarContainer.findViewById<TextView>(R.id.title)
            currentDates.text = getFormattedDateRange(
                    calendarRangeTracker.startOfWeekDate,
                    calendarRangeTracker.endOfWeekDate)

            val calendarToggle = toolbarContainer.findViewById<ImageView>(R.id.calendarToggle)

            // throttleFirst passes only the first click in each 1400 ms window, so a quick double
            // tap toggles the mode once.
            RxView.clicks(calendarToggle)
                    .throttleFirst(1400, TimeUnit.MILLISECONDS)
                    .subscribe { onCalendarToggleClicked() }
        }

        // The titles are string resources resolved to text in the same order as model.tabs, which
        // the adapter pairs by index.
        val tabTitles = model.titles.map { getString(it) }

        val scheduleCalendarView = findViewById<ScheduleCalendarView>(R.id.calendar)
        // Joda and threeten both number days 1 to 7 from Monday, so the value maps across
        // directly; a week starting on Sunday gives 7, which is SUNDAY.
        val firstDayOfWeek = DayOfWeek.of(calendarRangeTracker.startOfWeekDate.dayOfWeek().get())

        scheduleCalendarView.setup(firstDayOfWeek, calendarRangeTracker = calendarRangeTracker, account = account)

        pagerAdapter = SchedulerPagerAdapter(supportFragmentManager, model.tabs, tabTitles)
        val schedulePager = findViewById<ViewPager>(R.id.schedulePager)
        schedulePager.adapter = pagerAdapter
        findViewById<FontTabLayout>(R.id.tabs).setupWithViewPager(schedulePager, "fonts/Roboto-Bold.ttf")
        // The initial tab is set before the listeners are attached, so this first selection does
        // not notify them.
        schedulePager.setCurrentItem(presenter.onGetInitialTabPosition())
        schedulePager.addOnPageChangeListener(onPageChangeListener)
        schedulePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // On a tab change the shift markers are cleared and a MonthChangeEvent is posted. The
            // RxBus2 subscription in registerListeners receives it too, which refreshes the title.
            override fun onPageSelected(position: Int) {
                scheduleCalendarView.clearDatesWithShifts()
                RxBus2.send(MonthChangeEvent(calendarRangeTracker.referenceDate))
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        setupAddShiftFab()
        registerListeners()
    }

    private fun setupAddShiftFab() {
        val addShiftFab = findViewById<FloatingActionButton>(R.id.addShiftFab)
        // Visibility is decided once, at setup.
        addShiftFab.setIsPresent(presenter.isAddShiftVisible())

        addShiftFab.setOnClickListener { presenter.onShowAddShiftView() }
    }

    private fun onCalendarToggleClicked() {
        findViewById<ScheduleCalendarView>(R.id.calendar).toggleCalendarMode()
        updateTitleForCalendarDates()

        val calendarToggle = findViewById<ImageView>(R.id.calendarToggle)
        // Flips the toggle arrow between 0 and 180 degrees, so it reverses on each click.
        calendarToggle.rotation = if (calendarToggle.rotation == 0f) 180f else 0f
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is ignored. Results from filters (0), annotations (0), created shifts
        // (201) and shift detail (200) all set the flag unless they are RESULT_CANCELED.
        triggerRefresh = resultCode != Activity.RESULT_CANCELED
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The base state is written first, then stateSaver adds its own entries to the same
        // bundle.
        stateSaver.onSaveState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        // clear() disposes both title subscriptions, so bus events after destruction no longer
        // touch the views.
        disposables.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // The current tab index is passed so the presenter can build the menu for that tab;
        // invalidateOptionsMenu in onResume makes this run again.
        return presenter.onCreateOptionsMenu(menuInflater, menu, this,
                findViewById<ViewPager>(R.id.schedulePager).currentItem)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_today -> {
                // Handled here and returns true, so the base class never sees this item.
                findViewById<ScheduleCalendarView>(R.id.calendar).jumpToToday()
                true
            }

            R.id.menu_filters -> {
                presenter.onShowFiltersView()
                true
            }

            else -> return super.onOptionsItemSelected(item)
        }

    }

    override fun onShowFiltersView() {
        // The transition override comes after the start call so that it applies to this launch.
        SchedulerFiltersActivity.newIntent(this).also { startActivityForResult(it, 0) }
        overridePendingTransition(R.anim.push_up_in, R.anim.hold)
    }

    override fun onShowAddShiftView() {
        AddShiftDialogFragment.newInstance(
                userId = 0L,
                defaultCurrentDate = calendarRangeTracker.lastSelectedDate)
                .show(supportFragmentManager, "add_shift_fragment")
    }

    override fun onShiftCreated(shift: Shift) {
        ShiftViewModel(shift).also { model ->
            val intent = ShiftDetailActivity.IntentBuilder(this, model.id)
                    .withStartDate(model.getStartDateTime())
                    .build()

            // Uses a different request code from onShowShiftDetailView, but onActivityResult
            // treats both the same way.
            startActivityForResult(intent, 201)
        }
    }

    override fun onShowShiftDetailView(shift: Shift) {
        ShiftViewModel(shift).also { model ->
            val intent = ShiftDetailActivity.IntentBuilder(this, model.id)
                    .withStartDate(model.getStartDateTime())
                    .build()

            startActivityForResult(intent, 200)
        }
    }

    override fun onShowAnnotationDetailView(annotation: Annotation) {
        val intent = AnnotationsActivity.newIntent(this, false, annotation)
        startActivityForResult(intent, 0)
    }

    override fun getComponent(): SchedulerComponent {
        return component
    }

    override fun onShowConfirmationScreen(startDate: DateTime) {
        ConfirmationActivity.ConfirmationIntent(this, "scheduler").start(null, startDate)
    }

    override fun onUpdateCalendarWithShiftDates(datesWithShifts: List<DateTime>) {
        // Dates are added to what is already there; markers are removed only on a tab change.
        findViewById<ScheduleCalendarView>(R.id.calendar).addDatesWithShifts(datesWithShifts)
    }

    override fun getTabPosition(): Int {
        // Reads the pager on each call, so it reflects the tab shown right now.
        return findViewById<ViewPager>(R.id.schedulePager).currentItem
    }

    /**
     * Listens for date range changed events and for month change events on the RxBus to update the
     * month/week text at the top of the screen
     */
    private fun registerListeners() {
        // The filter runs before the cast, so the cast in map cannot fail.
        disposables.add(
                scheduleEventsFlowable
                        .filter {
                            it is DateRangeChangedEvent
                        }.map {
                            it as DateRangeChangedEvent
                        }.subscribe(object : io.reactivex.functions.Consumer<DateRangeChangedEvent> {
                            override fun accept(event: DateRangeChangedEvent) {
                                updateTitleForCalendarDates()
                            }
                        })
        )

        // Receives month changes from any RxBus2 sender, including the event this activity posts
        // when a tab is selected.
        disposables.add(
                RxBus2.toObservable()
                        .filter {
                            it is ScheduleCalendarView.MonthChangeEvent
                        }.map {
                            it as MonthChangeEvent
                        }.subscribe(object : io.reactivex.functions.Consumer<MonthChangeEvent> {
                            override fun accept(event: MonthChangeEvent) {
                                updateTitleForCalendarDates()
                            }
                        })
        )
    }

    /**
     * Updates the text view at the top of the screen with the correct month or week based off what
     * calendar mode (month/week) we're currently looking at.
     */
    private fun updateTitleForCalendarDates() {
        val scheduleCalendarView = findViewById<ScheduleCalendarView>(R.id.calendar)
        // Week mode shows the week range. Any other mode shows the month as short text in the
        // default locale, so March appears as "Mar" in English.
        if (scheduleCalendarView.currentMode == ScheduleCalendarView.CalendarMode.WEEK) {
            title?.text = getFormattedDateRange(calendarRangeTracker.startOfWeekDate, calendarRangeTracker.endOfWeekDate)
        } else {
            title?.text = scheduleCalendarView.currentMonth.format(DateTimeFormatter.ofPattern("MMM"))
        }
    }
}
