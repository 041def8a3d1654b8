/*
 * Shows the people who could take a shift request as rows in a RecyclerView, one per
 * DropCandidatePOJO, each with an avatar, a name and a selection checkbox. The adapter holds the
 * list built from the request view model and the account, and hands row typing, creation and
 * binding to a single delegate through an AdapterDelegatesManager. Depending on the flags given at
 * construction, each row shows an overtime chip, a concerns alert icon or neither. Tapping a row
 * flips the candidate's selection and notifies the presenter, and setData swaps in a new view
 * model and redraws every row.
 */
package com.valnotix.wiw.requests.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.LayoutShiftRequestsPotentialTakerItemBinding
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.employee.overtime.OvertimeUtils
import com.valnotix.wiw.employee.overtime.OvertimeViewModel
import com.valnotix.wiw.requests.BaseShiftRequestsDelegate
import com.valnotix.wiw.requests.DropCandidatePOJO
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.create.ShiftDropCreatePresenter
import com.valnotix.wiw.requests.create.ShowConcernDialogEvent
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.Account

class PotentialTakersAdapter(
    context: Context,
    private var viewModel: RequestVM.ShiftRequestVM,
    private var account: Account,
    overtimeViewModel: OvertimeViewModel? = null,
    conflictViewModels: List<ConflictViewModel>? = null,
    otIsVisible: Boolean = false,
    schedulingConcernsVisible: Boolean = false,
    presenter: SelectableDropCandidatePresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Property initializers and init blocks run in declaration order, so this list is built from
     * the constructor's view model before the delegate is registered.
     */
    private var data = viewModel.buildPotentialTakersList(account)
    private val delegateManager = AdapterDelegatesManager<List<Any>>()

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(data, position, holder)
    }

    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(data, position)
    }

    /**
     * Only this one delegate is registered, so every entry in data is expected to be a
     * DropCandidatePOJO.
     */
    init {
        delegateManager.addDelegate(
            PotentialTakerDelegate(
                context,
                viewModel,
                overtimeViewModel,
                conflictViewModels,
                otIsVisible,
                schedulingConcernsVisible,
                presenter
            )
        )
    }

    /**
     * Keeps the account from construction, and notifyDataSetChanged rebinds every row against the
     * new list.
     */
    fun setData(viewModel: RequestVM.ShiftRequestVM) {
        this.viewModel = viewModel
        data = viewModel.buildPotentialTakersList(account)
        notifyDataSetChanged()
    }

    /**
     * The flags, view models and presenter are captured once here, so setData changes only the
     * list and the adapter's viewModel, not these values.
     */
    private inner class PotentialTakerDelegate(
        val context: Context,
        val viewModel: RequestVM.ShiftRequestVM,
        val overtimeViewModel: OvertimeViewModel? = null,
        val conflictViewModels: List<ConflictViewModel>? = null,
        val otIsVisible: Boolean = false,
        val schedulingConcernsVisible: Boolean = false,
        val presenter: SelectableDropCandidatePresenter
    ) : BaseShiftRequestsDelegate() {

        private val overtimeUtils = OvertimeUtils()

        override fun isForViewType(
            data: List<Any>,
            position: Int
        ): Boolean {
            return data[position] is DropCandidatePOJO
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_shift_requests_potential_taker_item, parent, false)
            val binding = LayoutShiftRequestsPotentialTakerItemBinding.bind(view)
            return PotentialTakerViewHolder(binding)
        }

        override fun onBindViewHolder(
            data: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>
        ) {
            val pojo = data[position] as DropCandidatePOJO
            // Reads the adapter's current viewModel rather than the delegate's constructor copy,
            // so rows follow the model passed to setData.
            val viewModel = this@PotentialTakersAdapter.viewModel
            val holder = holder as PotentialTakerViewHolder
            fillAvatar(
                context,
                pojo.user,
                holder.binding.userDetailsLayout.avatar
            )

            holder.binding.userDetailsLayout.userName.text = pojo.user.fullName

            holder.binding.selectedCheckBox.isChecked = pojo.isSelected

            // amountMap is only computed when the request has a shift and the presenter is a
            // ShiftRequestPresenter; otherwise it and the chip string stay null.
            var overtimeChipString: String?
            val amountMap =
                if (viewModel.shift != null) (presenter as? ShiftRequestPresenter)?.getImpactFor(
                    pojo.user.id,
                    viewModel.shift!!.id
                ) else null
            overtimeChipString = amountMap?.let {
                overtimeUtils.buildExpandedOvertimeChipString(
                    context.resources,
                    it,
                    otIsVisible
                )
            }

            var conflictVM: ConflictViewModel? = null

            // Three cases: a non-empty chip string with concerns hidden shows the chip; concerns
            // visible shows the alert icon even if a chip string exists; otherwise both are
            // hidden. For example, an empty chip string with concerns hidden falls into the last
            // branch.
            if (overtimeChipString?.isNotEmpty() == true && !schedulingConcernsVisible) {
                holder.showOvertimeChip(overtimeChipString)
                holder.binding.concernsAlertIcon.setIsPresent(false)
                holder.binding.overtimeChip.setOnClickListener {
                    // The shift is non-null here because a chip string exists only when amountMap
                    // was computed, and that requires viewModel.shift.
                    conflictVM = ConflictViewModel(
                        viewModel.shift!!,
                        UserLiteViewModel(pojo.user),
                        overtimeViewModel = overtimeViewModel,
                        impacts = amountMap,
                        otIsVisible = otIsVisible
                    )
                    // Presenters other than these two types ignore the chip click.
                    when (presenter) {
                        is ShiftRequestDetailPresenter -> presenter.onDropConflictContainerClicked(
                            conflictVM!!
                        )
                        is ShiftDropCreatePresenter -> presenter.onConflictContainerClicked(
                            conflictVM!!
                        )
                    }
                }
            } else if (schedulingConcernsVisible) {
                holder.hideOvertimeChip()
                // Takes the first conflict whose user id matches; if the list is null or nothing
                // matches, the icon is hidden and its click does nothing.
                conflictVM = conflictViewModels?.find { it.user.id == pojo.user.id }
                holder.binding.concernsAlertIcon.setIsPresent(
                    conflictVM?.hasConflict() == true || conflictVM?.hasShiftConcerns() == true
                )

                holder.binding.concernsAlertIcon.setOnClickListener {
                    conflictVM?.apply {
                        RxBus2.send(ShowConcernDialogEvent(this))
                    }
                }
            } else {
                holder.hideOvertimeChip()
                // Rows are recycled, so a chip listener set on an earlier bind is cleared here.
                holder.binding.overtimeChip.setOnClickListener(null)
                holder.binding.concernsAlertIcon.setIsPresent(false)
            }

            // The new state comes from the checkbox and is written to both the checkbox and the
            // pojo so they agree, and then the presenter is told to track the choice and react to
            // the new selection.
            holder.itemView.setOnClickListener {

                val initalCheckState = holder.binding.selectedCheckBox.isChecked
                holder.binding.selectedCheckBox.isChecked = !initalCheckState
                pojo.isSelected = !initalCheckState
                presenter.trackDropRequestUserSelected(!initalCheckState)
                presenter.onDropCandidateSelectionChanged()
            }
        }

        private inner class PotentialTakerViewHolder(val binding: LayoutShiftRequestsPotentialTakerItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun showOvertimeChip(overtimeChipText: String) {
                val chip = binding.overtimeChip
                chip.isVisible = true
                chip.text = overtimeChipText
            }

            fun hideOvertimeChip() {
                binding.overtimeChip.isVisible = false
            }
        }
    }
}
