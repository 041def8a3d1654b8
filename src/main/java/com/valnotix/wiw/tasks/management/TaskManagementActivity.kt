/*
 * Runs the task list form: it inflates the layout, builds its presenter from the user component
 * with a TaskCreateUpdateModule carrying the task list id string from the intent, and then acts
 * only as that presenter's view. States reaching render either repaint the form from a DataState,
 * open a dialog or picker, show an error, or finish the screen with the list type as result. User
 * edits go back to the presenter through the listeners set in initializeListeners and through
 * onActivityResult. Injection has to finish before attachView, and onDestroy clears the
 * presenter's view.
 */
package com.valnotix.wiw.tasks.management

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityCreateTaskBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType
import com.valnotix.wiw.tasks.management.CreateUpdateTaskViewState.DataState
import com.valnotix.wiw.tasks.management.CreateUpdateTaskViewState.ModalState
import com.valnotix.wiw.tasks.management.TaskCreateUpdateKeys.EXTRA_TASK_LIST
import com.valnotix.wiw.tasks.management.TaskCreateUpdateKeys.EXTRA_TASK_LIST_TYPE
import com.valnotix.wiw.tasks.management.TaskCreateUpdateKeys.REQUEST_CODE_LOCATIONS
import com.valnotix.wiw.tasks.management.TaskCreateUpdateKeys.REQUEST_CODE_SHIFT_TEMPLATES
import com.valnotix.wiw.tasks.management.TaskCreateUpdateKeys.REQUEST_CODE_WEEKDAY
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.formatDateToMediumLength
import com.cynovio.core.model.tasks.TaskListType
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

/**
 * The task list form shared by the create and update screens. It renders the presenter's state and
 * passes the user's edits back to it. Subclasses read their intent extras in handleExtras, choose
 * their menu, and decide in postInitialRender what happens once the form is first filled.
 */
abstract class TaskManagementActivity : BaseAppCompatActivity() {

    @Inject
    lateinit var presenter: TaskCreateUpdateActivityPresenter

    protected lateinit var binding: ActivityCreateTaskBinding

    /**
     * Set by the first renderData; renderData runs on every data state, and this flag keeps
     * postInitialRender to one call per activity instance.
     */
    private var hasRenderedData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        // The up arrow finishes without setResult, so the caller receives the default canceled
        // result.
        binding.toolbar.root.setNavigationOnClickListener { finish() }

        val extras = intent.extras
        // Must run before presenter is read; with no extras or no EXTRA_TASK_LIST, the module
        // receives null.
        Injector.userComponent
            .plus(TaskCreateUpdateModule(this, extras?.getString(EXTRA_TASK_LIST)))
            .inject(this)

