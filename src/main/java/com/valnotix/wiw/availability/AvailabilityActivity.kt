/*
 * Shows a user's availability as a calendar above a scrolling list of days. A presenter decides
 * what to show and calls back through the AvailabilityActivityView methods. onCreate injects the
 * fields and attaches the presenter, and onStart runs presenter.onStart while holding a mutex.
 * When an editor screen returns a date, the code waits for that mutex to be free, then updates the
 * query range, refreshes, and scrolls the list. Changing the calendar month calls
 * presenter.updateMonth and scrolls the list to the top. Date clicks from the shared event flow
 * scroll the list to that date.
 */
package com.valnotix.wiw.availability

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.showAlignBottom
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.calendar.calendar.CalendarView
import com.valnotix.wiw.calendar.calendar.OnCalendarDateClickedEvent
import com.valnotix.wiw.databinding.ActivityAvailabilityBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.LocalDate
import timber.log.Timber
import unnamed.OnSwipeTouchListener

class AvailabilityActivity : BaseAppCompatActivity(), AvailabilityActivityView {

    companion object {
        private val LOGTAG: String = AvailabilityActivity::class.java.simpleName
        private const val DELETE_ALL = 0x3e9
        const val REFRESH = 123
    }

    private val disposables = CompositeDisposable()
    internal lateinit var binding: ActivityAvailabilityBinding

    @Inject
    lateinit var presenter: AvailabilityActivityPresenter

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var user: User

    @Inject
    lateinit var account: Account

    private var adapter: AvailabilityListRecyclerAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Natural height of the calendar host, with 0 meaning not yet measured. toggleCalendar
     * measures it on first use and reuses it as the animation's full height.
     */
    private var calendarHeight: Int = 0

    /**
     * Assigned in onCreateOptionsMenu and read in onPrepareOptionsMenu, so it depends on the menu
     * being created before it is prepared.
     */
    private lateinit var resetMenuItem: MenuItem
    /**
     * Kept so onDestroy can cancel the date-click collector that showCalendar starts.
     */
    private var sharedEventJob: Job? = null

    /**
     * Held while presenter.onStart runs; the result callback of resultLauncher polls it so it does
     * not run against a half-started presenter.
     */
    internal val mutex = Mutex()

