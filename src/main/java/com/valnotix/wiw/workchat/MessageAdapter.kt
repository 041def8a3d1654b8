/*
 * Renders a chat channel's conversation as RecyclerView rows, turning each ConversationListItem
 * into a row for the user's own message, another participant's message, or a date header.
 * MessageAdapter passes view-type choice, holder creation and binding to an
 * AdapterDelegatesManager. For each sender it registers either the plain or the combined-bubble
 * delegate, depending on a presenter flag read once at construction. A DiffUtil callback matches
 * rows by message id or header date and treats a change in the message attributes string as a
 * content change. Every message delegate binds author, time, linkified body, an optional image,
 * read receipts and emoji reactions, and reports clicks and option requests to the
 * ChannelDetailPresenter; the combined variants add their own touch handling so that pressing body
 * text off a link long-clicks the bubble.
 */
package com.valnotix.wiw.workchat

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.google.android.flexbox.FlexboxLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.valnotix.wiw.R
import com.valnotix.wiw.chat.DateHeaderMessageFormat
import com.valnotix.wiw.chat.MessageWithParticipant
import com.valnotix.wiw.chat.getFullName
import com.valnotix.wiw.databinding.ListItemMessageCombinedThemBinding
import com.valnotix.wiw.databinding.ListItemMessageCombinedYouBinding
import com.valnotix.wiw.databinding.ListItemMessageDateBinding
import com.valnotix.wiw.databinding.ListItemMessageThemBinding
import com.valnotix.wiw.databinding.ListItemMessageYouBinding
import com.valnotix.wiw.util.ui.setIsPresent
import com.valnotix.wiw.util.ui.toPx
import com.valnotix.wiw.workchat.ui.AddReactionView
import com.valnotix.wiw.workchat.ui.ReactionView
import com.cynovio.core.util.formatting.TemporalFormatter
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

/**
 * Thin ListAdapter shell: it keeps the submitted list and runs DiffUtil with MESSAGE_COMPARATOR,
 * while every view-type, create and bind call is forwarded to delegateManager together with
 * currentList.
 */
