/*
 * Shows one emoji reaction chip with its count for a message, selected when the current user has
 * left that reaction. A tap posts an EmojiPickedEvent to SharedEventFlow. A long press posts a
 * ShowReactionsBottomSheetEvent for the matching reaction. currentUser is injected in init before
 * inflation. setEmoji must run before any tap or long press, because emoji and message are
 * lateinit.
 */
package com.valnotix.wiw.workchat.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.chat.MessageEntity
import com.valnotix.wiw.databinding.ViewReactionBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.util.getEmoji
import com.cynovio.core.model.User
import javax.inject.Inject

class ReactionView : LinearLayout {
    private lateinit var binding: ViewReactionBinding

    private lateinit var emoji: String

    private lateinit var message: MessageEntity

    /**
     * Lets a tap send only one event. Later taps are ignored until setEmoji rebinds the view and
     * resets the flag.
     */
    private var isClicked: Boolean = false

    @Inject
    lateinit var currentUser: User;

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // Injects before anything reads currentUser, which setEmoji and the click handler both
        // use.
        Injector.getUserComponent().inject(this)
        binding = ViewReactionBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.setOnClickListener {
            if (!isClicked) {
                SharedEventFlow.sendEvent(
                    EmojiPickedEvent(
                        message,
                        emoji.getEmoji(),
                        currentUser.id
                    )
                )

                isClicked = true
            }
        }
        binding.root.setOnLongClickListener {
            // Matches the stored emoji string against each reaction's unicode. If nothing matches,
            // no event is sent, but returning true still consumes the long press.
            this@ReactionView.message.getReactions().firstOrNull() { it.unicode == emoji }
                ?.let { reaction ->
                    SharedEventFlow.sendEvent(
                        ShowReactionsBottomSheetEvent(
                            this@ReactionView.message,
                            reaction
                        )
                    )
                }
            true
        }
    }

    fun setEmoji(emoji: String, count: Int, message: MessageEntity) {
        this.isClicked = false
        this.emoji = emoji
        this.message = message
        // The raw emoji string is kept for matching, and its getEmoji form is used for display and
        // for the tap event.
        binding.emoji.text = emoji.getEmoji()
        binding.count.text = count.toString()
        binding.root.isSelected = message.hasUserLeftReaction(emoji, currentUser.id)
    }
}
