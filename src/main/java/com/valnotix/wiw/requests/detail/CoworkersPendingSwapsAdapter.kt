/*
 * Lists pending swaps from a flat item list that the shift request view model builds for the
 * current user. AdapterDelegatesManager routes each position to a delegate: the header delegate or
 * PendingSwapDelegate, which claims only SwapCandidatePOJO items. PendingSwapDelegate fills
 * avatar, time range and user details from its own copy of the view model. setData swaps in a new
 * view model for both the adapter and that delegate, rebuilds the list and redraws every row.
 */
package com.valnotix.wiw.requests.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.databinding.LayoutShiftRequestsSwapItemBinding
import com.valnotix.wiw.requests.BaseShiftRequestsDelegate
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.SwapCandidatePOJO
import com.cynovio.core.model.User

class CoworkersPendingSwapsAdapter(
    context: Context,
    private var viewModel: RequestVM.ShiftRequestVM,
    private val currentUser: User
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once here and rebuilt in setData; item count, view types and binding all read this
     * same list.
     */
    private var data = viewModel.buildCoworkersPendingSwapsList(currentUser)

    /**
     * For each position, the manager asks the registered delegates' isForViewType which one
     * handles the item, then forwards creation and binding to it.
     */
    private val delegateManager = AdapterDelegatesManager<List<Any>>()
    private val headerDelegate = SwapHeaderAdapterDelegate(context)
    /**
     * This delegate gets the new view model from setData.
     */
    private val pendingSwapDelegate =
        PendingSwapDelegate(context, viewModel, currentUser)

    init {
        with(delegateManager) {
            addDelegate(headerDelegate)
            addDelegate(pendingSwapDelegate)
        }
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(data, position, holder)
    }

    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(data, position)
    }

    fun setData(viewModel: RequestVM.ShiftRequestVM) {
        this.viewModel = viewModel
        // The delegate holds its own reference, so it must be updated before the rebind below;
        // otherwise rows would compute time ranges and details from the old view model.
        pendingSwapDelegate.vm = viewModel
        data = viewModel.buildCoworkersPendingSwapsList(currentUser)

        // A full refresh, because the rebuilt list can differ in length and order from the old
        // one.
        notifyDataSetChanged()
    }

    private class PendingSwapDelegate(
        private val context: Context,
        var vm: RequestVM.ShiftRequestVM,
        private val currentUser: User
    ) : BaseShiftRequestsDelegate() {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = LayoutShiftRequestsSwapItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return PendingSwapViewHolder(binding)
        }

        override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is SwapCandidatePOJO

        override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any?>
        ) {
            // This cast holds because the manager binds here only positions where isForViewType
            // returned true.
            val pendingSwap = items[position] as SwapCandidatePOJO
            // This holder always comes from this delegate's onCreateViewHolder, so it is a
            // PendingSwapViewHolder.
            val binding = (holder as PendingSwapViewHolder).binding

            with(binding.userDetailsLayout) {
                fillAvatar(context, pendingSwap.user, avatar)
                // The time range is formatted relative to the current user, not to the coworker in
                // the row.
                shiftTimeRange.text = vm.getShiftCandidateTimeRange(currentUser, pendingSwap.shift)
                shiftUserDetails.text = vm.getUserCandidateDetailsFor(
                    pendingSwap.user,
                    pendingSwap.shift,
                    holder.itemView.resources
                )
            }
        }

        private class PendingSwapViewHolder(val binding: LayoutShiftRequestsSwapItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
