/*
 * Renders the candidate list for a shift swap request as a RecyclerView, mixing header rows and
 * candidate rows built from a ShiftRequestVM and dispatched through an AdapterDelegatesManager by
 * item type. A candidate row shows the candidate's avatar, time range and details, and a checkbox
 * whose state lives in the SwapCandidatePOJO and is reported to the presenter. The row also shows
 * one of two warnings. With no conflict view models, it shows an overtime or max-hours chip
 * computed from impact amounts the presenter returns for both people. Otherwise it shows a
 * concerns icon driven by the matching SwapShiftConflictViewModel. setData swaps in a new
 * ShiftRequestVM, which the candidate binding also reads for times, details and the request's
 * shift and creator.
 */
package com.valnotix.wiw.requests.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.LayoutShiftRequestsPotentialSwapItemBinding
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.ImpactAmounts
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.requests.BaseShiftRequestsDelegate
import com.valnotix.wiw.requests.RequestVM.ShiftRequestVM
import com.valnotix.wiw.requests.SwapCandidatePOJO
import com.valnotix.wiw.schedulingrules.model.SwapShiftConflictViewModel
import com.valnotix.wiw.users.UserLiteViewModel
import com.cynovio.core.model.User

/**
 * conflictViewModels decides which warning path every candidate row takes: null or empty selects
 * the impact chip, anything else selects the concerns icon.
 */
