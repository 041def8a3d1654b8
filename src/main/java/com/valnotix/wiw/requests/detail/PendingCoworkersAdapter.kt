/*
 * Turns a shift request view model into rows of pending coworkers for the recycler. The adapter
 * builds a flat list from the view model with the current user and account. It forwards view type,
 * creation and binding to an AdapterDelegatesManager that holds a single delegate. That delegate
 * claims DropCandidatePOJO items and draws each one as an avatar plus a full name, while setData
 * rebuilds the list and redraws every row.
 */
package com.valnotix.wiw.requests.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.databinding.LayoutShiftRequestsPendingCoworkerItemBinding
import com.valnotix.wiw.requests.BaseShiftRequestsDelegate
import com.valnotix.wiw.requests.DropCandidatePOJO
import com.valnotix.wiw.requests.RequestVM
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class PendingCoworkersAdapter(
    context: Context,
    private var viewModel: RequestVM.ShiftRequestVM,
    private var currentUser: User,
    private var account: Account
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is built at construction and rebuilt only in setData; getItemCount, getItemViewType
     * and binding all read this same list.
     */
    private var data: List<Any> = viewModel.buildCoworkersPendingDropsList(currentUser, account)

    private val delegateManager = AdapterDelegatesManager<List<Any>>()
    private val pendingDelegate = PendingCoworkerDelegate(context)

    init {
        // Only this delegate is registered, so only DropCandidatePOJO entries in the list have a
        // matching view type.
        delegateManager.addDelegate(pendingDelegate)
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(data, position, holder)
    }

    fun setData(viewModel: RequestVM.ShiftRequestVM) {
        this.viewModel = viewModel
        data = viewModel.buildCoworkersPendingDropsList(currentUser, account)
        // The full-set notification rebinds every visible row, since no diff is computed between
        // the old and new lists.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(data, position)
    }

    private class PendingCoworkerDelegate(
        private val context: Context
    ) : BaseShiftRequestsDelegate() {

        override fun isForViewType(data: List<Any>, position: Int): Boolean {
            // The view type is decided by the item's class, which also makes the cast in
            // onBindViewHolder hold for every item this delegate accepts.
            return data[position] is DropCandidatePOJO
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding: LayoutShiftRequestsPendingCoworkerItemBinding =
                LayoutShiftRequestsPendingCoworkerItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return PendingCoworkerViewHolder(binding)
        }

        /**
         * Payloads are not read, so every bind redraws both the avatar and the name.
         */
        override fun onBindViewHolder(data: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
            val pojo = data[position] as DropCandidatePOJO
            (holder as PendingCoworkerViewHolder).binding.apply {
                pojo.user.let {
                    // fillAvatar comes from BaseShiftRequestsDelegate and receives the adapter's
                    // context, the coworker and the avatar view.
                    fillAvatar(this@PendingCoworkerDelegate.context, it, userDetailsLayout.avatar)
                }
                userDetailsLayout.userName.text = pojo.user.fullName
            }
        }

        private class PendingCoworkerViewHolder(val binding: LayoutShiftRequestsPendingCoworkerItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

}
