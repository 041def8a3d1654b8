/*
 * Performs the same mapping as TextFromEventMapper13: a text-change event becomes the view's text
 * as a String.
 */
package com.valnotix.wiw.shift.create

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent

import io.reactivex.functions.Function

object TextFromEventMapper16 : Function<TextViewAfterTextChangeEvent, String> {
    override fun apply(event: TextViewAfterTextChangeEvent) = event.view().text.toString()
}
