/*
 * TextView link helpers: one rebuilds existing URL spans so they draw without an underline and can
 * be bold, and one turns regex matches into links to a fixed URL.
 */
package com.valnotix.wiw.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.TextView
import java.util.regex.Pattern

fun TextView.removeLinksUnderline(makeLinkTextBold: Boolean? = false ) {
    // Works on a copy of the current text and then assigns it back, so spans the text already had
    // are kept.
    val spannableString = SpannableString(text)
    val spans = spannableString.getSpans(
        0, spannableString.length,
        URLSpan::class.java
    )
    spans.forEach { span ->
        val link = span.url

        // The replacement span covers the same range with the same URL. Only its drawing differs,
        // with the underline turned off after the default style is applied.
        spannableString.setSpan(
            object : URLSpan(link) {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            spannableString.getSpanStart(span),
            spannableString.getSpanEnd(span),
            0
        )
        // The flag is nullable, and null is treated the same as false.
        if (makeLinkTextBold == true) {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                spannableString.getSpanStart(span),
                spannableString.getSpanEnd(span),
                0
            )
        }
    }
    text = spannableString
}

fun TextView.addLink(patternToMatch: String, link: String) {
    val pattern = Pattern.compile(patternToMatch)
    // With no match filter, every match of the pattern becomes a link. The transform filter makes
    // each one point to the same link, whatever text matched.
    Linkify.addLinks(this, pattern, null, null, Linkify.TransformFilter { _, _ -> link })
}
