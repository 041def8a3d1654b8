/*
 * Shows a request's conversation as a RecyclerView list: a row for the request's creation, then
 * message rows, all taken from the list that the view model's buildConversationsDataList returns.
 * Four delegates are registered with an AdapterDelegatesManager, and each claims items by type and
 * content: RequestCreatedRow, system messages, non-system messages written by the current user,
 * and non-system messages written by anyone else. The manager maps each position to a view type
 * and sends view creation and binding to the delegate that claimed it. Every delegate binds from
 * the adapter's shared state (the current viewModel, currentUser, account and featureRouter), so
 * setData must swap viewModel before rebuilding the list. A privacy rule decides whether an
 * author's name is shown or replaced by the employee label.
 */
package com.valnotix.wiw.requests.conversations

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.messages.MessageVM
import com.valnotix.wiw.requests.RequestVM
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import de.hdodenhof.circleimageview.CircleImageView

class ConversationsAdapter(
        private val context: Context,
        private val currentUser: User,
        private val account: Account,
        private var viewModel: RequestVM,
        private var featureRouter: FeatureRouter,
        private val is24HourTime: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once from the view model passed to the constructor and replaced only by setData. The
     * manager passes this same list back to each delegate, which indexes it by the adapter
     * position.
     */
    private var data: List<Any> = viewModel.buildConversationsDataList()

    private val delegateManager = AdapterDelegatesManager<List<Any>>()

    private val requestCreatedDelegate = RequestCreatedDelegate()
    private val messageSystemDelegate = MessageSystemDelegate()
    private val messageUsDelegate = MessageUsDelegate()
    private val messageThemDelegate = MessageThemDelegate()

    /**
     * The delegates' conditions do not overlap. System and non-system messages are split by
     * isSystemMessage, and the non-system ones are split again by whether userId equals
     * currentUser.id. Registration order therefore never changes which delegate handles an item.
     */
    init {
        delegateManager.addDelegate(requestCreatedDelegate)
        delegateManager.addDelegate(messageSystemDelegate)
        delegateManager.addDelegate(messageUsDelegate)
        delegateManager.addDelegate(messageThemDelegate)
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

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * viewModel is assigned first because the delegates read viewModel.users and
     * viewModel.creatingUser while binding. notifyDataSetChanged rebinds every row without
     * diffing, so the new list may differ in length and order from the old one.
     */
    fun setData(viewModel: RequestVM) {
        this.viewModel = viewModel
        data = viewModel.buildConversationsDataList()
        notifyDataSetChanged()
    }

    /**
     * True only when all three flags are false and the account-wide privacy flag is on. For
     * example, if the viewer wrote the message, or the author or the request's creator can manage
     * or supervise, the real name is shown.
     */
    private fun isPrivacyEnabled(isUsersMessage: Boolean, isCreatingUserSMAH: Boolean, userIsSmah: Boolean): Boolean {
        return (!userIsSmah && !isUsersMessage && !isCreatingUserSMAH && featureRouter.isAccountGlobalPrivacyEnabled)
    }

    private fun isCreatingUserSMAH(requestVM: RequestVM): Boolean {
        // A null creatingUser makes both comparisons false, so the result is false.
        return requestVM.creatingUser?.canManage() == true || requestVM.creatingUser?.canSupervise() == true
    }

    private inner class RequestCreatedDelegate : AdapterDelegate<List<Any>>() {
        override fun isForViewType(data: List<Any>, position: Int): Boolean {
            return data[position] is RequestCreatedRow
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(context).inflate(R.layout.view_message_system, parent, false)
            return RequestCreatedRowViewHolder(view)
        }

        override fun onBindViewHolder(data: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
            // The null check on creatingUserId keeps a request with no creator from counting as
            // the viewer's own.
            val currentUserId = currentUser.id
            val creatingUserId = viewModel.creatingUser?.id
            val isUsersRequest = creatingUserId != null && currentUserId == creatingUserId
            // isCreatingUserSMAH is passed twice because the author of this row is the request's
            // creator. name is null when creatingUser is null and privacy is off.
            val name: String? = if (isPrivacyEnabled(isUsersRequest, isCreatingUserSMAH(viewModel), isCreatingUserSMAH(viewModel))) {
                context.getString(R.string.employee)
            } else {
                viewModel.creatingUser?.fullName
            }
            // The creation date and time come from the view model rather than from the row item.
            // The time honours the is24HourTime setting given to the adapter.
            holder.itemView.findViewById<AppCompatTextView>(R.id.attribution).text =
                context.getString(R.string.by_name_on_date_at_time, name, viewModel.getFormattedCreationDate(), viewModel.getFormattedCreationTime(is24HourTime, currentUser))
        }

        private inner class RequestCreatedRowViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }

    private inner class MessageSystemDelegate : AdapterDelegate<List<Any>>() {

        override fun isForViewType(data: List<Any>, position: Int): Boolean {
            val item = data[position]
            return (item is MessageVM && item.isSystemMessage)
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(context).inflate(R.layout.view_message_system, parent, false)
            return MessageSystemViewHolder(view)
        }

        override fun onBindViewHolder(data: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
            val vm = data[position] as MessageVM
            holder.itemView?.let { view ->
                val color = ContextCompat.getColor(view.context, vm.colorResForType())
                view.findViewById<RelativeLayout>(R.id.line).setBackgroundColor(color)
                view.findViewById<AppCompatTextView>(R.id.header).setTextColor(color)
                view.findViewById<AppCompatTextView>(R.id.header).text = vm.content
                // Attribution is written only when the author is found in viewModel.users.
                // Otherwise the view is left with empty text.
                view.findViewById<AppCompatTextView>(R.id.attribution).text = ""
                viewModel.users.firstOrNull { it.id == vm.userId }?.let { user: User ->
                    view.findViewById<AppCompatTextView>(R.id.attribution).text =
                            vm.getSystemAttributionString(
                                view.context.resources,
                                user,
                                currentUser,
                                account,
                                isPrivacyEnabled(isUsersMessage = currentUser.id == vm.userId, isCreatingUserSMAH = isCreatingUserSMAH(viewModel), userIsSmah = user.isSMAH())
                            )
                }
            }
        }

        private inner class MessageSystemViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }

    private inner class MessageUsDelegate : AdapterDelegate<List<Any>>() {

        override fun isForViewType(data: List<Any>, position: Int): Boolean {
            val item = data[position]
            // This delegate claims only non-system messages whose author id matches the viewer.
            return (item is MessageVM && !item.isSystemMessage && item.userId == currentUser.id)
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(context).inflate(R.layout.view_message_user_us, parent, false)
            return MessageUsViewHolder(view)
        }

        override fun onBindViewHolder(data: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
            val vm = data[position] as MessageVM
            // No privacy check applies here because the viewer is the author. The full name is
            // always used when the author is found.
            holder.itemView?.let { view ->
                view.findViewById<AppCompatTextView>(R.id.usContent).text = vm.content
                // The author is looked up by id in the view model's users list, and the first
                // match wins.
                viewModel.users.firstOrNull { it.id == vm.userId }?.let { user: User ->
                    val dateString = vm.formattedUpdatedAtDateString
                    val timeString = vm.getFormattedUpdatedAtTimeString(currentUser, account)
                    view.findViewById<AppCompatTextView>(R.id.usAttribution).text =
                        view.context.getString(R.string.user_dash_date_at_time, user.fullName, dateString, timeString)
                    Glide.with(view.context)
                        .load(user.avatar.getUrlForGivenSize(90))
                        .placeholder(R.drawable.ic_avatar_anyone)
                        .error(R.drawable.ic_avatar_anyone)
                        .dontAnimate()
                        .into(view.findViewById<CircleImageView>(R.id.usAvatar))
                } ?: run {
                    view.findViewById<AppCompatTextView>(R.id.usAttribution).text = ""
                    Glide.with(view.context)
                        .load(R.drawable.ic_avatar_anyone)
                        .dontAnimate()
                        .into(view.findViewById<CircleImageView>(R.id.usAvatar))
                }
            }
        }

        private inner class MessageUsViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }

    private inner class MessageThemDelegate : AdapterDelegate<List<Any>>() {

        override fun isForViewType(data: List<Any>, position: Int): Boolean {
            val item = data[position]
            // This claims every non-system message not written by the viewer, including messages
            // whose author is missing from viewModel.users.
            return (item is MessageVM && !item.isSystemMessage && item.userId != currentUser.id)
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view: View = LayoutInflater.from(context).inflate(R.layout.view_message_user_them, parent, false)
            return MessageThemViewHolder(view)
        }

        override fun onBindViewHolder(data: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
            val vm = data[position] as MessageVM
            holder.itemView?.let { view ->
                view.findViewById<AppCompatTextView>(R.id.themContent).text = vm.content
                viewModel.users.firstOrNull { it.id == vm.userId }?.let { user: User ->
                    val dateString: String = vm.formattedUpdatedAtDateString
                    val timeString: String = vm.getFormattedUpdatedAtTimeString(currentUser, account)
                    // isForViewType has already ruled out the viewer as author, so the first
                    // argument is false here. The label then depends on the global privacy flag
                    // and the two manage-or-supervise checks. Example: with privacy on, a regular
                    // author in a request created by a regular user is shown as the employee
                    // label.
                    val name: String? = if (isPrivacyEnabled(currentUser.id == vm.userId, isCreatingUserSMAH(viewModel), user.isSMAH())) {
                        view.context.getString(R.string.employee)
                    } else {
                        user.fullName
                    }
                    view.findViewById<AppCompatTextView>(R.id.themAttribution).text =
                        view.context.getString(R.string.user_dash_date_at_time, name, dateString, timeString)

                    Glide.with(view.context)
                        .load(user.avatar.getUrlForGivenSize(90))
                        .placeholder(R.drawable.ic_avatar_anyone)
                        .error(R.drawable.ic_avatar_anyone)
                        .dontAnimate()
                        .into(view.findViewById<CircleImageView>(R.id.themAvatar))
                } ?: run {
                    // Clears the attribution and shows the generic avatar so that a recycled row
                    // drops the previous author's details.
                    view.findViewById<AppCompatTextView>(R.id.themAttribution).text = ""
                    Glide.with(view.context)
                        .load(R.drawable.ic_avatar_anyone)
                        .dontAnimate()
                        .into(view.findViewById<CircleImageView>(R.id.themAvatar))
                }
            }
        }

        private inner class MessageThemViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }
}
