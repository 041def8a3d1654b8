/*
 * Renders one time-off request for a single date as a row in a delegate-driven RecyclerView. It
 * claims items that are SingularTimeOffRequestVM, inflates the request list item layout, and fills
 * in type, time, requester, status color and attribution text from the wrapped request view model.
 * Tapping a row opens the request detail screen for a result.
 */
package com.valnotix.wiw.scheduler.schedule.adapter

import android.app.Activity
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ViewRequestsListItemBinding
import com.valnotix.wiw.requests.detail.TimeOffRequestDetailActivity
import com.valnotix.wiw.scheduler.schedule.SingularTimeOffRequestVM
import com.valnotix.wiw.util.ui.fillAvatarView
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.User

class TimeOffDelegate(private val user: User) : AdapterDelegate<List<Any>>() {

    /**
     * Claims a row only when the item is a SingularTimeOffRequestVM, and the bind step relies on
     * this for its unchecked casts.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SingularTimeOffRequestVM
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflates against the parent for layout params but with attachToRoot false, since
        // RecyclerView attaches the row itself.
        val inflater = LayoutInflater.from(parent.context)
        return TimeOffViewHolder(
            ViewRequestsListItemBinding.bind(
                inflater.inflate(
                    R.layout.view_requests_list_item,
                    parent, false
                )
            )
        )
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The request view model and the single date come from the same wrapper, and the date
        // narrows the formatted time to that one day.
        val vm = (items[position] as SingularTimeOffRequestVM).vm
        val date = (items[position] as SingularTimeOffRequestVM).date
        val holderBinding = (viewHolder as TimeOffViewHolder).binding


        holderBinding.requestType.text = vm.getTypeLabel(viewHolder.itemView.context)
        holderBinding.requestTime.text = vm.getFormattedTimeOffRequestForSingleDate(
            viewHolder.itemView.context.resources, user, date
        )

        // The requester is matched by vm.userId; if no user matches, the name is cleared and the
        // avatar hidden.
        val first = vm.users.firstOrNull { f -> f.id == vm.userId }

        // This row never uses these two views, so they are hidden on each bind.
        holderBinding.shiftDateAvatar.setIsPresent(false)

        holderBinding.textviewInstancesCount.setIsPresent(false)

        if (first != null) {
            holderBinding.userDetail.text = first.shortName

            first.fillAvatarView(viewHolder.itemView.context, holderBinding.userAvatar)
            holderBinding.userAvatar.setIsPresent(true)
        } else {
            holderBinding.userDetail.text = ""
            holderBinding.userAvatar.setIsPresent(false)
        }

        // One status color drives both the color chip and the status label tint, so the two always
        // match.
        val compColor = ContextCompat.getColor(viewHolder.itemView.context, vm.colorResForStatus())
        holderBinding.colorChip.setBackgroundColor(compColor)

        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views loaded from the same background resource. SRC_IN keeps the shape and replaces its
        // color.
        val wrappedDrawable = DrawableCompat.wrap(holderBinding.requestStatus.background.mutate())
        DrawableCompat.setTint(wrappedDrawable, compColor)
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN)
        holderBinding.requestStatus.text = viewHolder.itemView.context.getString(vm.stringResForStatus())



        holderBinding.requestStatusDetails.text =
            vm.attributionDetail(viewHolder.itemView.context.resources, vm.users, vm.messages)

        // The listener is set again on each bind so it captures the current request id. The
        // context must be an Activity or the cast throws, and the result returns with request code
        // 11.
        holderBinding.root.setOnClickListener {
            val context = viewHolder.itemView.context as Activity
            val intent = TimeOffRequestDetailActivity.IntentBuilder(context, vm.requestId).build()
            context.startActivityForResult(intent, 11)
        }

    }

    /**
     * Holds the bound layout so binding reaches its views without lookups.
     */
    class TimeOffViewHolder(val binding: ViewRequestsListItemBinding) :
        RecyclerView.ViewHolder(binding.root)


}