class PotentialSwapsAdapter(private val context: Context,
                            private var viewModel: ShiftRequestVM,
                            private val presenter: SelectableSwapCandidatePresenter,
                            private val conflictViewModels: List<SwapShiftConflictViewModel>? = null ,
                            private val currentUser: User,
                            private val otIsVisible: Boolean = false) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions index this list; it is rebuilt only in setData, so the view model and rows stay in
     * step.
     */
    private var data: List<Any> = viewModel.buildPotentialSwapsDataList()
    private val delegateManager: AdapterDelegatesManager<List<Any>> = AdapterDelegatesManager()
    private val headerDelegate = SwapHeaderAdapterDelegate(context)
    private val potentialSwapDelegate = PotentialSwapDelegate(currentUser, conflictViewModels)

    /**
     * Each row's view type comes from whichever registered delegate claims its item.
     */
    init {
        delegateManager.addDelegate(headerDelegate)
        delegateManager.addDelegate(potentialSwapDelegate)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(data, position, holder)
    }

    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(data, position)
    }

    /**
     * Rebuilds the list from the new view model and rebinds every row, so chips and times are
     * recomputed against the new request.
     */
    fun setData(viewModel: ShiftRequestVM, overtimeViewModel: OvertimeViewModel? = null) {
        this.viewModel = viewModel
        data = viewModel.buildPotentialSwapsDataList()
        notifyDataSetChanged()
    }

    private inner class PotentialSwapDelegate(private val currentUser: User,
                                              private val conflictViewModels: List<SwapShiftConflictViewModel>?): BaseShiftRequestsDelegate() {

        /**
         * Only SwapCandidatePOJO items belong to this delegate; any other item must be claimed by
         * the header delegate.
         */
        override fun isForViewType(data: List<Any>, position: Int): Boolean = data[position] is SwapCandidatePOJO

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutShiftRequestsPotentialSwapItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return PotentialSwapViewHolder(view).apply {
                // Holders are kept out of the recycle pool, so a holder is never reused for
                // another candidate's row.
                setIsRecyclable(false)
            }
        }

        override fun onBindViewHolder(
            data: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) {
            // The cast holds because this delegate only claims positions whose item is a
            // SwapCandidatePOJO.
            val swapCandidatePOJO: SwapCandidatePOJO = data[position] as SwapCandidatePOJO
            val view = (holder as PotentialSwapViewHolder).binding

            fillAvatar(
                context,
                swapCandidatePOJO.user,
                view.userDetailsLayout.avatar
            )

            //time
            view.userDetailsLayout.shiftTimeRange.text = viewModel.getShiftCandidateTimeRange(currentUser, swapCandidatePOJO.shift)

            //details
            view.userDetailsLayout.shiftUserDetails.text = viewModel.getUserCandidateDetailsFor(swapCandidatePOJO.user, swapCandidatePOJO.shift, holder.itemView.resources)


            // Selection lives in the POJO, so a rebind restores the checkbox from data rather than
            // from the view.
            view.selectedCheckBox.isChecked = swapCandidatePOJO.isSelected

            maybeShowOvertimeChip(holder, swapCandidatePOJO)

            // The whole row toggles selection. It reads the checkbox, flips both the view and the
            // POJO, and only then notifies the presenter, so the presenter sees the updated
            // selection.
            view.root.setOnClickListener {
                val isChecked = view.selectedCheckBox.isChecked
                view.selectedCheckBox.isChecked = !isChecked
                swapCandidatePOJO.isSelected = !isChecked
                presenter.trackSwapRequestUserSelected(!isChecked)

                //notify parent
                presenter.onSwapCandidateSelectionChanged()
            }
        }

        /**
         * Picks the warning for a row. The chip path needs the request's creator and shift and no
         * conflict view models; every other case falls to the concerns-icon path.
         */
        private fun maybeShowOvertimeChip(
            holder: PotentialSwapViewHolder,
            swapCandidatePOJO: SwapCandidatePOJO
        ) {
            val shiftOfUserBeingDropped = swapCandidatePOJO.shift
            val candidate = swapCandidatePOJO.user
            val dropper = viewModel.creatingUser
            val shiftBeingSwapped = viewModel.shift

            if(dropper != null && shiftBeingSwapped != null && (conflictViewModels == null || conflictViewModels.isEmpty())) {
                // Get the ImpactAmounts from the ShiftRequestPresenter
                val shiftRequestPresenter = presenter as? ShiftRequestPresenter
                // Impacts are asked for both people over the same two shifts with the shift ids in
                // opposite order. If the presenter is not a ShiftRequestPresenter, both results
                // are null.
                val dropperImpacts = shiftRequestPresenter?.getImpactFor(
                    dropper.id,
                    shiftOfUserBeingDropped.id,
                    shiftBeingSwapped.id
                )
                val candidateImpacts = shiftRequestPresenter?.getImpactFor(
                    candidate.id,
                    shiftBeingSwapped.id,
                    shiftOfUserBeingDropped.id
                )

                // Without impacts for both people there is nothing to judge, so no chip is shown.
                if (dropperImpacts == null || candidateImpacts == null) {
                    holder.hideChip()
                    return
                }

                // Check if either person has new hours over max or new overtime
                val dropperHasNewHoursOverMax = dropperImpacts.hasNewHoursOverMax()
                val candidateHasNewHoursOverMax = candidateImpacts.hasNewHoursOverMax()
                val dropperHasNewOvertime = dropperImpacts.hasDisplayableOvertime()
                val candidateHasNewOvertime = candidateImpacts.hasDisplayableOvertime()

                // Combine results from both people
                val hasNewHoursOverMax = dropperHasNewHoursOverMax || candidateHasNewHoursOverMax
                val hasNewOvertime = dropperHasNewOvertime || candidateHasNewOvertime
                val hasImpacts = hasNewHoursOverMax || hasNewOvertime
                // For example, a dropper with new overtime and a candidate newly over max hours
                // gives both flags true, so the combined chip wins because it is checked first in
                // the when.
                val hasBothImpacts = hasNewHoursOverMax && hasNewOvertime

                if (hasImpacts) {
                    // Show appropriate chip based on what impacts are present
                    when {
                        hasBothImpacts -> holder.showCombinedChip()
                        hasNewHoursOverMax -> holder.showMaxHoursChip()
                        hasNewOvertime -> holder.showOvertimeChip()
                    }
                    // The listener is attached only when a chip is shown. It builds one
                    // ConflictViewModel for the candidate on the request's shift with
                    // candidateImpacts, and one for the dropper on the candidate's shift with
                    // dropperImpacts.
                    holder.binding.overtimeChip.setOnClickListener {
                        val dropperViewModel = this.buildConflictViewModelFor(shiftBeingSwapped, candidate, candidateImpacts)
                        val candidateViewModel = this.buildConflictViewModelFor(shiftOfUserBeingDropped, dropper, dropperImpacts)
                        presenter.onSwapConflictContainerClicked(candidateViewModel, dropperViewModel)
                    }
                }
                else {
                    holder.hideChip()
                }

            }
            else {
                // The concerns path never shows the chip, so any chip left from an earlier bind is
                // cleared first.
                holder.hideChip()

                // Conflicts are matched by comparing swapShiftId to the candidate's shift id as a
                // string; the first match wins.
                val matchedConflictViewModel: SwapShiftConflictViewModel? =
                conflictViewModels?.firstOrNull {
                    it.swapShiftId == shiftOfUserBeingDropped.id.toString()
                }

                // Any overtime, max-hours or shift concern for either side shows the icon.
                if (matchedConflictViewModel != null && (
                            matchedConflictViewModel.dropperConflicts.doesHaveOtOrMaxConflicts() ||
                            matchedConflictViewModel.dropperConflicts.hasShiftConcerns() ||
                            matchedConflictViewModel.swapperConflicts.doesHaveOtOrMaxConflicts() ||
                            matchedConflictViewModel.swapperConflicts.hasShiftConcerns())) {
                    holder.showConflict()
                }
                else {
                    holder.hideConflict()
                }

                // The listener is always set but only posts the dialog event on the bus when a
                // conflict matched.
                holder.binding.concernsIcon.setOnClickListener {
                    if(matchedConflictViewModel != null)
                    RxBus2.send(
                        ShowConcernDialogEvent(matchedConflictViewModel.dropperConflicts, matchedConflictViewModel.swapperConflicts))
                }
            }
        }

        // otIsVisible here is the conflict view model's own flag
        private fun ConflictViewModel.doesHaveOtOrMaxConflicts(): Boolean {
            // With no impacts, the person counts as having no overtime or max-hours conflict.
            if (impacts != null) {
                val newProjectedHoursOverMax = impacts!!.maxHours.newProjectedHoursOverMax
                val newRegularOT = impacts!!.overtime.newROT
                val totalProjectedHoursOverMax = impacts!!.maxHours.totalProjectedHoursOverMax
                val totalRegularOT = impacts!!.overtime.totalROT
                val newDoubleOt = impacts!!.overtime.newDDOT
                val totalDoubleOt = impacts!!.overtime.totalDDOT

                // Each condition needs both the new and the total amount above zero; for example,
                // newROT 2.0 with totalROT 0.0 does not count as overtime.
                val userHasMaxHours = (if (newProjectedHoursOverMax > 0.0 && totalProjectedHoursOverMax > 0.0) 1 else 0) != 0
                val userHasRegularOT = (if(otIsVisible && newRegularOT > 0.0 && totalRegularOT > 0.0) 1 else 0) != 0
                val userHasDoubleOT = (if(otIsVisible && newDoubleOt > 0.0 && totalDoubleOt > 0.0) 1 else 0) != 0

                return userHasMaxHours || userHasRegularOT || userHasDoubleOT
            }
            return false
        }

        private fun buildConflictViewModelFor(shift: ShiftViewModel, user: User, overtimeAmounts: ImpactAmounts?): ConflictViewModel {
            // The adapter's otIsVisible is passed on, so the built view model hides or shows
            // overtime the same way the adapter was told to.
            return ConflictViewModel(shift, user = UserLiteViewModel(user), impacts = overtimeAmounts, otIsVisible = otIsVisible)
        }

        private inner class PotentialSwapViewHolder(val binding: LayoutShiftRequestsPotentialSwapItemBinding): RecyclerView.ViewHolder(binding.root) {
            fun showMaxHoursChip() {
                showChip()
                binding.overtimeChip.text = context.getString(R.string.overtime_chip_max)
            }

            fun showOvertimeChip() {
                showChip()
                binding.overtimeChip.text = context.getString(R.string.overtime_chip_ot)
            }

            fun showCombinedChip() {
                showChip()
                binding.overtimeChip.text = context.getString(R.string.overtime_chip_combined)
            }

            /**
             * Showing the chip hides the concerns icon, and showConflict does the reverse, so a
             * show call leaves the row with at most one of the two visible.
             */
            fun showChip() {
                binding.overtimeChip.visibility = View.VISIBLE
                hideConflict()
            }

            fun hideChip() {
                binding.overtimeChip.visibility = View.GONE
            }

            fun showConflict() {
                binding.concernsIcon.visibility = View.VISIBLE
                hideChip()
            }

            fun hideConflict() {
                binding.concernsIcon.visibility = View.GONE
            }
        }
    }
}
