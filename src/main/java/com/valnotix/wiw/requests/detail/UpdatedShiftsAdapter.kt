/*
 * Shows the candidates of a shift request whose status is ACCEPTED in a RecyclerView, and lets
 * each row open its shift's detail screen. The adapter holds a flat list built by the view model.
 * It passes view-type lookup, view creation and binding to an AdapterDelegatesManager that holds a
 * header delegate and an accepted-candidate delegate. The adapter and the candidate delegate each
 * keep a view model reference, so setData must update both before it rebuilds the list and
 * notifies the RecyclerView.
 */
package com.valnotix.wiw.requests.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.analytics.values.ShiftValues
import com.valnotix.wiw.databinding.LayoutShiftRequestsSwapItemBinding
import com.valnotix.wiw.requests.BaseShiftRequestsDelegate
import com.valnotix.wiw.requests.RequestVM.ShiftRequestVM
import com.valnotix.wiw.requests.SwapCandidatePOJO
import com.valnotix.wiw.shift.read.ShiftDetailActivity
import com.cynovio.core.model.ShiftRequestUserStatus
import com.cynovio.core.model.User

class UpdatedShiftsAdapter(context: Context, currentUser: User, viewModel: ShiftRequestVM) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var viewModel: ShiftRequestVM = viewModel

    /**
     * Built once from the constructor's view model and replaced only in setData, so it goes stale
     * if the view model changes without that call.
     */
    private var data = viewModel.buildUpdatedShiftsList()
    /**
     * Typed on List<Any> because header items and SwapCandidatePOJO rows share the one list, and
     * each delegate checks the runtime type of the item at its position.
     */
    private val delegateManager = AdapterDelegatesManager<List<Any>>()

    private val headerDelegate = SwapHeaderAdapterDelegate(context)
    private val updatedShiftDelegate =
        UpdatedShiftDelegate(context, viewModel, currentUser)

    init {
        // The manager asks delegates in the order they were added and uses the first one that
        // claims a position, so the header delegate is asked before the candidate delegate.
        with(delegateManager) {
            addDelegate(headerDelegate)
            addDelegate(updatedShiftDelegate)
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

    fun setData(viewModel: ShiftRequestVM) {
        this.viewModel = viewModel
        // The delegate keeps its own view model reference, so it has to be swapped here too;
        // otherwise rows bound after the refresh would format times and details from the old view
        // model.
        updatedShiftDelegate.viewModel = viewModel
        data = viewModel.buildUpdatedShiftsList()
        // Rebinds every row, because the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    private class UpdatedShiftViewHolder(val binding: LayoutShiftRequestsSwapItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class UpdatedShiftDelegate(
        private val context: Context,
        var viewModel: ShiftRequestVM,
        private val currentUser: User
    ) :
        BaseShiftRequestsDelegate() {


        override fun isForViewType(data: List<Any>, position: Int): Boolean {
            val swapCandidatePOJO = data[position]
            // Claims only candidates whose status is ACCEPTED, comparing the enum constant by
            // identity.
            return swapCandidatePOJO is SwapCandidatePOJO && swapCandidatePOJO.userStatus === ShiftRequestUserStatus.ACCEPTED
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = LayoutShiftRequestsSwapItemBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
            return UpdatedShiftViewHolder(binding)
        }

        override fun onBindViewHolder(
            data: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) {
            // The cast holds because isForViewType claims only positions holding a
            // SwapCandidatePOJO.
            val candidateDataPojo = data[position] as SwapCandidatePOJO
            val binding = (holder as UpdatedShiftViewHolder).binding
            fillAvatar(context, candidateDataPojo.user, binding.userDetailsLayout.avatar)
            binding.userDetailsLayout.shiftTimeRange.text = viewModel.getShiftCandidateTimeRange(
                currentUser,
                candidateDataPojo.shift
            )
            binding.userDetailsLayout.shiftUserDetails.text = viewModel.getUserCandidateDetailsFor(
                candidateDataPojo.user, candidateDataPojo.shift, holder.itemView.resources
            )
            // The listener captures this row's candidate, and each rebind installs a new listener,
            // so a recycled view opens the shift of the row it now shows.
            binding.root.setOnClickListener {
                val intent = ShiftDetailActivity.IntentBuilder(
                    context,
                    candidateDataPojo.shift.id,
                    ShiftValues.ShiftSourceValues.ShiftRequestDetail.value
                )
                    .withStartDate(candidateDataPojo.shift.startDateTime)
                    .build()
                context.startActivity(intent)
            }
        }
    }
}
