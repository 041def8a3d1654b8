/*
 * Shows a list of shift swap candidates for one shift request, built by the view model's
 * buildCoworkersDeclinedSwapsList for the current user. Every RecyclerView callback is forwarded
 * to an AdapterDelegatesManager, which picks one of three delegates for each position: a header
 * delegate, one for DECLINED candidates and one for INVALID candidates. The two candidate
 * delegates each keep their own view model reference. setData must therefore update those
 * references before it rebuilds the list and notifies. Only INVALID rows react to taps, by opening
 * an explanatory dialog.
 */
package com.valnotix.wiw.requests.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.LayoutShiftRequestsDeclinedSwapItemBinding
import com.valnotix.wiw.databinding.LayoutShiftRequestsSwapItemBinding
import com.valnotix.wiw.requests.BaseShiftRequestsDelegate
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.requests.SwapCandidatePOJO
import com.valnotix.wiw.util.ui.fillAvatarView
import com.cynovio.core.model.ShiftRequestUserStatus
import com.cynovio.core.model.User

internal class CoworkersDeclinedSwapsAdapter(
    context: Context,
    private var viewModel: RequestVM.ShiftRequestVM,
    private var currentUser: User
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mixes header entries with SwapCandidatePOJO rows, hence List<Any>. It is built once here and
     * replaced only in setData.
     */
    private var data: List<Any> = viewModel.buildCoworkersDeclinedSwapsList(currentUser)

    private val delegateManager = AdapterDelegatesManager<List<Any>>()
    private val headerDelegate = SwapHeaderAdapterDelegate(context)
    private val declinedSwapDelegate = DeclinedSwapDelegate(context, viewModel, currentUser)
    private val invalidSwapDelegate = InvalidSwapDelegate(context, viewModel, currentUser)

    init {
        // addDelegate without an explicit view type gives each delegate the next free type number,
        // in this order. getItemViewType returns the first delegate whose isForViewType accepts
        // the item. With no fallback delegate, an item that no delegate accepts makes the manager
        // throw.
        delegateManager.apply {
            addDelegate(headerDelegate)
            addDelegate(declinedSwapDelegate)
            addDelegate(invalidSwapDelegate)
        }
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        delegateManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The manager passes the whole list, so each delegate reads and casts its own item by
        // position.
        delegateManager.onBindViewHolder(data, position, holder)
    }

    override fun getItemViewType(position: Int) =
        delegateManager.getItemViewType(data, position)

    /**
     * The delegates get the new view model before notifyDataSetChanged, so the rebinds it triggers
     * format rows with the same model that built the new list.
     */
    fun setData(viewModel: RequestVM.ShiftRequestVM) {
        this.viewModel = viewModel
        declinedSwapDelegate.vm = viewModel
        invalidSwapDelegate.vm = viewModel
        data = viewModel.buildCoworkersDeclinedSwapsList(currentUser)
        notifyDataSetChanged()
    }

    /**
     * Binds candidates whose status is DECLINED, with text and avatar only and no click handling.
     */
    private class DeclinedSwapDelegate(
        private val context: Context,
        var vm: RequestVM.ShiftRequestVM,
        private val currentUser: User
    ) :
        BaseShiftRequestsDelegate() {
        private class PotentialSwapViewHolder(
            val binding: LayoutShiftRequestsSwapItemBinding
        ) :
            RecyclerView.ViewHolder(binding.root)

        /**
         * The unchecked cast in onBindViewHolder relies on this check, since the manager only
         * routes matching positions here.
         */
        override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position].let { item ->
                item is SwapCandidatePOJO && item.userStatus == ShiftRequestUserStatus.DECLINED
            }

        override fun onCreateViewHolder(parent: ViewGroup) =
            PotentialSwapViewHolder(
                LayoutShiftRequestsSwapItemBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )

        override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>
        ) {
            val item = items[position] as SwapCandidatePOJO
            // The manager gives this delegate only holders from its own onCreateViewHolder, so
            // this cast matches.
            val userDetailsBinding = (holder as PotentialSwapViewHolder).binding.userDetailsLayout

            userDetailsBinding.let {
                fillAvatar(context, item.user, it.avatar)
                // The time range is computed relative to currentUser, not the candidate.
                it.shiftTimeRange.text = vm.getShiftCandidateTimeRange(currentUser, item.shift)
                it.shiftUserDetails.text =
                    vm.getUserCandidateDetailsFor(item.user, item.shift, holder.itemView.resources)
            }
        }
    }

    /**
     * Binds INVALID candidates with the declined-swap layout and makes the row tappable.
     */
    private class InvalidSwapDelegate(
        private val context: Context,
        var vm: RequestVM.ShiftRequestVM,
        private val currentUser: User
    ) : AdapterDelegate<List<Any>>() {
        /**
         * This is a separate private class from the DECLINED delegate's holder of the same name,
         * wrapping a different binding.
         */
        private class PotentialSwapViewHolder(
            val binding: LayoutShiftRequestsDeclinedSwapItemBinding
        ) : RecyclerView.ViewHolder(binding.root)

        override fun isForViewType(
            items: List<Any>,
            position: Int
        ): Boolean = items[position].let {
            it is SwapCandidatePOJO && it.userStatus == ShiftRequestUserStatus.INVALID
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return PotentialSwapViewHolder(
                LayoutShiftRequestsDeclinedSwapItemBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
        }

        override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>
        ) {
            val item = items[position] as SwapCandidatePOJO
            val userDetailsBinding = (holder as PotentialSwapViewHolder).binding.userDetailsLayout

            userDetailsBinding.let {
                // This class extends AdapterDelegate directly rather than
                // BaseShiftRequestsDelegate, so it uses the User extension for the avatar.
                item.user.fillAvatarView(context, it.avatar)
                it.shiftTimeRange.text = vm.getShiftCandidateTimeRange(currentUser, item.shift)
                it.shiftUserDetails.text =
                    vm.getUserCandidateDetailsFor(item.user, item.shift, holder.itemView.resources)
            }

            // The listener is set on every bind, which replaces the one left on a recycled holder.
            // The dialog text is fixed and does not depend on the item.
            holder.binding.root.setOnClickListener {
                AlertDialog.Builder(context, R.style.AlertDialogTheme).apply {
                    setTitle(R.string.auto_declined)
                    setMessage(R.string.shift_no_longer_eligible_change_in_schedule)
                    setPositiveButton(R.string.got_it) { dialog, _ -> dialog?.dismiss() }
                    show()
                }
            }
        }
    }
}