        binding.tasksRecycler.layoutManager = LinearLayoutManager(this)
        // The spinner positions follow Interval.fromInt: 0 is daily, 1 is weekly.
        binding.spinnerRepeats.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.availability_recurrence_options).take(2)
        )

        // attachView runs before handleExtras, so the presenter already has the extras when the
        // subclass reads them.
        presenter.attachView(this, extras)
        handleExtras(extras)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the presenter no longer holds this finished activity.
        presenter.view = null
        super.onDestroy()
    }

    /**
     * Reads the screen's extras; called once the presenter holds its first state.
     */
    abstract fun handleExtras(bundle: Bundle?)

    /**
     * Runs once, after the first data state has been shown.
     */
    abstract fun postInitialRender()

    /**
     * Hooks the form's views to the presenter. Values set by render afterwards do not call back,
     * because they only change a view when it differs.
     */
    protected fun initializeListeners() {
        binding.listNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // A null data state or view model counts as a difference, so any text is passed on
                // in that case.
                if (s.toString() != presenter.dataState?.viewModel?.name) {
                    presenter.onUpdateTaskListName(s.toString())
                }
            }
        })
        // The row container and the radio button both select the type, so a tap on either one
        // works.
        binding.teamListTypeRadioContainer.setOnClickListener { presenter.onTeamTypeSelected() }
        binding.teamListTypeRadioButton.setOnClickListener { presenter.onTeamTypeSelected() }
        binding.shiftListTypeRadioContainer.setOnClickListener { presenter.onShiftTypeSelected() }
        binding.shiftListTypeRadioButton.setOnClickListener { presenter.onShiftTypeSelected() }
        // A null recurrence is unequal to both true and false, so every toggle is passed on in
        // that case.
        binding.repeatsSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != presenter.dataState?.recurrence?.repeats) presenter.onRepeatsChanged(isChecked)
        }
        binding.spinnerRepeats.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // When renderData moves the spinner to toValue(), the position already matches and
                // nothing is sent back.
                if (position != presenter.dataState?.recurrence?.interval?.toValue()) presenter.onIntervalChanged(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        binding.onSelectContainer.setOnClickListener { presenter.onRepeatIntervalClicked() }
        binding.dateSelectContainer.setOnClickListener { presenter.onDateClicked() }
        binding.schedulePickerContainer.setOnClickListener { presenter.onScheduleClicked() }
        binding.shiftTemplatePickerContainer.setOnClickListener { presenter.onShiftTemplateClicked() }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Re-checked each time renderData calls invalidateOptionsMenu, so Save follows the
        // presenter's isSaveEnabled after every state.
        menu.findItem(R.id.menu_save)?.isEnabled = presenter.isSaveEnabled
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both actions only ask the presenter; returning true marks the item as handled.
            R.id.menu_save -> presenter.submit()
            R.id.menu_delete -> presenter.delete()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun render(state: ViewState) {
        // Each picker state opens ItemPickerActivity under its own request code, which
        // onActivityResult uses to route the chosen ids. The date dialog counts months 0 to 11
        // while LocalDate counts 1 to 12, hence -1 going in and +1 coming out: March is 3 in the
        // state and 2 in the dialog.
        when (state) {
            is DataState -> renderData(state)
            is ModalState -> renderModal(state)
            is CreateUpdateTaskViewState.ShowItemPicker -> showPicker(ItemType.WEEKDAY, R.string.what_day_of_week, state.selectedIds, REQUEST_CODE_WEEKDAY)
            is CreateUpdateTaskViewState.ShowSchedulePicker -> showPicker(ItemType.LOCATION, R.string.schedules, state.selectedIds, REQUEST_CODE_LOCATIONS)
            is CreateUpdateTaskViewState.ShowShiftTemplatePicker -> showPicker(ItemType.SHIFT_TEMPLATE, R.string.shift_templates, state.selectedIds, REQUEST_CODE_SHIFT_TEMPLATES)
            is CreateUpdateTaskViewState.ShowDatePicker -> DatePickerDialog(
                this,
                { _, year, month, day -> presenter.onDateChanged(org.joda.time.LocalDate(year, month + 1, day)) },
                state.date.year, state.date.monthOfYear - 1, state.date.dayOfMonth
            ).show()
            is CreateUpdateTaskViewState.TaskCreatedSuccessfullyState -> finishWithResult(state.type)
            is CreateUpdateTaskViewState.TaskUpdatedSuccessfullyState -> finishWithResult(state.type)
            is CreateUpdateTaskViewState.TaskDeletionSuccessfulState -> finishWithResult(state.type)
            is CreateUpdateTaskViewState.TaskDeletionUnsuccessfulState -> showError()
            is ViewState.ErrorState -> showError()
            else -> super.render(state)
        }
    }

    /**
     * Repaints the whole form from one state; every write that could echo into a listener is
     * guarded by an inequality check.
     */
    private fun renderData(state: DataState) {
        val viewModel = state.viewModel
        // Setting text only when it differs avoids a round trip through afterTextChanged and a
        // cursor jump on each state.
        if (viewModel != null && binding.listNameInput.text.toString() != viewModel.name) {
            binding.listNameInput.setText(viewModel.name)
        }
        binding.teamListTypeRadioButton.isChecked = state.isTeamTypeSelected
        binding.shiftListTypeRadioButton.isChecked = state.isShiftTypeSelected

        val recurrence = state.recurrence
        // Repeat controls appear only for team lists, the interval spinner only while repeating,
        // the weekday row only for weekly repeats and the one-off date only when not repeating.
        // For example, team type with repeats on and a non-Week interval shows
        // repeatsTypeContainer and hides both onContainer and dateContainer.
        binding.repeatsContainer.isVisible = state.isTeamTypeSelected
        if (binding.repeatsSwitch.isChecked != recurrence.repeats) binding.repeatsSwitch.isChecked = recurrence.repeats
        binding.repeatsTypeContainer.isVisible = state.isTeamTypeSelected && recurrence.repeats
        if (binding.spinnerRepeats.selectedItemPosition != recurrence.interval.toValue()) {
            // A no-animation move whose new position matches toValue(), so the spinner listener
            // sends nothing back.
            binding.spinnerRepeats.setSelection(recurrence.interval.toValue(), false)
        }
        binding.onContainer.isVisible = state.isTeamTypeSelected && recurrence.repeats && recurrence.interval == Interval.Week
        // days_of_week starts on Monday while DayOfWeek counts from Sunday (0).
        val dayNames = resources.getStringArray(R.array.days_of_week)
        // For example, value 0 gives (0 + 6) % 7 = 6, the last name, and value 1 gives index 0,
        // the first.
        binding.interval.text = recurrence.daysOfWeek.joinToString { dayNames[(it.value + 6) % 7] }
        binding.dateContainer.isVisible = state.isTeamTypeSelected && !recurrence.repeats
        // A null date leaves the label empty.
        binding.date.text = recurrence.date?.formatDateToMediumLength()

        binding.schedulePickerContainer.isVisible = state.isTeamTypeSelected
        // A location with a null name adds an empty entry between the commas.
        binding.schedulePickerText.text = state.locations.joinToString { it.name.orEmpty() }
        binding.shiftTemplatePickerContainer.isVisible = state.isShiftTypeSelected
        // Shift templates show only as a count: three selected reads "3".
        binding.shiftTemplatePickerText.text = state.shiftTemplates.size.toString()

        // The adapter is set once, on the first state that has a view model; later states never
        // replace it, so the update adapter keeps the task list it was first given.
        if (binding.tasksRecycler.adapter == null && viewModel != null) {
            binding.tasksRecycler.adapter = if (presenter.isCreate) {
                TaskCreateAdapter(presenter)
            } else {
                // A null task list starts the update adapter empty.
                TaskUpdateAdapter(presenter, viewModel.tasks ?: listOf())
            }
        }

        // A modal inside the data state opens the delete dialog each time such a state is
        // rendered.
        state.modalState?.let { renderModal(it) }
        invalidateOptionsMenu()

        // Runs after the form is filled and the menu invalidated, so the subclass sees the first
        // data already in the views.
        if (!hasRenderedData) {
            hasRenderedData = true
            postInitialRender()
        }
    }

    private fun renderModal(state: ModalState) {
        // The dismiss listener fires after either button or a back press, so clearModal follows
        // deleteConfirmed as well.
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_delete)
            .setPositiveButton(R.string.dialog_delete) { _, _ -> presenter.deleteConfirmed() }
            .setNegativeButton(R.string.dialog_cancel) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { presenter.clearModal() }
            .show()
    }

    private fun showPicker(type: ItemType, title: Int, selectedIds: List<String>, requestCode: Int) {
        val builder = ItemPickerActivity.IntentBuilder(this, type)
            .title(title)
            .allowMultiselect(true)
            .withPreselectedItems(selectedIds)
        // Only the location picker takes a query, and only when the presenter returns one.
        if (type == ItemType.LOCATION) presenter.getLocationQuery()?.let { builder.withQuery(it) }
        startActivityForResult(builder.build(), requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A canceled or failed picker changes nothing.
        if (resultCode != Activity.RESULT_OK) return
        // Missing data or a missing extra gives an empty list; ids come back as strings and are
        // parsed to Int, so a non-numeric id throws NumberFormatException.
        val selectedIds = data?.getStringArrayListExtra("com.valnotix.wiw.misc.itempicker.selectedIds").orEmpty()
            .map { it.toInt() }
        // Request codes other than the three picker codes are ignored.
        when (requestCode) {
            REQUEST_CODE_WEEKDAY -> presenter.onRepeatDaysSelected(selectedIds)
            REQUEST_CODE_LOCATIONS -> presenter.onLocationSelected(selectedIds)
            REQUEST_CODE_SHIFT_TEMPLATES -> presenter.onShiftTemplatesSelected(selectedIds)
        }
    }

    private fun finishWithResult(type: TaskListType) {
        // sendRefresh runs before finish, and the list type reaches the caller under
        // EXTRA_TASK_LIST_TYPE with RESULT_OK.
        presenter.sendRefresh()
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_TASK_LIST_TYPE, type))
        finish()
    }

    private fun showError() {
        // One general message covers both a failed delete and any ErrorState.
        Snackbar.make(binding.root, R.string.error_task_general, Snackbar.LENGTH_LONG).show()
    }
}
