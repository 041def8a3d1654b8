/*
 * Runs the supplied callback when the number-of-shifts field gets a search, next or done action or
 * a back or enter key.
 */
package com.valnotix.wiw.shift.create

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class NumShiftsEditorActionListener(
    private val numShiftsFocusChange: () -> Unit,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // IME actions pass no key event; hardware keys come with an event
        if (actionId == EditorInfo.IME_ACTION_SEARCH
            || actionId == EditorInfo.IME_ACTION_NEXT
            || actionId == EditorInfo.IME_ACTION_DONE
            || event?.keyCode == KeyEvent.KEYCODE_BACK
            || event?.keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            numShiftsFocusChange()
            // Returning true consumes the event; any other action returns false so the system
            // handles it.
            return true
        }
        return false
    }
}
