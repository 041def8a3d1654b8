/*
 * Lets the user choose which employees an open shift is offered to, showing presenter-driven view
 * states and returning the chosen ids to the calling activity. The presenter is attached in
 * onViewCreated with the fragment arguments and pushes states back through render. Data states
 * fill the shift header, the two employee lists (this location and shared), the counters and any
 * pending modal. Save and finish states close the activity. Menu items, back presses and
 * EligibleEmployeeSelectedEvent messages from RxBus2 are all forwarded to the presenter, and
 * FragmentBuilder packs the shift and optional extras into the arguments bundle the presenter
 * reads.
 */
package com.valnotix.wiw.shift.openshift

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesDialogFragment
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.FragmentEligibleEmployeesBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.OpenShiftProjectedImpactDialogFragment
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.schedules.LocationLiteViewModel
import com.valnotix.wiw.shift.openshift.ModalState.ChangesNotSavedModal
import com.valnotix.wiw.shift.openshift.ModalState.ConcernsDialogModalState
import com.valnotix.wiw.shift.openshift.ModalState.NoEligibleEmployeeSelectedModalState
import com.valnotix.wiw.shift.openshift.ModalState.ProjectedImpactModalState
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.OnBackPressedFacade
import com.valnotix.wiw.util.getDayStringShort
import com.valnotix.wiw.util.getFormattedTime
import com.valnotix.wiw.util.ui.getTextColorForBackground
import com.valnotix.wiw.util.ui.setIsPresent
import com.valnotix.wiw.util.ui.setIsVisible
import com.valnotix.wiw.util.ui.toggleVisibility
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import com.cynovio.core.util.ui.ViewState.ErrorState
import com.cynovio.core.util.ui.ViewState.LoadingState
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.joda.time.LocalDate
import org.joda.time.LocalTime

class EligibleEmployeesFragment : Fragment(), RenderableView, OnBackPressedFacade {

    private lateinit var binding: FragmentEligibleEmployeesBinding

    @Inject
    lateinit var presenter: EligibleEmployeesPresenter

    @Inject
    lateinit var apiEnvironment: APIEnvironment

    /**
     * Both adapters are created on the first data render and then reused, with only their employee
     * lists replaced on later renders.
     */
    private var employeeAdapter: EligibleEmployeesAdapter? = null
    private var sharedEmployeesAdapter: EligibleEmployeesAdapter? = null
    /**
     * Created lazily by renderLoading and reused for every later loading state.
     */
    private var loaderDialog: LoaderDialogFragment? = null

