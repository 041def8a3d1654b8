/*
 * Turns a request view model into the rows of denied applicants shown in the recycler.
 * buildDeniedApplicantsList produces the rows from the current user and account, once at
 * construction and again in setData, which then redraws everything. View types, holder creation
 * and binding are all handed to an AdapterDelegatesManager that holds one delegate. That delegate
 * accepts only OpenShiftCandidatePOJO items and fills each row with the candidate's avatar and
 * full name.
 */
package com.valnotix.wiw.requests.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.databinding.LayoutShiftRequestsDeclinedCoworkerItemBinding
import com.valnotix.wiw.requests.BaseShiftRequestsDelegate
import com.valnotix.wiw.requests.OpenShiftCandidatePOJO
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

class DeniedApplicantsAdapter(
    context: Context,
    viewModel: RequestVM.OpenShiftRequestVM,
    private val currentUser: User,
    private val account: Account
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed on List<Any> so that the delegate decides each position from the item's class. Only
     * one delegate is registered, so only OpenShiftCandidatePOJO items have a delegate that claims
     * them.
     */
    private val delegateManager = AdapterDelegatesManager<List<Any>>()
    private val deniedDelegate = DeniedApplicantsDelegate(context)
    private var viewModel: RequestVM.OpenShiftRequestVM = viewModel
    /**
     * getItemCount, getItemViewType and onBindViewHolder all index into this list, so it must be
     * replaced before any notify call.
     */
    private var data: List<Any> = viewModel.buildDeniedApplicantsList(currentUser, account)

    init {
        delegateManager.addDelegate(deniedDelegate)
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegateManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(data, position, holder)
    }

    /**
     * Rebuilds the rows for the new view model and refreshes every row, because no per-item
     * difference is computed.
     */
    fun setData(viewModel: RequestVM.OpenShiftRequestVM) {
        this.viewModel = viewModel
        data = viewModel.buildDeniedApplicantsList(currentUser, account)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int =
        delegateManager.getItemViewType(data, position)

    private class DeniedApplicantsDelegate(context: Context) : BaseShiftRequestsDelegate() {

        private val context = context

        override fun isForViewType(items: List<Any>, position: Int): Boolean {
            return items[position] is OpenShiftCandidatePOJO
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            // Inflates with attachToParent set to false, because RecyclerView attaches the row
            // itself.
            return DeniedApplicantsViewHolder(
                LayoutShiftRequestsDeclinedCoworkerItemBinding.inflate(LayoutInflater.from(context),
                    parent,
                    false)
            )
        }

        override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) {
            // The cast holds because isForViewType claimed this position only for an
            // OpenShiftCandidatePOJO.
            val openShiftCandidatePOJO = items[position] as OpenShiftCandidatePOJO
            (holder as DeniedApplicantsViewHolder).binding.apply {
                fillAvatar(context, openShiftCandidatePOJO.user, userDetailsLayout.avatar)
                userDetailsLayout.userName.text = openShiftCandidatePOJO.user.fullName
                // The canceled icon in the row layout is turned off for every denied applicant.
                canceledImg.setIsPresent(false)
            }
        }

        private class DeniedApplicantsViewHolder(val binding: LayoutShiftRequestsDeclinedCoworkerItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
