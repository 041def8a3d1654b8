/*
 * Runs the screen for creating or editing a single shift, acting as the view half of a presenter
 * pair: it turns user input into presenter calls and draws whatever state the presenter sends back
 * through render. onCreate injects dependencies, picks the toolbar title from the launch extras,
 * wires listeners and the RxBus subscription, and only then hands the extras to
 * presenter.attachView. Pickers open either as local date or time dialogs or as activities started
 * for a result, and onActivityResult passes the picked ids back to the presenter by request code.
 * The nested IntentBuilder writes the launch extras, and the activity itself reads only the
 * create-mode flag from them.
 */
package com.valnotix.wiw.shift.create

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.RelativeLayout
import android.widget.TimePicker
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.widget.RxTextView
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.OvertimeUtils
import com.valnotix.wiw.employee.overtime.ShiftConflictAndProjectedImpactDialogFragment
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.picker.colorpicker.ColorPickerBottomDialogFragment
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.schedules.LocationLiteViewModel
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.shift.read.ShiftDetailActivity
import com.valnotix.wiw.sites.model.SiteVM
import com.valnotix.wiw.tags.TagVM
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.formatDateToMediumLength
import com.valnotix.wiw.util.formatDateToShortLength
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.valnotix.wiw.util.getFormattedTime
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.hasPermission
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.util.ColorUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import timber.log.Timber
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements ShiftCreateUpdateViewLegacy so the presenter can push view states into render and
 * receive every user action through its own methods.
 */
class ShiftCreateUpdateActivityLegacy : BaseAppCompatActivity(), ShiftCreateUpdateViewLegacy {

    /**
     * Set by injection in onCreate, before any listener or render can reach it; any use before
     * injection throws, because the property is lateinit.
     */
    @Inject
    internal lateinit var presenter: ShiftCreateUpdatePresenterLegacy

    @Inject
    internal lateinit var apiEnvironment: APIEnvironment
    /**
     * Checked twice, once in onCreate to reveal the tasks row and again in renderData to fill that
     * row's text.
     */
    @Inject
    internal lateinit var featureRouter: FeatureRouter

    /**
     * Builds the overtime and conflict chip text in updateOvertimeChip.
     */
    private val overtimeUtils = OvertimeUtils()

    /**
     * Holds the RxBus subscription and the three text-change streams so onDestroy can dispose of
     * them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Fragment tag used to find and reuse an already added conflict dialog instead of stacking a
     * second one.
     */
    private val confirmationModalTag = "shiftCreateUpdate.confirmationModal"

    /**
     * Stays null until a DataState arrives in which the user may edit every detail, so the color
     * row's click does nothing before that or for restricted users.
     */
    private var colorPickerDialogFragment: ColorPickerBottomDialogFragment? = null

    /**
     * Order matters here: the layout must be set before any findViewById, injection must come
     * before presenter or featureRouter are touched, and attachView is called last so any render
     * it leads to finds the listeners and bus subscription already in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_shift_create_update_legacy)

        Injector.getUserComponent()
                .plus(ShiftCreateUpdateModuleLegacy(this))
                .inject(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val intentExtras = intent.extras
        // The create title appears only when the createMode extra is present and true; missing
        // extras or a missing key both give the edit title.
        toolbar.title = getString(
            if (intentExtras?.getBoolean("com.valnotix.wiw.shift.createUpdate.key.createMode", false) == true) R.string.create_shift else
                R.string.edit_shift)
        setSupportActionBar(toolbar)

        initListeners()

        // Without the feature the tasks row keeps whatever visibility the layout gives it.
        if (featureRouter.isTasksManagementEnabled()) {
            findViewById<ConstraintLayout>(R.id.tasksLayout).visibility = View.VISIBLE
        }

        listenForRxEvents()

        presenter.attachView(this, intent.extras)
    }

    /**
     * Clearing the disposables stops the bus and text streams from calling the presenter after the
     * view is detached.
     */
    override fun onDestroy() {
        super.onDestroy()

        disposables.clear()
        presenter.detachView()
    }

