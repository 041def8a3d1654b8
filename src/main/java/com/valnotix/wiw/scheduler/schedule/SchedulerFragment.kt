/*
 * Runs the scheduler screen: a toolbar whose title depends on role and location filters, a
 * collapsible calendar strip, a tabbed pager of shift lists and an add-shift button. onCreateView
 * first turns the host activity's fragment arguments into an Intent and builds the dependency
 * component from it. It then injects the fields, picks the starting tab and wires the UI, and
 * onStart sets up the calendar and subscribes to shared annotation and refresh events. Calendar
 * steps move a shared range tracker and broadcast MonthChangeEvent with its reference date, which
 * is also sent on start and on each tab change. Results from launched screens set triggerRefresh,
 * which onResume turns into a presenter refresh.
 */
package com.valnotix.wiw.scheduler.schedule

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.SchedulerValues
import com.valnotix.wiw.analytics.values.ShiftValues
import com.valnotix.wiw.annotations.AnnotationDetailActivity
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.calendar.calendar.CalendarView
import com.valnotix.wiw.data.location.LocationsRepository
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.FragmentSchedulerBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.scheduler.confirmation.ConfirmationActivity
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository
import com.valnotix.wiw.scheduler.schedule.allshifts.AllShiftsFragment
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsFragment
import com.valnotix.wiw.scheduler.schedule.openshifts.OpenShiftsFragment
import com.valnotix.wiw.schedules.LocationLiteViewModel
import com.valnotix.wiw.shift.read.ShiftDetailActivity
import unnamed.OnSwipeTouchListener
import com.valnotix.wiw.ui.dashboard.model.AnnotationViewModel
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.ViewState
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import org.joda.time.DateTime

class SchedulerFragment : Fragment(), AddShiftDialogFragment.Listener, SchedulerComponentProvider, SchedulerView {

    /**
     * These lateinit fields stay unset until onCreateView assigns component and calls inject, so
     * any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: SchedulerNavigationPresenter
    lateinit var currentUser: User
    lateinit var calendarRangeTracker: CalendarRangeTracker
    lateinit var preferences: AppPreferences
    lateinit var model: SchedulerVM
    internal lateinit var binding: FragmentSchedulerBinding
    lateinit var stateSaver: StateSaver
    lateinit var account: Account
    lateinit var onPageChangeListener: ViewPager.OnPageChangeListener
    lateinit var featureRouter: FeatureRouter
    lateinit var scheduleEventsFlowable: Flowable<*>
    lateinit var scheduleFiltersRepository: SchedulerFiltersRepository
    lateinit var locationsRepository: LocationsRepository
    lateinit var contextProvider: CoroutineContextProvider

    override lateinit var component: SchedulerComponent
    lateinit var analyticsDispatcher: AnalyticsDispatcher
    private val disposables = CompositeDisposable()
    /**
     * Analytics tab value: first taken from the launch flags, then updated on each page change,
     * and null when the page is not one of the three known tab fragments.
     */
    private var selectedTab: SchedulerValues.SchedulerTabValues? = null
    /**
     * Written by onActivityResult and consumed, then cleared, by onResume.
     */
    internal var triggerRefresh = false
    private var pagerAdapter: SchedulerPagerAdapter? = null
    private var title: TextView? = null
    /**
     * Location shown in the title and handed to the add-shift dialog; it stays null until a
     * location-title lookup succeeds.
     */
    private var currentLocation: LocationLiteViewModel? = null
    private var calendarMenuItemView: View? = null
    /**
     * Collector jobs for shared events, kept so they can be cancelled before relaunching in
     * onStart and again in onDestroy.
     */
    private var sharedEventJobs: MutableList<Job> = mutableListOf()

    private lateinit var scope: CoroutineScope

    /**
     * The activity's fragment manager, used for the add-shift dialog; the pager uses
     * childFragmentManager instead.
     */
    private lateinit var supportFragmentManager: FragmentManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSchedulerBinding.inflate(inflater)
        val intent = Intent()

        // An activity without fragment arguments falls back to an empty bundle, so every extra
        // lookup below yields its default.
        intent.putExtras((requireActivity() as HomeNavigationActivity).fragmentArgs ?: Bundle())

        // On recreation, these two keys in the restored bundle are overwritten with the current
        // launch values (reset flag defaults to false). On first creation the bundle is null and
        // both calls are skipped.
        savedInstanceState?.putBoolean(SchedulerIntent.RESET_DATE_RANGE, intent.extras?.getBoolean(SchedulerIntent.RESET_DATE_RANGE) ?: false)
        savedInstanceState?.putSerializable(SchedulerIntent.WITH_DATE, intent.extras?.getSerializable(SchedulerIntent.WITH_DATE))

