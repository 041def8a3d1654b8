/*
 * Shows attendance notices in a list and lets the user clock another employee in or out from it.
 * The injected presenter is attached to this activity and pushes ViewState objects into render,
 * which switches between the list, loading indicators, error snackbars and navigation to the
 * picker or the clock screens. Screens started from here report back through two result launchers:
 * a picker result hands the chosen user to the presenter, and a clock or bottom-sheet result
 * triggers the same refresh as a swipe. Bus events open a per-notice bottom sheet, and that
 * subscription is cleared in onDestroy.
 */
package com.valnotix.wiw.clockin.attendancenotices

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.absences.AbsenceReporter
import com.valnotix.wiw.analytics.values.AssignUsersValues
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.clockin.ClockInActivity
import com.valnotix.wiw.clockin.ClockInOthersSource
import com.valnotix.wiw.clockin.ClockOutActivity
import com.valnotix.wiw.clockin.attendancenotices.models.AttendanceNoticeVM
import com.valnotix.wiw.databinding.ActivityAttendanceNoticesBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.picker.EmployeePickerActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.ui.setIsPresent
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import io.reactivex.disposables.CompositeDisposable

/**
 * Lets renderBottomSheet find a sheet that is already added, so repeated taps reuse one fragment
 * instead of stacking new ones.
 */
private const val BOTTOM_SHEET_TAG =
    "com.valnotix.wiw.absences.detail.bottomSheet"

class AttendanceNoticesActivity : BaseAppCompatActivity(), RenderableView {

    /**
     * Holds the bus subscription made in registerListeners, so onDestroy can stop events from
     * reaching a destroyed activity.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set by injection in onCreate; any read before that throws, which is why injection comes
     * before attachView and initAdapter.
     */
    lateinit var presenter: AttendanceNoticesPresenter

    private lateinit var absenceReporter: AbsenceReporter

    private lateinit var binding: ActivityAttendanceNoticesBinding

    /**
     * Nullable so initAdapter can build the adapter and its sticky-header decoration just once,
     * both from the same instance.
     */
    private var adapter: AttendanceNoticesAdapter? = null
    private var stickyHeadersItemDecoration: StickyRecyclerHeadersDecoration? = null