    /**
     * Holds the RxBus2 subscription made in listenForRxEvents; it is cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEligibleEmployeesBinding.inflate(inflater, container, false)
        (activity as? EligibleEmployeesActivity)?.let {
            Injector.userComponent.plus(EligibleEmployeeModule(it)).inject(this)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity as? EligibleEmployeesActivity

        val toolbar = binding.toolbar.root.apply {
            elevation = 0f
            title = getString(R.string.eligible_employees_title)
        }

        activity?.setSupportActionBar(toolbar)
        // Without this call onCreateOptionsMenu and onPrepareOptionsMenu would never run for this
        // fragment.
        setHasOptionsMenu(true)

        // The builder's arguments seed the presenter; no saved state stores the extras.
        presenter.attachView(this, arguments)
        // Subscribes after attachView, so selection events only reach a presenter that already has
        // its view and arguments.
        listenForRxEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposables ends the bus subscription before the presenter is detached, so no
        // selection event reaches a detached presenter.
        disposables.clear()
        presenter.detachView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_eligible_employees, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The presenter is asked on every menu preparation; renderData calls invalidateOptionsMenu
        // so that this visibility follows each new data state.
        menu.findItem(R.id.menu_deselect_flagged)?.isVisible = presenter.isDeselectFlaggedVisible()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> presenter.onAttemptBack()
            R.id.menu_select_all -> presenter.onSelectAll()
            R.id.menu_deselect_all -> presenter.onDeselectAll()
            R.id.menu_deselect_flagged -> presenter.onDeselectFlaggedClicked()
            R.id.menu_deselect_max_ot -> presenter.onDeselectMaxOtClicked()
            R.id.menu_save -> presenter.onSelectSave()
        }

        // Every item also falls through to the default handling, and its result is what gets
        // returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        presenter.onAttemptBack()
    }

    /**
     * States other than these five are ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is EligibleEmployeesDataState -> renderData(state)
            is LoadingState -> renderLoading()
            is ErrorState -> renderError(state)
            is SaveState -> saveSelectedEmployees(state)
            is FinishState -> activity?.finish()
        }
    }

    private fun renderData(state: EligibleEmployeesDataState) {
        hideLoading()
        binding.container.setIsVisible(true)

        state.viewModel.shift.let { shift ->
            if (shift.startTime != null && shift.endTime != null) {
                // Both fields have been null-checked just above, so the casts only narrow them to
                // LocalTime. If either time is missing, the time line keeps its previous text.
                updateStartAndEndTime(shift.startTime as LocalTime, shift.endTime as LocalTime, state.is24HourFormat, state.currentUser, state.account)
            }

            // updateDate tints the date circle grey when the shift has no color. updateShiftColor
            // then re-tints it and sets the text colors when a color is present.
            updateDate(shift.date, shift.color)

            shift.color?.let {
                updateShiftColor(it)
            }
        }

        updateLocationAndPosition(state.viewModel.location, state.viewModel.position)

        // The selected count falls back to the full list size when no selection is given. For
        // example, a null selection with 8 eligible employees takes the "all selected" branch with
        // 8, while 3 of 8 selected uses the selected-of-total string with 3 and 8.
        updateEligibleCount(state.selectedEmployees?.size ?: state.viewModel.eligibleEmployees.size, state.viewModel.eligibleEmployees.size)
        updateEligibleCountShared(state.viewModel.eligibleEmployeesShared.size)
        setupEmployeesList(state.viewModel.eligibleEmployees)
        setupSharedEmployeesList(state.viewModel.eligibleEmployeesShared, state.isSharedListVisible)

        // Listeners are set again on every data render; each call replaces the previous listener
        // rather than adding one.
        setupCollapseExpandListeners()

        binding.eligibleEmployeesDescription.text = getString(
            if (state.hasTags)
                R.string.eligible_employees_desc_tags
            else
                R.string.eligible_employees_desc
        )

        // A modal is shown again on every data state that still carries it; the dialog handlers
        // call presenter.onDialogDismissed so the presenter can clear it.
        state.modalState?.let { modalState ->
            renderModal(modalState)
        }

        activity?.invalidateOptionsMenu()
    }

    private fun listenForRxEvents() {
        // Only EligibleEmployeeSelectedEvent is handled; the isSelected flag decides between
        // selecting and deselecting that employee.
        RxBus2.toObservable().subscribe { event ->
            if (event is EligibleEmployeeSelectedEvent) {
                if (event.isSelected) {
                    presenter.onSelectEmployee(event.employee)
                } else {
                    presenter.onDeselectEmployee(event.employee)
                }
            }
        }.apply { disposables.add(this) }
    }

    private fun renderLoading() {
        if (loaderDialog == null) {
            loaderDialog = LoaderDialogFragment()
        }

        // If the fragment is not attached to an activity, the loader is not shown and the list
        // keeps its visibility.
        activity?.supportFragmentManager?.let {
            loaderDialog?.show(it, "loading")
            binding.rvEligibleEmployeesThisLocation.visibility = GONE
        }
    }

    private fun hideLoading() {
        loaderDialog?.dismiss()
        // Hides the blind and shows the list again, undoing what renderLoading hid; every data and
        // error render goes through here first.
        binding.loadingBlind.visibility = GONE
        binding.rvEligibleEmployeesThisLocation.visibility = VISIBLE
    }

    private fun renderError(state: ErrorState) {
        hideLoading()
        binding.container.setIsVisible(false)

        APIErrorHelper.defaultHandlingWithSnackbar("EligibleEmployeeFragment",
            state.error,
            binding.container
        )
    }

    private fun saveSelectedEmployees(state: SaveState) {
        // Copies the ids into an ArrayList so they can be put into the intent as a serializable
        // extra under "selected_eligible_employees".
        val selectedEmployeesIds = ArrayList<Long>(state.selectedEmployees)
        val result = Intent().apply {
            putExtra("selected_eligible_employees", selectedEmployeesIds)
        }

        // The result must be set before finish so the caller receives RESULT_OK together with the
        // ids.
        activity?.setResult(Activity.RESULT_OK, result)
        activity?.finish()
    }

    private fun renderModal(state: ModalState) {
        when (state) {
            is ProjectedImpactModalState -> renderProjectedImpactModalState(state)
            is NoEligibleEmployeeSelectedModalState -> errorMustSelectOneUser(state)
            is ConcernsDialogModalState -> renderConcernsDialogModal(state)
            is ChangesNotSavedModal -> renderChangesNotSavedModal()
        }
    }

    private fun renderChangesNotSavedModal() {
        this.context?.let {
            // OK finishes the activity without saving; Cancel has no listener and only closes the
            // dialog.
            AlertDialog.Builder(it, R.style.AlertDialogTheme)
                .setTitle(R.string.changes_not_saved_title)
                .setMessage(R.string.changes_not_saved_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.action_ok) { _, _ ->
                    activity?.finish()
                }
                .show()
        }
    }

    private fun renderProjectedImpactModalState(state: ProjectedImpactModalState) {
        // Looks up a dialog already added under the same tag, so an existing projected-impact
        // dialog is updated and shown rather than a second one being stacked.
        val dialog = activity?.supportFragmentManager?.findFragmentByTag("com.valnotix.wiw.employees.picker.openShiftProjectedImpactModal")

        if (dialog is OpenShiftProjectedImpactDialogFragment) {
            // The conflict and listeners are applied again on reuse so the dialog shows the latest
            // conflict and reports dismissal to this fragment's presenter.
            applyConflictToDialog(dialog, state.conflictViewModel)
            activity?.supportFragmentManager?.beginTransaction()?.show(dialog)?.commit()
        } else {
            val newDialog = OpenShiftProjectedImpactDialogFragment()
            applyConflictToDialog(newDialog, state.conflictViewModel)
            activity?.supportFragmentManager?.let {
                newDialog.show(it, "com.valnotix.wiw.employees.picker.openShiftProjectedImpactModal")
            }
        }
    }

    private fun renderConcernsDialogModal(state: ConcernsDialogModalState) {
        // The single conflict from the state is wrapped in a one-element list for the dialog
        // builder.
        val schedulingRulesDialogFragment = SchedulingRulesDialogFragment.FragmentBuilder(
            listOf(state.conflict)
        ).build()
        schedulingRulesDialogFragment.setOnDismissListener {
            presenter.onDialogDismissed()
        }

        activity?.supportFragmentManager?.let {
            schedulingRulesDialogFragment.show(it, "com.valnotix.wiw.schedulingRulesDialog.tag")
        }
    }

    private fun errorMustSelectOneUser(state: NoEligibleEmployeeSelectedModalState) {
        Snackbar.make(binding.container, getString(state.errorMessage), Snackbar.LENGTH_LONG).show()

        // The presenter is told after a fixed 2000 ms, whatever happens to the snackbar. This
        // delay is what ends the no-selection modal state.
        binding.container.postDelayed({
            presenter.onDialogDismissed()
        }, 2000)
    }

    private fun applyConflictToDialog(dialog: OpenShiftProjectedImpactDialogFragment, conflictViewModel: ConflictViewModel) {
        dialog.setConflict(conflictViewModel)
        // The OK listener does nothing; closing the dialog is handled by the dismiss listener
        // below.
        dialog.setOnOkListener {}
        dialog.setOnDismissListener {
            presenter.onDialogDismissed()
        }
    }

    private fun updateStartAndEndTime(startTime: LocalTime, endTime: LocalTime,
                                      is24HourFormat: Boolean, currentUser: User?, account: Account?) {

        // The start and end times are each formatted with the same 24-hour setting, user and
        // account, then joined with " - ".
        val timeString = StringBuilder().apply {
            append(startTime.getFormattedTime(is24HourFormat, currentUser, account))
            append(" - ")
            append(endTime.getFormattedTime(is24HourFormat, currentUser, account))
        }.toString()

        binding.eligibleEmployeesShiftStartEndTime.text = timeString
    }

    @SuppressLint("ResourceType")
    private fun updateDate(date: LocalDate, color: String?) {
        binding.eligibleEmployeesShiftDateDate.text = date.dayOfMonth.toString()
        binding.eligibleEmployeesShiftDateDay.text = date.getDayStringShort()

        if (color == null) {
            this.context?.let {
                // With no shift color the circle is tinted with R.color.iron; this only happens
                // while a context is available.
                DrawableCompat.setTint(binding.eligibleEmployeesShiftDateCircle.drawable, ContextCompat.getColor(it, R.color.iron))
            }
        } else {
            DrawableCompat.setTint(binding.eligibleEmployeesShiftDateCircle.drawable, Color.parseColor(if (!color.startsWith("#")) "#$color" else color))
        }
    }

    @SuppressLint("ResourceType")
    private fun updateShiftColor(colorHex: String) {
        val color = Color.parseColor(if (!colorHex.startsWith("#")) "#$colorHex" else colorHex)

        binding.eligibleEmployeesShiftColorBar.setBackgroundColor(color)
        DrawableCompat.setTint(binding.eligibleEmployeesShiftDateCircle.drawable, color)

        // Both date labels get a text color picked from the shift color by
        // getTextColorForBackground. requireContext throws if the fragment is detached.
        binding.eligibleEmployeesShiftDateDate.setTextColor(getTextColorForBackground(requireContext(), color))
        binding.eligibleEmployeesShiftDateDay.setTextColor(getTextColorForBackground(requireContext(), color))
    }

    private fun updateLocationAndPosition(location: LocationLiteViewModel?, position: PositionVM?) {
        // Position and location together use the combined string with the position name first. A
        // location alone uses the location string. Any other case, including a position without a
        // location, leaves the label empty.
        val locationPositionText: String = if (location != null && position != null) {
            getString(R.string.eligible_employees_loc_pos, position.name, location.name)
        } else if (location != null && position == null) {
            getString(R.string.eligible_employees_loc, location.name)
        } else {
            ""
        }

        binding.eligibleEmployeesShiftPositionLocation.text = locationPositionText
    }

    private fun updateEligibleCount(selectedEmployees: Int, allEmployees: Int) {
        val isShared = presenter.isShiftShared()
        // For a shared shift the counter shows the total eligible count and ignores how many are
        // selected.
        if (isShared) {
            binding.employeesThisLocationCounter.text = getString(R.string.eligible_employees_count_shared, allEmployees)
        } else if (allEmployees == selectedEmployees) {
            binding.employeesThisLocationCounter.text = getString(R.string.eligible_employees_count, selectedEmployees)
        } else {
            binding.employeesThisLocationCounter.text = getString(R.string.eligible_employees_count_selected, selectedEmployees, allEmployees)
        }
    }

    private fun updateEligibleCountShared(size: Int) {
        binding.employeesOtherLocationCounter.text = getString(R.string.eligible_shared_employees_count_shared, size)
    }

    private fun setupEmployeesList(employees: List<EmployeeVM>) {
        // A new layout manager is attached on every data render.
        binding.rvEligibleEmployeesThisLocation.layoutManager = LinearLayoutManager(context)

        if (employeeAdapter == null) {
            employeeAdapter = EligibleEmployeesAdapter(
                employees,
                presenter = presenter,
                isShared = false
            )
        }

        // The reused adapter receives the new list through its employees property before being set
        // on the RecyclerView again.
        employeeAdapter?.employees = employees
        binding.rvEligibleEmployeesThisLocation.adapter = employeeAdapter
    }

    private fun setupSharedEmployeesList(employees: List<EmployeeVM>, isSharedListVisible: Boolean) {
        // Showing or hiding the shared section also toggles the caret of this-location header,
        // since collapsing only makes sense when both lists exist.
        binding.rvEligibleEmployeesOtherLocation.setIsPresent(isSharedListVisible)
        binding.employeesOtherLocationHeader.setIsPresent(isSharedListVisible)
        binding.employeesThisLocationCaret.setIsPresent(isSharedListVisible)
        binding.rvEligibleEmployeesOtherLocation.layoutManager = LinearLayoutManager(context)

        if (sharedEmployeesAdapter == null) {
            sharedEmployeesAdapter = EligibleEmployeesAdapter(
                employees,
                presenter = presenter,
                isShared = true
            )
        }

        sharedEmployeesAdapter?.employees = employees
        binding.rvEligibleEmployeesOtherLocation.adapter = sharedEmployeesAdapter
    }

    private fun setupCollapseExpandListeners() {
        binding.employeesThisLocationHeader.setOnClickListener {
            binding.rvEligibleEmployeesThisLocation.toggleVisibility()
            // The caret flips between 0 and 180 degrees along with the list's visibility; any
            // rotation other than 0 is reset to 0.
            binding.employeesThisLocationCaret.rotation = if (binding.employeesThisLocationCaret.rotation == 0f) 180f else 0f
        }

        binding.employeesOtherLocationHeader.setOnClickListener {
            binding.rvEligibleEmployeesOtherLocation.toggleVisibility()
            binding.employeesOtherLocationCaret.rotation = if (binding.employeesOtherLocationCaret.rotation == 0f) 180f else 0f
        }
    }

    /**
     * Posted on RxBus2 and consumed by listenForRxEvents, which routes it to onSelectEmployee or
     * onDeselectEmployee.
     */
    data class EligibleEmployeeSelectedEvent(val employee: EmployeeVM, val isSelected: Boolean)

