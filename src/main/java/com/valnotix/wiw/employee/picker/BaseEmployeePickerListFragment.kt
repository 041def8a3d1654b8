/*
 * Base for employee picker list screens. It inflates the list layout, attaches the presenter in
 * onViewCreated with the fragment arguments, and routes each EmployeePickerViewState passed to
 * render into data, error, loading or modal handling. A subclass must set presenter before
 * onViewCreated and build the adapter in renderData. The base keeps that adapter for selection
 * queries and conflict confirmations. Overtime conflicts open a dialog under a fixed tag, so a
 * repeated modal state updates the dialog already shown instead of adding another. FragmentBuilder
 * collects the picker options into a Bundle that a subclass's build attaches as arguments.
 */
package com.valnotix.wiw.employee.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.FragmentEmployeePickerListBinding
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.ShiftConflictAndProjectedImpactDialogFragment
import com.valnotix.wiw.onboarding.positions.PositionVM

abstract class BaseEmployeePickerListFragment : Fragment(), EmployeePickerListView {
    /**
     * Fixed fragment tag used to look up a confirmation dialog that is already showing.
     */
    private val confirmationModalTag = "employeePickerListFragment.confirmationModal"

    protected lateinit var presenter: EmployeePickerListPresenter
    protected lateinit var binding: FragmentEmployeePickerListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEmployeePickerListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.layoutManager = LinearLayoutManager(context)

