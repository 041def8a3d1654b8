/*
 * Shows the applicants of an open shift request as selectable rows, built from the request view
 * model as three groups: takers, partial takers and ineligible applicants. setData rebuilds all
 * three and submits takers, followed by each further group only while its showing flag is set;
 * showPartialTakers and showIneligibleTakers set their flag and resubmit in the same order.
 * setData must run before the show methods or any row click, because the group lists are lateinit
 * and only assigned there. Each bound row reads conflicts, time formatting and shift utilities
 * from the presenter, and a row click toggles pojo.isSelected within the limit set by
 * shiftInstances, then calls presenter.onApplicantSelectionChanged.
 */
package com.valnotix.wiw.requests.detail.openshift

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.LayoutOpenshiftRequestsPotentialTakerItemBinding
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.requests.OpenShiftCandidatePOJO
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.detail.OpenShiftRequestDetailPresenter
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.getFormattedTimeRange
import com.valnotix.wiw.util.ui.fillAvatarView
import com.valnotix.wiw.util.ui.setIsPresent
import com.valnotix.wiw.util.ui.setIsVisible
import com.cynovio.core.model.Account

/**
 * shiftInstances caps how many rows may be selected at once, and presenter supplies the
 * partial-shift switches, conflicts and formatting that setData and binding use.
 */
