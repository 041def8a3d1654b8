/*
 * Rx filter that passes a text-change event only when the view's text contains non-whitespace
 * characters.
 */
package com.valnotix.wiw.shift.create

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent

import io.reactivex.functions.Predicate

object NonBlankTextPredicate : Predicate<TextViewAfterTextChangeEvent> {
    override fun test(it: TextViewAfterTextChangeEvent): Boolean =
        it.view().text.isNotBlank()
}
