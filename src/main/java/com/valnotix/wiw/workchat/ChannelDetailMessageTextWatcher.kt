/*
 * Keeps the send button enabled only while the input holds non-blank text. When the presenter
 * allows typing indicators, each such edit also signals typing.
 */
package com.valnotix.wiw.workchat

import android.text.Editable
import android.text.TextWatcher
import com.valnotix.wiw.workchat.ui.WorkChatMessageInput

internal class ChannelDetailMessageTextWatcher(
    private val input: WorkChatMessageInput,
    private val fragment: ChannelDetailFragment
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        input.getSendButton().isEnabled = !s.isNullOrBlank()
        if (fragment.presenter.isTypingIndicatorEnabled()) {
            // Blank or null text sends no typing signal, so clearing the field does not report
            // typing.
            if (s != null && !s.isBlank()) {
                fragment.presenter.sendTypingIndicatorSignal()
            }
        }
    }
}