class MessageAdapter(presenter: ChannelDetailPresenter) :
    ListAdapter<ConversationListItem, RecyclerView.ViewHolder>(MESSAGE_COMPARATOR) {

    /**
     * Registry that picks, for each position, the delegate whose isForViewType accepts the item,
     * and routes holder creation and binding to that delegate.
     */
    private val delegateManager = AdapterDelegatesManager<List<ConversationListItem>>()

    /**
     * All five delegates are built eagerly, but init registers only three of them: one per sender
     * plus the date header.
     */
    private val theirMessageDelegate = TheirMessageAdapterDelegate(presenter)
    private val yourMessageDelegate = YourMessageAdapterDelegate(presenter)
    private val yourMessageCombinedDelegate = YourMessageCombinedAdapterDelegate(presenter)
    private val theirMessageCombinedDelegate = TheirMessageCombinedAdapterDelegate(presenter)
    private val dateHeaderDelegate = DateHeaderAdapterDelegate()

    /**
     * Each sender has a plain and a combined delegate that accept the same item class, so exactly
     * one of each pair is registered. The flag is read only here, so a change to it reaches the
     * list only when a new adapter is built.
     */
    init {
        if (!presenter.isWorkChatUiUpdatesEnabled) {
            delegateManager.addDelegate(theirMessageDelegate)
        } else {
            delegateManager.addDelegate(theirMessageCombinedDelegate)
        }

        if (!presenter.isWorkChatUiUpdatesEnabled) {
            delegateManager.addDelegate(yourMessageDelegate)
        } else {
            delegateManager.addDelegate(yourMessageCombinedDelegate)
        }

        delegateManager.addDelegate(dateHeaderDelegate)
    }

    /**
     * viewType is the value the manager handed out in getItemViewType, so the manager maps it back
     * to the delegate that owns it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    /**
     * Binds through currentList, the list ListAdapter last committed, so the position passed in
     * lines up with the list the delegates index into.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.onBindViewHolder(currentList, position, holder)
    }

    /**
     * Asks each registered delegate's isForViewType in turn; an item that no registered delegate
     * accepts has no view type.
     */
    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(currentList, position)
    }

    companion object {

        /**
         * DiffUtil rules for the message list. Message rows are matched by the id of their inner
         * message, and header rows by date. Rows never match across the two kinds.
         */
        val MESSAGE_COMPARATOR = object : DiffUtil.ItemCallback<ConversationListItem>() {
            // Identity check. TheirMessage and YourMessage never match each other, but either one
            // matches a Message with the same id, and Message matches any message kind by id. Two
            // rows whose inner message is null compare null == null and count as the same item.
            override fun areItemsTheSame(
                oldConversationItem: ConversationListItem,
                newConversationItem: ConversationListItem
            ) = when (oldConversationItem) {
                is ConversationListItem.TheirMessage -> when (newConversationItem) {
                    is ConversationListItem.TheirMessage -> oldConversationItem.message.message?.id == newConversationItem.message.message?.id
                    is ConversationListItem.YourMessage -> false
                    is ConversationListItem.Message -> oldConversationItem.message.message?.id == newConversationItem.message.message?.id
                    is ConversationListItem.DateHeader -> false
                }
                is ConversationListItem.YourMessage -> when (newConversationItem) {
                    is ConversationListItem.TheirMessage -> false
                    is ConversationListItem.YourMessage -> oldConversationItem.message.message?.id == newConversationItem.message.message?.id
                    is ConversationListItem.Message -> oldConversationItem.message.message?.id == newConversationItem.message.message?.id
                    is ConversationListItem.DateHeader -> false
                }
                is ConversationListItem.Message -> when (newConversationItem) {
                    is ConversationListItem.TheirMessage -> oldConversationItem.message.message?.id == newConversationItem.message.message?.id
                    is ConversationListItem.YourMessage -> oldConversationItem.message.message?.id == newConversationItem.message.message?.id
                    is ConversationListItem.Message -> oldConversationItem.message.message?.id == newConversationItem.message.message?.id
                    is ConversationListItem.DateHeader -> false
                }
                is ConversationListItem.DateHeader -> when (newConversationItem) {
                    is ConversationListItem.TheirMessage -> false
                    is ConversationListItem.YourMessage -> false
                    is ConversationListItem.Message -> false
                    is ConversationListItem.DateHeader -> oldConversationItem.date == newConversationItem.date
                }
            }

            // Called by DiffUtil only after areItemsTheSame is true and areContentsTheSame is
            // false. A partial-update Bundle is built only when both rows come from the same
            // sender; every other pair falls back to the default payload from ItemCallback.
            override fun getChangePayload(
                oldItem: ConversationListItem, newItem: ConversationListItem
            ): Any? {
                // Both sides must be TheirMessage. If the attributes are unchanged, the change
                // lies elsewhere (for example showAuthor), and the default payload is used.
                if (oldItem is ConversationListItem.TheirMessage && newItem is ConversationListItem.TheirMessage) {
                    return getPayloadForMessage(oldItem.message, newItem.message)
                        ?: super.getChangePayload(
                            oldItem, newItem
                        )
                } else if (oldItem is ConversationListItem.YourMessage && newItem is ConversationListItem.YourMessage) {
                    return getPayloadForMessage(oldItem.message, newItem.message)
                        ?: super.getChangePayload(
                            oldItem, newItem
                        )
                }

                return super.getChangePayload(oldItem, newItem)
            }

            // Compares the attributes by their toString form, so two attribute objects with equal
            // text count as unchanged. Null on either side stringifies to "null" and takes part in
            // the comparison as that text.
            private fun getPayloadForMessage(
                oldItem: MessageWithParticipant?,
                newItem: MessageWithParticipant?
            ): Bundle? {
                // Built fresh on each call. The only key ever written is KEY_ATTRIBUTES, which
                // holds the new attributes text.
                val diffBundle = Bundle()

                if (oldItem?.message?.attributes.toString() != newItem?.message?.attributes.toString()) {
                    diffBundle.putString("KEY_ATTRIBUTES", newItem?.message?.attributes.toString())
                }
                // Returning null rather than an empty Bundle lets the caller fall through to the
                // default payload with ?:.
                return if (diffBundle.isEmpty) null else diffBundle
            }

            // Content check, run only after areItemsTheSame matched. The message body is not
            // compared; changes are detected through id, showAuthor and the attributes text, and
            // for your own messages also through showDelivered and the number of readers.
            override fun areContentsTheSame(
                oldConversationItem: ConversationListItem,
                newConversationItem: ConversationListItem
            ): Boolean =
                when (oldConversationItem) {
                    is ConversationListItem.TheirMessage -> when (newConversationItem) {
                        is ConversationListItem.TheirMessage -> oldConversationItem.message.message?.id == newConversationItem.message.message?.id && oldConversationItem.showAuthor == newConversationItem.showAuthor && oldConversationItem.message.message?.attributes.toString() == newConversationItem.message.message?.attributes.toString()
                        is ConversationListItem.YourMessage -> false
                        is ConversationListItem.Message -> oldConversationItem.message.message?.id == newConversationItem.message.message?.id && oldConversationItem.showAuthor == newConversationItem.showAuthor
                        is ConversationListItem.DateHeader -> false
                    }
                    is ConversationListItem.YourMessage -> when (newConversationItem) {
                        is ConversationListItem.TheirMessage -> false
                        is ConversationListItem.YourMessage -> oldConversationItem.message.message?.id == newConversationItem.message.message?.id && oldConversationItem.showAuthor == newConversationItem.showAuthor && oldConversationItem.showDelivered == newConversationItem.showDelivered && oldConversationItem.readBy?.size == newConversationItem.readBy?.size && oldConversationItem.message.message?.attributes.toString() == newConversationItem.message.message?.attributes.toString()
                        is ConversationListItem.Message -> oldConversationItem.message.message?.id == newConversationItem.message.message?.id && oldConversationItem.showAuthor == newConversationItem.showAuthor && oldConversationItem.showDelivered == newConversationItem.showDelivered && oldConversationItem.readBy?.size == newConversationItem.readBy?.size
                        is ConversationListItem.DateHeader -> false
                    }
                    is ConversationListItem.Message -> when (newConversationItem) {
                        is ConversationListItem.TheirMessage -> oldConversationItem.message.message?.id == newConversationItem.message.message?.id
                        is ConversationListItem.YourMessage -> oldConversationItem.message.message?.id == newConversationItem.message.message?.id
                        is ConversationListItem.Message -> oldConversationItem.message.message?.id == newConversationItem.message.message?.id
                        is ConversationListItem.DateHeader -> false
                    }
                    is ConversationListItem.DateHeader -> when (newConversationItem) {
                        is ConversationListItem.TheirMessage -> false
                        is ConversationListItem.YourMessage -> false
                        is ConversationListItem.Message -> false
                        is ConversationListItem.DateHeader -> oldConversationItem.date == newConversationItem.date
                    }
                }
        }
    }

    /**
     * Shared base for the four message delegates. It only adds the compact timestamp formatter
     * that each of them calls when a row shows its time.
     */
    private abstract class MessageAdapterDelegate :
        AdapterDelegate<List<ConversationListItem>>() {

        /**
         * Builds a short 12-hour time with a one-letter half-day marker. The time is printed with
         * the pattern of TIME_12_HOUR_NO_PERIOD, the text is cut at the first ":00", and "a" or
         * "p" is appended.
         */
        fun formatDate(localTime: LocalTime): String {
            val HOUR_TIME_FORMAT = TemporalFormatter.DateTimeFormatType.TIME_12_HOUR_NO_PERIOD
            val SHOW_TIME_FORMAT = TemporalFormatter.DateTimeFormatType.SERVER_FORMAT

            // Noon itself counts as "p": 12:00 through 23:59 get "p", and 00:00 through 11:59 get
            // "a".
            val timeIndicator =
                if (localTime.isAfter(LocalTime(12, 0)) || localTime.isEqual(LocalTime(12, 0))) {
                    "p"
                } else {
                    "a"
                }

            // The LocalTime is placed on today's date only so that the DateTimeFormatter can print
            // it; the date part does not appear in the pattern's output.
            val timeStr = DateTimeFormat.forPattern(HOUR_TIME_FORMAT.formatString)
                .print(localTime.toDateTimeToday())

            // Only remove the minutes if they are zero
            val formattedTimeStr: String = timeStr.indexOf(":00").let {
                // The cut starts at the first match, so a printed "3:00" becomes "3" and then
                // "3p". A printed "3:45" has no ":00" and stays whole as "3:45p".
                if (it != -1) {
                    timeStr.substring(0, it)
                } else {
                    timeStr
                }
            }

            // Plain concatenation with no space, for example "10" and "a" give "10a".
            return "$formattedTimeStr$timeIndicator"
        }
    }

    /**
     * Plain-bubble row for messages the user sent. It is registered only when the presenter's
     * UI-update flag is off.
     */
    private class YourMessageAdapterDelegate(private val presenter: ChannelDetailPresenter) :
        MessageAdapterDelegate() {
        /**
         * Claims every YourMessage item; the combined variant claims the same class, which is why
         * init registers just one of the two.
         */
        override fun isForViewType(
            items: List<ConversationListItem>,
            position: Int
        ): Boolean = items[position] is ConversationListItem.YourMessage

        /**
         * Inflates with attachToParent false, because RecyclerView attaches the row itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return YourMessageViewHolder(
                ListItemMessageYouBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        /**
         * Full rebind of a recycled holder. Every view it touches is set in both branches of each
         * check, so state from the row the holder showed before does not carry over; the payloads
         * list is not consulted.
         */
        override fun onBindViewHolder(
            dataSet: List<ConversationListItem>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) {
            // Verbose logging of every bind, with the list size and position.
            Timber.v("YourMessageAdapterDelegate.onBindViewHolder dataSize ${dataSet.size} position $position")

            // The cast holds because this delegate is only chosen for positions whose item is a
            // YourMessage.
            val item = dataSet[position] as ConversationListItem.YourMessage
            with((holder as YourMessageViewHolder).binding) {
                // Links in the user's own bubble are drawn white.
                messageBody.setLinkTextColor(
                    ContextCompat.getColor(
                        root.context,
                        android.R.color.white
                    )
                )
                // Long-pressing the text opens the message options with true as the second
                // argument; the image's long click below passes false.
                messageBody.setOnLongClickListener {
                    presenter.revealMessageOptions(item.message, true)
                    true
                }

                // showAuthor decides the name label. participant may be null, which leaves the
                // label text null.
                if (item.showAuthor) {
                    participantName.visibility = View.VISIBLE
                    topSpacer.visibility = View.VISIBLE
                    participantName.text = item.message.participant?.getFullName()
                } else {
                    topSpacer.visibility = View.GONE
                    participantName.visibility = View.GONE
                }

                // This check runs after the author check and sets topSpacer in both branches, so
                // for this row type the date check decides whether the spacer is finally shown.
                if (item.shouldShowDate()) {
                    try {
                        messageTimestamp.visibility = View.VISIBLE
                        topSpacer.visibility = View.VISIBLE

                        // When the message or its creation time is missing, LocalTime() gives the
                        // current time of day, so a time is still displayed.
                        val localTime = item.message.message?.dateCreated?.toLocalTime()
                            ?: LocalTime()
                        val dateString = formatDate(localTime)
                        messageTimestamp.text = dateString
                    } catch (t: Throwable) {
                        // Any failure while formatting is logged and the bind goes on; the
                        // timestamp was already made visible before the attempt.
                        Timber.e(t, "couldn't format date from message")
                    }
                } else {
                    topSpacer.visibility = View.GONE
                    messageTimestamp.visibility = View.GONE
                }

                // A null, empty or whitespace-only body hides the text view. messageTextFailed is
                // hidden in both branches.
                if (!item.message.message?.body.isNullOrBlank()) {
                    messageBody.text = item.message.message?.body

                    // Linkify turns web addresses, e-mail addresses, phone numbers and the other
                    // ALL patterns in the body into clickable spans.
                    Linkify.addLinks(messageBody, Linkify.ALL)
                    // A fresh movement method is set on each bind. Link taps go to
                    // presenter.onLinkClicked, and its Boolean tells the library whether the click
                    // was handled.
                    messageBody.movementMethod =
                        BetterLinkMovementMethod.newInstance().setOnLinkClickListener { _, url ->
                            return@setOnLinkClickListener presenter.onLinkClicked(
                                url,
                                (holder as YourMessageViewHolder).binding.root.context
                            )
                        }
                    messageBody.visibility = View.VISIBLE
                    messageTextFailed.visibility = View.GONE
                } else {
                    messageBody.visibility = View.GONE
                    messageTextFailed.visibility = View.GONE
                }

                // An image is shown only when the attributes carry a "thumbnail" key; without one,
                // both image views are hidden.
                if (item?.message?.message?.attributes?.has("thumbnail") == true) {
                    val thumbUrl = item?.message?.message?.attributes?.getString("thumbnail")
                    // The full-screen view uses "fullsize" when present and otherwise reuses the
                    // thumbnail URL.
                    val fullUrl = if (item.message.message?.attributes?.has("fullsize") == true) {
                        item.message.message?.attributes?.getString("fullsize")
                    } else {
                        thumbUrl
                    }

                    // Both the image and its container must be made visible, because the else
                    // branch hides both on recycled holders.
                    holder.binding.messageImage.visibility = View.VISIBLE
                    holder.binding.messageImageContainer.visibility = View.VISIBLE
                    // The thumbnail, not the full-size image, is what loads into the bubble.
                    holder.loadImage(thumbUrl!!)

                    // A tap opens ChatImageActivity with the full-size URL worked out above.
                    holder.binding.messageImage.setOnClickListener {
                        Timber.v("showing [" + thumbUrl + "] fullscreen")
                        (holder as YourMessageViewHolder).binding.root.context.startActivity(
                            ChatImageActivity.newIntent(root.context, fullUrl!!)
                        )
                    }

                    // Long-pressing the image opens the options with false, unlike the text's long
                    // click.
                    holder.binding.messageImage.setOnLongClickListener {
                        presenter.revealMessageOptions(item.message, false)
                        true
                    }
                } else {
                    holder.binding.messageImageContainer.visibility = View.GONE
                    holder.binding.messageImage.visibility = View.GONE
                }

                // Read receipts appear only on the final row of the list; every other row hides
                // them.
                val isLastPosition = position == dataSet.size - 1
                if (isLastPosition) {
                    Timber.v("YourMessageAdapterDelegate item [$item]")
                    // In one-on-one chats "delivered" is checked before readBy, so while
                    // showDelivered is true the row says delivered even if readBy is set.
                    if (item.isOneOnOne) {
                        if (item.showDelivered) {
                            holder.binding.readReceipt.visibility = View.VISIBLE
                            holder.binding.readReceipt.text =
                                holder.binding.root.context.getString(R.string.delivered)
                        } else if (item.readBy != null) {
                            holder.binding.readReceipt.visibility = View.VISIBLE
                            holder.binding.readReceipt.text =
                                holder.binding.root.context.getString(R.string.read)
                        } else {
                            holder.binding.readReceipt.visibility = View.GONE
                        }
                    } else {
                        // In group chats the order is reversed: a non-null readBy wins over
                        // showDelivered.
                        if (item.readBy != null) {
                            Timber.d("WC: Message read by - ${item.readBy}")
                            holder.binding.readReceipt.visibility = View.VISIBLE
                            // More than three readers shows a count, so 4 readers give the count
                            // string with 4. Three or fewer list their names.
                            if (item.readBy?.size!! > 3) {
                                val count = item.readBy?.size!!
                                holder.binding.readReceipt.text =
                                    holder.binding.root.context.getString(
                                        R.string.message_delivery_read_by_count,
                                        count
                                    )
                            } else {
                                // Names are sorted by firstNameLastInitial and joined with the
                                // default ", " separator. A non-null but empty readBy yields an
                                // empty string in the read-by text.
                                val readBy = item.readBy?.sortedBy { it.firstNameLastInitial }
                                    ?.joinToString(transform = { it.firstNameLastInitial })
                                holder.binding.readReceipt.text =
                                    holder.binding.root.context.getString(
                                        R.string.message_delivery_read_by,
                                        readBy
                                    )
                            }
                        } else if (item.showDelivered) {
                            holder.binding.readReceipt.text =
                                holder.binding.root.context.getString(R.string.delivered)
                            holder.binding.readReceipt.visibility = View.VISIBLE
                        } else {
                            holder.binding.readReceipt.visibility = View.GONE
                        }
                    }
                } else {
                    holder.binding.readReceipt.visibility = View.GONE
                }

                // Reactions are bound only when the feature is on and the message exists;
                // otherwise the reaction layout is left as it is.
                if (presenter.isEmojiReactionsEnabled() && item.message.message != null) {
                    val reactions = item.message.message!!.getReactions()

                    // setIsPresent gets false for an empty reaction list.
                    reactionFlexLayout.setIsPresent(reactions.isNotEmpty())

                    // Cleared before filling so that a recycled holder does not keep chips from
                    // the message it showed before.
                    reactionFlexLayout.removeAllViews()

                    if (reactions.isNotEmpty()) {
                        // One ReactionView per reaction, given its emoji, the number of userIds
                        // that reacted and the message.
                        reactions.forEach {
                            reactionFlexLayout.addView(
                                ReactionView(root.context).apply {
                                    setEmoji(it.unicode, it.userIds.count(), item.message.message)
                                }
                            )
                        }

                        // The add-reaction control is appended last, and only when at least one
                        // reaction exists.
                        reactionFlexLayout.addView(
                            AddReactionView(root.context).apply { setMessage(item.message.message) }
                        )
                    }
                }
            }
        }

        /**
         * Holds the inflated plain "you" layout; loadImage is the only behaviour it adds.
         */
        private class YourMessageViewHolder(val binding: ListItemMessageYouBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Loads a chat image into messageImage with Glide, showing a spinner while the request
             * runs.
             */
            fun loadImage(url: String) {
                // A new drawable is made per load, so each holder animates its own spinner.
                val circularProgressDrawable = CircularProgressDrawable(binding.root.context)
                circularProgressDrawable.setColorSchemeColors(
                    ContextCompat.getColor(binding.root.context, R.color.wiw_green),
                    ContextCompat.getColor(binding.root.context, R.color.wiw_green_dark),
                    ContextCompat.getColor(binding.root.context, R.color.wiw_green_light)
                )
                // Radius and stroke are in pixels and give a fixed-size spinner regardless of
                // screen density.
                circularProgressDrawable.centerRadius = 30f
                circularProgressDrawable.strokeWidth = 5f
                // The drawable must be started, or the placeholder would stay still.
                circularProgressDrawable.start()

                // Uses Glide's default caching and sizing for this image; on failure the
                // chat_welcome_dialog_background drawable is shown instead.
                Glide.with(binding.root.context)
                    .load(url)
                    .placeholder(circularProgressDrawable)
                    .error(R.drawable.chat_welcome_dialog_background)
                    .into(binding.messageImage)
            }
        }
    }


    /**
     * Combined-bubble row for the user's own messages, registered when the UI-update flag is on.
     * Text and image sit inside one messageContainer that handles clicks and long clicks for the
     * whole bubble.
     */
    private class YourMessageCombinedAdapterDelegate(private val presenter: ChannelDetailPresenter) :
        MessageAdapterDelegate() {
        /**
         * Claims every YourMessage item, the same class as the plain variant.
         */
        override fun isForViewType(
            items: List<ConversationListItem>,
            position: Int
        ): Boolean = items[position] is ConversationListItem.YourMessage

        /**
         * Inflates the combined "you" layout into this delegate's own YourMessageViewHolder, which
         * differs from the plain delegate's holder of the same name.
         */
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return YourMessageViewHolder(
                ListItemMessageCombinedYouBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        /**
         * Lint's ClickableViewAccessibility warning is suppressed because the body gets a raw
         * touch listener that calls no performClick.
         */
        @SuppressLint("ClickableViewAccessibility")
        override fun onBindViewHolder(
            dataSet: List<ConversationListItem>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) {
            // The cast holds because isForViewType only accepts YourMessage.
            val item = dataSet[position] as ConversationListItem.YourMessage
            with((holder as YourMessageViewHolder).binding) {
                // Worked out once and reused for the body branch and for the options call.
                val isMessageTextAvailable = !item.message.message?.body.isNullOrBlank()
                // Image presence hinges only on a "thumbnail" key in the attributes.
                val isMessageImageAvailable = item?.message?.message?.attributes?.has("thumbnail") == true
                // A long press anywhere on the bubble opens the options, telling the presenter
                // whether the message has text.
                messageContainer.setOnLongClickListener {
                    presenter.revealMessageOptions(item.message, isMessageTextAvailable)
                    true
                }

                // Same author rule as the plain row; a null participant leaves the label text
                // null.
                if (item.showAuthor) {
                    participantName.visibility = View.VISIBLE
                    topSpacer.visibility = View.VISIBLE
                    participantName.text = item.message.participant?.getFullName()
                } else {
                    participantName.visibility = View.GONE
                    topSpacer.visibility = View.GONE
                }

                // Runs after the author check and sets topSpacer in both branches, so the date
                // check has the final say on the spacer.
                if (item.shouldShowDate()) {
                    try {
                        messageTimestamp.visibility = View.VISIBLE
                        topSpacer.visibility = View.VISIBLE

                        val localTime = item.message.message?.dateCreated?.toLocalTime()
                            ?: LocalTime()
                        val dateString = formatDate(localTime)
                        messageTimestamp.text = dateString
                    } catch (t: Throwable) {
                        Timber.e(t, "couldn't format date from message")
                    }
                } else {
                    messageTimestamp.visibility = View.GONE
                    topSpacer.visibility = View.GONE
                }

                // Both the link listeners and the touch listener are attached only when there is
                // text; the else branch hides the body.
                if (isMessageTextAvailable) {
                    messageBody.text = item.message.message?.body

                    // Linkify must run before the touch listener does its span lookups, because
                    // the lookup searches the body for the link spans it creates.
                    Linkify.addLinks(messageBody, Linkify.ALL)
                    // A long press on a link opens the options just as a long press elsewhere on
                    // the bubble does.
                    messageBody.movementMethod =
                        BetterLinkMovementMethod.newInstance().setOnLinkClickListener { _, url ->
                            return@setOnLinkClickListener presenter.onLinkClicked(
                                url,
                                (holder as YourMessageViewHolder).binding.root.context
                            )
                        }.setOnLinkLongClickListener { _, _ ->
                            presenter.revealMessageOptions(item.message, true)
                            true
                        }
                    // The listener gets the binding from the enclosing with-block, so it works on
                    // this holder's views.
                    messageBody.setOnTouchListener { view, event ->
                        handleMessageTouch(this, holder, view, event)
                    }
                    messageBody.visibility = View.VISIBLE
                    messageTextFailed.visibility = View.GONE
                } else {
                    messageBody.visibility = View.GONE
                    messageTextFailed.visibility = View.GONE
                }

                // Image rows make the whole container open the image and widen the body to the
                // image width; text-only rows undo both.
                if (isMessageImageAvailable) {
                    // A missing "thumbnail" string becomes an empty URL.
                    var thumbUrl = item?.message?.message?.attributes?.getString("thumbnail") ?: ""
                    // The full-screen view prefers "fullsize" and falls back to the thumbnail.
                    val fullUrl = if (item.message.message?.attributes?.has("fullsize") == true) {
                        item.message.message?.attributes?.getString("fullsize")
                    } else {
                        thumbUrl
                    }

                    // Only messageImage is toggled here; this layout has no separate image
                    // container.
                    holder.binding.messageImage.visibility = View.VISIBLE
                    holder.loadImage(thumbUrl)

                    // A tap anywhere on the bubble opens the image full screen.
                    messageContainer.setOnClickListener {
                        (holder as YourMessageViewHolder).binding.root.context.startActivity(
                            ChatImageActivity.newIntent(root.context, fullUrl!!)
                        )
                    }
                    // Fixing the body width to maxWidth gives the caption the same width as the
                    // image bubble.
                    val lp = messageBody.layoutParams
                    lp.width = holder.maxWidth
                    messageBody.layoutParams = lp
                } else {
                    // Restores WRAP_CONTENT and clears the container click, because a recycled
                    // holder may still carry both from an image message.
                    val lp = messageBody.layoutParams
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    messageBody.layoutParams = lp
                    messageContainer.setOnClickListener(null)
                    messageImage.visibility = View.GONE
                }

                // Receipts show only on the last row, with the same rules as the plain variant.
                val isLastPosition = position == dataSet.size - 1
                if (isLastPosition) {
                    Timber.v("YourMessageCombinedAdapterDelegate item [$item]")
                    // In one-on-one chats "delivered" is checked before readBy.
                    if (item.isOneOnOne) {
                        if (item.showDelivered) {
                            readReceipt.visibility = View.VISIBLE
                            readReceipt.text =
                                holder.binding.root.context.getString(R.string.delivered)
                        } else if (item.readBy != null) {
                            readReceipt.visibility = View.VISIBLE
                            readReceipt.text =
                                holder.binding.root.context.getString(R.string.read)
                        } else {
                            readReceipt.visibility = View.GONE
                        }
                    } else {
                        // In group chats readBy is checked before "delivered".
                        if (item.readBy != null) {
                            Timber.d("WC: Message read by - ${item.readBy}")
                            readReceipt.visibility = View.VISIBLE
                            // More than three readers shows a count; three or fewer list the
                            // sorted names.
                            if (item.readBy?.size!! > 3) {
                                val count = item.readBy?.size!!
                                holder.binding.readReceipt.text =
                                    holder.binding.root.context.getString(
                                        R.string.message_delivery_read_by_count,
                                        count
                                    )
                            } else {
                                // Sorted by firstNameLastInitial and joined with ", ".
                                val readBy = item.readBy?.sortedBy { it.firstNameLastInitial }
                                    ?.joinToString(transform = { it.firstNameLastInitial })
                                readReceipt.text =
                                    holder.binding.root.context.getString(
                                        R.string.message_delivery_read_by,
                                        readBy
                                    )
                            }
                        } else if (item.showDelivered) {
                            readReceipt.text =
                                holder.binding.root.context.getString(R.string.delivered)
                            readReceipt.visibility = View.VISIBLE
                        } else {
                            readReceipt.visibility = View.GONE
                        }
                    }
                } else {
                    readReceipt.visibility = View.GONE
                }

                // Reactions are rebuilt only when the feature is on and the message exists.
                if (presenter.isEmojiReactionsEnabled() && item.message.message != null) {
                    val reactions = item.message.message!!.getReactions()

                    reactionFlexLayout.setIsPresent(reactions.isNotEmpty())

                    // Cleared first so chips from a previous message are not kept.
                    reactionFlexLayout.removeAllViews()

                    // One LayoutParams instance with a start margin is passed to every chip and to
                    // the add button, so they all share the same margin settings.
                    val param = FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The 4 is passed through toPx with this row's context before being used as
                    // the margin.
                    param.marginStart = 4.toPx(root.context)

                    // Chips and the trailing add-reaction control are added only when there is at
                    // least one reaction.
                    if (reactions.isNotEmpty()) {
                        reactions.forEach {
                            reactionFlexLayout.addView(
                                ReactionView(root.context).apply {
                                    setEmoji(it.unicode, it.userIds.count(), item.message.message)
                                }
                                , param
                            )
                        }

                        // The add-reaction control always comes last in the row.
                        reactionFlexLayout.addView(
                            AddReactionView(root.context).apply { setMessage(item.message.message) }
                            , param
                        )
                    }
                }
            }
        }

        /**
         * Touch handler for the combined body text. It forwards touches on links to the movement
         * method and turns a held press elsewhere into a long click on messageContainer, timed by
         * the holder's handler.
         */
        private fun handleMessageTouch(
            binding: ListItemMessageCombinedYouBinding,
            holder: RecyclerView.ViewHolder,
            view: View,
            event: MotionEvent
        ): Boolean {
            // Only DOWN, UP and CANCEL are acted on; every other action falls through and returns
            // false.
            when (event.action) {
                // Maps the touch point to the character under the finger to check whether it lands
                // on a link.
                MotionEvent.ACTION_DOWN -> {
                    // The cast requires the body text to be Spannable when the touch comes in.
                    val text = binding.messageBody.text as Spannable
                    val x = event.x.toInt()
                    val y = event.y.toInt()
                    // The text layout turns pixel coordinates into a line and then a character
                    // offset.
                    val layout = binding.messageBody.layout
                    // Coordinates are truncated to whole pixels before the lookup.
                    val line = layout.getLineForVertical(y)
                    // The offset is the character nearest the x position on that line.
                    val off = layout.getOffsetForHorizontal(line, x.toFloat())
                    // An empty start and end range at the offset returns every ClickableSpan
                    // covering that character, including those added by Linkify.
                    val links = text.getSpans(off, off, ClickableSpan::class.java)

                    // no link at touch position: press the container and schedule its long click
                    if (links.isEmpty()) {
                        // Pressing the container gives the whole bubble its pressed state, since
                        // the body view itself will not see this gesture.
                        binding.messageContainer.isPressed = true
                        (holder as YourMessageViewHolder).longClickHandler.postDelayed(
                            holder.longClickRunnable,
                            ViewConfiguration.getLongPressTimeout().toLong()
                        )
                        // Returning true consumes DOWN, so the TextView and its link movement
                        // method get no part of this gesture, and the later UP or CANCEL still
                        // reach this listener.
                        return true
                    }
                }

                // Cancelling the posted runnable on UP or CANCEL means a short tap never becomes a
                // long click; the pressed state is cleared either way.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    (holder as YourMessageViewHolder).longClickHandler.removeCallbacks(holder.longClickRunnable)
                    binding.messageContainer.isPressed = false
                }
            }
            // On a link, or after UP or CANCEL, returning false lets the TextView handle the event
            // as it normally would.
            return false
        }

        /**
         * Holder for the combined "you" layout. It keeps the image width limit and the delayed
         * long-click machinery that handleMessageTouch uses.
         */
        private class YourMessageViewHolder(val binding: ListItemMessageCombinedYouBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Read once per holder from workchat_image_bubble_width, in pixels; used both as the
             * body width for image rows and as Glide's size override.
             */
            val maxWidth = binding.root.context.resources.getDimensionPixelSize(R.dimen.workchat_image_bubble_width)
            /**
             * Posts to the main thread, where views may be touched.
             */
            val longClickHandler = Handler(Looper.getMainLooper())
            /**
             * Fires after the long-press timeout. Calling performLongClick on the container runs
             * its OnLongClickListener, which opens the message options.
             */
            val longClickRunnable = Runnable {
                binding.messageContainer.isPressed = true
                binding.messageContainer.performLongClick()
            }

            /**
             * Same spinner placeholder as the plain holder, but the image is sized to the bubble
             * and cached on disk.
             */
            fun loadImage(url: String) {
                val circularProgressDrawable = CircularProgressDrawable(binding.root.context)
                circularProgressDrawable.setColorSchemeColors(
                    ContextCompat.getColor(binding.root.context, R.color.wiw_green),
                    ContextCompat.getColor(binding.root.context, R.color.wiw_green_dark),
                    ContextCompat.getColor(binding.root.context, R.color.wiw_green_light)
                )
                circularProgressDrawable.centerRadius = 30f
                circularProgressDrawable.strokeWidth = 5f
                circularProgressDrawable.start()

                // DiskCacheStrategy.ALL keeps both the source and the resized result; the
                // one-argument override uses maxWidth as both target width and height.
                Glide.with(binding.root.context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(maxWidth)
                    .placeholder(circularProgressDrawable)
                    .error(R.drawable.chat_welcome_dialog_background)
                    .into(binding.messageImage)
            }
        }
    }

    /**
     * Plain-bubble row for other participants' messages, shown with avatar and name. It is
     * registered when the UI-update flag is off.
     */
    private class TheirMessageAdapterDelegate(private val presenter: ChannelDetailPresenter) :
        MessageAdapterDelegate() {
        /**
         * Claims every TheirMessage item, the same class as the combined variant.
         */
        override fun isForViewType(
            items: List<ConversationListItem>,
            position: Int
        ): Boolean = items[position] is ConversationListItem.TheirMessage

        /**
         * Inflates the plain "them" layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return TheirMessageViewHolder(
                ListItemMessageThemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        /**
         * Full rebind of a recycled holder for someone else's message; payloads are not consulted.
         */
        override fun onBindViewHolder(
            dataSet: List<ConversationListItem>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) {
            // The cast holds because isForViewType only accepts TheirMessage.
            val item = dataSet[position] as ConversationListItem.TheirMessage
            (holder as TheirMessageViewHolder).binding.apply {
                // Links in others' bubbles use the app green, unlike the white used in the user's
                // own bubbles.
                messageBody.setLinkTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.wiw_green
                    )
                )
                // A long press on the text opens the options with true.
                messageBody.setOnLongClickListener {
                    presenter.revealMessageOptions(item.message, true)
                    true
                }

                // The author block shows name and avatar together. Without showAuthor the avatar
                // is INVISIBLE, not GONE, so it keeps its space in the layout.
                if (item.showAuthor) {
                    participantName.visibility = View.VISIBLE
                    topSpacer.visibility = View.VISIBLE
                    val name = item.message.participant?.getFullName()
                    // A null or blank full name is shown as "???".
                    if (name == null || name.isBlank()) {
                        participantName.text = "???"
                    } else {
                        participantName.text = name
                    }

                    // The avatar stays visible either way; without a URL a load is still started,
                    // with an empty string.
                    if (item.message.participant?.avatarUrl != null) {
                        holder.binding.avatar.visibility = View.VISIBLE
                        holder.loadAvatar(item.message.participant.avatarUrl)
                    } else {
                        holder.binding.avatar.visibility = View.VISIBLE
                        holder.loadAvatar("")
                    }
                } else {
                    topSpacer.visibility = View.GONE
                    participantName.visibility = View.GONE
                    // INVISIBLE keeps the avatar's space, while the spacer and name are removed.
                    holder.binding.avatar.visibility = View.INVISIBLE
                }

                // Here topSpacer is set visible only after formatDate returns, so if formatting
                // throws, the spacer keeps the state the author check gave it.
                if (item.shouldShowDate()) {
                    try {
                        messageTimestamp.visibility = View.VISIBLE

                        // A missing creation time falls back to the current time of day.
                        val localTime = item.message.message?.dateCreated?.toLocalTime()
                            ?: LocalTime()
                        val dateString = formatDate(localTime)
                        topSpacer.visibility = View.VISIBLE
                        messageTimestamp.text = dateString
                    } catch (t: Throwable) {
                        Timber.e(t, "couldn't format date from message")
                    }

                } else {
                    topSpacer.visibility = View.GONE
                    messageTimestamp.visibility = View.GONE
                }

                // Message includes text
                if (item.message.message?.body.isNullOrBlank()) {
                    // Only the body's own visibility is toggled; this layout has no failed-text
                    // view to reset.
                    messageBody.visibility = View.GONE
                } else {
                    messageBody.text = item.message.message?.body
                    Linkify.addLinks(messageBody, Linkify.ALL)

                    // Link taps go to presenter.onLinkClicked, whose result tells the library
                    // whether the click was handled.
                    messageBody.movementMethod =
                        BetterLinkMovementMethod.newInstance().setOnLinkClickListener { _, url ->
                            return@setOnLinkClickListener presenter.onLinkClicked(
                                url,
                                (holder as TheirMessageViewHolder).binding.root.context
                            )
                        }
                    messageBody.visibility = View.VISIBLE
                }

                // Message includes attachments
                if (item?.message?.message?.attributes?.has("thumbnail") == true) {
                    // The thumbnail URL is required once the key exists, because it is passed to
                    // loadImage with !!.
                    val thumbUrl = item?.message?.message?.attributes?.getString("thumbnail")
                    // The full-screen URL prefers "fullsize" and otherwise reuses the thumbnail.
                    val fullUrl = if (item.message.message?.attributes?.has("fullsize") == true) {
                        item.message.message?.attributes?.getString("fullsize")
                    } else {
                        thumbUrl
                    }

                    // The image and its container are both shown, mirroring the else branch that
                    // hides both.
                    holder.binding.messageImage.visibility = View.VISIBLE
                    holder.binding.messageImageContainer.visibility = View.VISIBLE
                    holder.loadImage(thumbUrl!!)

                    // A tap opens ChatImageActivity with the full-size URL.
                    holder.binding.messageImage.setOnClickListener {
                        Timber.v("showing [" + thumbUrl + "] fullscreen")
                        (holder as TheirMessageViewHolder).binding.root.context.startActivity(
                            ChatImageActivity.newIntent(root.context, fullUrl!!)
                        )
                    }

                    // A long press on the image opens the options with false.
                    holder.binding.messageImage.setOnLongClickListener {
                        presenter.revealMessageOptions(item.message, false)
                        true
                    }
                } else {
                    holder.binding.messageImage.visibility = View.GONE
                    holder.binding.messageImageContainer.visibility = View.GONE
                }

                // Unlike the user's own rows, receipts here are not limited to the last row; any
                // group message row may show them.
                if (item.isOneOnOne) {
                    // No read receipt for 1:1 conversations
                } else {
                    // In group chats a non-null readBy shows the receipt; otherwise its text is
                    // cleared and the view hidden.
                    if (item.readBy != null) {
                        Timber.d("WC: Message read by - ${item.readBy}")

                        holder.binding.readReceipt.visibility = View.VISIBLE
                        // More than three readers gives the count string; otherwise the names are
                        // listed.
                        if (item.readBy?.size!! > 3) {
                            val count = item.readBy?.size!!
                            holder.binding.readReceipt.text =
                                holder.binding.root.context.getString(
                                    R.string.message_delivery_read_by_count,
                                    count
                                )
                        } else {
                            // Names are sorted by firstNameLastInitial and joined with ", "; an
                            // empty list gives an empty name string.
                            val readBy = item.readBy?.sortedBy { it.firstNameLastInitial }
                                ?.joinToString(transform = { it.firstNameLastInitial })

                            holder.binding.readReceipt.text =
                                holder.binding.root.context.getString(
                                    R.string.message_delivery_read_by,
                                    readBy
                                )
                        }
                    } else {
                        holder.binding.readReceipt.text = null
                        holder.binding.readReceipt.visibility = View.GONE
                    }
                }

                // Same reaction rebuild as the user's rows: clear, then add one chip per reaction
                // and a trailing add control.
                if (presenter.isEmojiReactionsEnabled() && item.message.message != null) {
                    val reactions = item.message.message!!.getReactions()

                    reactionFlexLayout.setIsPresent(reactions.isNotEmpty())

                    // Removing the old views keeps a recycled holder from showing another
                    // message's reactions.
                    reactionFlexLayout.removeAllViews()

                    if (reactions.isNotEmpty()) {
                        reactions.forEach {
                            reactionFlexLayout.addView(
                                ReactionView(root.context).apply {
                                    setEmoji(it.unicode, it.userIds.count(), item.message.message)
                                }
                            )
                        }

                        reactionFlexLayout.addView(
                            AddReactionView(root.context).apply { setMessage(item.message.message) }
                        )
                    }
                }
            }
        }

        /**
         * Holder for the plain "them" layout, loading the avatar and the image with Glide.
         */
        private class TheirMessageViewHolder(val binding: ListItemMessageThemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Loads the avatar cropped to a circle, with ic_avatar_anyone as both placeholder and
             * error image. dontAnimate stops a fade when the image arrives.
             */
            fun loadAvatar(avatarUrl: String) {
                Glide.with(binding.root.context)
                    .load(avatarUrl)
                    // Using now() as the signature bypasses the cache on every load.
                    .signature(ObjectKey(System.currentTimeMillis()))
                    .placeholder(R.drawable.ic_avatar_anyone)
                    .error(R.drawable.ic_avatar_anyone)
                    .dontAnimate()
                    .circleCrop()
                    .into(binding.avatar)
            }

            /**
             * Loads the chat thumbnail with a spinning green placeholder and a fixed error
             * drawable.
             */
            fun loadImage(url: String) {
                val circularProgressDrawable = CircularProgressDrawable(binding.root.context)
                circularProgressDrawable.setColorSchemeColors(
                    ContextCompat.getColor(binding.root.context, R.color.wiw_green),
                    ContextCompat.getColor(binding.root.context, R.color.wiw_green_dark),
                    ContextCompat.getColor(binding.root.context, R.color.wiw_green_light)
                )
                circularProgressDrawable.centerRadius = 30f
                circularProgressDrawable.strokeWidth = 5f
                circularProgressDrawable.start()

                // The placeholder spinner was started above, so it animates until Glide replaces
                // it.
                Glide.with(binding.root.context)
                    .load(url)
                    // Using now() as the signature bypasses the cache on every load.
                    .signature(ObjectKey(System.currentTimeMillis()))
                    .placeholder(circularProgressDrawable)
                    .error(R.drawable.chat_welcome_dialog_background)
                    .into(binding.messageImage)
            }
        }
    }

    /**
     * Combined-bubble row for other participants' messages, registered when the UI-update flag is
     * on. Like the user's combined row, the whole messageContainer takes clicks and long clicks.
     */
    private class TheirMessageCombinedAdapterDelegate(private val presenter: ChannelDetailPresenter) :
        MessageAdapterDelegate() {
        /**
         * Claims every TheirMessage item, the same class as the plain variant.
         */
        override fun isForViewType(
            items: List<ConversationListItem>,
            position: Int
        ): Boolean = items[position] is ConversationListItem.TheirMessage

        /**
         * Inflates the combined "them" layout into this delegate's own TheirMessageViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return TheirMessageViewHolder(
                ListItemMessageCombinedThemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        /**
         * Full rebind of a recycled combined holder. Avatar reloads are skipped when the view's
         * tag already holds the same URL.
         */
        override fun onBindViewHolder(
            dataSet: List<ConversationListItem>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) {
            // The cast holds because isForViewType only accepts TheirMessage.
            val item = dataSet[position] as ConversationListItem.TheirMessage
            (holder as TheirMessageViewHolder).binding.apply {
                // Worked out once and reused for the text and image branches.
                val isMessageTextAvailable = !item.message.message?.body.isNullOrBlank()
                val isMessageImageAvailable = item?.message?.message?.attributes?.has("thumbnail") == true
                // A long press anywhere on the bubble opens the options with true, whether or not
                // the message has text.
                messageContainer.setOnLongClickListener {
                    presenter.revealMessageOptions(item.message, true)
                    true
                }

                // Same author rule as the plain "them" row: "???" for a missing name and an avatar
                // that stays visible.
                if (item.showAuthor) {
                    participantName.visibility = View.VISIBLE
                    topSpacer.visibility = View.VISIBLE
                    val name = item.message.participant?.getFullName()
                    if (name == null || name.isBlank()) {
                        participantName.text = "???"
                    } else {
                        participantName.text = name
                    }

                    // The avatar view's tag records which URL it last loaded. Rebinding a holder
                    // that already shows this URL skips the Glide request, and the tag is updated
                    // after each new load.
                    if (item.message.participant?.avatarUrl != null) {
                        holder.binding.avatar.visibility = View.VISIBLE
                        if (holder.binding.avatar.tag != item.message.participant.avatarUrl) {
                            holder.loadAvatar(item.message.participant.avatarUrl)
                            holder.binding.avatar.tag = item.message.participant.avatarUrl
                        }
                    } else {
                        // Without a URL the empty string is loaded every time and stored as the
                        // tag, so a later real URL differs from the tag and triggers a load.
                        holder.binding.avatar.visibility = View.VISIBLE
                        holder.loadAvatar("")
                        holder.binding.avatar.tag = ""
                    }
                } else {
                    topSpacer.visibility = View.GONE
                    participantName.visibility = View.GONE
                    // INVISIBLE keeps the avatar's space, while the spacer and name are removed.
                    holder.binding.avatar.visibility = View.INVISIBLE
                }

                // topSpacer is set visible only after formatDate succeeds; if formatting throws,
                // the author check's spacer state remains.
                if (item.shouldShowDate()) {
                    try {
                        messageTimestamp.visibility = View.VISIBLE

                        val localTime = item.message.message?.dateCreated?.toLocalTime()
                            ?: LocalTime()
                        val dateString = formatDate(localTime)
                        topSpacer.visibility = View.VISIBLE
                        messageTimestamp.text = dateString
                    } catch (t: Throwable) {
                        Timber.e(t, "couldn't format date from message")
                    }

                } else {
                    topSpacer.visibility = View.GONE
                    messageTimestamp.visibility = View.GONE
                }

                // Message includes text
                if (!isMessageTextAvailable) {
                    // A text-less message hides the body; its earlier listeners stay on the view
                    // but are not reachable while it is hidden.
                    messageBody.visibility = View.GONE
                } else {
                    // Body text, link detection, link listeners and the touch handler are all
                    // refreshed on each bind.
                    messageBody.text = item.message.message?.body
                    Linkify.addLinks(messageBody, Linkify.ALL)
                    // A long press on a link opens the options, matching a long press on the rest
                    // of the bubble.
                    messageBody.movementMethod =
                        BetterLinkMovementMethod.newInstance().setOnLinkClickListener { _, url ->
                            return@setOnLinkClickListener presenter.onLinkClicked(
                                url,
                                (holder as TheirMessageViewHolder).binding.root.context
                            )
                        }.setOnLinkLongClickListener { _, _ ->
                            presenter.revealMessageOptions(item.message, true)
                            true
                        }
                    // The touch handler delays a long press on non-link text into a long click on
                    // messageContainer.
                    messageBody.setOnTouchListener { view, event ->
                        handleMessageTouch(this, holder, view, event)
                    }
                    messageBody.visibility = View.VISIBLE
                }

                // Message includes attachments
                if (isMessageImageAvailable) {
                    // A missing "thumbnail" string becomes an empty URL.
                    val thumbUrl = item?.message?.message?.attributes?.getString("thumbnail") ?: ""
                    val fullUrl = if (item.message.message?.attributes?.has("fullsize") == true) {
                        item.message.message?.attributes?.getString("fullsize")
                    } else {
                        thumbUrl
                    }
                    // Only messageImage is toggled; this layout has no separate image container.
                    holder.binding.messageImage.visibility = View.VISIBLE
                    holder.loadImage(thumbUrl)
                    // A tap anywhere on the bubble opens the image full screen.
                    messageContainer.setOnClickListener {
                        (holder as TheirMessageViewHolder).binding.root.context.startActivity(
                            ChatImageActivity.newIntent(root.context, fullUrl!!)
                        )
                    }
                    // The caption width is fixed to the image bubble width while an image is
                    // shown.
                    val lp = messageBody.layoutParams
                    lp.width = holder.maxWidth
                    messageBody.layoutParams = lp
                } else {
                    // Back to WRAP_CONTENT with no container click, undoing what a recycled image
                    // row may have left behind.
                    val lp = messageBody.layoutParams
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    messageBody.layoutParams = lp
                    messageContainer.setOnClickListener(null)
                    messageImage.visibility = View.GONE
                }

                // Receipts for others' messages are not tied to the last row; one-on-one chats
                // leave the receipt view untouched.
                if (item.isOneOnOne) {
                    // No read receipt for 1:1 conversations
                } else {
                    // A non-null readBy shows the receipt; otherwise its text is cleared and the
                    // view hidden.
                    if (item.readBy != null) {
                        Timber.d("WC: Message read by - ${item.readBy}")

                        holder.binding.readReceipt.visibility = View.VISIBLE
                        // More than three readers gives the count string; three or fewer list the
                        // sorted names.
                        if (item.readBy?.size!! > 3) {
                            val count = item.readBy?.size!!
                            holder.binding.readReceipt.text =
                                holder.binding.root.context.getString(
                                    R.string.message_delivery_read_by_count,
                                    count
                                )
                        } else {
                            val readBy = item.readBy?.sortedBy { it.firstNameLastInitial }
                                ?.joinToString(transform = { it.firstNameLastInitial })

                            holder.binding.readReceipt.text =
                                holder.binding.root.context.getString(
                                    R.string.message_delivery_read_by,
                                    readBy
                                )
                        }
                    } else {
                        holder.binding.readReceipt.text = null
                        holder.binding.readReceipt.visibility = View.GONE
                    }
                }

                // Reactions are rebuilt only when the feature is on and the message exists.
                if (presenter.isEmojiReactionsEnabled() && item.message.message != null) {
                    val reactions = item.message.message!!.getReactions()

                    reactionFlexLayout.setIsPresent(reactions.isNotEmpty())

                    // Clearing first keeps chips from a previous message off this row.
                    reactionFlexLayout.removeAllViews()

                    if (reactions.isNotEmpty()) {
                        reactions.forEach {
                            // Each chip gets its own LayoutParams with an end margin, so the gap
                            // follows each chip.
                            val param = FlexboxLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // The 4 is passed through toPx with the row's context before being
                            // used as the margin.
                            param.marginEnd = 4.toPx(root.context)

                            reactionFlexLayout.addView(
                                ReactionView(root.context).apply {
                                    setEmoji(it.unicode, it.userIds.count(), item.message.message)
                                }
                                , param
                            )
                        }

                        // The trailing add-reaction control is added with the layout's default
                        // params, so it gets no extra margin.
                        reactionFlexLayout.addView(
                            AddReactionView(root.context).apply { setMessage(item.message.message) }
                        )
                    }
                }
            }
        }

        /**
         * Touch handler for the combined "them" body, the same as the user's combined row: link
         * touches go to the movement method, and a held press elsewhere becomes a delayed long
         * click on messageContainer.
         */
        private fun handleMessageTouch(
            binding: ListItemMessageCombinedThemBinding,
            holder: RecyclerView.ViewHolder,
            view: View,
            event: MotionEvent
        ): Boolean {
            // Only DOWN, UP and CANCEL are acted on; other actions return false.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The cast requires the body text to be Spannable when the touch arrives.
                    val text = binding.messageBody.text as Spannable
                    val x = event.x.toInt()
                    val y = event.y.toInt()
                    val layout = binding.messageBody.layout
                    val line = layout.getLineForVertical(y)
                    val off = layout.getOffsetForHorizontal(line, x.toFloat())
                    // Collects every ClickableSpan covering the character under the finger;
                    // Linkify's spans count.
                    val links = text.getSpans(off, off, ClickableSpan::class.java)

                    // no link at touch position: press the container and schedule its long click
                    if (links.isEmpty()) {
                        // Presses the whole bubble so it shows feedback while the timer runs.
                        binding.messageContainer.isPressed = true
                        (holder as TheirMessageViewHolder).longClickHandler.postDelayed(
                            holder.longClickRunnable,
                            ViewConfiguration.getLongPressTimeout().toLong()
                        )
                        // Consuming DOWN keeps the gesture from the TextView's link handling and
                        // makes sure UP or CANCEL still reach this listener.
                        return true
                    }
                }

                // Lifting or cancelling before the timeout removes the pending long click, so a
                // short tap does nothing beyond the pressed flash.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    (holder as TheirMessageViewHolder).longClickHandler.removeCallbacks(holder.longClickRunnable)
                    binding.messageContainer.isPressed = false
                }
            }
            // Returning false for link touches and gesture ends lets the TextView process them
            // normally.
            return false
        }

        /**
         * Holder for the combined "them" layout: the image width limit, the delayed long-click
         * machinery and Glide loads for the avatar and the image.
         */
        private class TheirMessageViewHolder(val binding: ListItemMessageCombinedThemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * The image bubble width in pixels, used for the caption width and as Glide's size
             * override.
             */
            val maxWidth = binding.root.context.resources.getDimensionPixelSize(R.dimen.workchat_image_bubble_width)
            /**
             * Main-thread handler that posts longClickRunnable and removes it again.
             */
            val longClickHandler = Handler(Looper.getMainLooper())
            /**
             * Runs after the long-press timeout; performLongClick triggers the container's
             * listener, which opens the message options.
             */
            val longClickRunnable = Runnable {
                binding.messageContainer.isPressed = true
                binding.messageContainer.performLongClick()
            }

            /**
             * Keys the cache by the URL itself, so the same URL reuses the cached circle-cropped
             * image and a new URL fetches a new one.
             */
            fun loadAvatar(avatarUrl: String) {
                Glide.with(binding.root.context)
                    .load(avatarUrl)
                    .signature(ObjectKey(avatarUrl))
                    .placeholder(R.drawable.ic_avatar_anyone)
                    .error(R.drawable.ic_avatar_anyone)
                    .dontAnimate()
                    .circleCrop()
                    .into(binding.avatar)
            }

            /**
             * Spinner placeholder while loading, the image sized to maxWidth and cached on disk in
             * both source and resized form.
             */
            fun loadImage(url: String) {
                val circularProgressDrawable = CircularProgressDrawable(binding.root.context)
                circularProgressDrawable.setColorSchemeColors(
                    ContextCompat.getColor(binding.root.context, R.color.wiw_green),
                    ContextCompat.getColor(binding.root.context, R.color.wiw_green_dark),
                    ContextCompat.getColor(binding.root.context, R.color.wiw_green_light)
                )
                circularProgressDrawable.centerRadius = 30f
                circularProgressDrawable.strokeWidth = 5f
                circularProgressDrawable.start()

                // The one-argument override passes maxWidth as both target width and height.
                Glide.with(binding.root.context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(maxWidth)
                    .placeholder(circularProgressDrawable)
                    .error(R.drawable.chat_welcome_dialog_background)
                    .into(binding.messageImage)
            }
        }
    }

    /**
     * Row for the date separators between messages; it is registered whatever the UI-update flag
     * is.
     */
    private class DateHeaderAdapterDelegate :
        AdapterDelegate<List<ConversationListItem>>() {
        /**
         * Claims only DateHeader items.
         */
        override fun isForViewType(
            items: List<ConversationListItem>,
            position: Int
        ): Boolean = items[position] is ConversationListItem.DateHeader

        /**
         * Inflates the date header layout with attachToParent false.
         */
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return DateHeaderViewHolder(
                ListItemMessageDateBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        /**
         * Binds only the header label; payloads are not consulted.
         */
        override fun onBindViewHolder(
            dataSet: List<ConversationListItem>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
        ) {
            // The cast holds because isForViewType only accepts DateHeader.
            val item = dataSet[position] as ConversationListItem.DateHeader
            with((holder as DateHeaderViewHolder).binding) {
                // The header date is converted with toDate and formatted by
                // DateHeaderMessageFormat using the row's context.
                headerLabel.text = DateHeaderMessageFormat(root.context).format(item.date.toDate())
            }
        }

        /**
         * Only holds the binding; all work is done in onBindViewHolder.
         */
        private class DateHeaderViewHolder(val binding: ListItemMessageDateBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
