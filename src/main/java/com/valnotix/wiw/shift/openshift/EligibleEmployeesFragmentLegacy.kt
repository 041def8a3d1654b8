/*
 * Shows an open shift's time, date, color, location and position above a list of its eligible
 * employees, and lets the user change which employees are selected before handing the choice back
 * to the calling activity. The fragment holds no selection logic of its own. It injects a
 * presenter, passes it the argument bundle, and forwards menu items, back presses and selection
 * events from the bus to it. The presenter answers through render, and each view state becomes
 * header text, a counter, the list, a dialog, a snackbar, an activity result or a finish.
 * FragmentBuilder packs the shift and optional extras into the bundle that the presenter reads.
 */
package com.valnotix.wiw.shift.openshift

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.OpenShiftProjectedImpactDialogFragment
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationLiteViewModel
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.getDayStringShort
import com.valnotix.wiw.util.getFormattedTime
import com.valnotix.wiw.util.ui.setIsVisible
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import org.joda.time.LocalDate
import org.joda.time.LocalTime

class EligibleEmployeesFragmentLegacy : Fragment(), EligibleEmployeesViewLegacy, OnBackPressedFacade {

    @Inject lateinit var apiEnvironment: APIEnvironment
    /**
     * Injected in onCreateView. Every later lifecycle step reads it, so injection has to happen
     * before onViewCreated.
     */
    @Inject lateinit var presenter: EligibleEmployeesPresenterLegacy

    /**
     * Created on the first loading state and reused by later ones. hideLoading dismisses it.
     */
    private var loaderDialog: LoaderDialogFragment? = null
    /**
     * Holds the bus subscription. It is cleared rather than disposed in onDestroyView, so it can
     * accept a new subscription when the view is recreated.
     */
    private val disposables = CompositeDisposable()
    /**
     * Built once on the first data state. Later data states only replace its employee list.
     */
    private var employeeAdapter: EligibleEmployeesAdapterLegacy? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection runs only when the host is an EligibleEmployeesActivity, because that activity
        // is passed into the module. Any other host leaves the lateinit fields unset.
        val view = inflater.inflate(R.layout.fragment_eligible_employees_legacy, container, false)

        (lifecycleActivity as? EligibleEmployeesActivity)?.also { activity ->
            Injector.getUserComponent().plus(EligibleEmployeeModuleLegacy(activity)).inject(this)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = lifecycleActivity as? EligibleEmployeesActivity

        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        toolbar.elevation = 0f
        toolbar.title = getString(R.string.eligible_employees_title)
        // Making the toolbar the support action bar, together with setHasOptionsMenu, routes the
        // menu and home callbacks below to this fragment.
        activity?.setSupportActionBar(toolbar)
        setHasOptionsMenu(true)

        // The builder's arguments supply the shift, preselection, location, position, tags and
        // shared flag.
        presenter.attachView(this, arguments)

        // Subscribing after attachView means selection events from the list reach a presenter that
        // already holds this view.
        listenForRxEvents()
    }

    override fun onDestroyView() {
        // Clearing here stops bus events from reaching the presenter while there is no view. The
        // next onViewCreated subscribes again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached only when the fragment itself is destroyed. attachView is
        // called again each time a view is created.
        presenter.detachView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_eligible_employees, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The presenter decides visibility every time the menu is prepared. renderData triggers
        // this through invalidateOptionsMenu.
        menu.findItem(R.id.menu_deselect_max_ot)?.isVisible = presenter.isDeselectMaxOtVisible()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> { presenter.onAttemptBack() }
            R.id.menu_save -> { presenter.onSelectSave() }
            R.id.menu_deselect_max_ot -> { presenter.onDeselectMaxOtClicked() }
            R.id.menu_select_all -> { presenter.onSelectAll() }
            R.id.menu_deselect_all -> { presenter.onDeselectAll() }
        }