class OpenShiftApplicantAdapter(
    private var viewModel: RequestVM.OpenShiftRequestVM,
    private var account: Account,
    private val overtimeViewModel: OvertimeViewModel? = null,
    private val otIsVisible: Boolean = false,
    private val useSowForOt: Boolean = false,
    private val shiftInstances: Int = 1,
    private val presenter: OpenShiftRequestDetailPresenter
) : ListAdapter<OpenShiftCandidatePOJO, RecyclerView.ViewHolder>(
    OpenShiftApplicantDiffCallback()
) {

    /**
     * Rebuilt on every setData call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var takers: MutableList<OpenShiftCandidatePOJO>
    private lateinit var partialTakers: List<OpenShiftCandidatePOJO>
    private lateinit var ineligibleTakers: List<OpenShiftCandidatePOJO>
    /**
     * These flags survive setData, so a refresh keeps already revealed groups in the list; the
     * activity also reads them to decide whether the reveal buttons stay hidden.
     */
    var showingPartialTakers: Boolean = false
    var showingIneligibleTakers: Boolean = false

    fun setData(viewModel: RequestVM.OpenShiftRequestVM) {
        this.viewModel = viewModel
        // The presenter's two isPartialOpenShiftsEnabled answers (the second one negated) and its
        // current conflicts are passed straight through to the view model's list builder.
        takers = this.viewModel.buildApplicantList(
            account,
            presenter.isPartialOpenShiftsEnabled(),
            !presenter.isPartialOpenShiftsEnabled(true),
            presenter.conflicts
        ).toMutableList()
        partialTakers = this.viewModel.buildPartialTakersList()
        ineligibleTakers= this.viewModel.buildIneligibleApplicantsList()

        // A new ArrayList is built on each call because ListAdapter skips the diff when the same
        // list instance is submitted again.
        val newList = ArrayList<OpenShiftCandidatePOJO>(takers)
        if (showingPartialTakers){
            newList.addAll(partialTakers)
        }
        if (showingIneligibleTakers){
            newList.addAll(ineligibleTakers)
        }
        submitList(newList)

    }

    /**
     * Partial takers always come right after takers, with ineligible applicants last, matching the
     * order setData produces.
     */
    fun showPartialTakers(){
        showingPartialTakers = true
        val newList = ArrayList<OpenShiftCandidatePOJO>()
        newList.addAll(takers)
        newList.addAll(partialTakers.toMutableList())
        if (showingIneligibleTakers){
            newList.addAll(ineligibleTakers)
        }
        submitList(newList)

    }

    /**
     * The same takers, partial, ineligible order is kept here, so the list does not reorder when
     * the second group is revealed.
     */
    fun showIneligibleTakers(){
        showingIneligibleTakers = true
        val newList = ArrayList<OpenShiftCandidatePOJO>()
        newList.addAll(takers)
        if (showingPartialTakers){
            newList.addAll(partialTakers)
        }
        newList.addAll(ineligibleTakers.toMutableList())
        submitList(newList)
    }


    /**
     * Every row uses the same layout and holder type, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = LayoutOpenshiftRequestsPotentialTakerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return PotentialTakerViewHolder(binding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pojo = getItem(position)
        val binding = (holder as PotentialTakerViewHolder).binding
        with(binding) {

            pojo.user.fillAvatarView(holder.itemView.context, avatar)
            userName.text = pojo.user.fullName

            // The checkbox is set from pojo.isSelected on every bind because holders are recycled
            // and could otherwise show another row's state.
            selectedCheckBox.isChecked = pojo.isSelected

            // The range is shown only for partial takers that have both times; other rows hide it
            // so a recycled view does not keep old text.
            if (pojo.isPartialTaker &&
                pojo.startTime != null &&
                pojo.endTime != null
            ) {
                val pojoStartTime = pojo.startTime
                val pojoEndTime = pojo.endTime
                partialShiftTimeRange.setIsPresent(true)
                // Whitespace is stripped from the formatted range, so "9:00 AM - 1:00 PM" becomes
                // "9:00AM-1:00PM" before it goes into the can_work_range string.
                partialShiftTimeRange.text = holder.itemView.context.getString(
                    R.string.can_work_range,
                    getFormattedTimeRange(
                        pojoStartTime!!,
                        pojoEndTime!!,
                        presenter.is24HourTime(),
                        presenter.currentUser,
                        presenter.account
                    ).filter { !it.isWhitespace() }.toString()
                )
            } else {
                partialShiftTimeRange.setIsPresent(false)
            }

            // Runs only when the request has a shift. Day-hour changes for the shift feed the
            // week-hour changes, and both go with the applicant to the overtime view model.
            viewModel.shift?.let { shift ->
                val modifications =
                    presenter.shiftUtils.getDayHourChanges(shift, account)
                val weekHours = presenter.shiftUtils.getWeekHourChanges(
                    modifications,
                    account
                )
                overtimeViewModel?.getImpactOfHours(
                    UserLiteViewModel(pojo.user), shift, null,
                    weekHours, modifications, account.settings,
                    otIsVisible,
                    useSowForOt
                )
            }

            // A conflict is matched to the row by user id, and the first match is used. A null
            // conflicts list gives no match.
            val conflict: ConflictViewModel? =
                presenter.conflicts?.find { it.user.id == pojo.user.id }
            // The icon is present only when a conflict exists and it reports either a conflict or
            // shift concerns.
            concernsAlertIcon.setIsPresent(
                conflict != null && conflict.hasConflict() ||
                        conflict != null && conflict.hasShiftConcerns()
            )
            conflict?.let {
                concernsAlertIcon.setOnClickListener { _ ->
                    presenter.onConcernsIconClicked(it)
                }
            }

            // Ineligible rows swap the checkbox for the info icon. Eligible rows explicitly
            // restore both views because the holder may last have shown an ineligible applicant.
            if (!pojo.isEligible) {
                (holder as OpenShiftApplicantAdapter.PotentialTakerViewHolder).swapCheckboxForInfoIcon()

            } else {
                selectedCheckBox.setIsPresent(true)
                ineligibleInfoIcon.setIsPresent(false)
            }

            // The shared-employee icon shows when the user has a location list that does not
            // contain the shift's location id. It stays hidden when the list is null.
            sharedEmployeeIcon.setIsVisible(pojo.user.locations != null &&
                    !(pojo.user.locations?.contains(viewModel.shift?.locationId))!!)

            // Clicks on ineligible rows do nothing. Checking a row needs canSelectItem, but
            // unchecking is always allowed, and the presenter is told after every eligible click,
            // even one that changed nothing.
            root.setOnClickListener {
                if (pojo.isEligible) {
                    when {
                        canSelectItem() && !selectedCheckBox.isChecked -> {
                            selectedCheckBox.isChecked = true
                            pojo.isSelected = true
                        }
                        selectedCheckBox.isChecked -> {
                            selectedCheckBox.isChecked = false
                            pojo.isSelected = false
                        }
                    }
                    presenter.onApplicantSelectionChanged()
                }
            }

            // The info icon is visible only on ineligible rows, and tapping it opens a fixed
            // explanation dialog.
            ineligibleInfoIcon.setOnClickListener{
                AlertDialog.Builder(holder.itemView.context, R.style.AlertDialogTheme)
                    .setTitle(R.string.modal_employee_conflict_title)
                    .setMessage(R.string.modal_employee_conflict_message)
                    .setPositiveButton(R.string.action_ok){ dialog, _ ->
                        dialog?.dismiss()
                    }.show()
            }

        }


    }

    // Whether one more applicant may be selected given the number of shift instances
    private fun canSelectItem(): Boolean {
        // Only takers and, while shown, partial takers are counted. Ineligible applicants can
        // never be selected.
        val newSet = ArrayList<OpenShiftCandidatePOJO>()
        newSet.addAll(takers)
        if (showingPartialTakers){
            newSet.addAll(partialTakers)
        }
        val selected = newSet.filter {
            it.isSelected
        }
        return when {
            // With shiftInstances 3, three selected rows give false and two give true. Zero or a
            // negative value always gives false. With exactly 1 instance, any existing selection
            // blocks a second one.
            selected.size >= shiftInstances && shiftInstances > 1 || shiftInstances < 1 -> false
            shiftInstances == 1 &&
                    newSet.isNotEmpty() &&
                    newSet.any { it.isSelected } -> false
            else -> true
        }
    }

    /**
     * An inner class, so it can reach the adapter if needed. It keeps the binding that
     * onBindViewHolder reaches through a cast.
     */
    private inner class PotentialTakerViewHolder(val binding: LayoutOpenshiftRequestsPotentialTakerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun swapCheckboxForInfoIcon() {
            binding.selectedCheckBox.setIsPresent(false)
            binding.ineligibleInfoIcon.setIsPresent(true)
        }
    }
}
