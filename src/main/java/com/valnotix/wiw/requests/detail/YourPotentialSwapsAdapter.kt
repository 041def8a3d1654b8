/*
 * Lists the current user's potential swap candidates for a shift request. The user can pick
 * exactly one pending candidate, and declined candidates appear as read-only rows. The adapter
 * builds its list from the view model for the current user. It passes type lookup, creation and
 * binding to an AdapterDelegatesManager holding a header delegate, a pending-candidate delegate
 * and a declined-candidate delegate. The pending delegate holds a reference back to the adapter:
 * it reads the adapter's view model and current user and triggers a full refresh after a
 * selection. Selection is stored in the isSelected flag of each SwapCandidatePOJO, and the
 * presenter is told after every change.
 */
package com.valnotix.wiw.requests.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.LayoutShiftRequestsYourPotentialSwapDeclinedItemBinding
import com.valnotix.wiw.databinding.LayoutShiftRequestsYourPotentialSwapItemBinding
import com.valnotix.wiw.requests.BaseShiftRequestsDelegate
import com.valnotix.wiw.requests.RequestVM.ShiftRequestVM
import com.valnotix.wiw.requests.SwapCandidatePOJO
import com.cynovio.core.model.ShiftRequestUserStatus
import com.cynovio.core.model.User

class YourPotentialSwapsAdapter(
    context: Context,
    viewModel: ShiftRequestVM,
    presenter: ShiftRequestDetailPresenter,
    private val currentUser: User
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var viewModel: ShiftRequestVM = viewModel

    /**
     * Rebuilt only in setData, so between calls the same SwapCandidatePOJO objects stay in the
     * list and keep their isSelected flags across rebinds.
     */
    private var data = viewModel.buildPotentialSwapsDataListForUser(currentUser)

    private val delegateManager = AdapterDelegatesManager<List<Any>>()

    private val headerDelegate = SwapHeaderAdapterDelegate(context)
    /**
     * Passing the adapter lets the delegate reach its view model and current user and call
     * notifyDataSetChanged after a tap.
     */
    private val potentialSwapDelegate =
        YourPotentialSwapDelegate(context, viewModel, presenter, this)
    private val declinedPotentialSwapDelegate =
        DeclinedYourPotentialSwapDelegate(context, viewModel, currentUser)

    init {
        // Delegates are asked in the order added: header first, then PENDING rows, then DECLINED
        // rows.
        with(delegateManager) {
            addDelegate(headerDelegate)
            addDelegate(potentialSwapDelegate)
            addDelegate(declinedPotentialSwapDelegate)
        }
    }

    override fun getItemCount() = data.size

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
     * Replaces the view model in the adapter and in both candidate delegates, since each delegate
     * reads its own vm field when binding. It then rebuilds the list for the same current user and
     * rebinds every row.
     */
    fun setData(viewModel: ShiftRequestVM) {
        this.viewModel = viewModel
        potentialSwapDelegate.vm = viewModel
        declinedPotentialSwapDelegate.vm = viewModel
        data = viewModel.buildPotentialSwapsDataListForUser(currentUser)
        notifyDataSetChanged()
    }

    private class YourPotentialSwapViewHolder(val binding: LayoutShiftRequestsYourPotentialSwapItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class YourPotentialSwapDelegate(
        private val context: Context,
        var vm: ShiftRequestVM,
        private val presenter: ShiftRequestDetailPresenter,
        private val adapter: YourPotentialSwapsAdapter
    ) :
        BaseShiftRequestsDelegate() {

        override fun isForViewType(data: List<Any>, position: Int): Boolean {
            val swapCandidatePOJO = data[position]
            // Only PENDING candidates get this selectable checkbox row; the enum constant is
            // compared by identity.
            return swapCandidatePOJO is SwapCandidatePOJO && swapCandidatePOJO.userStatus === ShiftRequestUserStatus.PENDING
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding =
                LayoutShiftRequestsYourPotentialSwapItemBinding.bind(
                    LayoutInflater.from(context)
                        .inflate(
                            R.layout.layout_shift_requests_your_potential_swap_item,
                            parent,
                            false
                        )
                )
            return YourPotentialSwapViewHolder(binding)
        }

        override fun onBindViewHolder(
            data: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) {
            // The cast holds because isForViewType claims only SwapCandidatePOJO items.
            val candidateDataPojo = data[position] as SwapCandidatePOJO
            val binding = (holder as YourPotentialSwapViewHolder).binding
            fillAvatar(context, candidateDataPojo.user, binding.userDetailsLayout.avatar)
            // Reads the current user from the adapter, whose value is fixed at construction.
            binding.userDetailsLayout.shiftTimeRange.text =
                vm.getShiftCandidateTimeRange(adapter.currentUser, candidateDataPojo.shift)
            binding.userDetailsLayout.shiftUserDetails.text = vm.getUserCandidateDetailsFor(
                candidateDataPojo.user, candidateDataPojo.shift, holder.itemView.resources
            )
            // Set on every bind, so a recycled view never keeps the checked state of the row it
            // showed before.
            binding.selectedCheckBox.isChecked = candidateDataPojo.isSelected
            // Single selection: clear all candidates before selecting this one
            binding.root.setOnClickListener {
                // Reads the view model through the adapter, which setData keeps current alongside
                // this delegate's own vm field.
                adapter.viewModel.uncheckAllCandidates()
                candidateDataPojo.isSelected = true
                // A full refresh is needed because the previously selected row, wherever it sits
                // in the list, must redraw its checkbox as unchecked.
                adapter.notifyDataSetChanged()
                // Called last, after the flags are updated and the refresh has been requested, so
                // the presenter is told only once the new selection is in place.
                presenter.onSwapCandidateSelectionChanged()
            }
        }
    }

    private class DeclineYourPotentialSwapViewHolder(val binding: LayoutShiftRequestsYourPotentialSwapDeclinedItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class DeclinedYourPotentialSwapDelegate(
        private val context: Context,
        var vm: ShiftRequestVM,
        private val currentUser: User
    ) :
        BaseShiftRequestsDelegate() {

        override fun isForViewType(data: List<Any>, position: Int): Boolean {
            val swapCandidatePOJO = data[position]
            // DECLINED candidates get a separate layout and no selection behaviour.
            return swapCandidatePOJO is SwapCandidatePOJO && swapCandidatePOJO.userStatus === ShiftRequestUserStatus.DECLINED
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = LayoutShiftRequestsYourPotentialSwapDeclinedItemBinding
                .bind(
                    LayoutInflater.from(context)
                        .inflate(
                            R.layout.layout_shift_requests_your_potential_swap_declined_item,
                            parent,
                            false
                        )
                )
            return DeclineYourPotentialSwapViewHolder(binding)
        }

        override fun onBindViewHolder(
            data: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) {
            // The cast holds because isForViewType claims only SwapCandidatePOJO items.
            val candidateDataPojo = data[position] as SwapCandidatePOJO
            val binding = (holder as DeclineYourPotentialSwapViewHolder).binding
            fillAvatar(context, candidateDataPojo.user, binding.userDetailsLayout.avatar)
            binding.userDetailsLayout.shiftTimeRange.text =
                vm.getShiftCandidateTimeRange(currentUser, candidateDataPojo.shift)
            binding.userDetailsLayout.shiftUserDetails.text = vm.getUserCandidateDetailsFor(
                candidateDataPojo.user, candidateDataPojo.shift, holder.itemView.resources
            )
            // No click listener is set for these rows, and the inner details layout is made
            // non-clickable, so a declined candidate cannot be chosen.
            binding.userDetailsLayout.root.isClickable = false
        }
    }
}
