/*
 * Renders a request's conversation as a RecyclerView list: the view model builds a mixed list of
 * row objects, and an AdapterDelegatesManager hands each row to one of five delegates by type. The
 * adapter holds that list together with the current RequestVM. The delegates read the shared view
 * model at bind time for the creator, the user list and dates, so the two must always be replaced
 * together. Message rows are split by system flag and by whether the sender is the current user,
 * so each row matches at most one delegate. Names shown to the viewer go through isPrivacyEnabled,
 * which can swap a real name for a generic employee label.
 */
package com.valnotix.wiw.requests.conversations

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ViewMessageSystemBinding
import com.valnotix.wiw.databinding.ViewMessageUserThemBinding
import com.valnotix.wiw.databinding.ViewMessageUserUsBinding
import com.valnotix.wiw.messages.RequestConversationMessageVM
import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.util.ui.fillAvatarView
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

/**
 * currentUser decides which messages count as "ours" and is passed on to the date and time
 * formatting helpers. account and is24HourTime only affect how attributions are formatted.
 */
class RequestConversationsAdapter(
        private val context: Context,
        private val currentUser: User,
        private val account: Account,
        private var viewModel: RequestVM,
        private var featureRouter: FeatureRouter,
        private val is24HourTime: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the row list that getItemCount, getItemViewType and onBindViewHolder all index, so
     * it must stay in step with viewModel. setData rebuilds it from the view model it is given.
     */
    private var data : List<Any>
    /**
     * The manager gives each delegate a view type in the order it was added. For a position, it
     * returns the view type of the first delegate whose isForViewType accepts that row.
     */
    private val delegateManager : AdapterDelegatesManager<List<Any>>
    private val requestCreatedDelegate: RequestCreatedDelegate
    private val requestEditedDelegate: RequestEditedDelegate
    private val messageSystemDelegate: MessageSystemDelegate
    private val messageUsDelegate: MessageUsDelegate
    private val messageThemDelegate: MessageThemDelegate

    /**
     * The list is built once here, and after that only setData rebuilds it.
     */
    init {
        data = viewModel.buildConversationsDataList()
        delegateManager = AdapterDelegatesManager()
        requestCreatedDelegate = RequestCreatedDelegate()
        requestEditedDelegate = RequestEditedDelegate()
        messageSystemDelegate = MessageSystemDelegate()
        messageUsDelegate = MessageUsDelegate()
        messageThemDelegate = MessageThemDelegate()
        delegateManager.apply {
            addDelegate(requestCreatedDelegate)
            addDelegate(requestEditedDelegate)
            addDelegate(messageSystemDelegate)
            addDelegate(messageUsDelegate)
            addDelegate(messageThemDelegate)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(data, position, holder)
    }

    /**
     * The answer comes from the delegate predicates. A row must be a RequestCreatedRow, a
     * RequestEditedRow or a RequestConversationMessageVM for any delegate to claim it.
     */
    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(data, position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * notifyDataSetChanged rebinds every row, not only the rows that changed. This matters because
     * each delegate reads the replaced viewModel, so rows whose list entry is the same still show
     * new user names and dates.
     */
    fun setData(viewModel: RequestVM) {
        this.viewModel = viewModel
        data = viewModel.buildConversationsDataList()
        notifyDataSetChanged()
    }

    /**
     * This is false when creatingUser is null, because the null-safe calls then give null, which
     * is not equal to true.
     */
    private fun isCreatingUserSMAH(requestVM: RequestVM): Boolean {
        return (requestVM.creatingUser?.canManage() == true || requestVM.creatingUser?.canSupervise() == true)
    }

    /**
     * The account-wide privacy setting is consulted only when the viewer is not SMAH, the message
     * is not the viewer's own, and the request creator is not SMAH. For example, if flags (false,
     * false, false) are passed, the result is whatever the feature router returns. If any flag is
     * true, the result is false and the real name is shown.
     */
    private fun isPrivacyEnabled(isUsersMessage: Boolean, isCreatingUserSMAH: Boolean, userIsSmah: Boolean): Boolean {
        if (!userIsSmah && !isUsersMessage && !isCreatingUserSMAH) {
            return featureRouter.isAccountGlobalPrivacyEnabled()
        }
        return false
    }

    private inner class RequestCreatedDelegate : AdapterDelegate<List<Any>>() {

        override fun isForViewType(data: List<Any>, position: Int): Boolean {
            return data[position] is RequestCreatedRow
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ViewMessageSystemBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.view_message_system, parent, false)
            )

            return RequestCreatedRowViewHolder(binding)
        }

        /**
         * Position and list contents are ignored. The whole row is built from viewModel's creator
         * and creation date, so the list needs only one RequestCreatedRow marker.
         */
        override fun onBindViewHolder(data: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            val creatingUser = viewModel.creatingUser
            // When creatingUser is null, this is false and creatorName becomes null.
            val isCurrentUsersMessage = creatingUser != null && currentUser.id == creatingUser.id
            // Both SMAH arguments here come from the creating user's manage or supervise rights.
            val creatorName = if (isPrivacyEnabled(isCurrentUsersMessage, isCreatingUserSMAH(viewModel), isCreatingUserSMAH(viewModel))) {
                context.getString(R.string.employee)
            } else {
                viewModel.creatingUser?.fullName
            }
            (holder as RequestCreatedRowViewHolder).binding.attribution.text =
                    context.getString(
                            R.string.by_name_on_date_at_time,
                            creatorName,
                            viewModel.formattedCreationDate,
                            viewModel.getFormattedCreationTime(is24HourTime, currentUser)
                    )
        }

        private inner class RequestCreatedRowViewHolder(val binding: ViewMessageSystemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    private inner class RequestEditedDelegate : AdapterDelegate<List<Any>>() {

        override fun isForViewType(items: List<Any>, position: Int): Boolean {
            return data[position] is RequestEditedRow
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ViewMessageSystemBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.view_message_system, parent, false)
            )

            return RequestEditedRowViewHolder(binding)
        }

        override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            val creatingUser = viewModel.creatingUser
            val isCurrentUsersMessage = creatingUser != null && currentUser.id == creatingUser.id
            // The name is chosen from the creating user, in the same way as the created row. Only
            // the header text and the update date and time differ.
            val editorName = if (isPrivacyEnabled(isCurrentUsersMessage, isCreatingUserSMAH(viewModel), isCreatingUserSMAH(viewModel))) {
                context.getString(R.string.employee)
            } else {
                viewModel.creatingUser?.fullName
            }
            (holder as RequestEditedRowViewHolder).binding.apply {
                header.text = context.getString(R.string.request_updated)
                attribution.text =
                        context.getString(
                                R.string.by_name_on_date_at_time,
                                editorName,
                                viewModel.formattedUpdateDate,
                                viewModel.getFormattedUpdateTime(is24HourTime, currentUser)
                        )
            }
        }

        private inner class RequestEditedRowViewHolder(val binding: ViewMessageSystemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    private inner class MessageSystemDelegate : AdapterDelegate<List<Any>>() {

        override fun isForViewType(data: List<Any>, position: Int): Boolean {
            // This puts system messages here first. The two user-message delegates exclude system
            // messages, so no message is claimed twice.
            return data[position].let { it is RequestConversationMessageVM && it.isSystemMessage() }
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ViewMessageSystemBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.view_message_system, parent, false)
            )
            return MessageSystemViewHolder(binding)
        }

        override fun onBindViewHolder(data: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            val requestMessage = data[position] as RequestConversationMessageVM
            (holder as MessageSystemViewHolder).binding.apply {
                // The colour comes from the message type and tints both the side line and the
                // header. This lets each kind of system event be told apart at a glance.
                val colorResourceId = requestMessage.colorResForType()
                val color = ContextCompat.getColor(context, colorResourceId)
                line.setBackgroundColor(color)
                header.setTextColor(color)
                header.text = requestMessage.content
                val messageUser = viewModel.users.find {
                    it.id == requestMessage.userId
                }

                // The attribution is filled only when the sender is found in viewModel.users and
                // cleared otherwise.
                if (messageUser != null) {
                    // Here the SMAH flag comes from the message's own sender, not from the request
                    // creator. The isUsersMessage flag is true when the viewer wrote the system
                    // message.
                    attribution.text = requestMessage.getSystemAttributionString(
                            context.resources,
                            messageUser,
                            currentUser,
                            account,
                            isPrivacyEnabled(currentUser.id == requestMessage.userId,
                                    isCreatingUserSMAH(viewModel),
                                    messageUser.isSMAH())
                    )
                } else {
                    // Recycled holders keep text from their previous row, so the attribution has
                    // to be blanked here explicitly.
                    attribution.text = ""
                }
            }
        }

        private inner class MessageSystemViewHolder(val binding: ViewMessageSystemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    private inner class MessageUsDelegate : AdapterDelegate<List<Any>>() {

        override fun isForViewType(data: List<Any>, position: Int): Boolean {
            return data[position].let { it is RequestConversationMessageVM && !it.isSystemMessage() && it.userId == currentUser.id }
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ViewMessageUserUsBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.view_message_user_us, parent, false)
            )

            return MessageUsViewHolder(binding)
        }

        /**
         * There is no privacy check in this delegate. Every row here was sent by the current user,
         * so isPrivacyEnabled would return false anyway.
         */
        override fun onBindViewHolder(data: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            val userMessage = data[position] as RequestConversationMessageVM
            (holder as MessageUsViewHolder).binding.apply {
                usContent.text = userMessage.content
                val messageUser = viewModel.users.find {
                    it.id == userMessage.userId
                }

                // The attribution and avatar are set only when the sender is found in
                // viewModel.users, and cleared otherwise.
                if (messageUser != null) {
                    // The date and time come from the message's updated-at value, not from the
                    // request's dates.
                    val date = userMessage.getFormattedUpdatedAtDateString()
                    val time = userMessage.getFormattedUpdatedAtTimeString(currentUser, account)
                    usAttribution.text = context.getString(
                        R.string.user_dash_date_at_time,
                        messageUser.fullName,
                        date,
                        time
                    )
                    usAvatar.visibility = View.VISIBLE
                    messageUser.fillAvatarView(holder.itemView.context, usAvatar)
                } else {
                    usAttribution.text = ""
                    // INVISIBLE, unlike GONE, keeps the avatar's space, so the message bubble
                    // stays in the same place whether or not the sender was found.
                    usAvatar.visibility = View.INVISIBLE
                }
            }
        }

        private inner class MessageUsViewHolder(val binding: ViewMessageUserUsBinding) : RecyclerView.ViewHolder(binding.root)
    }

    private inner class MessageThemDelegate : AdapterDelegate<List<Any>>() {

        override fun isForViewType(data: List<Any>, position: Int): Boolean {
            // This is the complement of MessageUsDelegate for non-system messages. Any message
            // whose sender id differs from the current user's lands here, including senders
            // missing from viewModel.users.
            return data[position].let { it is RequestConversationMessageVM && !it.isSystemMessage() && it.userId != currentUser.id }
        }

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ViewMessageUserThemBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.view_message_user_them, parent, false)
            )

            return MessageThemViewHolder(binding)
        }

        override fun onBindViewHolder(data: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            val requestMessage = data[position] as RequestConversationMessageVM
            (holder as MessageThemViewHolder).binding.apply {
                themContent.text = requestMessage.content
                val messageUser = viewModel.users.find {
                    it.id == requestMessage.userId
                }

                if (messageUser != null) {
                    val date = requestMessage.getFormattedUpdatedAtDateString()
                    val time = requestMessage.getFormattedUpdatedAtTimeString(currentUser, account)
                    // The first argument is always false in this delegate, so the label depends on
                    // the two SMAH flags and the account setting. For example, if neither the
                    // sender nor the creator can manage or supervise, and the viewer cannot
                    // either, an enabled privacy setting shows the employee label instead of the
                    // sender's name.
                    val messageUserName = if (isPrivacyEnabled(
                            currentUser.id == requestMessage.userId,
                            isCreatingUserSMAH(viewModel),
                            messageUser.isSMAH())) {
                        context.getString(R.string.employee)
                    } else {
                        messageUser.fullName
                    }
                    // The avatar below is still filled from the real sender even when the name is
                    // replaced by the employee label.
                    themAttribution.text = context.getString(R.string.user_dash_date_at_time, messageUserName, date, time)
                    themAvatar.visibility = View.VISIBLE
                    messageUser.fillAvatarView(holder.itemView.context, themAvatar)
                } else {
                    themAttribution.text = ""
                    // This clears the recycled state, the same as the blank attribution above, so
                    // an earlier sender's avatar cannot stay on screen.
                    themAvatar.visibility = View.INVISIBLE
                }
            }
        }

        private inner class MessageThemViewHolder(val binding: ViewMessageUserThemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
