/*
 * Maps a text-change event to the view's current text, returned as an immutable String.
 */
package com.valnotix.wiw.shift.create

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent

import io.reactivex.functions.Function

object TextFromEventMapper13 : Function<TextViewAfterTextChangeEvent, String> {
    override fun apply(event: TextViewAfterTextChangeEvent) = event.view().text.toString()
}