    /**
     * Each builder owns one Bundle and one fragment instance, so build returns that same fragment
     * with that same bundle every time it is called.
     */
    class FragmentBuilder(val shift: ShiftViewModel) {
        companion object {
            const val EXTRA_SHIFT = "extra_shift"
            const val EXTRA_EMPLOYEES = "extra_employees"
            const val EXTRA_LOCATION_ID = "extra_location"
            const val EXTRA_POSITION_ID = "extra_position"
            const val EXTRA_IS_SHARED = "extra_shared"
            const val EXTRA_TAGS = "extra_tags"
            const val EXTRA_PRESELECTED_EMPLOYEES_ID = "extra_preselected_employees"
        }

        private val bundle = Bundle()
        private val fragment = EligibleEmployeesFragment()

        /**
         * The shift is always stored; every other extra is copied only when the activity arguments
         * contain its key, so absent keys stay absent rather than getting defaults.
         */
        fun fromActivityArgs(args: Bundle): FragmentBuilder {
            bundle.putParcelable(EXTRA_SHIFT, shift)

            if (args.containsKey(EXTRA_PRESELECTED_EMPLOYEES_ID)) {
                // A value of another type under this key is read as null, and null is then stored
                // by preselectedEmployees.
                @Suppress("UNCHECKED_CAST")
                val preselected = args.getSerializable(EXTRA_PRESELECTED_EMPLOYEES_ID) as? ArrayList<Long>

                // Preselected employees are carried over
                this.preselectedEmployees(preselected)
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
                tags(args.getStringArrayList(EXTRA_TAGS) ?: listOf())
            }

            return this
        }