        // Must run before anything below: trackAndInitializeSelectedTab needs analyticsDispatcher,
        // and setupUi needs model, presenter and featureRouter.
        component = Injector.getUserComponent()
                .plus(
                        SchedulerModule(
                                requireActivity(),
                                this,
                                intent.extras,
                                intent
                        )
                )
        component.inject(this)

        trackAndInitializeSelectedTab(intent)

        // Collectors started in onStart run in this scope.
        scope = contextProvider.defaultScope()
        supportFragmentManager = requireActivity().supportFragmentManager

        setupUi((requireActivity() as AppCompatActivity).supportActionBar)

        // A newly created view starts with no pending refresh.
        if (triggerRefresh) {
            triggerRefresh = false
        }

        // Lets onCreateOptionsMenu build the toolbar menu through the presenter.
        setHasOptionsMenu(true)

        return binding.root
    }

    /**
     * If both tab flags are set, the open-shifts flag wins; with neither, AllShifts is chosen.
     */
    private fun trackAndInitializeSelectedTab(intent: Intent) {
        selectedTab = when {
            intent.getBooleanExtra(SchedulerIntent.SHOW_OPEN_SHIFTS_TAB, false) -> SchedulerValues.SchedulerTabValues.OpenShifts
            intent.getBooleanExtra(SchedulerIntent.SHOW_MY_SHIFTS_TAB, false) -> SchedulerValues.SchedulerTabValues.MyShifts
            else -> SchedulerValues.SchedulerTabValues.AllShifts
        }

        // Tracking happens only when the source string maps to a known source value. The key is
        // then removed from the activity's fragment arguments, so a later onCreateView reading the
        // same arguments does not track the same launch again.
        intent.extras?.getString(SchedulerIntent.KEY_SOURCE)?.let {
            SchedulerValues.SchedulerSourceValues.fromValue(it)?.let { source ->
                selectedTab?.let { selectedTab ->
                    analyticsDispatcher.trackSchedulerShown(source, selectedTab)
                }

                (requireActivity() as HomeNavigationActivity).fragmentArgs?.let { args ->
                    args.remove(SchedulerIntent.KEY_SOURCE)
                    val i = Intent()
                    i.putExtras(args)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, re-registering calendar listeners while keeping the host's current
        // mode.
        setupCalendar()

        // Cancelling the previous collectors first keeps a stop/start cycle from leaving two
        // collectors per event type.
        sharedEventJobs.forEach { it.cancel() }
        sharedEventJobs.clear()
        sharedEventJobs.add(
            scope.launch {
                // collectLatest restarts the block for each new matching event, so a burst of
                // annotations ends in a refresh for the newest one.
                SharedEventFlow.sharedEvents.filterIsInstance<AnnotationReceivedEvent>().collectLatest {
                    presenter.onTriggerRefresh()
                }
            })

        sharedEventJobs.add(
            scope.launch {
                SharedEventFlow.sharedEvents.filterIsInstance<RefreshEvent>().collectLatest {
                    presenter.onTriggerRefresh()
                }
            })

        // Tells listeners which month is in view each time the screen starts.
        SharedEventFlow.sendEvent(MonthChangeEvent(calendarRangeTracker.referenceDate))
    }

    override fun onResume() {
        super.onResume()

        // A refresh is pending after a launched screen returned a result. Invalidating the menu
        // makes onCreateOptionsMenu run again with the refreshed state.
        if (triggerRefresh) {
            presenter.onTriggerRefresh()
            requireActivity().invalidateOptionsMenu()
            triggerRefresh = false
        }

        // Re-read on every resume so a change to the location filters shows up in the title.
        setupTitle()
        sendSchedulerViewedEvent()
    }

    /**
     * The analytics event is sent only for users for whom isSMAH() is true.
     */
    private fun sendSchedulerViewedEvent() {
        if (currentUser.isSMAH()) {
            Adjust.trackEvent(AdjustEvent(getString(R.string.event_scheduler_viewed)))
        }
    }

    /**
     * The activity's action bar is flattened and blanked, then replaced by this fragment's own
     * toolbar.
     */
    @SuppressLint("InflateParams", "ClickableViewAccessibility")
    private fun setupUi(actionBar: ActionBar?) {
        if (actionBar != null) {
            actionBar.elevation = 0f
            actionBar.title = ""
        }

        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar.root)

        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)

        setupTitle()

        // Titles are string resources resolved here, in the same order as model.tabs.
        val titles = model.titles.map { getString(it) }
        pagerAdapter = SchedulerPagerAdapter(childFragmentManager, model.tabs, titles)
        binding.schedulePager.adapter = pagerAdapter
        binding.tabs.setupWithViewPager(binding.schedulePager, R.font.roboto_bold)
        // The initial position is set before any page listener is added, so the initial selection
        // is not reported to those listeners.
        binding.schedulePager.currentItem = presenter.onGetInitialTabPosition()
        binding.schedulePager.addOnPageChangeListener(onPageChangeListener)

        // model.tabs holds the page fragments. Moving to position 1 maps the fragment there to its
        // tab value, and a position past the end gives null through getOrNull.
        binding.schedulePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                selectedTab = setSelectedTab(model.tabs.getOrNull(position))
                SharedEventFlow.sendEvent(MonthChangeEvent(calendarRangeTracker.referenceDate))
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        setupAddShiftFab()
    }

    /**
     * Any fragment other than the three tab types maps to null.
     */
    private fun setSelectedTab(fragment: Fragment?): SchedulerValues.SchedulerTabValues? {
        return if (fragment == null) {
            null
        } else {
            when (fragment) {
                is AllShiftsFragment -> SchedulerValues.SchedulerTabValues.AllShifts
                is MyShiftsFragment -> SchedulerValues.SchedulerTabValues.MyShifts
                is OpenShiftsFragment -> SchedulerValues.SchedulerTabValues.OpenShifts
                else -> null
            }
        }
    }

    /**
     * Because Elvis binds tighter than <=, a null location list counts as 0 and qualifies. A
     * reverse trial always gets the plain title whatever the role.
     */
    private fun setupTitle() {
        val toolbar = binding.toolbar.root

        // Single-location employees and supervisors (or reverse trials) get a plain title instead of the location name
        val showHomeView = currentUser.locations?.size ?: 0 <= 1
                && (currentUser.role == User.Role.EMPLOYEE || currentUser.role == User.Role.SUPERVISOR)
                || featureRouter.isReverseTrial()

        if (showHomeView) {
            toolbar.title = getString(R.string.schedule)
        } else {
            // Runs on the lifecycle scope, so the coroutine is cancelled with the fragment.
            // Lookups run on IO and the title is set on Main.
            lifecycleScope.launch {
                try {
                    val filters = withContext(Dispatchers.IO) { scheduleFiltersRepository.getSchedulerFilters() }

                    // With no filtered location, a placeholder with id 0 and the all-locations
                    // label is used. Otherwise only the first filtered location is looked up, so
                    // three filtered locations show the first one's name.
                    val location =
                            if (filters.locations.isEmpty()) {
                                LocationLiteViewModel(0L, "", getString(R.string.all_locations))
                            } else {
                                withContext(Dispatchers.IO) { locationsRepository.getLocationLiteById(filters.locations.first()) }
                            }
                    currentLocation = location

                    withContext(Dispatchers.Main) { toolbar.title = location.name }
                } catch (e: Exception) {
                    // Any failure in either lookup falls back to the plain schedule title, and
                    // currentLocation keeps its previous value.
                    withContext(Dispatchers.Main) { toolbar.setTitle(R.string.schedule) }
                }
            }
        }
    }

    private fun setupCalendar() {
        // The host is set up with the tracker's reference date and week start, reusing whatever
        // mode the host already has.
        binding.calendarHost.setup(
                calendarRangeTracker.referenceDate.toLocalDate(),
                calendarRangeTracker.startOfWeekDate.dayOfWeek,
                binding.calendarHost.getCalendarMode())
        binding.calendarHost.setFragmentManager(requireActivity().supportFragmentManager)

        // The buttons and swipes only call the host. Range tracking and broadcasting happen in the
        // forward and backward listeners set below.
        binding.nextButton.setOnClickListener { binding.calendarHost.forward() }
        binding.previousButton.setOnClickListener { binding.calendarHost.backward() }

        // In week mode the tracker moves one week. Any other mode moves one month, and either way
        // the new reference date is broadcast.
        binding.calendarHost.setOnForwardListener { mode: CalendarView.CalendarMode ->
            when (mode) {
                CalendarView.CalendarMode.WEEK -> {
                    calendarRangeTracker.forwardOneWeek()
                    SharedEventFlow.sendEvent(MonthChangeEvent(calendarRangeTracker.referenceDate))
                }
                else -> {
                    calendarRangeTracker.forwardOneMonth()
                    SharedEventFlow.sendEvent(MonthChangeEvent(calendarRangeTracker.referenceDate))
                }
            }
        }

        binding.calendarHost.setOnBackwardListener { mode: CalendarView.CalendarMode ->
            when (mode) {
                CalendarView.CalendarMode.WEEK -> {
                    calendarRangeTracker.backwardOneWeek()
                    SharedEventFlow.sendEvent(MonthChangeEvent(calendarRangeTracker.referenceDate))
                }
                else -> {
                    calendarRangeTracker.backwardOneMonth()
                    SharedEventFlow.sendEvent(MonthChangeEvent(calendarRangeTracker.referenceDate))
                }
            }
        }

        // A left swipe moves forward in time and a right swipe moves backward, matching the next
        // and previous buttons.
        binding.calendar.setSwipeListener(object : OnSwipeTouchListener(requireContext()) {
            override fun onSwipeLeft() {
                binding.calendarHost.forward()
            }

            override fun onSwipeRight() {
                binding.calendarHost.backward()
            }
        })
    }

    private fun setupAddShiftFab() {
        // The button is shown or hidden once, when the UI is built.
        binding.addShiftFab.setIsPresent(presenter.isAddShiftVisible())
        binding.addShiftFab.setOnClickListener {
            presenter.onAddShiftClicked(requireActivity() as AppCompatActivity)
        }
    }

    //region Lifecycle
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code is not checked. Any result code other than 0 (RESULT_CANCELED) requests
        // a refresh, for example RESULT_OK is -1, and so does a cancelled result whose data
        // carries a REFRESH extra.
        super.onActivityResult(requestCode, resultCode, data)
        triggerRefresh = resultCode != 0 || data != null && data.hasExtra("REFRESH")
        if (title != null) {
            setupTitle()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving can happen before injection has run, so the lateinit field is checked first.
        if (::stateSaver.isInitialized) {
            stateSaver.onSaveState(outState)
        }
    }

    override fun render(state: ViewState) {

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        // The list is replaced rather than cleared, dropping the cancelled jobs.
        sharedEventJobs.forEach { it.cancel() }
        sharedEventJobs = mutableListOf()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The presenter builds the menu for the tab currently shown.
        val currentTabPosition = binding.schedulePager.currentItem
        presenter.onCreateOptionsMenu(inflater, binding.toolbar.root, menu, this, currentTabPosition)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                R.id.menu_calendar -> {
                    binding.calendarHost.toggle()
                    true
                }
                // Analytics are sent only when the current page maps to a known tab, but the
                // presenter is called either way.
                R.id.menu_filters -> {
                    selectedTab?.let { analyticsDispatcher.trackSchedulerFilterSelect(it) }
                    presenter.onShowFiltersView(selectedTab)
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    //endregion
    override fun onShowFiltersView(selectedTab: SchedulerValues.SchedulerTabValues?) {
        (requireActivity() as HomeNavigationActivity).startActivityForResult(SchedulerFiltersActivity.newIntent(requireActivity()), 0)
        // Launched through the host activity, so the result is delivered to the activity's
        // onActivityResult. The slide-up animation pairs with a held exit.
        requireActivity().overridePendingTransition(R.anim.push_up_in, R.anim.hold)
    }

    override fun onShowAddShiftView() {
        // The dialog gets the current location, which may be null or the all-locations placeholder
        // with id 0, and the date last selected on the calendar.
        val dialog = AddShiftDialogFragment.newInstance(currentLocation, calendarRangeTracker.lastSelectedDate)
        dialog.show(supportFragmentManager, "add_shift_fragment")
    }

    /**
     * Opens the new shift's details with request code 201, which onActivityResult treats like any
     * other code.
     */
    override fun onShiftCreated(shift: ShiftViewModel) {
        requireContext().let { context ->
            startActivityForResult(
                    ShiftDetailActivity.IntentBuilder(context, shift.id, ShiftValues.ShiftSourceValues.Scheduler.value)
                            .withStartDate(shift.startDateTime)
                            .build(),
                    201
            )
        }
    }

    /**
     * Same as after creation but with request code 200, starting at the shift's start date.
     */
    override fun onShowShiftDetailView(shift: ShiftViewModel) {
        requireContext().let { context ->
            startActivityForResult(
                    ShiftDetailActivity.IntentBuilder(context, shift.id, ShiftValues.ShiftSourceValues.Scheduler.value)
                            .withStartDate(shift.startDateTime)
                            .build(),
                    200
            )
        }
    }

    override fun onShowAnnotationDetailView(annotation: AnnotationViewModel) {
        requireContext().let { context ->
            startActivityForResult(
                    AnnotationDetailActivity.IntentBuilder(context, annotation.id)
                            .build(),
                    0
            )
        }
    }

    /**
     * Shows the confirmation screen for the given start date, with the source given as scheduler.
     */
    override fun onShowConfirmationScreen(startDate: DateTime) {
        ConfirmationActivity.ConfirmationIntent(requireActivity(), "scheduler").start(startDate)
    }

    /**
     * Each DateTime is reduced to its local date in its own zone. Two shifts on the same day give
     * two equal dates in the list, which is passed on without removing duplicates.
     */
    override fun onUpdateCalendarWithShiftDates(datesWithShifts: List<DateTime>) {
        binding.calendarHost.setDatesWithIndicators(datesWithShifts.map { it.toLocalDate() })
    }

    /**
     * Reports the same pager position that onCreateOptionsMenu passes to the presenter.
     */
    override fun getTabPosition(): Int {
        return binding.schedulePager.currentItem
    }
}
