/*
 * Runs the supplied callback each time the view loses focus; gaining focus does nothing.
 */
package com.valnotix.wiw.shift.create

import android.view.View

class NumShiftsFocusChangeListener(
    private val numShiftsFocusChange: () -> Unit,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) numShiftsFocusChange()
    }
}
