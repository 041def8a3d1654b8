package com.valnotix.wiw.requests.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.LayoutShiftRequestsDeclinedCoworkerItemBinding
import com.valnotix.wiw.requests.BaseShiftRequestsDelegate
import com.valnotix.wiw.requests.DropCandidatePOJO
import com.valnotix.wiw.requests.RequestVM
import com.cynovio.core.model.Account
import com.cynovio.core.model.ShiftRequestUserStatus
import com.cynovio.core.model.User

/**
 * User and account are fixed at construction; setData only replaces the view model and rebuilds
 * the list from it.
 */
class DeclinedCoworkersAdapter(context: Context,
                               private var viewModel: RequestVM.ShiftRequestVM,
                               private var currentUser: User,
                               private var account: Account)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only DropCandidatePOJO items are claimed by a delegate, so this list must hold nothing else.
     */
    private var data: List<Any> = viewModel.buildCoworkersDeclinedDropsList(currentUser, account)
    private val delegateManager: AdapterDelegatesManager<List<Any>> = AdapterDelegatesManager()
    private val declinedDelegate = DeclinedCoworkerDelegate(context)

    init {
        delegateManager.addDelegate(declinedDelegate)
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

    fun setData(viewModel: RequestVM.ShiftRequestVM) {
        this.viewModel = viewModel
        this.data = viewModel.buildCoworkersDeclinedDropsList(currentUser, account)
        // The whole list is rebuilt, so there is no finer-grained change to report.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(data, position)
    }

    private class DeclinedCoworkerDelegate(private val context: Context) :
            BaseShiftRequestsDelegate() {

        override fun isForViewType(data: List<Any>, position: Int): Boolean = data[position] is DropCandidatePOJO

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = LayoutShiftRequestsDeclinedCoworkerItemBinding
                    .bind(LayoutInflater.from(context).inflate(R.layout.layout_shift_requests_declined_coworker_item,
                            parent,
                            false)
                    )
            return DeclinedCoworkerViewHolder(binding)
        }

        override fun onBindViewHolder(data: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
            // These casts depend on isForViewType having matched this position and on
            // onCreateViewHolder always returning a DeclinedCoworkerViewHolder.
            val pojo = data[position] as DropCandidatePOJO
            val binding = (holder as DeclinedCoworkerViewHolder).binding
            fillAvatar(context, pojo.user, binding.userDetailsLayout.avatar)
            binding.userDetailsLayout.userName.text = pojo.user.fullName
            // An INVALID status marks an automatic decline. It shows the canceled icon, and
            // tapping the row explains why. Every other status hides the icon.
            binding.canceledImg.visibility = if (pojo.userStatus == ShiftRequestUserStatus.INVALID) {
                binding.root.setOnClickListener { AlertDialog.Builder(context, R.style.AlertDialogTheme)
                        .setTitle(R.string.auto_declined)
                        .setMessage(R.string.drop_no_longer_eligible_change_in_schedule)
                        .setPositiveButton(R.string.got_it) { dialog, _ ->
                            dialog?.dismiss()
                        }
                        .show()
                }
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        private class DeclinedCoworkerViewHolder(val binding: LayoutShiftRequestsDeclinedCoworkerItemBinding)
            : RecyclerView.ViewHolder(binding.root)
    }
}