    public override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_shift_create_update, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Recomputed on each invalidateOptionsMenu, which renderData calls at the end of every data
     * render, so the save item follows presenter.isSubmitEnabled.
     */
    public override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.menu_save)?.isEnabled = presenter.isSubmitEnabled()
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Up navigation finishes the screen without telling the presenter; save is handed to the
     * presenter, which answers with loading, error or success states.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.menu_save -> {
                presenter.onSubmitClicked()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Only RESULT_OK results are forwarded, so a picker that is backed out of leaves the presenter
     * unchanged. Each request code matches a launcher in updateListeners: 7730 schedule, 7731
     * position, 7732 job site, 7733 assignee, 7735 eligible employees, 7736 tags, 7737 task lists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {

                // Missing data and a failed parse both end up as 0L. For example, a selected id of
                // "abc" makes toLong throw, the failure is logged, and onJobSiteSelected receives
                // 0.
                7732 -> {
                    val siteId = runCatching { data?.getLongIdFromIntent()?:0L}
                        .onFailure { Timber.d(it,"failed to parse siteId from result intent")}
                        .getOrDefault(0L)
                    presenter.onJobSiteSelected(siteId)
                }

                // Same parsing and fallback to 0L as the job site branch, for the schedule picker.
                7730 -> {
                    val scheduleId = runCatching { data?.getLongIdFromIntent()?:0L}
                        .onFailure { Timber.d(it,"failed to parse scheduleId from result intent")}
                        .getOrDefault(0L)
                    presenter.onScheduleSelected(scheduleId)
                }

                // Same parsing and fallback to 0L, for the position picker.
                7731 -> {
                    val positionId = runCatching { data?.getLongIdFromIntent()?:0L }
                        .onFailure { Timber.d(it, "failed to parse positionId from result intent") }
                        .getOrDefault(0L)
                    presenter.onPositionSelected(positionId)
                }

                // The user picker returns whole User objects under "items"; only the first is
                // used, and a missing or empty list makes no presenter call at all.
                7733 -> {
                    val selectedUser =
                        data?.getParcelableArrayListExtra<User>("items")?.firstOrNull()
                    selectedUser?.let {
                        presenter.onUserSelected(it)
                    }
                }

                // This result carries EmployeeVM items, and the user wrapped in the first one is
                // passed on; with none, nothing is called.
                7734 -> {
                    val selectedUser =
                        data?.getParcelableArrayListExtra<EmployeeVM>("com.valnotix.wiw.employees.picker.key.selectedEmployees")
                            ?.firstOrNull()
                    selectedUser?.let {
                        presenter.onUserSelected(it.user)
                    }
                }

                // A missing extra becomes an empty list, so the presenter always receives a list
                // and never null.
                7735 -> {
                    @Suppress("UNCHECKED_CAST") // the extra holds the selected employee ids
                    val eligibleEmployeesIds =
                        data?.getSerializableExtra("selected_eligible_employees") as ArrayList<Long>?
                            ?: emptyList()
                    presenter.onOffereesSelected(eligibleEmployeesIds)
                }

                // Tag ids stay as strings; a missing extra is sent on as an empty selection, which
                // the presenter receives like a cleared choice.
                7736 -> {
                    val selected =
                        data?.getStringArrayListExtra("com.valnotix.wiw.misc.itempicker.selectedIds") ?: emptyList()
                    presenter.onTagsSelected(selected)
                }

                // Task list ids arrive as strings even though updateListeners preselects them from
                // numeric ids.
                7737 -> {
                    val selected =
                        data?.getStringArrayListExtra("com.valnotix.wiw.misc.itempicker.selectedIds") ?: emptyList()
                    presenter.onTasksSelected(selected)
                }

                else -> {
                }
            }
        }
        // The superclass still sees every result, including canceled ones and codes not handled
        // above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each state kind goes to its own renderer. DataState is the only one that redraws the form;
     * the others show dialogs, the loader, a message, or leave the screen.
     */
    override fun render(state: ShiftCreateUpdateViewStateLegacy) {
        when (state) {
            is ShiftCreateUpdateViewStateLegacy.ErrorState.ApiErrorState -> {
                renderError(state)
            }
            is ShiftCreateUpdateViewStateLegacy.LoadingState -> {
                renderLoading(state)
            }
            is ShiftCreateUpdateViewStateLegacy.ModalState -> {
                renderModal(state)
            }
            is ShiftCreateUpdateViewStateLegacy.SuccessState -> {
                renderSuccess(state)
            }
            is ShiftCreateUpdateViewStateLegacy.DataState -> {
                renderData(state)
            }
        }
    }

    /**
     * Users who may edit every detail get the whole form filled in, while others see only the
     * assignee row, with the other field rows hidden. In both cases the method then shows any
     * nested modal, rebinds the picker clicks to this state, fills the tasks row, refreshes the
     * save item and dismisses the loader.
     */
    private fun renderData(state: ShiftCreateUpdateViewStateLegacy.DataState) {
        if (state.userCanEditAllShiftDetails) {
            // A fresh picker is created on each full render, and it must exist before updateColor
            // runs, because updateColor also pushes the color into it.
            colorPickerDialogFragment = ColorPickerBottomDialogFragment()

            // When the shift has no color, the bar and label keep whatever an earlier render set.
            state.viewModel.color?.let(this::updateColor)
            // Start and end times are both checked against viewModel.date, not against
            // displayedEndDate.
            updateDate(state.viewModel.date)
            state.viewModel.startTime?.let {
                updateStartTime(
                    state.viewModel.date,
                    it,
                    state.is24HourFormat,
                    state.currentUser,
                    state.account
                )
            }
            state.viewModel.endTime?.let {
                updateEndTime(
                    state.viewModel.date,
                    it,
                    state.is24HourFormat,
                    state.currentUser,
                    state.account
                )
            }

            // Hiding the line when the date is null keeps an earlier "ends on" value from staying
            // on screen.
            if (state.displayedEndDate != null)
                updateDisplayedEndDate(state.displayedEndDate)
            else
                hideDisplayedEndDate()

            val scheduleLayout = findViewById<ConstraintLayout>(R.id.scheduleLayout)
            scheduleLayout.setIsPresent(state.isScheduleVisible)

            // Each row looks its item up by id in the state's list; when nothing matches, the
            // update method receives null and shows its placeholder text.
            updateSchedule(state.locations.firstOrNull { it.id == state.viewModel.locationId })
            updatePosition(state.positions.firstOrNull { it.id == state.viewModel.positionId })
            updateTags(state.isTagsVisible, state.tags)
            updateAssignee(state.users.firstOrNull { it.id == state.viewModel.userId })
            updateOvertimeChip(state)
            // With updateNumShiftsText false, only the row's visibility changes and the text the
            // user typed stays as it is.
            updateNumShifts(
                isNumShiftsVisible = state.isNumShiftsVisible,
                numShifts = state.viewModel.instances,
                updateNumShiftsText = state.updateNumShiftsText
            )
            updateEmployeeBanner(
                isEligibleEmployeesVisible = state.isEligibleEmployeesVisible,
                disabledReason = state.eligibleEmployeesDisabledReason
            )
            updateApprovalRequiredLayout(
                isApprovalRequired = state.viewModel.requiresApproval,
                isApprovalRequiredVisible = state.isRequireApprovalVisible,
                disabledReason = state.requireApprovalDisabledReason
            )
            updateShareShiftLayout(
                isShiftShared = state.viewModel.shareShift,
                isShareShiftVisible = state.isShareShiftVisible
            )
            updateJobSite(state.sites.firstOrNull { it.id == state.viewModel.siteId })
            updateUnpaidBreak(state.viewModel.breakTime)
            updateNotes(state.viewModel.notes)

        } else {
            // Hide fields user doesn't have permission to change
            findViewById<ConstraintLayout>(R.id.dateLayout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.startTimeLayout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.endTimeLayout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.scheduleLayout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.positionLayout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.tagsLayout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.unpaidBreakLayout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.jobSiteLayout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.numShiftsLayout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.requiresApprovalLayout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.shareShiftLayout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.eligibleEmployeesLayout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.colorLayout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.notesLayout).visibility = View.GONE
            updateAssignee(state.users.firstOrNull { it.id == state.viewModel.userId })
        }
        // A DataState may carry a pending modal, and it is shown through the same path as a
        // standalone ModalState.
        state.modalState?.let { renderModal(it) }
        // The picker listeners capture this state, so each launch preselects the values from the
        // latest render, not from an older one.
        updateListeners(state)

        // Task names are sorted by id and joined with the default ", " separator. For example,
        // lists (3, "B") and (1, "A") show "A, B"; an empty list shows the "add a list" prompt in
        // a lighter color.
        if (featureRouter.isTasksManagementEnabled()) {
            if (state.taskLists.isNotEmpty()) {
                findViewById<AppCompatTextView>(R.id.tasksText).setTextColor(getColor(R.color.mine_shaft))
                findViewById<AppCompatTextView>(R.id.tasksText).text =
                    (state.taskLists.sortedBy { task -> task.id }.joinToString { task -> task.name })
            } else {
                findViewById<AppCompatTextView>(R.id.tasksText).setTextColor(getColor(R.color.aluminum))
                findViewById<AppCompatTextView>(R.id.tasksText).text = getString(R.string.add_a_list)
            }
        }
        invalidateOptionsMenu()
        hideLoading()
    }

    /**
     * The label comes from the first palette entry whose resolved color equals the given int; a
     * color outside the palette keeps the bar color but falls back to the generic color label.
     */
    private fun updateColor(color: Int) {
        findViewById<View>(R.id.colorBar).setBackgroundColor(color)
        colorPickerDialogFragment?.setSelectedColor(color, this)

        @StringRes val colorText =
            UIUtils.getColors().firstOrNull { getColor(it.first) == color }?.second
                ?: R.string.color
        findViewById<AppCompatTextView>(R.id.colorText).text = getString(colorText)
    }

    private fun updateColor(color: String) {
        updateColor(ColorUtils.parseColorString(color))
    }

    /**
     * The loader is dismissed first so the message is not hidden behind it; a null error message
     * becomes the generic HTTP error text in showSnackbarMessage.
     */
    private fun renderError(state: ShiftCreateUpdateViewStateLegacy.ErrorState.ApiErrorState) {
        hideLoading()
        showSnackbarMessage(APIErrorHelper.getErrorMessage(this, state.error))
    }

    /**
     * Initial loading and action loading currently show the same loader dialog.
     */
    private fun renderLoading(state: ShiftCreateUpdateViewStateLegacy.LoadingState) {
        when (state) {
            is ShiftCreateUpdateViewStateLegacy.LoadingState.InitialLoading -> {
                renderInitialLoading()
            }
            is ShiftCreateUpdateViewStateLegacy.LoadingState.ActionLoading -> {
                renderActionLoading()
            }
        }
    }

    private fun renderInitialLoading() {
        displayLoaderDialogFragment()
    }

    private fun renderActionLoading() {
        displayLoaderDialogFragment()
    }

    /**
     * The bus carries events from the color picker sheet and the publish dialog back here, and any
     * other event type is ignored. The subscription sits in disposables, so it ends in onDestroy.
     */
    private fun listenForRxEvents() {
        disposables.add(RxBus2.toObservable().subscribe { bus: Any ->
            when (bus) {
                is ColorPickerBottomDialogFragment.ColorPickedEvent -> {
                    presenter.onShiftColorChanged(bus.color)
                }
                is PublishShiftDialogFragment.PublishDialogConfirmButtonPressEvent -> {
                    presenter.onPublishSelection(bus.shouldPublish)
                }
                is PublishShiftDialogFragment.PublishDialogCancelButtonPressEvent -> {
                    presenter.onCancelPublish()
                }
            }
        })
    }

    /**
     * A loader already added under the tag is shown again rather than adding a second one, so
     * repeated Loading states never stack loaders.
     */
    private fun displayLoaderDialogFragment() {
        val fragment =
            supportFragmentManager.findFragmentByTag("com.valnotix.wiw.shift.createUpdate.loaderDialogFragment")

        if (fragment is LoaderDialogFragment) {
            supportFragmentManager.beginTransaction().show(fragment).commit()
        } else {
            LoaderDialogFragment.newInstance(null, false).show(
                supportFragmentManager,
                "com.valnotix.wiw.shift.createUpdate.loaderDialogFragment"
            )
        }
    }

    /**
     * Does nothing when no loader has been added, so it is safe to call from every data and error
     * render.
     */
    private fun hideLoading() {
        val fragment =
            supportFragmentManager.findFragmentByTag("com.valnotix.wiw.shift.createUpdate.loaderDialogFragment")

        if (fragment is LoaderDialogFragment) {
            fragment.dismiss()
        }
    }

    /**
     * The five publish states differ only in the DialogMode given to the same publish dialog.
     */
    private fun renderModal(state: ShiftCreateUpdateViewStateLegacy.ModalState) {
        when (state) {
            is ShiftCreateUpdateViewStateLegacy.ModalState.DatePicker -> {
                showDatePickerDialog(state)
            }
            is ShiftCreateUpdateViewStateLegacy.ModalState.StartTimePicker -> {
                showStartTimePickerDialog(state)
            }
            is ShiftCreateUpdateViewStateLegacy.ModalState.EndTimePicker -> {
                showEndTimePickerDialog(state)
            }
            is ShiftCreateUpdateViewStateLegacy.ModalState.ConfictDialog -> {
                showConflictDialog(state)
            }
            is ShiftCreateUpdateViewStateLegacy.ModalState.PublishDialog -> {
                showPublishDialog(PublishShiftDialogFragment.DialogMode.PUBLISH)
            }
            is ShiftCreateUpdateViewStateLegacy.ModalState.PublishOpenShiftDialog -> {
                showPublishDialog(PublishShiftDialogFragment.DialogMode.PUBLISH_OPEN_SHIFT)
            }
            is ShiftCreateUpdateViewStateLegacy.ModalState.PublishUpdateDialog -> {
                showPublishDialog(PublishShiftDialogFragment.DialogMode.UPDATE)
            }
            is ShiftCreateUpdateViewStateLegacy.ModalState.PublishUpdatePublishedDialog -> {
                showPublishDialog(PublishShiftDialogFragment.DialogMode.UPDATE_PUBLISHED)
            }
            is ShiftCreateUpdateViewStateLegacy.ModalState.PublishUpdatePublishedOpenShiftDialog -> {
                showPublishDialog(PublishShiftDialogFragment.DialogMode.UPDATE_PUBLISHED_OPEN)
            }
        }
    }

    /**
     * Opens the detail screen for the saved shift at its start date. FLAG_ACTIVITY_CLEAR_TOP
     * removes any activities above an existing detail screen in the task, and finish closes this
     * form so back does not return to it.
     */
    private fun renderSuccess(state: ShiftCreateUpdateViewStateLegacy.SuccessState) {
        val intent = ShiftDetailActivity.IntentBuilder(this, state.viewModel.id)
            .withStartDate(state.viewModel.getStartDateTime())
            .build()
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    /**
     * With no schedule, the row shows the "required" prompt in grey; once one is chosen, its name
     * is shown in dark text.
     */
    private fun updateSchedule(locationVM: LocationLiteViewModel?) {
        findViewById<AppCompatTextView>(R.id.scheduleText).text = locationVM?.name
                ?: getString(R.string.select_a_schedule_required)
        if (locationVM == null) {
            findViewById<AppCompatTextView>(R.id.scheduleText).setTextColor(getColor(R.color.grey))
        } else {
            findViewById<AppCompatTextView>(R.id.scheduleText).setTextColor(getColor(R.color.black_dark))
        }
    }

    private fun updatePosition(positionVM: PositionVM?) {
        findViewById<AppCompatTextView>(R.id.positionText).text =
            positionVM?.name ?: getString(R.string.no_position)
    }

    /**
     * The text is only rewritten while the row is visible, and labels are joined with ", ", so two
     * tags "A" and "B" read "A, B".
     */
    private fun updateTags(isTagsVisible: Boolean, tags: List<TagVM>) {
        findViewById<ConstraintLayout>(R.id.tagsLayout).setIsPresent(isTagsVisible)
        if (isTagsVisible) {
            findViewById<AppCompatTextView>(R.id.tagsText)
                .text = tags.joinToString(", ", transform = TagVM::label)
        }
    }

    private fun updateDate(date: LocalDate) {
        findViewById<AppCompatTextView>(R.id.dateText)
                .text = formatDateToMediumLength(date)
    }

    /**
     * Makes the line visible again in case an earlier render hid it, then fills the "ends on" text
     * with the short date.
     */
    private fun updateDisplayedEndDate(date: LocalDate) {
        findViewById<AppCompatTextView>(R.id.endDateText).visibility = View.VISIBLE
        val dateShortLength = formatDateToShortLength(date)
        findViewById<AppCompatTextView>(R.id.endDateText).text =
            getString(R.string.ends_on_date, dateShortLength)
    }

    private fun hideDisplayedEndDate() {
        findViewById<AppCompatTextView>(R.id.endDateText).visibility = View.GONE
    }

    /**
     * The toDateTime result is thrown away, because the call only checks whether the time exists
     * on that date in the default zone. Joda throws for times inside a daylight-saving gap, and
     * any exception here makes the label show the time one hour later; for example, with a 02:00
     * to 03:00 gap, 02:30 is shown as 03:30. Formatting then uses the zone chosen from the current
     * user and account.
     */
    private fun updateStartTime(startDate: LocalDate, startTime: LocalTime, is24HourFormat: Boolean, currentUser: User?, account: Account?) {
        var finalStartTime = startTime
        try {
            startDate.toDateTime(startTime)
        } catch (e: Exception) {
            // the time can't be placed on that date, so show it an hour later
            finalStartTime = startTime.plusHours(1)
        }

        findViewById<AppCompatTextView>(R.id.startTimeText)
            .text = finalStartTime.getFormattedTime(is24HourFormat, getAppropriateTimeZoneFor(currentUser, account))
    }

    /**
     * Performs the same one-hour shift as updateStartTime, but formats through the
     * getFormattedTime overload that takes the user and account directly.
     */
    private fun updateEndTime(endDate: LocalDate, endTime: LocalTime, is24HourFormat: Boolean, currentUser: User?, account: Account?) {
        var finalEndTime = endTime
        try {
            endDate.toDateTime(endTime)
        } catch (e: Exception) {
            // the time can't be placed on that date, so show it an hour later
            finalEndTime = endTime.plusHours(1)
        }

        findViewById<AppCompatTextView>(R.id.endDateTime)
                .text = finalEndTime.getFormattedTime(is24HourFormat, currentUser, account)
    }


    /**
     * A null assignee is shown as an open shift.
     */
    private fun updateAssignee(user: UserLiteViewModel?) {
        findViewById<AppCompatTextView>(R.id.assigneeText).text =
            user?.fullName ?: getString(R.string.open_shift)
    }

    /**
     * With no disabled reason, the switch is enabled, the row is clickable, the text is dark and
     * the anchor is absent. With a reason, the switch is disabled, the text is grey, and tapping
     * the anchor shows the reason in a snackbar. The text color is reset to dark first, so a row
     * that was disabled in an earlier render does not stay grey.
     */
    private fun updateApprovalRequiredLayout(
        isApprovalRequired: Boolean,
        isApprovalRequiredVisible: Boolean,
        disabledReason: Int?
    ) {
        findViewById<ConstraintLayout>(R.id.requiresApprovalLayout).setIsPresent(isApprovalRequiredVisible)
        findViewById<SwitchCompat>(R.id.requiresApprovalCheckmark).isEnabled = disabledReason == null
        // Setting isChecked from code fires the listener bound in initListeners whenever the value
        // changes, so a render can call onRequireApprovalToggled again.
        findViewById<SwitchCompat>(R.id.requiresApprovalCheckmark).isChecked = isApprovalRequired
        findViewById<ConstraintLayout>(R.id.requiresApprovalLayout).isClickable = disabledReason == null
        findViewById<View>(R.id.requiresApprovalSnackbarAnchor).setIsPresent(disabledReason != null)
        findViewById<AppCompatTextView>(R.id.requiresApprovalText).setTextColor(ContextCompat.getColor(this, R.color.black_dark))
        disabledReason?.let {
            findViewById<View>(R.id.requiresApprovalSnackbarAnchor).setOnClickListener {
                Snackbar.make(
                    findViewById<View>(R.id.requiresApprovalSnackbarAnchor),
                    disabledReason,
                    Snackbar.LENGTH_LONG
                ).show()
            }
            findViewById<AppCompatTextView>(R.id.requiresApprovalText).setTextColor(ContextCompat.getColor(this, R.color.dove_gray))
        }
    }

    /**
     * As with the approval switch, setting isChecked here fires onShareShiftToggled whenever the
     * value changes.
     */
    private fun updateShareShiftLayout(
        isShiftShared: Boolean,
        isShareShiftVisible: Boolean
    ) {
        findViewById<ConstraintLayout>(R.id.shareShiftLayout).setIsPresent(isShareShiftVisible)
        findViewById<SwitchCompat>(R.id.shareShiftToggle).isChecked = isShiftShared
        findViewById<AppCompatTextView>(R.id.shareShiftText).setTextColor(ContextCompat.getColor(this, R.color.black_dark))
    }

    /**
     * Follows the same pattern as the approval row, but the reason snackbar is attached to the
     * root layout rather than to the anchor, and the row text is always the same "view eligible
     * employees" string.
     */
    private fun updateEmployeeBanner(
        isEligibleEmployeesVisible: Boolean,
        @StringRes disabledReason: Int?
    ) {
        findViewById<ConstraintLayout>(R.id.eligibleEmployeesLayout).setIsPresent(isEligibleEmployeesVisible)

        val text = getString(R.string.view_eligible_employees)
        if (disabledReason == null) {
            findViewById<AppCompatTextView>(R.id.eligibleEmployeesText).setTextColor(ContextCompat.getColor(this, R.color.black_dark))
        } else {
            findViewById<AppCompatTextView>(R.id.eligibleEmployeesText).setTextColor(ContextCompat.getColor(this, R.color.dove_gray))
            findViewById<View>(R.id.eligibleEmployeesSnackbarAnchor).setOnClickListener {
                Snackbar.make(
                    findViewById<ConstraintLayout>(R.id.root_shift_create_update),
                    disabledReason,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
        findViewById<View>(R.id.eligibleEmployeesSnackbarAnchor).setIsPresent(disabledReason != null)
        findViewById<AppCompatTextView>(R.id.eligibleEmployeesText).text = text
    }

    /**
     * The chip is hidden in three cases: no conflict view model, a null chip string, or an empty
     * chip string. Otherwise it is shown, and tapping it hands the conflict to the presenter.
     */
    private fun updateOvertimeChip(viewState: ShiftCreateUpdateViewStateLegacy.DataState) {
        viewState.conflictViewModel?.let { conflict ->

            val conflictDisplayString = overtimeUtils
                .buildExpandedOvertimeChipString(resources, conflict.impacts, viewState.otIsVisible)

            conflictDisplayString?.let {
                if (it.isNotEmpty()) {
                    findViewById<RelativeLayout>(R.id.conflictContainer).visibility = View.VISIBLE
                    val conflictChip = findViewById<RelativeLayout>(R.id.conflictContainer).findViewById<AppCompatTextView>(R.id.overtimeChip)
                    conflictChip.text = conflictDisplayString
                    conflictChip.setOnClickListener {
                        presenter.onConflictContainerClicked(viewState.conflictViewModel)
                    }
                } else {
                    hideConflictContainer()
                }
            }
                    ?: hideConflictContainer()
        }
                ?: hideConflictContainer()
    }

    /**
     * Besides hiding the container, this replaces its click listener with an empty one; the chip's
     * own listener is left unchanged.
     */
    private fun hideConflictContainer() {
        findViewById<RelativeLayout>(R.id.conflictContainer).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.conflictContainer).setOnClickListener { }
    }

    /**
     * Calling setText here passes through the text-change stream in initListeners, so after the
     * debounce the presenter is told the count again when it is 1 or more. The text color is reset
     * whether or not the row is shown.
     */
    private fun updateNumShifts(isNumShiftsVisible: Boolean, numShifts: Int, updateNumShiftsText: Boolean = true) {
        if (isNumShiftsVisible) {
            findViewById<ConstraintLayout>(R.id.numShiftsLayout).visibility = View.VISIBLE
            if (updateNumShiftsText) {
                findViewById<AppCompatEditText>(R.id.numShiftsText).setText(numShifts.toString())
            }
        } else {
            findViewById<ConstraintLayout>(R.id.numShiftsLayout).visibility = View.GONE
        }
        findViewById<AppCompatEditText>(R.id.numShiftsText).setTextColor(ContextCompat.getColor(this, R.color.black_dark))
    }

    private fun updateJobSite(jobSiteVM: SiteVM?) {

            findViewById<AppCompatTextView>(R.id.jobSiteText).text =
                    jobSiteVM?.name ?: getString(R.string.no_site)
    }

    /**
     * The field shows whole minutes, truncated: 0.5 hours shows 30, and 0.333 hours gives 19.98,
     * shown as 19. A null or non-positive break leaves the field empty.
     */
    private fun updateUnpaidBreak(unpaidBreakHours: Float?) {

        val text =
            if (unpaidBreakHours != null && unpaidBreakHours > 0) {
                (unpaidBreakHours * 60).toInt().toString()
            } else {
                null
            }
        findViewById<AppCompatEditText>(R.id.unpaidBreakText).setText(text)
    }

    private fun updateNotes(notes: String?) {

        // Blank notes clear the field instead of showing whitespace.
        val text = if (!notes.isNullOrBlank()) notes else null
        findViewById<AppCompatEditText>(R.id.noteText).setText(text)
    }

    /**
     * Bound once in onCreate. Date and time taps only notify the presenter, which answers with a
     * picker ModalState, while the color tap opens the picker sheet directly.
     */
    private fun initListeners() {
        findViewById<ConstraintLayout>(R.id.dateLayout).setOnClickListener {
            presenter.onDateClicked()
        }

        findViewById<ConstraintLayout>(R.id.startTimeLayout).setOnClickListener {
            presenter.onStartTimeClicked()
        }

        findViewById<ConstraintLayout>(R.id.endTimeLayout).setOnClickListener {
            presenter.onEndTimeClicked()
        }

        findViewById<ConstraintLayout>(R.id.colorLayout).setOnClickListener {
            colorPickerDialogFragment?.show(supportFragmentManager, "color")
        }

        // a blank or non-positive number of shifts is reset to 1
        val numShiftsFocusChange = {
            val currentString = findViewById<AppCompatEditText>(R.id.numShiftsText).text.toString()
            val currentInt = if (currentString.isNotBlank()) {
                // Input that toIntOrNull cannot read also falls back to 1, whether it is not a
                // number or too large for an Int, such as 99999999999.
                currentString.toIntOrNull() ?: 1
            } else {
                1
            }

            val updatedInt = if (currentInt <= 0) 1 else currentInt
            val updatedString = updatedInt.toString()
            findViewById<AppCompatEditText>(R.id.numShiftsText).setText(updatedString)
        }
        // The reset runs when the field loses focus, so an empty or 0 entry is corrected to 1 as
        // the user leaves it.
        findViewById<AppCompatEditText>(R.id.numShiftsText).setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                numShiftsFocusChange()
            }
        }
        // Returning false lets the keyboard's own Done or Next handling still run after the reset.
        findViewById<AppCompatEditText>(R.id.numShiftsText).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                numShiftsFocusChange()
            }
            false
        }

        // Fires both for user taps and for isChecked changes made in updateApprovalRequiredLayout.
        findViewById<SwitchCompat>(R.id.requiresApprovalCheckmark).setOnCheckedChangeListener { _, isToggled ->
            presenter.onRequireApprovalToggled(isToggled)
        }

        findViewById<SwitchCompat>(R.id.shareShiftToggle).setOnCheckedChangeListener { _, isToggled ->
            presenter.onShareShiftToggled(isToggled)
        }

        // Blank text is filtered out, so clearing the field sends nothing, and text that is not a
        // number maps to 0 and is then dropped by the check below. The 50 ms debounce means a
        // quick burst of typing sends only the last value, so typing "12" quickly sends 12 and not
        // 1 first. The empty error handler means errors are not passed on.
        disposables += RxTextView.afterTextChangeEvents(findViewById<AppCompatEditText>(R.id.numShiftsText))
                .skipInitialValue()
                .filter { event -> event.view().text.isNotBlank() }
                .map { event -> event.view().text.toString().toIntOrNull() ?: 0 }
                .debounce(50, TimeUnit.MILLISECONDS)
                .compose(SchedulerProviderV2().appScheduler())
                .subscribe({ numShifts ->
                    if (numShifts >= 1) {
                        presenter.onNumShiftsChanged(numShifts)
                    }
                }, { })

        // The typed value is sent as a Float exactly as typed: blank or unreadable text is
        // ignored, so clearing the field leaves the presenter's last break value in place, while
        // "1.5" is sent as 1.5.
        disposables += RxTextView.afterTextChangeEvents(findViewById<AppCompatEditText>(R.id.unpaidBreakText))
            .skipInitialValue()
            .map { event -> event.view().text.toString() }
            .compose(SchedulerProviderV2().appScheduler())
            .subscribe({ unpaidBreakMinutes ->
                if (unpaidBreakMinutes.isNotBlank()) {
                    unpaidBreakMinutes.toFloatOrNull()?.let { presenter.onUnpaidBreakChanged(it) }
                }
            }, { })

        // Every change is forwarded, including an empty string, so notes can be cleared.
        disposables += RxTextView.afterTextChangeEvents(findViewById<AppCompatEditText>(R.id.noteText))
            .skipInitialValue()
            .map { event -> event.view().text.toString() }
            .compose(SchedulerProviderV2().appScheduler())
            .subscribe({ notes ->
                presenter.onNotesChanged(notes)
            }, { })
    }

    /**
     * Rebound on every data render so each launch preselects the current values. Each request code
     * here must match its branch in onActivityResult, or the result is dropped.
     */
    private fun updateListeners(modalState: ShiftCreateUpdateViewStateLegacy.DataState) {
        findViewById<ConstraintLayout>(R.id.eligibleEmployeesLayout).setOnClickListener {
            val intent = EligibleEmployeesActivity.IntentBuilder(this, modalState.viewModel)
                    .build()
            startActivityForResult(intent, 7735)
        }

        findViewById<ConstraintLayout>(R.id.scheduleLayout).setOnClickListener {
            val intent = ItemPickerActivity.IntentBuilder(this, ItemType.LOCATION)
                    .withPreselectedItems(arrayListOf(modalState.viewModel.locationId.toString()))
                    .build()
            startActivityForResult(intent, 7730)
        }

        findViewById<ConstraintLayout>(R.id.positionLayout).setOnClickListener {
            val intent = ItemPickerActivity.IntentBuilder(this, ItemType.POSITION)
                    .withPreselectedItems(arrayListOf(modalState.viewModel.positionId.toString()))
                    .build()
            startActivityForResult(intent, 7731)
        }

        // Tags and task lists allow multiple picks, and all current ids are preselected; task ids
        // are turned into strings to match what the picker returns.
        findViewById<ConstraintLayout>(R.id.tagsLayout).setOnClickListener {
            val intent = ItemPickerActivity.IntentBuilder(this, ItemType.TAG)
                    .allowMultiselect(true)
                    .withPreselectedItems(ArrayList(modalState.tags.map { tagVM ->  tagVM.id}))
                    .build()
            startActivityForResult(intent, 7736)
        }

        findViewById<ConstraintLayout>(R.id.assigneeLayout).setOnClickListener {
            val intent = ItemPickerActivity.IntentBuilder(this, ItemType.USER)
                    .withPreselectedItems(arrayListOf(modalState.viewModel.userId.toString()))
                    .build()
            startActivityForResult(intent, 7733)
        }

        findViewById<ConstraintLayout>(R.id.jobSiteLayout).setOnClickListener {
            val intent = ItemPickerActivity.IntentBuilder(this, ItemType.SITE)
                    .withPreselectedItems(arrayListOf(modalState.viewModel.siteId.toString()))
                    .build()
            startActivityForResult(intent, 7732)
        }

        findViewById<ConstraintLayout>(R.id.tasksLayout).setOnClickListener {
            val intent = ItemPickerActivity.IntentBuilder(this, ItemType.TASK_LIST)
                    .allowMultiselect(true)
                    .withPreselectedItems(ArrayList(modalState.taskLists.map { task -> task.id.toString() }))
                    .build()
            startActivityForResult(intent, 7737)
        }
    }

    /**
     * Android's picker counts months from 0 while Joda counts from 1, which explains the -1 going
     * in and the +1 coming out; for example, March is 3 in Joda and 2 in the picker. The date
     * starts from today, and Joda clamps the day when the year or month changes, so the final
     * withDayOfMonth call is what sets the picked day.
     */
    private fun showDatePickerDialog(datePicker: ShiftCreateUpdateViewStateLegacy.ModalState.DatePicker) {
        val initialDate = datePicker.initialDate
        DatePickerDialog(
            this,
            R.style.AlertDialogTheme,
            DatePickerDialog.OnDateSetListener { picker:DatePicker, year:Int, month:Int, dayOfMonth:Int ->
                val selectedDate = LocalDate()
                    .withYear(year)
                    .withMonthOfYear(month + 1)
                    .withDayOfMonth(dayOfMonth)
                presenter.onDateSelected(selectedDate)
            }, initialDate.year, initialDate.monthOfYear - 1, initialDate.dayOfMonth
        ).apply {
            // Canceling notifies the presenter so it can drop the pending modal state.
            setOnCancelListener {
                presenter.onDialogCanceled()
            }
            show()
        }
    }

    /**
     * Only hour and minute are kept: seconds and millis are zeroed, so two picks of the same clock
     * time compare equal. The 24-hour setting comes from the state, not from the device.
     */
    private fun showStartTimePickerDialog(timePicker: ShiftCreateUpdateViewStateLegacy.ModalState.StartTimePicker) {
        val initialTime = timePicker.initialTime
        val is24HourFormat = timePicker.is24HourFormat
        TimePickerDialog(
                this,
                R.style.AlertDialogTheme,
                TimePickerDialog.OnTimeSetListener { picker: TimePicker, hourOfDay: Int, minute: Int ->
                    val selectedTime = LocalTime()
                            .withHourOfDay(hourOfDay)
                            .withMinuteOfHour(minute)
                            .withSecondOfMinute(0)
                            .withMillisOfSecond(0)
                    presenter.onStartTimeSelected(selectedTime)
                },
                initialTime.hourOfDay,
                initialTime.minuteOfHour,
                is24HourFormat
        ).apply {
            setOnCancelListener {
                presenter.onDialogCanceled()
            }
            show()
        }
    }

    /**
     * Works like the start-time picker, but reports through onEndTimeSelected.
     */
    private fun showEndTimePickerDialog(timePicker: ShiftCreateUpdateViewStateLegacy.ModalState.EndTimePicker) {
        val initialTime = timePicker.initialTime
        val is24HourFormat = timePicker.is24HourFormat
        TimePickerDialog(
                this,
                R.style.AlertDialogTheme,
                TimePickerDialog.OnTimeSetListener { _: TimePicker, hourOfDay: Int, minute: Int ->
                    val selectedTime = LocalTime()
                            .withHourOfDay(hourOfDay)
                            .withMinuteOfHour(minute)
                            .withSecondOfMinute(0)
                            .withMillisOfSecond(0)
                    presenter.onEndTimeSelected(selectedTime)
                },
                initialTime.hourOfDay,
                initialTime.minuteOfHour,
                is24HourFormat
        ).apply {
            setOnCancelListener {
                presenter.onDialogCanceled()
            }
            show()
        }
    }

    /**
     * An existing fragment under the tag is reused only if it is a conflict dialog: it gets the
     * new conflict and is shown again. Otherwise a new one is built in OK mode, and in every case
     * the conflict is applied before showing.
     */
    private fun showConflictDialog(state: ShiftCreateUpdateViewStateLegacy.ModalState.ConfictDialog) {
        supportFragmentManager.findFragmentByTag(confirmationModalTag)?.let {
            if (it is ShiftConflictAndProjectedImpactDialogFragment) {
                applyConflictToDialog(it, state.conflictViewModel)
                supportFragmentManager.beginTransaction().show(it).commit()
            } else {
                ShiftConflictAndProjectedImpactDialogFragment
                        .FragmentBuilder(ShiftConflictAndProjectedImpactDialogFragment.FragmentBuilder.ImpactModalMode.OK)
                        .build()
                        .also {
                            applyConflictToDialog(it, state.conflictViewModel)
                        }
                        .run { show(supportFragmentManager, confirmationModalTag) }
            }
        } ?: run {
            ShiftConflictAndProjectedImpactDialogFragment
                    .FragmentBuilder(ShiftConflictAndProjectedImpactDialogFragment.FragmentBuilder.ImpactModalMode.OK)
                    .build()
                    .also {
                        applyConflictToDialog(it, state.conflictViewModel)
                    }
                    .run { show(supportFragmentManager, confirmationModalTag) }
        }
    }

    /**
     * The OK button does nothing here; dismissing the dialog tells the presenter, the same way
     * canceling a picker does.
     */
    private fun applyConflictToDialog(
        fragment: ShiftConflictAndProjectedImpactDialogFragment,
        conflictViewModel: ConflictViewModel
    ) {
        fragment.run {
            setConflict(conflictViewModel)
            setOnOkListener { }
            setOnDismissListener { presenter.onDialogCanceled() }
        }
    }

    /**
     * Replaced on every showPublishDialog call, so it always holds the most recently built dialog.
     */
    private var publishShiftDialogFragment: PublishShiftDialogFragment? = null

    /**
     * The fragment is built on each call, with the mode of that call.
     */
    private fun showPublishDialog(mode: PublishShiftDialogFragment.DialogMode) {
        publishShiftDialogFragment = run {
            PublishShiftDialogFragment.DialogFragmentBuilder(mode)
                .build()
        }

        val fm = supportFragmentManager
        // Showing a dialog after the state is saved would make the fragment commit throw, so the
        // call returns instead and the dialog for this state is not shown at all.
        if (fm.isStateSaved) return
        publishShiftDialogFragment?.show(fm, "publish_dialog")
    }


    /**
     * A null message falls back to the generic HTTP error string.
     */
    fun showSnackbarMessage(text: String?) {
        Snackbar.make(
                findViewById<ConstraintLayout>(R.id.root_shift_create_update),
                text ?: getString(R.string.generic_http_error),
                Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * Returns whatever hasPermission reports for the user's role against MANAGER.
     */
    fun isManagerOrAdmin(currentUser: User): Boolean {
        return currentUser.role.hasPermission(User.Role.MANAGER)
    }

    /**
     * Takes the first id the item picker returns and converts it to a Long, or 0 when there is
     * none. An id that is not a number throws NumberFormatException, which the runCatching blocks
     * in onActivityResult catch.
     */
    private fun Intent.getLongIdFromIntent(): Long {
        val selectedItem = getStringArrayListExtra("com.valnotix.wiw.misc.itempicker.selectedIds")?.firstOrNull()
        return selectedItem?.toLong() ?: 0L
    }

    /**
     * Builds the launch Intent by adding extras step by step. Either newShift or updateShift sets
     * the create and update flags, while screen and target are only added in build.
     */
    class IntentBuilder(
            context: Context,
            private val screen: String? = null,
            private val target: String? = null
    ) {
        /**
         * One Intent is shared by all builder calls, so every method here adds to the same
         * instance.
         */
        private val intent = Intent(context, ShiftCreateUpdateActivityLegacy::class.java)

        /**
         * Only non-null arguments are written, so an omitted value leaves its key absent rather
         * than storing null. The tasks key here is the same one tasks() writes, so whichever call
         * runs last wins.
         */
        fun newShift(
            startDate: DateTime? = null,
            endDate: DateTime? = null,
            color: String? = null,
            location: LocationViewModel? = null,
            position: PositionVM? = null,
            tags: List<String>? = null,
            tasks: List<String>? = null,
            requiresApproval: Boolean? = null,
            isShared: Boolean? = null,
            breakTimeMinutes: Float? = null
        ): IntentBuilder {
            setCreateMode()

            if (startDate != null) {
                intent.putExtra("com.valnotix.wiw.shift.createUpdate.key.startDate", startDate)
            }
            if (endDate != null) {
                intent.putExtra("com.valnotix.wiw.shift.createUpdate.key.endDate", endDate)
            }
            if (color != null) {
                intent.putExtra("com.valnotix.wiw.shift.createUpdate.key.color", color)
            }
            if (location != null) {
                intent.putExtra("com.valnotix.wiw.shift.createUpdate.key.location", location)
            }
            if (position != null) {
                intent.putExtra("com.valnotix.wiw.shift.createUpdate.key.position", position)
            }
            if (tags != null) {
                intent.putStringArrayListExtra("com.valnotix.wiw.shift.createUpdate.key.tags", ArrayList(tags))
            }
            if (tasks != null) {
                intent.putStringArrayListExtra("com.valnotix.wiw.shift.createUpdate.key.tasks", ArrayList(tasks))
            }
            if (requiresApproval != null) {
                intent.putExtra("com.valnotix.wiw.shift.createUpdate.key.requiresApproval", requiresApproval)
            }
            if (isShared != null) {
                intent.putExtra("com.valnotix.wiw.shift.createUpdate.key.isShared", isShared)
            }
            if (breakTimeMinutes != null) {
                intent.putExtra("com.valnotix.wiw.shift.createUpdate.key.breakTimeMinutes", breakTimeMinutes)
            }

            return this
        }

        /**
         * Switches the flags to update mode and stores the stripped view model under its own key.
         */
        fun updateShift(shiftViewModel: ShiftViewModel): IntentBuilder {
            setUpdateMode()
            intent.putExtra("com.valnotix.wiw.shift.createUpdate.key.shiftViewModel", shiftViewModel.toStrippedViewModel())
            return this
        }


        fun positions(positions: ArrayList<PositionVM>): IntentBuilder {
            intent.putParcelableArrayListExtra("com.valnotix.wiw.shift.createUpdate.key.positions", positions)
            return this
        }

        fun sites(sites: ArrayList<SiteVM>): IntentBuilder {
            intent.putParcelableArrayListExtra("com.valnotix.wiw.shift.createUpdate.key.sites", sites)
            return this
        }

        /**
         * Writes the same key as newShift's tasks argument, replacing any value set earlier.
         */
        fun tasks(taskLists: ArrayList<String>): IntentBuilder {
            intent.putStringArrayListExtra("com.valnotix.wiw.shift.createUpdate.key.tasks", taskLists)
            return this
        }


        /**
         * Each call returns the same Intent instance, so building twice gives one shared object
         * that later builder calls keep changing.
         */
        fun build(): Intent {
            val finalIntent = intent
            screen?.let { intent.putExtra("com.valnotix.wiw.shift.createUpdate.key.screen", screen) }
            target?.let { intent.putExtra("com.valnotix.wiw.shift.createUpdate.key.target", target) }
            return finalIntent
        }

        /**
         * Both flags are always written as a pair, so a builder that calls newShift after
         * updateShift, or the reverse, ends with consistent values from the last call.
         */
        private fun setCreateMode(): Intent {
            intent.putExtra("com.valnotix.wiw.shift.createUpdate.key.createMode", true)
            intent.putExtra("com.valnotix.wiw.shift.createUpdate.key.updateMode", false)
            return intent
        }

        private fun setUpdateMode(): Intent {
            intent.putExtra("com.valnotix.wiw.shift.createUpdate.key.createMode", false)
            intent.putExtra("com.valnotix.wiw.shift.createUpdate.key.updateMode", true)
            return intent
        }
    }
}
