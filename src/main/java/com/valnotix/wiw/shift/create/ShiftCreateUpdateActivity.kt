/*
 * Runs the create, copy and edit form for a shift as the view of ShiftCreateUpdatePresenter. The
 * presenter pushes ShiftCreateUpdateViewState objects into render(), which sends each kind to a
 * data, error, loading, modal or success renderer, and every user edit goes back as a presenter
 * call. onCreate must inject before wiring listeners and calling attachView, since both use the
 * injected presenter and featureRouter. Pickers are started for a result with private request
 * codes, break edits use two ActivityResultLaunchers, and the colour picker and publish dialog
 * answer through RxBus2. onDestroy clears the Rx subscriptions before detaching the presenter.
 */
package com.valnotix.wiw.shift.create

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.widget.RxTextView
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.values.AssignUsersValues.AssignUsersSourceValues
import com.valnotix.wiw.analytics.values.ShiftValues
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.location.LocationsItemPickerQueryVM
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesDialogFragment
import com.valnotix.wiw.data.shifts.ScheduledBreakVM
import com.valnotix.wiw.data.shifts.ScheduledBreaksListVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.ActivityShiftCreateUpdateBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.OvertimeUtils
import com.valnotix.wiw.employee.overtime.ShiftConflictAndProjectedImpactDialogFragment
import com.valnotix.wiw.employee.overtime.ShiftConflictAndProjectedImpactDialogFragment.FragmentBuilder.ImpactModalMode
import com.valnotix.wiw.employee.picker.EmployeePickerActivity
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType
import com.valnotix.wiw.itempicker.SpecialCaseItem
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.picker.colorpicker.ColorPickerBottomDialogFragment
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity
import com.valnotix.wiw.schedules.LocationLiteViewModel
import com.valnotix.wiw.schedules.LocationViewModel
import com.valnotix.wiw.shift.assign.AssignToActivity
import com.valnotix.wiw.shift.openshift.EligibleEmployeesActivity
import com.valnotix.wiw.shift.read.ShiftDetailActivity
import com.valnotix.wiw.shiftbreaks.ScheduledBreakCreateUpdateActivity
import com.valnotix.wiw.shiftbreaks.ScheduledBreaksAdapter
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
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * These hold the same numbers as the private SELECT_*_REQUEST_CODE constants at the end of the
 * file, which are the codes the pickers are started with and that onActivityResult matches. For
 * example, 7730 is both REQUEST_CODE_SCHEDULE and SELECT_SCHEDULE_REQUEST_CODE, so both names
 * reach the same branch.
 */
const val REQUEST_CODE_SCHEDULE = 7730
const val REQUEST_CODE_POSITION = 7731
const val REQUEST_CODE_SITE = 7732
const val REQUEST_CODE_USER = 7733
const val REQUEST_CODE_USER_REBUILD = 7734
const val REQUEST_CODE_ELIGIBLE_EMPLOYEES = 7735
const val REQUEST_CODE_TAGS = 7736
const val REQUEST_CODE_TASKS = 7737

/**
 * Holds no form data of its own. Every value shown comes from the state the presenter renders, and
 * ShiftCreateUpdateModule receives this activity as its ConfigurationRetainer for keeping that
 * presenter.
 */
class ShiftCreateUpdateActivity : BaseAppCompatActivity(), ShiftCreateUpdateView {
  /**
   * Set by activityComponent.inject in onCreate; reading it before that throws
   * UninitializedPropertyAccessException.
   */
  @Inject internal lateinit var presenter: ShiftCreateUpdatePresenter
  @Inject internal lateinit var apiEnvironment: APIEnvironment
  @Inject internal lateinit var featureRouter: FeatureRouter

  private lateinit var binding: ActivityShiftCreateUpdateBinding

  /**
   * Stays null until the first render in which the user may edit every detail, so a tap on the
   * colour row before then does nothing.
   */
  private var colorPickerDialogFragment: ColorPickerBottomDialogFragment? = null
  private var publishShiftDialogFragment: PublishShiftDialogFragment? = null
  /**
   * Built once, on the first render with scheduled breaks enabled, and afterwards only fed new
   * data, so the list keeps a single adapter.
   */
  private var scheduledBreaksAdapter: ScheduledBreaksAdapter? = null
  /**
   * Read from EXTRA_CREATE_MODE in onCreate. It picks the ShiftCreate or ShiftEdit source value
   * for the assignee pickers and, behind the copy flag, the toolbar title.
   */
  private var isCreate = false
  /**
   * Lets showConflictDialog find a conflict dialog already on screen and refill it instead of
   * stacking a second one.
   */
  private val confirmationModalTag = "shiftCreateUpdate.confirmationModal"
  private val overtimeUtils = OvertimeUtils()
  /**
   * Owns the RxBus2 subscription and the three text-change streams; clearing it stops them from
   * calling the presenter after the view is gone.
   */
  private val disposables = CompositeDisposable()