        // Arguments take priority; the saved state is passed only when the fragment has no
        // arguments.
        presenter.attachView(this, arguments ?: savedInstanceState)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detach pairs with the attach in onViewCreated but runs only when the fragment itself is
        // destroyed.
        presenter.detachView()
    }

    /**
     * Null until a subclass renders data, so the helpers below return null or an empty list before
     * then.
     */
    protected var adapter: EmployeePickerAdapter? = null

    override fun render(state: EmployeePickerViewState) {
        // Any state not matched here is ignored.
        when (state) {
            is EmployeePickerViewState.DataState -> renderData(state)
            is EmployeePickerViewState.ErrorState -> renderError(state)
            is EmployeePickerViewState.LoadingState -> renderLoading()
            is EmployeePickerViewState.ModalState -> renderModal(state)
            else -> Unit
        }
    }

    fun notifyDatasetChanged() = adapter?.notifyDataSetChanged()

    /**
     * Falls back to an empty list when no adapter exists yet, so callers never get null.
     */
    fun getSelectedEmployees() = adapter?.getSelectedEmployees() ?: emptyList()

    fun onEmployeeSelected(employeeVM: EmployeeVM) = presenter.onEmployeeSelected(employeeVM)

    fun onSearch(queryText: String) = presenter.onSearch(queryText)

    /**
     * Subclasses override this to build the adapter and then call super, so any modal bundled with
     * the data is shown afterwards.
     */
    open fun renderData(dataState: EmployeePickerViewState.DataState) {
        dataState.modalState?.let {
            renderModal(it)
        }
    }

    /**
     * An ApiError takes its message from its own throwable; any other ErrorState builds the
     * message from a fresh Throwable instead.
     */
    private fun renderError(state: EmployeePickerViewState.ErrorState) =
        Snackbar.make(binding.recycler,
            if (state is EmployeePickerViewState.ErrorState.ApiError) APIErrorHelper.getErrorMessage(context, state.throwable) else APIErrorHelper.getErrorMessage(context, Throwable("")),
            Snackbar.LENGTH_SHORT)
            .show()

    /**
     * Loading and list visibility are exclusive; hideLoading reverses both settings.
     */
    private fun renderLoading() {
        binding.lottieLoading.visibility = View.VISIBLE
        binding.recycler!!.visibility = View.GONE
    }

    protected fun hideLoading() {
        binding.lottieLoading.visibility = View.GONE
        binding.recycler!!.visibility = View.VISIBLE
    }

    private fun renderModal(state: EmployeePickerViewState.ModalState) =
            when (state) {
                is EmployeePickerViewState.ModalState.OvertimeConfirmationModal -> renderOvertimeConfirmationModal(state)
            }


    private fun renderOvertimeConfirmationModal(state: EmployeePickerViewState.ModalState.OvertimeConfirmationModal) {
        // With no fragment manager, for example when the fragment is not attached, the modal is
        // skipped.
        val fragmentManager = fragmentManager ?: return


        // Reuse an already shown dialog instead of stacking a new one
        val existingFragment = fragmentManager.findFragmentByTag(confirmationModalTag)

        // Reapplying the conflict also replaces the listeners, so assign acts on the user in the
        // latest conflict rather than an earlier one.
        if (existingFragment is ShiftConflictAndProjectedImpactDialogFragment) {
            applyConflictToDialog(existingFragment, state.conflictViewModel);
            fragmentManager.beginTransaction()
                    .show(existingFragment)
                    .commit()
        } else {
            // The dialog is built in ASSIGN mode and shown under the shared tag so a later state
            // can find it.
            val dialog = ShiftConflictAndProjectedImpactDialogFragment.FragmentBuilder(
                    ShiftConflictAndProjectedImpactDialogFragment.FragmentBuilder.ImpactModalMode.ASSIGN).build()
            applyConflictToDialog(dialog, state.conflictViewModel);

            dialog.show(fragmentManager, confirmationModalTag)
        }
    }

    /**
     * Sets the conflict on the dialog and wires its callbacks. It is used for both new and reused
     * dialogs.
     */
    private fun applyConflictToDialog(dialog: ShiftConflictAndProjectedImpactDialogFragment, conflictViewModel: ConflictViewModel) {
        dialog.setConflict(conflictViewModel)
        dialog.setOnAssignAndCancelListeners(
                {
                    // Assign is confirmed through the adapter using the conflicting user's id; if
                    // no adapter exists yet, nothing happens.
                    adapter?.onConflictConfirmationAssignClicked(conflictViewModel.user.id)
                },
                {
                    // Cancel does nothing here.
                    Unit
                }
        )
        // The presenter hears about the dismissal, whatever button closed the dialog.
        dialog.setOnDismissListener { presenter.onConflictConfirmationDismissed() }
    }

    abstract class FragmentBuilder {
        /**
         * Each builder owns one bundle. Every chained call writes into it, so calling the same
         * option twice keeps only the last value.
         */
        protected val bundle = Bundle()

        fun singleSelect(): BaseEmployeePickerListFragment.FragmentBuilder {
            bundle.putBoolean(KEY_ALLOW_MULTI_SELECT, false)
            return this
        }

        fun multiSelect(): BaseEmployeePickerListFragment.FragmentBuilder {
            bundle.putBoolean(KEY_ALLOW_MULTI_SELECT, true)
            return this
        }

        fun filterByPosition(position: PositionVM): BaseEmployeePickerListFragment.FragmentBuilder {
            bundle.putParcelable(KEY_POSITION, position)
            return this
        }

        fun filterByTags(tags: List<String>): BaseEmployeePickerListFragment.FragmentBuilder {
            // The tags are copied into an ArrayList because the bundle API takes that type rather
            // than any List.
            bundle.putStringArrayList(KEY_TAGS, ArrayList(tags))
            return this
        }

        /**
         * The ids are stored as a Serializable ArrayList copy of the argument.
         */
        fun employeeIds(employeeIds: ArrayList<Long>): BaseEmployeePickerListFragment.FragmentBuilder {
            bundle.putSerializable(KEY_EMPLOYEE_IDS, ArrayList(employeeIds))
            return this
        }

        fun preSelectedEmployeeIds(preSelectedEmployeeIds: ArrayList<Long>): BaseEmployeePickerListFragment.FragmentBuilder {
            bundle.putSerializable(KEY_PRE_SELECTED_EMPLOYEE_IDS, preSelectedEmployeeIds)
            return this
        }

        fun shift(shift: ShiftViewModel): BaseEmployeePickerListFragment.FragmentBuilder {
            bundle.putParcelable(KEY_SHIFT, shift)
            return this
        }

        fun shouldShowOpenShiftUser(show: Boolean): BaseEmployeePickerListFragment.FragmentBuilder {
            bundle.putBoolean(KEY_SHOW_OPEN_SHIFT_USER, show)
            return this
        }

        fun shouldShowAllEmployeesOption(show: Boolean): BaseEmployeePickerListFragment.FragmentBuilder {
            bundle.putBoolean(KEY_SHOW_ALL_EMPLOYEES_OPTION, show)
            return this
        }

        /**
         * Subclasses create their own fragment type and set this bundle as its arguments.
         */
        abstract fun build(): BaseEmployeePickerListFragment

        companion object {
            /**
             * These keys are namespaced so they stay distinct from other entries in the same
             * arguments bundle.
             */
            const val KEY_ALLOW_MULTI_SELECT = "com.valnotix.wiw.employees.picker.fragment.key.allowMultiSelect"
            const val KEY_POSITION = "com.valnotix.wiw.employees.picker.fragment.key.position"
            const val KEY_TAGS = "com.valnotix.wiw.employees.picker.fragment.key.tags"
            const val KEY_EMPLOYEE_IDS = "com.valnotix.wiw.employees.picker.fragment.key.employeeIds"
            const val KEY_PRE_SELECTED_EMPLOYEE_IDS = "com.valnotix.wiw.employees.picker.fragment.key.preSelectedEmployeeIds"
            const val KEY_SHIFT = "com.valnotix.wiw.employees.picker.fragment.key.shift"
            const val KEY_SHOW_OPEN_SHIFT_USER = "com.valnotix.wiw.employees.picker.fragment.key.showOpenShiftUser"
            const val KEY_SHOW_ALL_EMPLOYEES_OPTION = "com.valnotix.wiw.employees.picker.fragment.key.showAllEmployeesOption"
        }
    }
}