    /**
     * Shared by the bottom sheet and the clock-in and clock-out screens; only RESULT_OK refreshes,
     * so a cancelled screen leaves the list as it is.
     */
    private val refreshResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.onSwipeRefresh()
        }
    }

    private val clockInOthersResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Reads the picker's selection by its extra key; a missing intent or key yields null
            // and nothing further happens.
            val employees =
                result.data?.getParcelableArrayListExtra<EmployeeVM>("com.valnotix.wiw.employees.picker.key.selectedEmployees")
            // The picker is opened in single-select mode, so only the first entry is used; an
            // empty list gives null and no presenter call.
            val user = employees?.firstOrNull()?.user
            user?.let { presenter.onClockInOrOutOtherUserChosen(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAttendanceNoticesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before attachView and initAdapter, which read the presenter and its account and
        // current user.
        Injector.getUserComponent()
            .plus(AttendanceNoticesModule(this))
            .inject(this)

        // Extras may be null when the activity is started without any; they are passed on
        // unchanged.
        presenter.attachView(this, intent.extras)
        presenter.trackAttendanceNoticesShown()

        absenceReporter = AbsenceReporter(binding.root)

        initAdapter()

        setupToolbar()

        registerListeners()

        showClockInOthersButton()
    }

    override fun onResume() {
        super.onResume()

        // Recompute sticky header positions once the list has been laid out
        binding.recycler.post {
            binding.recycler.invalidateItemDecorations()
            stickyHeadersItemDecoration?.invalidateHeaders()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.clear()

        absenceReporter.onDestroy()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.attendance_notices)
        binding.toolbar.root.setNavigationOnClickListener {
            finish()
        }
    }

    private fun registerListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.onSwipeRefresh()
        }

        val bus = RxBus2.toObservable().subscribe { event ->
            when (event) {
                is ShowBottomSheetEvent -> renderBottomSheet(event.item)
            }
        }
        disposables.add(bus)
    }

    private fun showClockInOthersButton() {
        binding.buttonClockin.visibility = View.VISIBLE
        binding.buttonClockin.setOnClickListener {
            presenter.trackClockOthersClicked()
            presenter.onClockInOrOutOtherUsersButtonClicked()
        }
    }

    /**
     * ViewState types not listed here fall through without any visible effect.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is AttendanceNoticesDataState -> renderData(viewState)
            is ViewState.LoadingState -> renderLoading(viewState)
            is ViewState.ErrorState -> renderError(viewState)
            is ShowChooseEmployeeView -> showChooseEmployee(viewState)
            is ShowUserClockInView -> showUserClockIn(viewState)
            is ShowUserClockOutView -> showUserClockOut(viewState)
            is ShowUserHasNoSchedulesAlert -> showUserHasNoSchedulesAlert(viewState.user)
        }
    }

    private fun renderData(data: AttendanceNoticesDataState) {
        // hideLoading makes the recycler visible, and the empty-list branch below then hides it
        // again, so this call has to come first.
        hideLoading()
        if (data.notices.isEmpty()) {
            binding.recycler.setIsPresent(false)
            binding.emptyState.setIsPresent(true)
        } else {
            binding.recycler.setIsPresent(true)
            binding.emptyState.setIsPresent(false)
        }

        // The adapter receives the list even when it is empty, so rows from a previous load are
        // dropped.
        adapter?.setData(data.notices)
    }

    private fun renderLoading(loading: ViewState.LoadingState) {
        when (loading) {
            is ViewState.LoadingState.InitialLoadingState ->
                renderInitialLoading()
            is ViewState.LoadingState.ActionLoadingState ->
                renderActionLoading()
        }
    }

    /**
     * Clears both loading indicators before the snackbar, so a failed refresh does not leave the
     * spinner running.
     */
    private fun renderError(viewState: ViewState.ErrorState) {
        hideLoading()

        APIErrorHelper.defaultHandlingWithSnackbar(
            "com.valnotix.wiw.clockIn.attendanceNotices",
            viewState.error,
            binding.root
        )
    }

    /**
     * The first load hides the list behind the animation; later loads keep the list visible and
     * use the swipe spinner instead.
     */
    private fun renderInitialLoading() {
        binding.lottieLoading.setIsPresent(true)
        binding.recycler.setIsPresent(false)
    }

    private fun renderActionLoading() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    /**
     * Called at the start of each non-loading render path, so it resets both loading indicators
     * and makes the list visible again.
     */
    private fun hideLoading() {
        binding.lottieLoading.setIsPresent(false)
        binding.swipeRefreshLayout.isRefreshing = false
        binding.recycler.setIsPresent(true)
    }

    private fun renderBottomSheet(attendanceNoticeVM: AttendanceNoticeVM) {
        // Tracking runs on every request, both when an existing sheet is reused and when a new one
        // is added.
        presenter.trackMoreIconClicked()

        val existingSheet = supportFragmentManager.findFragmentByTag(
            BOTTOM_SHEET_TAG
        ) as? AttendanceNoticeBottomSheet
        // A sheet that already exists is re-initialised with the tapped notice and shown again;
        // commitAllowingStateLoss lets this run after state is saved, at the cost of the change
        // being lost on restore.
        if (existingSheet != null) {
            existingSheet.initialize(attendanceNoticeVM, refreshResultLauncher)
            supportFragmentManager.beginTransaction()
                .show(existingSheet)
                .commitAllowingStateLoss()
            return
        }

        val bottomSheetFragment = AttendanceNoticeBottomSheet().also {
            it.initialize(attendanceNoticeVM, refreshResultLauncher)
        }
        supportFragmentManager.beginTransaction()
            .add(bottomSheetFragment, BOTTOM_SHEET_TAG)
            .show(bottomSheetFragment)
            .commitAllowingStateLoss()
    }

    private fun showChooseEmployee(chooseEmployeeView: ShowChooseEmployeeView) {
        hideLoading()

        // Limits the picker to the user ids chosen by the presenter, allows one selection and
        // hides the open-shift user.
        val intent = EmployeePickerActivity.IntentBuilder(
            this, AssignUsersValues.AssignUsersSourceValues.AttendanceNoticeClockOthers
        )
            .singleSelect()
            .employeeIds(ArrayList(chooseEmployeeView.userIds))
            .shouldShowOpenShiftUser(false)
            .build()

        clockInOthersResultLauncher.launch(intent)
    }

    private fun showUserClockIn(userClockInView: ShowUserClockInView) {
        hideLoading()

        // Builds the clock-in intent for the chosen user and tags it with the attendance-notice
        // source; a successful result refreshes the list.
        val intent =
            ClockInActivity.IntentBuilder(this)
                .clockInUser(userClockInView.user.id)
                .clockInOthersSource(ClockInOthersSource.ATTENDANCE_NOTICE)
                .build()
        refreshResultLauncher.launch(intent)
    }

    private fun showUserClockOut(userClockInView: ShowUserClockOutView) {
        hideLoading()

        // Builds the clock-out intent for the chosen user, also launched through the refresh
        // launcher.
        val intent =
            ClockOutActivity.IntentBuilder(this)
                .clockOutUser(userClockInView.user.id)
                .build()
        refreshResultLauncher.launch(intent)
    }

    private fun showUserHasNoSchedulesAlert(user: User) {
        hideLoading()

        // Formats the user's first name into the alert string.
        val message = getString(R.string.user_has_no_schedules_alert, user.firstName)
        Snackbar
            .make(binding.root, message, Snackbar.LENGTH_LONG)
            .show()
    }

    private fun initAdapter() {
        // The guard keeps adapter and decoration single instances; onCreate calls this once, after
        // the presenter is injected.
        if (adapter == null) {
            AttendanceNoticesAdapter(
                this,
                presenter.account,
                presenter.currentUser
            ).also {
                adapter = it
                stickyHeadersItemDecoration = StickyRecyclerHeadersDecoration(it)
            }
        }

        binding.recycler.layoutManager = LinearLayoutManager(this)
        stickyHeadersItemDecoration?.let {
            binding.recycler.addItemDecoration(it)
        }
        binding.recycler.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                // If the drawable cannot be loaded, the divider keeps its default look.
                ContextCompat.getDrawable(
                    this@AttendanceNoticesActivity,
                    R.drawable.gray_divider
                )?.let { setDrawable(it) }
            }
        )
        binding.recycler.adapter = adapter
    }

    /**
     * Passes this activity's class and a key string to the shared IntentBuilder base, which
     * callers use to build the launch intent.
     */
    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<AttendanceNoticesActivity>(
        context,
        AttendanceNoticesActivity::class.java,
        "com.valnotix.wiw.clockIn.attendanceNotices"
    )
}