  /**
   * Registering as a property initializer meets the rule that registerForActivityResult runs
   * before the activity reaches STARTED. A result counts only when it is RESULT_OK and carries
   * "extra_break". If that extra doesn't read back as a ScheduledBreakVM, the result is dropped
   * without telling the presenter.
   */
  private val createBreakContractResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    if (it.resultCode == Activity.RESULT_OK && it.data?.hasExtra("extra_break") == true) {
      val scheduledBreakVM = it.data?.getParcelableExtra<ScheduledBreakVM>("extra_break")
      scheduledBreakVM?.let { addedBreak ->
        presenter.onBreakAdded(addedBreak)
      }
    }
  }

  /**
   * Handed to ScheduledBreaksAdapter for taps on existing breaks. Only the presence of
   * "extra_deleted" is checked, never its value, so any result carrying it counts as a deletion of
   * the returned break; otherwise the returned break is treated as an edit.
   */
  private val updateBreakContractResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    if (it.resultCode == Activity.RESULT_OK && it.data?.hasExtra("extra_break") == true) {
      val scheduledBreakVM = it.data?.getParcelableExtra<ScheduledBreakVM>("extra_break")
      if (it.data?.hasExtra("extra_deleted") == true) {
        scheduledBreakVM?.let { deletedBreak ->
          presenter.onBreakDeleted(deletedBreak)
        }
      } else {
        scheduledBreakVM?.let { editedBreak ->
          presenter.onBreakEdited(editedBreak)
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityShiftCreateUpdateBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Passing this activity into ShiftCreateUpdateModule makes it the ConfigurationRetainer, so
    // the module can look up a presenter stored through it before building a new one.
    val activityComponent = Injector.getUserComponent().plus(ShiftCreateUpdateModule(this))
    activityComponent.inject(this)

    val toolbar = binding.toolbar.root
    // A missing extra counts as false, so a bare intent opens in edit mode with the edit title.
    isCreate = intent.extras?.getBoolean(ShiftCreateUpdateActivity.IntentBuilder.EXTRA_CREATE_MODE) ?: false
    val isCopy = intent.extras?.getBoolean(IntentBuilder.EXTRA_IS_COPY) ?: false
    // Copy wins over create: with both EXTRA_IS_COPY and EXTRA_CREATE_MODE true the title is
    // copy_shift, and with neither flag it is edit_shift.
    val title =
      when {
        isCopy -> getString(R.string.copy_shift)
        isCreate -> getString(R.string.create_shift)
        else -> getString(R.string.edit_shift)
      }
    toolbar.title = title
    setSupportActionBar(toolbar)

    // Click handlers and text streams are wired once here, before presenter.attachView, which is
    // where the presenter may start rendering.
    initListeners()

    // The tasks row is only made visible here; renderData fills its text under the same feature
    // check.
    if (featureRouter.isTasksManagementEnabled()) {
      binding.tasksLayout.visibility = View.VISIBLE
    }

    listenForRxEvents()

    presenter.attachView(this, intent.extras)
  }

  /**
   * disposables is cleared before detachView, so bus and text events stop reaching the presenter
   * before it is detached.
   */
  override fun onDestroy() {
    super.onDestroy()
    disposables.clear()
    presenter.detachView()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_shift_create_update, menu)
    return super.onCreateOptionsMenu(menu)
  }

  /**
   * Save is enabled only while presenter.isSubmitEnabled() allows it; renderData ends with
   * invalidateOptionsMenu, so this runs again after every data render.
   */
  override fun onPrepareOptionsMenu(menu: Menu): Boolean {
    val menuItem = menu.findItem(R.id.menu_save)
    menuItem?.isEnabled = presenter.isSubmitEnabled()

    return super.onPrepareOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // The up arrow records the cancel and closes without setResult, so the caller receives
      // RESULT_CANCELED.
      android.R.id.home -> {
        presenter.trackCancelClicked()
        finish()
        true
      }
      R.id.menu_save -> {
        presenter.onSubmitClicked(this)
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  /**
   * Only RESULT_OK is handled, so a cancelled picker leaves the form unchanged;
   * super.onActivityResult still runs for every result.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (resultCode == RESULT_OK) {
      when (requestCode) {
        SELECT_SCHEDULE_REQUEST_CODE -> {
          // getLongIdFromIntent throws NumberFormatException on a non-numeric id, so the read is
          // wrapped. A failure is logged and becomes 0, and null data or an empty selection also
          // gives 0. For example, a returned "12" passes 12, while "x" passes 0.
          val schedule = runCatching {
            data?.getLongIdFromIntent() ?: 0
          }.onFailure {
            Timber.d(it, "failed to parse scheduleId from result intent")
          }
            .getOrDefault(0)
          presenter.onScheduleSelected(schedule)
        }

        // Same parsing as the schedule branch; the presenter gets 0 whenever no numeric position
        // id came back.
        SELECT_POSITION_REQUEST_CODE -> {
          val position = runCatching {
            data?.getLongIdFromIntent() ?: 0
          }.onFailure {
            Timber.d(it, "failed to parse positionId from result intent")
          }
            .getOrDefault(0)
          presenter.onPositionSelected(position)
        }

        SELECT_SITE_REQUEST_CODE -> {
          val site = runCatching {
            data?.getLongIdFromIntent() ?: 0
          }.onFailure {
            Timber.d(it, "failed to parse siteId from result intent")
          }
            .getOrDefault(0)
          presenter.onJobSiteSelected(site)
        }

        // Only the first User in "items" is used; a missing or empty list means the presenter is
        // not called.
        SELECT_USER_REQUEST_CODE -> {
          val users = data?.getParcelableArrayListExtra<User>("items")
          val user = users?.firstOrNull()
          user?.let { presenter.onUserSelected(it) }
        }

        // Both assignee pickers started from updateListeners return here, whichever feature flag
        // chose them. The first selected EmployeeVM's user becomes the assignee, and an empty
        // selection changes nothing.
        SELECT_USER_REQUEST_CODE_MVP -> {
          val employees = data?.getParcelableArrayListExtra<EmployeeVM>("com.valnotix.wiw.employees.picker.key.selectedEmployees")
          val employee = employees?.firstOrNull()
          employee?.let { presenter.onUserSelected(it.user) }
        }

        SELECT_OFFERED_TO_REQUEST_CODE -> {
          // Without the extra an empty list is passed, so the presenter is still called, with no
          // offerees.
          val eligibleEmployeeIds = if (data?.getSerializableExtra("selected_eligible_employees") != null) {
            data.getSerializableExtra("selected_eligible_employees") as ArrayList<Long>
          } else {
            emptyList()
          }
          presenter.onOffereesSelected(eligibleEmployeeIds)
        }

        SELECT_TAGS_REQUEST_CODE -> {
          // Tag and task ids come back as strings under the item picker's selectedIds key; a
          // missing extra becomes an empty list, which is still passed on.
          val tags = data?.getStringArrayListExtra("com.valnotix.wiw.misc.itempicker.selectedIds") ?: emptyList()
          presenter.onTagsSelected(tags)
        }

        SELECT_TASKS_REQUEST_CODE -> {
          val tasks = data?.getStringArrayListExtra("com.valnotix.wiw.misc.itempicker.selectedIds") ?: emptyList()
          presenter.onTasksSelected(tasks)
        }
      }
    }

    super.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * Each state type goes to exactly one renderer; a DataState can also carry a modal, which
   * renderData opens after drawing the fields.
   */
  override fun render(state: ShiftCreateUpdateViewState) {
    when (state) {
      is ShiftCreateUpdateViewState.DataState -> renderData(state)
      is ShiftCreateUpdateViewState.ErrorState -> renderError(state)
      is ShiftCreateUpdateViewState.LoadingState -> renderLoading(state)
      is ShiftCreateUpdateViewState.ModalState -> renderModal(state)
      is ShiftCreateUpdateViewState.SuccessState -> renderSuccess(state)
    }
  }

  /**
   * If the user may edit all details, each row is drawn from state.viewModel, with the schedule,
   * position, user and site looked up by id in the lists the state carries. Otherwise the date,
   * time, schedule, position, tag, break, site, count, approval, share, eligibility, colour and
   * notes rows are hidden, and only the assignee label is refreshed. Both paths then open any
   * nested modal, rebind click handlers, fill the tasks row, refresh the menu and hide loading.
   */
  private fun renderData(state: ShiftCreateUpdateViewState.DataState) {
    if (state.userCanEditAllShiftDetails) {
      binding.colorLayout.setIsPresent(presenter.shouldShowColorLayout())
      // A fresh picker is created on every editable render, before updateColor, so
      // setSelectedColor reaches the instance the colour row will show.
      colorPickerDialogFragment = ColorPickerBottomDialogFragment()
      // color is a String here, so this calls the overload that parses it with ColorUtils first.
      state.viewModel.color?.let { updateColor(it) }
      updateDate(state.viewModel.date)
      // A null start or end time leaves the previous text in place; each is formatted with the
      // state's 24-hour flag, current user and account.
      state.viewModel.startTime?.let { updateStartTime(state.viewModel.date, it, state.is24HourFormat, state.currentUser, state.account) }
      state.viewModel.endTime?.let { updateEndTime(state.viewModel.date, it, state.is24HourFormat, state.currentUser, state.account) }
      // The end-date label appears only when the state supplies a date, and is hidden otherwise.
      state.displayedEndDate?.let { updateDisplayedEndDate(it) } ?: run { hideDisplayedEndDate() }

      binding.scheduleLayout.setIsPresent(state.isScheduleVisible)
      // If no schedule has the view model's locationId, the lookup gives null and updateSchedule
      // shows the required-selection placeholder. Position, assignee and site lookups fall back
      // the same way to no_position, open_shift and no_site.
      val schedule = state.locations.firstOrNull { it.id == state.viewModel.locationId }
      updateSchedule(schedule)

      val positionVM = state.positions.firstOrNull { it.id == state.viewModel.positionId }
      updatePosition(positionVM)

      updateTags(state.isTagsVisible, state.tags)

      val user = state.users.firstOrNull { it.id == state.viewModel.userId }
      updateAssignee(user)

      // With updateNumShiftsText false, the row's visibility is still set but the typed text is
      // not overwritten.
      updateNumShifts(state.isNumShiftsVisible, state.viewModel.instances, state.updateNumShiftsText)
      updateEmployeeBanner(state.isEligibleEmployeesVisible, state.eligibleEmployeesDisabledReason)
      updateApprovalRequiredLayout(state.viewModel.requiresApproval, state.isRequireApprovalVisible, state.requireApprovalDisabledReason)
      updateShareShiftLayout(state.viewModel.shareShift, state.isShareShiftVisible)

      val jobSite = state.sites.firstOrNull { it.id == state.viewModel.siteId }
      updateJobSite(jobSite)

      // Scheduled breaks and the single unpaid-break field are alternatives chosen by feature
      // flag; only the chosen one is updated.
      if (featureRouter.isScheduledBreaksEnabled()) {
        updateAddBreakLayout(state)
      } else {
        updateUnpaidBreak(state.viewModel.breakTime)
      }

      updateNotes(state.viewModel.notes)
      updateConcerns(state.conflictViewModel?.concernCount() ?: 0)
    } else {
      binding.dateLayout.visibility = View.GONE
      binding.startTimeLayout.visibility = View.GONE
      binding.endTimeLayout.visibility = View.GONE
      binding.scheduleLayout.visibility = View.GONE
      binding.positionLayout.visibility = View.GONE
      binding.tagsLayout.visibility = View.GONE
      binding.unpaidBreakLayout.visibility = View.GONE
      binding.jobSiteLayout.visibility = View.GONE
      binding.numShiftsLayout.visibility = View.GONE
      binding.requiresApprovalLayout.visibility = View.GONE
      binding.shareShiftLayout.visibility = View.GONE
      binding.eligibleEmployeesLayout.visibility = View.GONE
      binding.colorLayout.visibility = View.GONE
      binding.notesLayout.visibility = View.GONE

      val user = state.users.firstOrNull { it.id == state.viewModel.userId }
      updateAssignee(user)
    }

    // The nested modal is opened after the fields are drawn, in both the full and the restricted
    // form.
    state.modalState?.let { renderModal(it) }

    // Click handlers are rebound on every data render because their lambdas read the dataState
    // passed in; handlers from an older render would open pickers with stale ids.
    updateListeners(state)

    if (featureRouter.isTasksManagementEnabled()) {
      // Task list names are sorted with plain, case-sensitive String ordering and joined with
      // joinToString's default ", " separator. With no lists, the row shows the add_a_list prompt
      // in the alternate colour.
      if (state.taskLists.isNotEmpty()) {
        binding.tasksText.setTextColor(getColor(R.color.colorOnSecondary))
        binding.tasksText.text = state.taskLists.sortedBy { it.name }.joinToString { it.name }
      } else {
        binding.tasksText.setTextColor(getColor(R.color.text_alt_2))
        binding.tasksText.text = getString(R.string.add_a_list)
      }
    }

    // Re-runs onPrepareOptionsMenu to recompute the save button, and removes any loader left by a
    // loading state.
    invalidateOptionsMenu()
    hideLoading()
  }

  /**
   * Finds the label by resolving each colour resource in UIUtils.getShiftColors and comparing it
   * with the given int. The first pair that matches supplies its string resource; an unmatched
   * colour falls back to the generic color label.
   */
  private fun updateColor(color: Int) {
    binding.colorBar.setBackgroundColor(color)
    colorPickerDialogFragment?.setSelectedColor(color, this)

    val colorString = getString(UIUtils.getShiftColors().firstOrNull { getColor(it.first) == color }?.second ?: R.string.color)
    binding.colorText.text = colorString
  }

  /**
   * Hides the unpaid-break field, shows the scheduled-break section, and refreshes adapter errors
   * before the data. Old errors are cleared first. A universal message then marks every item, and
   * only without one is the per-break list applied, provided it is non-empty.
   */
  private fun updateAddBreakLayout(state: ShiftCreateUpdateViewState.DataState) {
    val viewModel = state.viewModel

    binding.unpaidBreakLayout.setIsPresent(false)
    binding.scheduledBreakLayout.setIsPresent(true)
    scheduledBreaksAdapter?.clearErrorList()
    state.allBreaksUniversalErrorMessage?.let {
      scheduledBreaksAdapter?.setErrorOnAllItems(it)
    } ?: state.breaksOutsideShiftDurationErrorList?.let {
      if (it.isNotEmpty()) scheduledBreaksAdapter?.setErrorList(it)
    }

    // Adding breaks is allowed until the shift has 100 of them
    binding.addBreakLayout.setIsPresent(viewModel.breaks?.size ?: 0 < 100)

    // The adapter gets the presenter and updateBreakContractResult so that taps on a break can
    // open the editor; later renders only call setData.
    if (scheduledBreaksAdapter == null) {
      scheduledBreaksAdapter = ScheduledBreaksAdapter(presenter, updateBreakContractResult)
      binding.breaksList.layoutManager = LinearLayoutManager(this)
      binding.breaksList.adapter = scheduledBreaksAdapter
      viewModel.breaks?.let { scheduledBreaksAdapter?.setData(it) }
    } else {
      viewModel.breaks?.let { scheduledBreaksAdapter?.setData(it) }
    }
  }

  /**
   * Both error kinds clear any loading UI before showing the snackbar. An API error is also
   * logged, and a null message from APIErrorHelper becomes the generic HTTP error text in
   * showSnackbarMessage.
   */
  private fun renderError(state: ShiftCreateUpdateViewState.ErrorState) {
    when (state) {
      is ShiftCreateUpdateViewState.ErrorState.ApiErrorState -> {
        hideLoading()
        Timber.e(state.error)
        showSnackbarMessage(APIErrorHelper.getErrorMessage(this, state.error))
      }
      is ShiftCreateUpdateViewState.ErrorState.LimitlessSchedulingError -> {
        hideLoading()
        showSnackbarMessage(getString(R.string.scheduler_reverse_trial_upgrade))
      }
    }
  }

  private fun renderLoading(state: ShiftCreateUpdateViewState.LoadingState) {
    when (state) {
      is ShiftCreateUpdateViewState.LoadingState.InitialLoading -> renderInitialLoading()
      is ShiftCreateUpdateViewState.LoadingState.ActionLoading -> renderActionLoading()
      is ShiftCreateUpdateViewState.LoadingState.IndeterminateLoading -> renderIndeterminateLoading()
    }
  }

  private fun renderInitialLoading() {
    displayLoaderDialogFragment()
  }

  private fun renderActionLoading() {
    displayLoaderDialogFragment()
  }

  private fun renderIndeterminateLoading() {
    binding.indeterminateBar.setIsPresent(true)
  }

  /**
   * Every bus event reaches this subscriber, but only the colour-picked event and the two
   * publish-dialog events are acted on.
   */
  private fun listenForRxEvents() {
    disposables.add(
      RxBus2.toObservable().subscribe {
        when (it) {
          is ColorPickerBottomDialogFragment.ColorPickedEvent -> presenter.onShiftColorChanged(it.color)

          is PublishShiftDialogFragment.PublishDialogCancelButtonPressEvent -> presenter.onCancelPublish()

          is PublishShiftDialogFragment.PublishDialogConfirmButtonPressEvent -> presenter.onPublishSelection(it.shouldPublish, this)
        }
      },
    )
  }

  /**
   * A loader already added under TAG_FRAGMENT_LOADER is shown again, so repeated loading states
   * don't stack several dialogs; otherwise a new one is shown under that tag.
   */
  private fun displayLoaderDialogFragment() {
    val dialogFragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_LOADER)

    if (dialogFragment is LoaderDialogFragment) {
      supportFragmentManager.beginTransaction().show(dialogFragment)
        .commit()
    } else {
      LoaderDialogFragment.newInstance(null, false).show(supportFragmentManager, TAG_FRAGMENT_LOADER)
    }
  }

  private fun hideLoading() {
    (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_LOADER) as? LoaderDialogFragment)?.dismiss()
    binding.indeterminateBar.setIsPresent(false)
  }

  /**
   * The five publish states map one-to-one onto PublishShiftDialogFragment.DialogMode values,
   * which decide the dialog's title, message and buttons.
   */
  private fun renderModal(state: ShiftCreateUpdateViewState.ModalState) {
    when (state) {
      is ShiftCreateUpdateViewState.ModalState.DatePicker -> showDatePickerDialog(state)
      is ShiftCreateUpdateViewState.ModalState.StartTimePicker -> showStartTimePickerDialog(state)
      is ShiftCreateUpdateViewState.ModalState.EndTimePicker -> showEndTimePickerDialog(state)
      is ShiftCreateUpdateViewState.ModalState.ConfictDialog -> showConflictDialog(state)
      is ShiftCreateUpdateViewState.ModalState.ConcernsDialog -> showConcernsDialog(state)
      is ShiftCreateUpdateViewState.ModalState.PublishDialog -> showPublishDialog(PublishShiftDialogFragment.DialogMode.PUBLISH)
      is ShiftCreateUpdateViewState.ModalState.PublishOpenShiftDialog -> showPublishDialog(PublishShiftDialogFragment.DialogMode.PUBLISH_OPEN_SHIFT)
      is ShiftCreateUpdateViewState.ModalState.PublishUpdateDialog -> showPublishDialog(PublishShiftDialogFragment.DialogMode.UPDATE)
      is ShiftCreateUpdateViewState.ModalState.PublishUpdatePublishedDialog -> showPublishDialog(PublishShiftDialogFragment.DialogMode.UPDATE_PUBLISHED)
      is ShiftCreateUpdateViewState.ModalState.PublishUpdatePublishedOpenShiftDialog -> showPublishDialog(PublishShiftDialogFragment.DialogMode.UPDATE_PUBLISHED_OPEN)
    }
  }

  /**
   * When creating, this opens the new shift's detail screen with FLAG_ACTIVITY_CLEAR_TOP, which
   * closes any activities above an existing ShiftDetailActivity in the task. When editing, it
   * returns RESULT_OK to the caller. Both paths then finish, and the branch follows
   * presenter.isCreating(), not the isCreate field.
   */
  private fun renderSuccess(state: ShiftCreateUpdateViewState.SuccessState) {
    if (presenter.isCreating()) {
      val intent = ShiftDetailActivity.IntentBuilder(this, state.viewModel.id, ShiftValues.ShiftSourceValues.ShiftCreate.value)
        .withStartDate(state.viewModel.startDateTime)
        .justCreated()
        .build()
        .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }

      startActivity(intent)
    } else {
      setResult(Activity.RESULT_OK)
    }

    finish()
  }

  private fun updateColor(color: String) {
    val colorValue = ColorUtils.parseColorString(color)
    updateColor(colorValue)
  }

  /**
   * A picked schedule is drawn in colorOnSecondary and the placeholder in colorOnSurface.
   */
  private fun updateSchedule(locationVM: LocationLiteViewModel?) {
    val scheduleName = locationVM?.name ?: getString(R.string.select_a_schedule_required)
    binding.scheduleText.text = scheduleName
    if (locationVM != null) {
      binding.scheduleText.setTextColor(getColor(R.color.colorOnSecondary))
    } else {
      binding.scheduleText.setTextColor(getColor(R.color.colorOnSurface))
    }
  }

  private fun updatePosition(positionVM: PositionVM?) {
    val text = positionVM?.name ?: getString(R.string.no_position)
    binding.positionText.text = text
  }

  /**
   * Hidden tags keep their old text; visible tags are listed by name in the state's order.
   */
  private fun updateTags(isTagsVisible: Boolean, tags: List<TagVM>) {
    binding.tagsLayout.setIsPresent(isTagsVisible)
    if (isTagsVisible) {
      binding.tagsText.text = tags.joinToString(", ") { it.name }
    }
  }

  private fun updateDate(date: LocalDate) {
    binding.dateText.text = date.formatDateToMediumLength()
  }

  private fun updateDisplayedEndDate(date: LocalDate) {
    binding.endDateText.visibility = View.VISIBLE
    binding.endDateText.text = getString(R.string.ends_on_date, date.formatDateToShortLength())
  }

  private fun hideDisplayedEndDate() {
    binding.endDateText.visibility = View.GONE
  }

  /**
   * toDateTime is called only as a test and its result is discarded. Joda throws when the time
   * does not exist on that date in the default time zone, as in a daylight-saving gap, and the
   * shown time then moves one hour later. For example, if clocks jump from 02:00 to 03:00, a start
   * of 02:30 is shown as 03:30.
   */
  private fun updateStartTime(startDate: LocalDate, startTime: LocalTime, use24HourFormat: Boolean, currentUser: User, account: Account?) {
    var startTimeToUse = startTime
    try {
      startDate.toDateTime(startTime)
    } catch (e: Exception) {
      startTimeToUse = startTime.plusHours(1)
    }
    val formattedTime = startTimeToUse.getFormattedTime(use24HourFormat, getAppropriateTimeZoneFor(currentUser, account))
    binding.startTimeText.text = formattedTime
  }

  /**
   * Same daylight-saving adjustment as the start time; here the formatter receives the user and
   * account directly instead of a resolved time zone.
   */
  private fun updateEndTime(endDate: LocalDate, endTime: LocalTime, use24HourFormat: Boolean, currentUser: User, account: Account?) {
    var endTimeToUse = endTime
    try {
      endDate.toDateTime(endTime)
    } catch (e: Exception) {
      endTimeToUse = endTime.plusHours(1)
    }
    val formattedTime = endTimeToUse.getFormattedTime(use24HourFormat, currentUser, account)
    binding.endDateTime.text = formattedTime
  }

  private fun updateAssignee(user: UserLiteViewModel?) {
    val userName = user?.fullName ?: getString(R.string.open_shift)
    binding.assigneeText.text = userName
  }

  /**
   * Enabled state, clickability and text colour are reset on every call, and the disabled look is
   * applied only when a reason exists, so a later render without a reason restores the row. While
   * disabled, tapping the visible snackbar anchor shows the reason.
   */
  private fun updateApprovalRequiredLayout(isApprovalRequired: Boolean, isApprovalRequiredVisible: Boolean, disabledReason: Int?) {
    binding.requiresApprovalLayout.setIsPresent(isApprovalRequiredVisible)
    binding.requiresApprovalCheckmark.isEnabled = disabledReason == null
    binding.requiresApprovalCheckmark.isChecked = isApprovalRequired

    binding.requiresApprovalLayout.isClickable = disabledReason == null
    binding.requiresApprovalSnackbarAnchor.setIsPresent(disabledReason != null)
    binding.requiresApprovalText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorOnSecondary))

    if (disabledReason != null) {
      binding.requiresApprovalSnackbarAnchor.setOnClickListener {
        Snackbar.make(binding.requiresApprovalSnackbarAnchor, disabledReason, Snackbar.LENGTH_LONG).show()
      }
      binding.requiresApprovalText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorOnSurface))
    }
  }

  private fun updateShareShiftLayout(isShiftShared: Boolean, isShareShiftVisible: Boolean) {
    binding.shareShiftLayout.setIsPresent(isShareShiftVisible)
    binding.shareShiftToggle.isChecked = isShiftShared

    binding.shareShiftText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorOnSecondary))
  }

  /**
   * A disabled reason dims the label and shows the anchor whose tap explains the reason in a
   * snackbar; the row's own handler in updateListeners ignores taps while a reason is set.
   */
  private fun updateEmployeeBanner(isEligibleEmployeesVisible: Boolean, disabledReason: Int?) {
    binding.eligibleEmployeesLayout.setIsPresent(isEligibleEmployeesVisible)
    val title = getString(R.string.view_eligible_employees)
    if (disabledReason == null) {
      binding.eligibleEmployeesText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorOnSecondary))
    } else {
      binding.eligibleEmployeesText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorOnSurface))
      binding.eligibleEmployeesSnackbarAnchor.setOnClickListener {
        Snackbar.make(binding.rootShiftCreateUpdate, disabledReason, Snackbar.LENGTH_LONG).show()
      }
    }
    binding.eligibleEmployeesSnackbarAnchor.setIsPresent(disabledReason != null)
    binding.eligibleEmployeesText.text = title
  }

  private fun hideConflictContainer() {
    binding.conflictContainer.visibility = View.GONE
    binding.conflictContainer.setOnClickListener {}
  }

  private fun updateNumShifts(isNumShiftsVisible: Boolean, numShifts: Int, updateNumShiftsText: Boolean = true) {
    if (isNumShiftsVisible) {
      binding.numShiftsLayout.visibility = View.VISIBLE

      if (updateNumShiftsText) {
        binding.numShiftsText.setText(numShifts.toString())
      }
    } else {
      binding.numShiftsLayout.visibility = View.GONE
    }

    binding.numShiftsText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorOnSecondary))
  }

  /**
   * Visibility comes from the sites feature flag, not from the state; with sites on and no site
   * chosen, the row shows no_site.
   */
  private fun updateJobSite(jobSiteVM: SiteVM?) {
    val shouldShowJobSites = featureRouter.isSitesEnabled()

    if (shouldShowJobSites) {
      binding.jobSiteLayout.visibility = View.VISIBLE
      val jobSiteName: String = jobSiteVM?.name ?: getString(R.string.no_site)
      binding.jobSiteText.text = jobSiteName
    } else {
      binding.jobSiteLayout.visibility = View.GONE
    }
  }
  /**
   * Converts hours to whole minutes by truncation, so 0.5 h shows 30 and 0.755 h shows 45; null,
   * zero or negative hours clear the field. The text stream in initListeners sends typed values to
   * onUnpaidBreakChanged as minutes.
   */
  private fun updateUnpaidBreak(unpaidBreakHours: Float?) = with(binding) {
    unpaidBreakText.setText(if (unpaidBreakHours != null && unpaidBreakHours > 0) {
      ((unpaidBreakHours * 60).toInt()).toString()
    } else {
      null
    })
  }

  private fun updateNotes(notes: String?) = with(binding) {
    noteText.setText(if (notes.isNullOrBlank()) null else notes)
  }

  /**
   * The label is rewritten only when there are concerns, while the banner's click handler is set
   * on every call.
   */
  private fun updateConcerns(concernCount: Long) {
    binding.concernsBanner.setIsPresent(concernCount > 0)
    if (concernCount > 0) {
      binding.concernsLabel.text = getString(R.string.scheduling_concerns_label, concernCount)
    }

    binding.concernsBanner.setOnClickListener {
      presenter.onConflictBannerClicked(this)
    }
  }

  /**
   * Runs once from onCreate; these handlers don't depend on the state, unlike the ones
   * updateListeners rebinds on each render.
   */
  private fun initListeners() {
    binding.dateLayout.setOnClickListener { presenter.onDateClicked() }
    binding.startTimeLayout.setOnClickListener { presenter.onStartTimeClicked() }
    binding.endTimeLayout.setOnClickListener { presenter.onEndTimeClicked() }
    binding.colorLayout.setOnClickListener { colorPickerDialogFragment?.show(supportFragmentManager, "color") }

    // Normalises the typed count to a positive integer and writes it back. Blank, non-numeric,
    // zero or negative text becomes 1, so "0" and "abc" both turn into "1", while "5" stays.
    // Writing the text fires the afterTextChange stream below, which then reports the value to the
    // presenter.
    fun commitNumShifts() {
      val numShifts = if (binding.numShiftsText.text.toString().isNotBlank()) {
        binding.numShiftsText.text.toString().toIntOrNull() ?: 1
      } else {
        1
      }
      val goodNumShifts = if (numShifts > 0) numShifts else 1
      binding.numShiftsText.setText(goodNumShifts.toString())
    }
    binding.numShiftsText.setOnFocusChangeListener { _, hasFocus ->
      if (!hasFocus) {
        commitNumShifts()
      }
    }
    // IME search, next or done, or a Back or Enter key event, commits the count and consumes the
    // action; any other action returns false so the default handling still runs.
    binding.numShiftsText.setOnEditorActionListener { _, actionId, event ->
      val imeActions = intArrayOf(
        EditorInfo.IME_ACTION_SEARCH,
        EditorInfo.IME_ACTION_NEXT,
        EditorInfo.IME_ACTION_DONE,
      )
      val isActionImeDone = actionId in imeActions
      val isEventImeDone = event?.keyCode == KeyEvent.KEYCODE_BACK || event?.keyCode == KeyEvent.KEYCODE_ENTER
      if (isActionImeDone || isEventImeDone) {
        commitNumShifts()
        true
      } else {
        false
      }
    }

    binding.requiresApprovalCheckmark.setOnCheckedChangeListener { _, isChecked ->
      presenter.onRequireApprovalToggled(isChecked)
    }
    binding.shareShiftToggle.setOnCheckedChangeListener { _, isChecked ->
      presenter.onShareShiftToggled(isChecked)
    }
    binding.saveAsTemplateCheckmark.setOnCheckedChangeListener { _, isChecked ->
      presenter.onSaveTemplateToggled(isChecked)
    }

    // skipInitialValue ignores the text present at subscription, and blank text is filtered out.
    // Non-numeric text maps to 0 and is then dropped by the >= 1 check. The 50 ms debounce means
    // quick edits, such as typing "1" then "2", usually report only 12.
    disposables += RxTextView.afterTextChangeEvents(binding.numShiftsText)
      .skipInitialValue()
      .filter { it.view().text.isNotBlank() }
      .map { it.view().text.toString().toIntOrNull() ?: 0 }
      .debounce(50, TimeUnit.MILLISECONDS)
      .compose(SchedulerProviderV2().appScheduler())
      .subscribe(
        {
          if (it >= 1) presenter.onNumShiftsChanged(it)
        },
        { },
      )

    // There is no debounce here. Blank or non-numeric text sends nothing, so clearing the field
    // leaves the presenter's last break value unchanged.
    disposables += RxTextView.afterTextChangeEvents(binding.unpaidBreakText)
      .skipInitialValue()
      .map { it.view().text.toString() }
      .compose(SchedulerProviderV2().appScheduler())
      .subscribe(
        {
          if (it.isNotBlank()) it.toFloatOrNull()?.let { minutes -> presenter.onUnpaidBreakChanged(minutes) }
        },
        { },
      )

    disposables += RxTextView.afterTextChangeEvents(binding.noteText)
      .skipInitialValue()
      .map { it.view().text.toString() }
      .compose(SchedulerProviderV2().appScheduler())
      .subscribe(
        {
          presenter.onNotesChanged(it)
        },
        { },
      )
  }

  /**
   * A row with a disabled reason shows it in a snackbar instead of opening a picker. Eligible
   * employees is the exception and just ignores the tap; tags, tasks and add-break have no
   * disabled check.
   */
  private fun updateListeners(dataState: ShiftCreateUpdateViewState.DataState) {
    binding.eligibleEmployeesLayout.setOnClickListener {
      if (dataState.eligibleEmployeesDisabledReason == null) {
        val viewModel = dataState.viewModel
        val location = dataState.locations.firstOrNull { it.id == dataState.viewModel.locationId }
        val position = dataState.positions.firstOrNull { it.id == dataState.viewModel.positionId }
        val isSharedShift = dataState.viewModel.shareShift
        val tags = dataState.tags.map { it.id }
        val preselectedUsers = dataState.viewModel.linkedUserIds?.let { ArrayList(it) }

        val intent =
          EligibleEmployeesActivity.IntentBuilder(this, viewModel)
            .location(location?.id)
            .position(position?.id)
            .preselectedEmployees(preselectedUsers)
            .tags(tags)
            .isSharedShift(isSharedShift)
            .build()
        startActivityForResult(intent, SELECT_OFFERED_TO_REQUEST_CODE)
      }
    }

    binding.scheduleLayout.setOnClickListener {
      if (dataState.scheduleDisabledReason == null) {
        val currentUser = dataState.currentUser
        // Users whose role passes hasPermission(MANAGER) may choose among every location in the
        // state; anyone else may choose only among the locations on their own user record, or none
        // when that is null.
        val locationIds =
          if (isManagerOrAdmin(dataState.currentUser)) dataState.locations.map { it.id }.toLongArray() else currentUser.locations?.toLongArray() ?: longArrayOf()

        startActivityForResult(
          ItemPickerActivity.IntentBuilder(this, ItemType.LOCATION_ADDRESS)
            .withPreselectedItems(listOf(dataState.viewModel.locationId.toString()))
            .withQuery(LocationsItemPickerQueryVM(locationIds.toList()))
            .build(),
          SELECT_SCHEDULE_REQUEST_CODE,
        )
      } else {
        showSnackbarMessage(getString(dataState.scheduleDisabledReason))
      }
    }

    binding.positionLayout.setOnClickListener {
      if (dataState.positionDisabledReason == null) {
        // A positive positionId is preselected; otherwise the picker preselects
        // SchedulerFiltersActivity.ALL_ITEMS_ID. A no_position entry is added as a special item.
        startActivityForResult(
          ItemPickerActivity.IntentBuilder(this, ItemType.POSITION)
            .withPreselectedItems(
              listOf(
                if (dataState.viewModel.positionId > 0) {
                  dataState.viewModel.positionId.toString()
                } else {
                  SchedulerFiltersActivity.ALL_ITEMS_ID.toString()
                },
              ),
            )
            .withSpecialCaseItem(SpecialCaseItem(true, getString(R.string.no_position)))
            .build(),
          SELECT_POSITION_REQUEST_CODE,
        )
      } else {
        showSnackbarMessage(getString(dataState.positionDisabledReason))
      }
    }

    binding.tagsLayout.setOnClickListener {
      startActivityForResult(
        ItemPickerActivity.IntentBuilder(this, ItemType.TAG)
          .allowMultiselect(true)
          .withPreselectedItems(dataState.tags.map { it.id })
          .build(),
        SELECT_TAGS_REQUEST_CODE,
      )
    }

    binding.assigneeLayout.setOnClickListener {
      if (dataState.assigneeDisabledReason == null) {
        // Both branches need the schedule to match a loaded location, or the tap does nothing, and
        // both start their picker with SELECT_USER_REQUEST_CODE_MVP. AssignToActivity gets TagVM
        // objects. EmployeePickerActivity gets tag ids, single-select mode and the current
        // assignee preselected.
        if (featureRouter.isUpdatedAssignToEnabled()) {
          val location = dataState.locations.firstOrNull { it.id == dataState.viewModel.locationId }
          val position = dataState.positions.firstOrNull { it.id == dataState.viewModel.positionId }
          location?.let {
            val mode = if (isCreate) AssignUsersSourceValues.ShiftCreate else AssignUsersSourceValues.ShiftEdit

            val assignToIntent = AssignToActivity.IntentBuilder(this)
              .employeeIds(ArrayList(dataState.users.map { it.id }))
              .shouldShowOpenShiftUser(true)
              .filterByLocation(it.id)
              .filterByTags(dataState.tags)
              .source(mode)
            position?.let {
              assignToIntent.filterByPosition(it)
            }
            assignToIntent.shift(dataState.viewModel)

            startActivityForResult(
              assignToIntent.build(),
              SELECT_USER_REQUEST_CODE_MVP,
            )
          }
        } else {
          val location = dataState.locations.firstOrNull { it.id == dataState.viewModel.locationId }
          val position = dataState.positions.firstOrNull { it.id == dataState.viewModel.positionId }
          val assignee = dataState.users.firstOrNull { it.id == dataState.viewModel.userId }

          location?.let {
            val mode = if (isCreate) AssignUsersSourceValues.ShiftCreate else AssignUsersSourceValues.ShiftEdit

            val employeePickerIntent = EmployeePickerActivity.IntentBuilder(this, mode)
              .singleSelect()
              .employeeIds(ArrayList(dataState.users.map { it.id }))
              .shouldShowOpenShiftUser(true)
              .filterByLocation(it.id)
              .filterByTags(dataState.tags.map { it.id })
            if (assignee != null) {
              employeePickerIntent.preSelectedEmployeeIds(arrayListOf(assignee.id))
            }
            position?.let {
              employeePickerIntent.filterByPosition(it)
            }
            employeePickerIntent.shift(dataState.viewModel)

            startActivityForResult(
              employeePickerIntent.build(),
              SELECT_USER_REQUEST_CODE_MVP,
            )
          }
        }
      } else {
        showSnackbarMessage(getString(dataState.assigneeDisabledReason))
      }
    }

    binding.jobSiteLayout.setOnClickListener {
      if (dataState.jobSiteDisabledReason == null) {
        startActivityForResult(
          ItemPickerActivity.IntentBuilder(this, ItemType.SITE)
            .withPreselectedItems(listOf(dataState.viewModel.siteId.toString()))
            .withSpecialCaseItem(SpecialCaseItem(true, getString(R.string.no_site)))
            .build(),
          SELECT_SITE_REQUEST_CODE,
        )
      } else {
        showSnackbarMessage(getString(dataState.jobSiteDisabledReason))
      }
    }

    binding.tasksLayout.setOnClickListener {
      val selectedIds = dataState.taskLists.map { it.id ?: "" }
      Timber.v("ShiftTasksList ItemPicker selectedIds $selectedIds")
      startActivityForResult(
        ItemPickerActivity.IntentBuilder(this, ItemType.SHIFT_TASK_LIST)
          .title(R.string.shift_task_lists)
          .allowMultiselect(true)
          .withPreselectedItems(selectedIds)
          .showSearch()
          .build(),
        SELECT_TASKS_REQUEST_CODE,
      )
    }

    binding.addBreakLayout.setOnClickListener {
      // New breaks are built against the current shift view model and come back through
      // createBreakContractResult.
      val intent = ScheduledBreakCreateUpdateActivity.IntentBuilder(this, dataState.viewModel).build()
      createBreakContractResult.launch(intent)
    }
  }

  /**
   * DatePickerDialog counts months from 0 and Joda from 1, hence the -1 going in and the +1 coming
   * out: March goes in as 2 and comes back as 2, which becomes 3. The picked date starts from
   * today's LocalDate with its year, month and day replaced.
   */
  private fun showDatePickerDialog(state: ShiftCreateUpdateViewState.ModalState.DatePicker) {
    val initialDate = state.initialDate
    val dialog = DatePickerDialog(
      this,
      R.style.AlertDialogTheme,
      { _, year, month, day ->
        val date = LocalDate()
          .withYear(year)
          .withMonthOfYear(month + 1)
          .withDayOfMonth(day)
        presenter.onDateSelected(date)
      },
      initialDate.year,
      initialDate.monthOfYear - 1,
      initialDate.dayOfMonth,
    )

    dialog.setOnCancelListener {
      presenter.onDialogCanceled()
    }

    dialog.show()
  }

  /**
   * The picked time starts from the current LocalTime with hour and minute replaced and seconds
   * and millis zeroed, so only whole minutes reach the presenter. The end-time picker below is
   * built the same way.
   */
  private fun showStartTimePickerDialog(state: ShiftCreateUpdateViewState.ModalState.StartTimePicker) {
    val initialTime = state.initialTime
    val is24HourView = state.is24HourFormat
    val dialog = TimePickerDialog(
      this,
      R.style.AlertDialogTheme,
      { _, hourOfDay, minute ->
        val time = LocalTime()
          .withHourOfDay(hourOfDay)
          .withMinuteOfHour(minute)
          .withSecondOfMinute(0)
          .withMillisOfSecond(0)
        presenter.onStartTimeSelected(time)
      },
      initialTime.hourOfDay,
      initialTime.minuteOfHour,
      is24HourView,
    )

    dialog.setOnCancelListener {
      presenter.onDialogCanceled()
    }

    dialog.show()
  }

  private fun showEndTimePickerDialog(state: ShiftCreateUpdateViewState.ModalState.EndTimePicker) {
    val initialTime = state.initialTime
    val is24HourView = state.is24HourFormat
    val dialog = TimePickerDialog(
      this,
      R.style.AlertDialogTheme,
      { _, hourOfDay, minute ->
        val time = LocalTime()
          .withHourOfDay(hourOfDay)
          .withMinuteOfHour(minute)
          .withSecondOfMinute(0)
          .withMillisOfSecond(0)
        presenter.onEndTimeSelected(time)
      },
      initialTime.hourOfDay,
      initialTime.minuteOfHour,
      is24HourView,
    )

    dialog.setOnCancelListener {
      presenter.onDialogCanceled()
    }

    dialog.show()
  }

  /**
   * An existing dialog under confirmationModalTag gets the new conflicts and listeners and is
   * shown again; otherwise an OK-mode dialog is built, filled the same way and shown under that
   * tag.
   */
  private fun showConflictDialog(state: ShiftCreateUpdateViewState.ModalState.ConfictDialog) {
    // Okay-only dialog
    val existingFragment = supportFragmentManager.findFragmentByTag(confirmationModalTag) as? ShiftConflictAndProjectedImpactDialogFragment

    if (existingFragment != null) {
      applyConflictToDialog(existingFragment, state.conflictViewModel)

      supportFragmentManager.beginTransaction().show(existingFragment)
        .commit()
    } else {
      val fragment = ShiftConflictAndProjectedImpactDialogFragment.FragmentBuilder(ImpactModalMode.OK)
        .build()

      applyConflictToDialog(fragment, state.conflictViewModel)

      fragment.show(supportFragmentManager, confirmationModalTag)
    }
  }

  /**
   * A new dialog is created for every ConcernsDialog state, with the concerns wrapped in a
   * one-item list; dismissing it reports onDialogCanceled.
   */
  private fun showConcernsDialog(state: ShiftCreateUpdateViewState.ModalState.ConcernsDialog) {
    SchedulingRulesDialogFragment.FragmentBuilder(listOf(state.concerns))
      .build().apply {
        setOnDismissListener {
          presenter.onDialogCanceled()
        }
      }.show(supportFragmentManager, "com.valnotix.wiw.schedulingRulesDialog.tag")
  }

  /**
   * The OK listener is empty, so the presenter hears about the dialog only through its dismiss
   * listener.
   */
  private fun applyConflictToDialog(
    dialog: ShiftConflictAndProjectedImpactDialogFragment,
    conflictViewModel: ConflictViewModel?,
  ) {
    dialog.setConflict(conflictViewModel)
    dialog.setOnOkListener {
      // No-op
    }
    dialog.setOnDismissListener {
      presenter.onDialogCanceled()
    }
  }

  /**
   * The mode matters only when a new dialog is built; a dialog already attached under
   * TAG_PUBLISH_DIALOG_FRAGMENT is shown again with the mode fixed in its arguments.
   */
  private fun showPublishDialog(mode: PublishShiftDialogFragment.DialogMode) {
    val fragment = supportFragmentManager.findFragmentByTag(TAG_PUBLISH_DIALOG_FRAGMENT)

    if (fragment is PublishShiftDialogFragment) {
      supportFragmentManager.beginTransaction().show(fragment)
        .commit()
    } else {
      PublishShiftDialogFragment.DialogFragmentBuilder(mode)
        .build()
        .show(supportFragmentManager, TAG_PUBLISH_DIALOG_FRAGMENT)
    }
  }

  /**
   * A null message falls back to generic_http_error.
   */
  private fun showSnackbarMessage(message: String?) {
    Snackbar.make(binding.rootShiftCreateUpdate, message ?: getString(R.string.generic_http_error), Snackbar.LENGTH_SHORT).show()
  }

  private fun isManagerOrAdmin(user: User) = user.role.hasPermission(User.Role.MANAGER)

  /**
   * Returns the first id from the item picker's selectedIds extra, or 0 when the extra or its
   * first entry is missing. A non-numeric id throws NumberFormatException, which the
   * onActivityResult callers catch.
   */
  private fun Intent.getLongIdFromIntent(): Long {
    return getStringArrayListExtra("com.valnotix.wiw.misc.itempicker.selectedIds")?.firstOrNull()?.toLong() ?: 0
  }

  /**
   * screen and target are stored at construction but written to the intent only in build().
   */
  class IntentBuilder(context: Context, private val screen: String? = null, private val target: String? = null) {
    private val intent = Intent(context, ShiftCreateUpdateActivity::class.java)

    /**
     * Switches to create mode and writes only the arguments that are not null, so an omitted value
     * leaves no extra at all. Tags and tasks are copied into ArrayLists because the string-list
     * extra requires one.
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
      breakTimeMinutes: Float? = null,
      fromTemplate: Boolean? = null,
      breaks: ScheduledBreaksListVM? = null,
    ): IntentBuilder {
      setCreateMode()
      with(intent) {
        startDate?.let { putExtra(EXTRA_START_DATE, it) }
        endDate?.let { putExtra(EXTRA_END_DATE, it) }
        color?.let { putExtra(EXTRA_COLOR, it) }
        location?.let { putExtra(EXTRA_LOCATION, it) }
        position?.let { putExtra(EXTRA_POSITION, it) }
        tags?.let { putStringArrayListExtra(EXTRA_TAGS, ArrayList(it)) }
        tasks?.let { putStringArrayListExtra(EXTRA_TASKS, ArrayList(it)) }
        requiresApproval?.let { putExtra(EXTRA_REQUIRES_APPROVAL, it) }
        isShared?.let { putExtra(EXTRA_IS_SHARED, it) }
        breakTimeMinutes?.let { putExtra(EXTRA_BREAK_TIME_MINUTES, it) }
        fromTemplate?.let { putExtra(EXTRA_FROM_TEMPLATE, it) }
        breaks?.let { putExtra(EXTRA_BREAKS, it) }
      }
      return this
    }

    fun updateShift(shiftViewModel: ShiftViewModel): IntentBuilder {
      setUpdateMode()
      intent.putExtra(EXTRA_SHIFT_VIEW_MODEL, shiftViewModel.toStrippedViewModel())
      return this
    }

    fun isCopy(isCopy: Boolean): IntentBuilder {
      intent.putExtra(EXTRA_IS_COPY, isCopy)
      return this
    }

    fun positions(positions: ArrayList<PositionVM>): IntentBuilder {
      intent.putParcelableArrayListExtra(EXTRA_POSITIONS, positions)
      return this
    }

    fun sites(sites: ArrayList<SiteVM>): IntentBuilder {
      intent.putParcelableArrayListExtra(EXTRA_SITES, sites)
      return this
    }

    /**
     * Writes EXTRA_TASKS, the same key newShift uses, so whichever call comes last decides the
     * value.
     */
    fun tasks(taskLists: ArrayList<String>): IntentBuilder {
      intent.putStringArrayListExtra(EXTRA_TASKS, taskLists)
      return this
    }

    /**
     * Returns the builder's own Intent rather than a copy, so builder calls made after build()
     * still change the returned intent.
     */
    fun build(): Intent {
      with(intent) {
        screen?.let { putExtra(KEY_SCREEN, it) }
        target?.let { putExtra(KEY_TARGET, it) }
      }

      return intent
    }

    /**
     * Both mode setters write both flags, so calling one after the other leaves a consistent pair;
     * onCreate reads only EXTRA_CREATE_MODE.
     */
    fun setCreateMode(): IntentBuilder {
      intent.apply {
        putExtra(EXTRA_CREATE_MODE, true)
        putExtra(EXTRA_UPDATE_MODE, false)
      }

      return this
    }

    fun setUpdateMode(): IntentBuilder {
      intent.apply {
        putExtra(EXTRA_CREATE_MODE, false)
        putExtra(EXTRA_UPDATE_MODE, true)
      }

      return this
    }

    companion object {
      const val KEY_SCREEN = "com.valnotix.wiw.shift.createUpdate.key.screen"
      const val KEY_TARGET = "com.valnotix.wiw.shift.createUpdate.key.target"
      const val EXTRA_CREATE_MODE = "com.valnotix.wiw.shift.createUpdate.key.createMode"
      const val EXTRA_UPDATE_MODE = "com.valnotix.wiw.shift.createUpdate.key.updateMode"
      const val EXTRA_SHIFT_VIEW_MODEL = "com.valnotix.wiw.shift.createUpdate.key.shiftViewModel"
      const val EXTRA_START_DATE = "com.valnotix.wiw.shift.createUpdate.key.startDate"
      const val EXTRA_END_DATE = "com.valnotix.wiw.shift.createUpdate.key.endDate"
      const val EXTRA_COLOR = "com.valnotix.wiw.shift.createUpdate.key.color"
      const val EXTRA_LOCATION = "com.valnotix.wiw.shift.createUpdate.key.location"
      const val EXTRA_POSITION = "com.valnotix.wiw.shift.createUpdate.key.position"
      const val EXTRA_TAGS = "com.valnotix.wiw.shift.createUpdate.key.tags"
      const val EXTRA_TASKS = "com.valnotix.wiw.shift.createUpdate.key.tasks"
      const val EXTRA_REQUIRES_APPROVAL = "com.valnotix.wiw.shift.createUpdate.key.requiresApproval"
      const val EXTRA_IS_SHARED = "com.valnotix.wiw.shift.createUpdate.key.isShared"
      const val EXTRA_BREAK_TIME_MINUTES = "com.valnotix.wiw.shift.createUpdate.key.breakTimeMinutes"
      const val EXTRA_USERS = "com.valnotix.wiw.shift.createUpdate.key.users"
      const val EXTRA_IS_COPY = "com.valnotix.wiw.shift.createUpdate.key.isCopy"
      const val EXTRA_POSITIONS = "com.valnotix.wiw.shift.createUpdate.key.positions"
      const val EXTRA_SITES = "com.valnotix.wiw.shift.createUpdate.key.sites"
      const val EXTRA_LOCATIONS = "com.valnotix.wiw.shift.createUpdate.key.locations"
      const val EXTRA_FROM_TEMPLATE = "com.valnotix.wiw.shift.createUpdate.key.fromTemplate"
      const val EXTRA_BREAKS = "com.valnotix.wiw.shift.createUpdate.key.breaks"
    }
  }
}

private const val TAG_PUBLISH_DIALOG_FRAGMENT = "publish_dialog"
/**
 * Same string as SHIFT_CREATE_UPDATE_LOADER_DIALOG_FRAGMENT, so a loader added under either name
 * is found by displayLoaderDialogFragment and hideLoading.
 */
private const val TAG_FRAGMENT_LOADER = "com.valnotix.wiw.shift.createUpdate.loaderDialogFragment"

/**
 * Codes passed to startActivityForResult and matched in onActivityResult; each picker has its own
 * code, so its result lands in its own branch.
 */
private const val SELECT_SCHEDULE_REQUEST_CODE = 7730
private const val SELECT_POSITION_REQUEST_CODE = 7731
private const val SELECT_SITE_REQUEST_CODE = 7732

private const val SELECT_USER_REQUEST_CODE = 7733
private const val SELECT_USER_REQUEST_CODE_MVP = 7734
private const val SELECT_OFFERED_TO_REQUEST_CODE = 7735
private const val SELECT_TAGS_REQUEST_CODE = 7736
private const val SELECT_TASKS_REQUEST_CODE = 7737