        /**
         * A null list is still written under the key, so the key is present with a null value.
         */
        fun preselectedEmployees(selectedEmployeeIds: ArrayList<Long>?): FragmentBuilder = this.apply {
            bundle.putSerializable(EXTRA_PRESELECTED_EMPLOYEES_ID, selectedEmployeeIds)
        }

        fun location(locationId: Long): FragmentBuilder = this.apply {
            bundle.putLong(EXTRA_LOCATION_ID, locationId)
        }

        fun position(positionId: Long?): FragmentBuilder = this.apply {
            // A null position is written as -1L, so the key is always present once this is called.
            bundle.putLong(EXTRA_POSITION_ID, positionId ?: -1L)
        }

        /**
         * Unlike the other setters this returns Unit, so it cannot be followed by another call in
         * a chain.
         */
        fun tags(tags: List<String>) {
            bundle.putStringArrayList(EXTRA_TAGS, ArrayList(tags))
        }

        fun isSharedShift(isSharedShift: Boolean): FragmentBuilder = this.apply {
            bundle.putBoolean(EXTRA_IS_SHARED, isSharedShift)
        }

        fun build(): EligibleEmployeesFragment {
            return fragment.apply {
                // Assigns the builder's bundle itself as the arguments, so later setter calls on
                // the same builder also change the built fragment's arguments.
                arguments = bundle
            }
        }
    }
}