    /**
     * Passed to the list adapter so rows can start editor screens; only a RESULT_OK result goes on
     * to refresh and scroll.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        lifecycleScope.launch {
            if (result.resultCode != Activity.RESULT_OK) return@launch

            // Wait until the work started in onStart has released the mutex
            delay(10)
            // The loop polls isLocked instead of calling withLock, so it never holds the lock
            // itself and only waits until there is no holder.
            while (mutex.isLocked) {
                delay(10)
            }
            // The date is null when the extra is absent; the null still reaches setQueryRange, and
            // snapRecyclerToDate then scrolls to position 0.
            val date = result.data?.getSerializableExtra("com.valnotix.wiw.availability.availability.preference.date.key") as DateTime?
            presenter.setQueryRange(date)
            presenter.refreshAvailabilities()

            date?.let {
                // Month and year are both compared. A returned month of 3 against a shown month of
                // 2 jumps the calendar, and month 3 of one year against month 3 of another also
                // jumps through the year check.
                if (date.monthOfYear != binding.calendarHost.getReferenceDate().monthOfYear().get() ||
                    date.year != binding.calendarHost.getReferenceDate().year().get()) {
                    presenter.updateMonth(it)
                    binding.calendarHost.setReferenceDate(date.toLocalDate(), true)
                }
            }

            // Runs whether or not the month changed, so the list always ends on the returned date,
            // or at the top for null.
            snapRecyclerToDate(date)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAvailabilityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Fills the @Inject fields, so it has to come before attachView and any other use of
        // presenter.
        Injector.userComponent.plus(AvailabilityActivityModule(this)).inject(this)

        setupToolbar()

        // The extras carry the keys that IntentBuilder writes, the editable user and the employee
        // onboarding flag.
        presenter.attachView(
            this,
            intent.extras
        )

        binding.activityAvailabilitySwipeRefreshLayout.setColorSchemeResources(R.color.wiw_green)
        // Pull-to-refresh is turned off; the layout only shows its spinner through
        // toggleProgressVisibility.
        binding.activityAvailabilitySwipeRefreshLayout.isEnabled= false
    }

    /**
     * Collapses month mode to week mode by animating the host height from calendarHeight to 0 over
     * 200 ms, and expands by animating from 0 back up. The mode switch happens at once, not when
     * the animation ends.
     */
    private fun toggleCalendar() {
        if (calendarHeight == 0) {
            // UNSPECIFIED specs give the host's unconstrained height, and that value is taken only
            // once.
            binding.calendarHost.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            calendarHeight = binding.calendarHost.measuredHeight
        }

        if (binding.calendarHost.getCalendarMode() == CalendarView.CalendarMode.MONTH) {
            ValueAnimator.ofInt(calendarHeight, 0).apply {
                addUpdateListener { valueAnimator ->
                    val height = valueAnimator.animatedValue as Int
                    binding.calendarHost.layoutParams = binding.calendarHost.layoutParams.apply {
                        this.height = height
                    }
                }
                duration = 200
                start()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.calendar.isGone = true
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
            }
            binding.calendarHost.setCalendarMode(CalendarView.CalendarMode.WEEK)
        } else {
            ValueAnimator.ofInt(0, calendarHeight).apply {
                addUpdateListener { valueAnimator ->
                    val height = valueAnimator.animatedValue as Int
                    binding.calendarHost.layoutParams = binding.calendarHost.layoutParams.apply {
                        this.height = height
                    }
                }
                duration = 200
                start()
            }
            binding.calendar.isVisible = true
            binding.calendarHost.setCalendarMode(CalendarView.CalendarMode.MONTH)
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs presenter.onStart on the presenter's main context while holding mutex, so the
        // result handler above waits until it finishes.
        lifecycleScope.launch {
            mutex.withLock {
                withContext(presenter.contextProvider.main) {
                    presenter.onStart()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        sharedEventJob?.cancel()
        sharedEventJob = null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_availability, menu)
        resetMenuItem = menu.findItem(R.id.menu_delete)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Recomputed each time the menu is prepared, so the reset item appears only while the
        // presenter allows a reset.
        resetMenuItem.isVisible = presenter.canReset()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_calendar -> toggleCalendar()
            R.id.menu_delete -> showDeleteOptions()
        }
        // The super result is returned even for handled items.
        return super.onOptionsItemSelected(item)
    }

    override fun showApiError(throwable: Throwable?) {
        APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, throwable, currentFocus)
    }

    override fun showEmployeeOnboardingTooltip() {
        // setLifecycleOwner ties the balloon to this activity. It is anchored below balloonAnchor.
        val tooltip = Balloon.Builder(this)
            .setText(getString(R.string.employee_onboarding_set_availability_tooltip))
            .setTextGravity(Gravity.CENTER)
            .setTextSize(16f)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.tooltip_background))
            .setTextColor(getColor(android.R.color.white))
            .setWidthRatio(0.95f)
            .setPadding(16)
            .setIsVisibleOverlay(true)
            .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
            .setOverlayColor(getColor(R.color.black_overlay))
            .setHeight(BalloonSizeSpec.WRAP)
            .setCornerRadius(4f)
            .setBalloonAnimation(BalloonAnimation.ELASTIC)
            .setIsVisibleArrow(false)
            .setLifecycleOwner(this)
            .build()

        binding.balloonAnchor.showAlignBottom(tooltip)
        presenter.setEmployeeOnboardingAvailabilitySeen()

