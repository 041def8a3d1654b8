/*
 * Drives a form for creating a shift template, with a start time, end time, position and unpaid
 * break. The activity only draws and forwards input: clicks, picker results and text edits go to
 * the presenter, and the presenter sends back a ViewState through render. A DataState redraws the
 * fields, the save item and any open time picker. LoadingState shows a loader dialog, ErrorState
 * shows a snackbar, and TemplateCreatedViewState finishes with RESULT_OK. The presenter is
 * injected and attached in onCreate and is detached in onDestroy unless the activity is only being
 * recreated.
 */
package com.valnotix.wiw.guidedsetup

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityGuidedScheduleCreateShiftTemplateBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType
import com.valnotix.wiw.itempicker.SpecialCaseItem
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.getFormattedTime
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import org.joda.time.LocalTime
import java.util.TimeZone
import javax.inject.Inject

class GuidedScheduleCreateShiftTemplateActivity : BaseAppCompatActivity(), RenderableView {

    private lateinit var binding: ActivityGuidedScheduleCreateShiftTemplateBinding

    @Inject
    lateinit var presenter: GuidedScheduleCreateShiftTemplatePresenter

    /**
     * Registered as a field initializer so it exists before the activity starts. Only the first
     * selected id is passed on, and an empty or missing list is ignored.
     */
    private val positionResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringArrayListExtra("com.valnotix.wiw.misc.itempicker.selectedIds")?.let {
                    if (it.isNotEmpty()) presenter.onPositionSelected(it[0])
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGuidedScheduleCreateShiftTemplateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must happen before attachView because presenter is lateinit. The activity is
        // passed to the module as the retainer it reads a saved presenter from.
        Injector.userComponent.plus(GuidedScheduleCreateShiftTemplateModule(this)).inject(this)
        presenter.attachView(this, intent.extras)

        setupToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A presenter kept for a configuration change is attached again by the next instance.
        if (!isChangingConfigurations) presenter.detachView()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_create_shift_template, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // This runs again on every DataState because renderData calls invalidateOptionsMenu, so
        // the save item follows the presenter's current validity.
        menu?.findItem(R.id.menu_save)?.isEnabled = presenter.isSaveEnabled()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            presenter.onSaveClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This is called from renderData, so listeners are set again on each DataState. The position
     * click therefore captures the latest state.
     */
    private fun setupUi(dataState: DataState) {
        binding.startTimeLayout.setOnClickListener {
            presenter.onStartTimeClicked()
        }

        binding.endTimeLayout.setOnClickListener {
            presenter.onEndTimeClicked()
        }

        binding.positionLayout.setOnClickListener {
            // The picker preselects the current positionId, or ALL_ITEMS_ID when the view model or
            // its position is null.
            val intent = ItemPickerActivity.IntentBuilder(this, ItemType.POSITION)
                .withPreselectedItems(listOf(dataState.viewModel?.positionId?.toString() ?: SchedulerFiltersActivity.ALL_ITEMS_ID.toString()))
                .withSpecialCaseItem(SpecialCaseItem(true, getString(R.string.no_position)))
                .build()

            positionResultLauncher.launch(intent)
        }

        binding.unpaidBreakText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Text that does not parse as a float, including empty text, is dropped. For
                // example, "0.5" sends 0.5f and "abc" sends nothing.
                s.toString().toFloatOrNull()?.let { presenter.onBreakTimeSet(it) }
            }
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.create_shift_template)
        binding.toolbar.root.setNavigationOnClickListener { finish() }
    }

    /**
     * Any ViewState subtype not listed here is ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is DataState -> renderData(state)
            is ViewState.LoadingState -> renderLoading()
            is ViewState.ErrorState -> renderError(state)
            is TemplateCreatedViewState -> renderSuccess()
        }
    }

    private fun renderData(state: DataState) {
        hideLoading()
        invalidateOptionsMenu()
        updateStartTime(state.viewModel?.startTime, state.is24HourFormat)
        updateEndTime(state.viewModel?.endTime, state.is24HourFormat)
        binding.positionText.text = state.positionName ?: getString(R.string.no_position)
        // A picker opens on each DataState that carries a modal. Selecting a time or cancelling
        // reports back, so the presenter can clear the modal.
        state.modalState?.let { renderModal(it) }
        setupUi(state)
    }

    private fun renderLoading() {
        // The dialog is looked up by tag so an existing loader is shown again instead of stacking
        // a second one.
        val dialog = supportFragmentManager.findFragmentByTag(GuidedScheduleCreateShiftTemplateKeys.LOADING_DIALOG) as? LoaderDialogFragment
        if (dialog == null) {
            LoaderDialogFragment.newInstance(
                getString(R.string.creating_template),
                false
            ).show(supportFragmentManager, GuidedScheduleCreateShiftTemplateKeys.LOADING_DIALOG)
        } else {
            supportFragmentManager.beginTransaction().show(dialog).commit()
        }
    }

    private fun hideLoading() {
        val fragment = supportFragmentManager.findFragmentByTag(GuidedScheduleCreateShiftTemplateKeys.LOADING_DIALOG) as? LoaderDialogFragment
        fragment?.dismiss()
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        APIErrorHelper.defaultHandlingWithSnackbar(
            GuidedScheduleCreateShiftTemplateKeys.PREFIX,
            state.error,
            binding.root
        )
    }

    private fun renderSuccess() {
        hideLoading()
        // The caller receives RESULT_OK only on success. Back navigation through the toolbar calls
        // finish without setting a result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun updateStartTime(startTime: LocalTime?, is24HourFormat: Boolean) {
        // A null time leaves the field blank instead of showing a placeholder time.
        val formattedTime = startTime?.getFormattedTime(is24HourFormat, TimeZone.getDefault(), false) ?: ""
        binding.startTimeText.text = formattedTime
    }

    private fun updateEndTime(endTime: LocalTime?, is24HourFormat: Boolean) {
        val formattedTime = endTime?.getFormattedTime(is24HourFormat, TimeZone.getDefault(), false) ?: ""
        binding.endTimeText.text = formattedTime
    }

    private fun renderModal(state: ModalState) {
        when (state) {
            is ModalState.StartTimePicker -> showStartTimePickerDialog(state)
            is ModalState.EndTimePicker -> showEndTimePickerDialog(state)
        }
    }

    private fun showStartTimePickerDialog(state: ModalState.StartTimePicker) {
        val currentTime = state.initialTime
        val dialog = TimePickerDialog(
            this,
            R.style.AlertDialogTheme,
            { _, hourOfDay, minute ->
                val localTime = LocalTime()
                    .withHourOfDay(hourOfDay)
                    .withMinuteOfHour(minute)
                    .withSecondOfMinute(0)
                    .withMillisOfSecond(0)

                presenter.onStartTimeSelected(localTime)
            },
            currentTime.hourOfDay,
            currentTime.minuteOfHour,
            state.is24HourFormat
        )

        dialog.setOnCancelListener {
            presenter.onDialogCanceled()
        }
        dialog.show()
    }

    private fun showEndTimePickerDialog(state: ModalState.EndTimePicker) {
        val currentTime = state.initialTime
        val dialog = TimePickerDialog(
            this,
            R.style.AlertDialogTheme,
            { _, hourOfDay, minute ->
                val localTime = LocalTime()
                    .withHourOfDay(hourOfDay)
                    .withMinuteOfHour(minute)
                    .withSecondOfMinute(0)
                    .withMillisOfSecond(0)

                presenter.onEndTimeSelected(localTime)
            },
            currentTime.hourOfDay,
            currentTime.minuteOfHour,
            state.is24HourFormat
        )

        dialog.setOnCancelListener {
            presenter.onDialogCanceled()
        }
        dialog.show()
    }

    /**
     * Intents built here use PREFIX, the same prefix the error helper receives.
     */
    class IntentBuilder(context: Context) : com.valnotix.wiw.util.IntentBuilder<GuidedScheduleCreateShiftTemplateActivity>(
        context,
        GuidedScheduleCreateShiftTemplateActivity::class.java,
        GuidedScheduleCreateShiftTemplateKeys.PREFIX
    )
}
