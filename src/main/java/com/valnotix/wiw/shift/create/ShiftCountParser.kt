/*
 * Turns a text-change event into an Int; text that isn't a valid integer throws
 * NumberFormatException.
 */
package com.valnotix.wiw.shift.create

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent

import io.reactivex.functions.Function

object ShiftCountParser : Function<TextViewAfterTextChangeEvent, Int> {
    override fun apply(t: TextViewAfterTextChangeEvent): Int =
        Integer.parseInt(t.view().text.toString())
}