        // RESULT_OK lets the caller know the onboarding tooltip was shown and marked as seen.
        setResult(RESULT_OK)
    }

    override fun showCalendar(startOfWeek: Int) {
        // The calendar opens in month mode on the first date of the presenter's list range, using
        // the given start of the week.
        binding.calendarHost.setup(
            presenter.getListRange().first.toLocalDate(),
            startOfWeek,
            CalendarView.CalendarMode.MONTH
        )

        binding.nextButton.setOnClickListener { binding.calendarHost.forward() }
        binding.previousButton.setOnClickListener { binding.calendarHost.backward() }

        // Forward and backward are handled the same way: the presenter moves to the new reference
        // month and the list returns to the top.
        binding.calendarHost.setOnForwardListener {
            val refDate = binding.calendarHost.getReferenceDate().toDateTimeAtStartOfDay()
            presenter.updateMonth(refDate)
            snapRecyclerToTop()
        }

        binding.calendarHost.setOnBackwardListener {
            val refDate = binding.calendarHost.getReferenceDate().toDateTimeAtStartOfDay()
            presenter.updateMonth(refDate)
            snapRecyclerToTop()
        }

        // The collector runs while the activity is at least CREATED. collectLatest drops a snap
        // still in progress when a newer click arrives.
        sharedEventJob = lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                SharedEventFlow.sharedEvents
                    .filterIsInstance<OnCalendarDateClickedEvent>()
                    .collectLatest {
                        snapRecyclerToDate(it.date.toDateTimeAtStartOfDay())
                    }
            }
        }

        // The swipe directions match the buttons: left moves forward and right moves backward.
        binding.calendar.setSwipeListener(object : OnSwipeTouchListener(this) {
            override fun onSwipeLeft() {
                super.onSwipeLeft()
                binding.calendarHost.forward()
            }

            override fun onSwipeRight() {
                super.onSwipeRight()
                binding.calendarHost.backward()
            }
        })
    }

    override fun refreshCalendarEvents(
        dates: List<LocalDate>,
        secondaryDates: List<LocalDate>
    ) {
        // The calendar's fragment is added by a commit in showCalendar; a quick answer can come before it has its view.
        supportFragmentManager.executePendingTransactions()
        // Primary and secondary indicator dates are set separately, each replacing the calendar's
        // own list.
        binding.calendarHost.setDatesWithIndicators(dates)
        binding.calendarHost.setDatesWithSecondaryIndicators(secondaryDates)
    }

    override fun showList() {
        // The adapter and layout manager are built only on the first call; later calls keep them,
        // and new data arrives through refreshList.
        if (adapter == null) {
            val listRange = presenter.getListRange()
            adapter = AvailabilityListRecyclerAdapter(this , listRange.first, listRange.second, preferences, resultLauncher, user, account)
            layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            val dividerItemDecoration = DividerItemDecoration(this, layoutManager!!.orientation).apply {
                setDrawable(resources.getDrawable(R.drawable.white_divider, null))
            }
            binding.recycler.layoutManager = layoutManager
            binding.recycler.addItemDecoration(dividerItemDecoration)
            binding.recycler.adapter = adapter
        }
    }

    override fun toggleProgressVisibility(isVisible: Boolean) {
        binding.activityAvailabilitySwipeRefreshLayout.isRefreshing = isVisible
    }

    override fun setupTitleAndMenu(toolbarTitle: String, toolbarSubtitle: String) {
        setupToolbar()
        supportActionBar?.title = toolbarTitle
        supportActionBar?.subtitle = toolbarSubtitle
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.availability_title)
        binding.toolbar.root.setNavigationOnClickListener { finish() }
    }

    override fun refreshList(events: List<AvailabilityEventVM>) {
        val listRange = presenter.getListRange()
        // Events are converted with toLegacy for the adapter. Before the first showList, adapter
        // is null and this does nothing.
        adapter?.refreshList(listRange.first, listRange.second, events.map { it.toLegacy() })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveState(outState)
    }

    internal fun snapRecyclerToDate(date: DateTime?) {
        Timber.d("CalendarDateClick: Snapping recycler")
        // A null date, a missing adapter or a null position all fall back to 0, the top of the
        // list.
        val position = date?.let { adapter?.getItemPosition(it.toDate()) } ?: 0
        // An offset of 0 puts the target row at the top edge of the list.
        layoutManager?.scrollToPositionWithOffset(position, 0)
    }

    override fun showDeleteOptions() {
        // Reset runs only after the user confirms; Cancel just closes the dialog.
        AlertDialog.Builder(this, R.style.AlertDialogTheme_Larger)
            .setMessage(R.string.availability_reset_message)
            .setPositiveButton(R.string.reset) { _, _ ->
                presenter.resetAvailability()
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
            .show()
    }

    private fun snapRecyclerToTop() {
        layoutManager?.scrollToPositionWithOffset(0, 0)
    }

    /**
     * Builds the launch intent with FLAG_ACTIVITY_NEW_TASK by default.
     */
    class IntentBuilder internal constructor(context: Context) : com.valnotix.wiw.util.IntentBuilder<AvailabilityActivity>(context, AvailabilityActivity::class.java, "com.valnotix.wiw.availability") {

        init {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        /**
         * Adds the user to edit and drops the new-task flag.
         */
        fun withUser(user: EditableUser) = apply {
            intent.putExtra("com.valnotix.wiw.availability.availability.editable.user", user)
            intent.removeFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        /**
         * Marks the launch as employee onboarding and drops the new-task flag, like withUser.
         */
        fun withEmployeeOnboarding() = apply {
            intent.putExtra("com.valnotix.wiw.availability.key.employee_onboarding", true)
            intent.removeFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