        // Even handled items fall through to super, so the return value is whatever the base class
        // reports.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        presenter.onAttemptBack()
    }

    /**
     * Dispatches each presenter state to one handler. Save and Finish both end the activity, but
     * only Save sets a result.
     */
    override fun render(state: EligibleEmployeesViewStateLegacy) {
        when (state) {
            is EligibleEmployeesViewStateLegacy.DataState -> {
                renderData(state)
            }

            is EligibleEmployeesViewStateLegacy.LoadingState -> {
                renderLoading()
            }

            is EligibleEmployeesViewStateLegacy.ErrorState -> {
                renderError(state)
            }

            is EligibleEmployeesViewStateLegacy.SaveState -> {
                saveSelectedEmployees(state)
            }

            is EligibleEmployeesViewStateLegacy.ModalState -> {
                renderModal(state)
            }

            is EligibleEmployeesViewStateLegacy.FinishState -> {
                // Finishing here leaves the activity result unset, so the caller receives no
                // selection.
                lifecycleActivity?.finish()
            }
        }
    }

    private fun renderData(eligibleEmployeesState: EligibleEmployeesViewStateLegacy.DataState) {
        hideLoading()

        val container = requireView().findViewById<View>(R.id.container)
        container.setIsVisible(true)

        val viewModel = eligibleEmployeesState.viewModel

        // The time text is written only when both ends are known. If either is null, the text view
        // keeps its earlier value.
        if (viewModel.shift.startTime != null && viewModel.shift.endTime != null) {
            val startTime = viewModel.shift.startTime as LocalTime
            val endTime = viewModel.shift.endTime as LocalTime
            val itIs24HoursFormat = eligibleEmployeesState.is24HourFormat()
            updateStartAndEndTime(startTime, endTime, itIs24HoursFormat, eligibleEmployeesState.currentUser, eligibleEmployeesState.account)
        }

        // Tints the date circle with the shift color, or with the fallback color if there is none.
        // When a color exists, the next line tints the circle again with the same value and also
        // colors the side bar.
        updateDate(viewModel.shift.date, viewModel.shift.color)

        viewModel.shift.color?.let { updateShiftColor(it) }

        updateLocationAndPosition(viewModel.location, viewModel.position)

        val selectedUsers = eligibleEmployeesState.selectedEmployees
        // A null selection counts every eligible employee as selected. For example, 5 eligible and
        // no selection gives 5 and 5, while a selection of 3 gives 3 and 5.
        val selectedSize = selectedUsers?.size ?: viewModel.eligibleEmployees.size
        updateEligibleCount(selectedSize, viewModel.eligibleEmployees.size)

        // -1 is passed when the shift has no location.
        setupEmployeesList(viewModel.eligibleEmployees, viewModel.location?.id ?: -1L)

        // A modal carried inside the data state is shown only after the list has been rebuilt.
        eligibleEmployeesState.modalState?.let { renderModal(it) }

        val description = if (eligibleEmployeesState.hasTags) {
            getString(R.string.eligible_employees_desc_tags)
        } else {
            getString(R.string.eligible_employees_desc)
        }
        requireView().findViewById<TextView>(R.id.eligible_employees_description).text = description

        // Makes onPrepareOptionsMenu ask the presenter again whether the deselect-max-overtime
        // item should be visible.
        lifecycleActivity?.invalidateOptionsMenu()
    }

    private fun listenForRxEvents() {
        // The subscription receives every event on the bus, but only EligibleEmployeeSelectedEvent
        // is acted on. isSelected chooses between the presenter's select and deselect calls.
        disposables.add(RxBus2.toObservable().subscribe {
            when (it) {
                is EligibleEmployeeSelectedEvent -> {
                    if (it.isSelected) presenter.onSelectEmployee(it.employee)
                    else presenter.onDeselectEmployee(it.employee)
                }
            }
        })
    }

    private fun renderLoading() {
        if (loaderDialog == null) {
            loaderDialog = LoaderDialogFragment()
        }

        lifecycleActivity?.also {
            loaderDialog?.show(it.supportFragmentManager, "loading")
            // The list is hidden while loading. hideLoading shows it again.
            requireView().findViewById<RecyclerView>(R.id.rv_eligible_employees_this_location).visibility = View.GONE
        }
    }

    private fun hideLoading() {
        // The dismiss is null-safe, so this also runs harmlessly if no loading state came first.
        loaderDialog?.dismiss()
        requireView().findViewById<RecyclerView>(R.id.rv_eligible_employees_this_location).visibility = View.VISIBLE
    }

    private fun renderError(errorState: EligibleEmployeesViewStateLegacy.ErrorState) {
        hideLoading()

        val container = requireView().findViewById<View>(R.id.container)
        // The whole container is hidden, so only the error snackbar is visible. Error kinds other
        // than ApiErrorState hide the content and show nothing else.
        container.setIsVisible(false)

        when (errorState) {
            is EligibleEmployeesViewStateLegacy.ErrorState.ApiErrorState -> {
                APIErrorHelper.defaultHandlingWithSnackbar(
                    "EligibleEmployeeFragment",
                    errorState.error,
                    requireView().findViewById(R.id.container)
                )
            }
        }
    }

    private fun saveSelectedEmployees(state: EligibleEmployeesViewStateLegacy.SaveState) {
        // Copying into an ArrayList makes putExtra store the list as a Serializable extra.
        val selectedEmployees = ArrayList(state.selectedEmployees)
        val data = Intent()
        // The caller reads the selection back under this key after RESULT_OK.
        data.putExtra("selected_eligible_employees", selectedEmployees)
        lifecycleActivity?.setResult(Activity.RESULT_OK, data)
        lifecycleActivity?.finish()
    }

    private fun renderModal(modalState: EligibleEmployeesViewStateLegacy.ModalState) {
        when (modalState) {
            is EligibleEmployeesViewStateLegacy.ModalState.ProjectedImpactModalState -> {
                renderProjectedImpactModalState(modalState)
            }

            is EligibleEmployeesViewStateLegacy.ModalState.NoEligibleEmployeeSelectedModalState -> {
                errorMustSelectOneUser(modalState)
            }

            is EligibleEmployeesViewStateLegacy.ModalState.ChangesNotSavedModal -> {
                renderChangesNotSavedModal()
            }
        }
    }

    private fun renderChangesNotSavedModal() {
        context?.also {
            // Cancel only closes the dialog. OK finishes the activity without setting a result,
            // which discards the unsaved selection.
            AlertDialog.Builder(it, R.style.AlertDialogTheme)
                .also { alert ->
                    alert.setTitle(R.string.changes_not_saved_title)
                    alert.setMessage(R.string.changes_not_saved_message)
                    alert.setNegativeButton(R.string.cancel, null)
                    alert.setPositiveButton(R.string.action_ok) { _, _ ->
                        lifecycleActivity?.finish()
                    }
                }
                .show()
        }
    }

    private fun renderProjectedImpactModalState(modalState: EligibleEmployeesViewStateLegacy.ModalState.ProjectedImpactModalState) {
        // Using a fixed tag lets the dialog be found again in the activity's fragment manager, for
        // example after the view is recreated.
        val projectedImpactModalTag = "com.valnotix.wiw.employees.picker.openShiftProjectedImpactModal"
        val dialog = lifecycleActivity?.supportFragmentManager?.findFragmentByTag(projectedImpactModalTag)
        val existingDialog = dialog as? OpenShiftProjectedImpactDialogFragment

        // Reuse an already added dialog instead of stacking a new one
        if (existingDialog != null) {
            applyConflictToDialog(existingDialog, modalState.conflictViewModel)
            // The found dialog gets the new conflict data and is shown through a transaction
            // instead of a second show call.
            lifecycleActivity?.supportFragmentManager?.beginTransaction()?.show(existingDialog)?.commit()
        } else {
            val newDialog = OpenShiftProjectedImpactDialogFragment()
            applyConflictToDialog(newDialog, modalState.conflictViewModel)
            lifecycleActivity?.supportFragmentManager?.also {
                newDialog.show(it, projectedImpactModalTag)
            }
        }
    }

    private fun errorMustSelectOneUser(modalState: EligibleEmployeesViewStateLegacy.ModalState.NoEligibleEmployeeSelectedModalState) {
        // errorMessage is a string resource id and is resolved here.
        Snackbar.make(requireView().findViewById(R.id.container), getString(modalState.errorMessage), Snackbar.LENGTH_LONG).show()
    }

    private fun applyConflictToDialog(dialog: OpenShiftProjectedImpactDialogFragment, conflictViewModel: ConflictViewModel) {
        dialog.setConflict(conflictViewModel)
        // OK does nothing extra. Every dismissal is reported to the presenter so it can react to
        // the closed dialog.
        dialog.setOnOkListener { }
        dialog.setOnDismissListener { presenter.onDialogDismissed() }
    }

    private fun updateStartAndEndTime(startTime: LocalTime, endTime: LocalTime, is24HoursFormat: Boolean, currentUser: User, account: Account) {
        // Both times are formatted with the same 24-hour flag, user and account. They are then
        // joined with a spaced hyphen.
        val startTimeString = startTime.getFormattedTime(is24HoursFormat, currentUser, account)
        val endTimeString = endTime.getFormattedTime(is24HoursFormat, currentUser, account)

        val startEndString = "$startTimeString - $endTimeString"
        requireView().findViewById<TextView>(R.id.eligible_employees_shift_start_end_time).text = startEndString
    }

    @SuppressLint("ResourceType")
    private fun updateDate(date: LocalDate, color: String?) {
        // Only the day of the month is shown here, for example 7 for the seventh. The short
        // weekday name goes into the view below it.
        requireView().findViewById<TextView>(R.id.eligible_employees_shift_date_date).text = date.dayOfMonth.toString()

        val day = date.getDayStringShort()
        requireView().findViewById<TextView>(R.id.eligible_employees_shift_date_day).text = day

        if (color != null) {
            // A leading '#' is added when missing, so "ff8800" becomes "#ff8800". Color.parseColor
            // throws IllegalArgumentException for text it cannot parse.
            val formattedColor = if (!color.startsWith("#")) "#$color" else color
            DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.eligible_employees_shift_date_circle).drawable, Color.parseColor(formattedColor))
        } else {
            context?.also {
                // The fallback tint is applied only when the fragment still has a context.
                DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.eligible_employees_shift_date_circle).drawable, ContextCompat.getColor(it, R.color.iron))
            }
        }
    }

    @SuppressLint("ResourceType")
    private fun updateShiftColor(colorHex: String) {
        // Uses the same '#' normalization as updateDate, so both color paths accept hex with or
        // without the prefix.
        val formattedColor = if (!colorHex.startsWith("#")) "#$colorHex" else colorHex
        val actualColor = Color.parseColor(formattedColor)
        requireView().findViewById<View>(R.id.eligible_employees_shift_color_bar).setBackgroundColor(actualColor)
        DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.eligible_employees_shift_date_circle).drawable, actualColor)
    }

    private fun updateLocationAndPosition(location: LocationLiteViewModel?, position: PositionVM?) {
        // Position and location gives the combined string, position first. Location alone gives
        // the location string. Any other case, including a position without a location, clears the
        // text.
        val text = when {
            location != null && position != null -> {
                getString(R.string.eligible_employees_loc_pos, position.name, location.name)
            }
            location != null && position == null -> {
                getString(R.string.eligible_employees_loc, location.name)
            }
            else -> {
                ""
            }
        }
        requireView().findViewById<TextView>(R.id.eligible_employees_shift_position_location).text = text
    }

    private fun updateEligibleCount(selectedCount: Int, eligibleCount: Int) {
        // When every eligible employee is selected, only the total is shown. Otherwise the text
        // shows the selected count against the total.
        if (eligibleCount == selectedCount) {
            requireView().findViewById<TextView>(R.id.employees_this_location_counter).text = getString(R.string.eligible_employees_count, eligibleCount)
        } else {
            requireView().findViewById<TextView>(R.id.employees_this_location_counter).text = getString(R.string.eligible_employees_count_selected, selectedCount, eligibleCount)
        }
    }

    private fun setupEmployeesList(employees: List<EmployeeVM>, locationId: Long) {
        // A new layout manager is set on every data state.
        requireView().findViewById<RecyclerView>(R.id.rv_eligible_employees_this_location).layoutManager = LinearLayoutManager(context)
        if (employeeAdapter == null) {
            // The adapter is constructed with the presenter and the location id. Both are fixed
            // after the first data state, and later calls only pass new employees.
            employeeAdapter = EligibleEmployeesAdapterLegacy(employees, presenter, locationId)
        }
        // Runs even right after construction, so the list always reflects the latest state.
        employeeAdapter?.setEmployees(employees)
        requireView().findViewById<RecyclerView>(R.id.rv_eligible_employees_this_location).adapter = employeeAdapter
    }

    /**
     * Travels over RxBus2 and is turned into a presenter select or deselect call in
     * listenForRxEvents.
     */
    data class EligibleEmployeeSelectedEvent(val employee: EmployeeVM, val isSelected: Boolean)

    /**
     * Collects the shift and optional extras into a Bundle, then attaches that bundle to one
     * fragment instance.
     */
    class FragmentBuilder(val shift: ShiftViewModel) {

        private val bundle = Bundle()

        /**
         * Created together with the builder. Each build call returns this same instance with the
         * current bundle.
         */
        private val fragment: EligibleEmployeesFragmentLegacy =
            EligibleEmployeesFragmentLegacy()

        fun fromActivityArgs(args: Bundle): FragmentBuilder {
            // The shift is put into the bundle only here. A builder that skips fromActivityArgs
            // produces arguments without EXTRA_SHIFT.
            bundle.putParcelable(EXTRA_SHIFT, shift)

            if (args.containsKey(EXTRA_PRESELECTED_EMPLOYEES_ID)) {
                // A stored value that is not an ArrayList becomes null through the safe cast, and
                // null is then written under the key.
                preselectedEmployees(args.getSerializable(EXTRA_PRESELECTED_EMPLOYEES_ID) as? ArrayList<Long>)
            }

            if (args.containsKey(EXTRA_LOCATION_ID)) {
                location(args.getLong(EXTRA_LOCATION_ID))
            }

            if (args.containsKey(EXTRA_POSITION_ID)) {
                position(args.getLong(EXTRA_POSITION_ID))
            }

            if (args.containsKey(EXTRA_IS_SHARED)) {
                isSharedShift(args.getBoolean(EXTRA_IS_SHARED))
            }

            if (args.containsKey(EXTRA_TAGS)) {
                // A missing or null tag list is stored as an empty list.
                tags(args.getStringArrayList(EXTRA_TAGS) ?: emptyList())
            }

            return this
        }

        fun preselectedEmployees(selectedEmployeeIds: ArrayList<Long>?): FragmentBuilder {
            bundle.putSerializable(EXTRA_PRESELECTED_EMPLOYEES_ID, selectedEmployeeIds)
            return this
        }

        fun location(locationId: Long): FragmentBuilder {
            bundle.putLong(EXTRA_LOCATION_ID, locationId)
            return this
        }

        fun position(positionId: Long?): FragmentBuilder {
            // A null position is stored as -1, so the key is always present once this method is
            // called.
            bundle.putLong(EXTRA_POSITION_ID, positionId ?: -1)
            return this
        }

        fun tags(tags: List<String>) {
            // Copies the tags into an ArrayList, which putStringArrayList requires. This is the
            // only setter that does not return the builder.
            bundle.putStringArrayList(EXTRA_TAGS, ArrayList(tags))
        }

        fun isSharedShift(isSharedShift: Boolean): FragmentBuilder {
            bundle.putBoolean(EXTRA_IS_SHARED, isSharedShift)
            return this
        }

        fun build(): EligibleEmployeesFragmentLegacy {
            // Replaces the fragment's arguments with the builder's current bundle.
            fragment.arguments = bundle
            return fragment
        }

        companion object {
            const val EXTRA_SHIFT = "extra_shift"
            const val EXTRA_PRESELECTED_EMPLOYEES_ID = "extra_preselected_employees"
            const val EXTRA_EMPLOYEES = "extra_employees"
            const val EXTRA_LOCATION_ID = "extra_location"
            const val EXTRA_POSITION_ID = "extra_position"
            const val EXTRA_TAGS = "extra_tags"
            const val EXTRA_IS_SHARED = "extra_shared"
        }
    }
}
