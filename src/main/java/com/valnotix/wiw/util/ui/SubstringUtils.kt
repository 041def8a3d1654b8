/*
 * Builds a Spannable in which one substring of a string is set in a semibold font, using a
 * TypefaceSpan from API 28 and a StyleSpan below it.
 */
package com.valnotix.wiw.util.ui

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import androidx.core.content.res.ResourcesCompat
import com.valnotix.wiw.R

fun String.boldSubstring(context: Context, substring: String): Spannable {
    // Only the first occurrence of substring is styled.
    val indexBegin: Int = indexOf(substring)
    val indexEnd: Int = indexBegin + substring.length
    // The semibold font gets the BOLD style; below API 28 only that style reaches the text, as a
    // StyleSpan, not the font itself.
    val semiboldTF: Typeface = Typeface.create(
        ResourcesCompat.getFont(context, R.font.source_sans_pro_semibold),
        Typeface.BOLD
    )
    val spannableString: Spannable = SpannableString(this)
    spannableString.setSpan(
        semiboldTF.getTypefaceSpan(),
        indexBegin,
        indexEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableString
}

/**
 * The TypefaceSpan(Typeface) constructor exists from API 28, so it is kept in one annotated
 * function. Below API 28 the typeface's style is applied with a StyleSpan instead.
 */
fun Typeface.getTypefaceSpan(): MetricAffectingSpan =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) typefaceSpanCompatV28(this) else StyleSpan(style)

/**
 * TargetApi silences the lint check for the API 28 constructor; getTypefaceSpan is the only caller
 * and checks the SDK level first.
 */
@TargetApi(Build.VERSION_CODES.P)
private fun typefaceSpanCompatV28(typeface: Typeface): TypefaceSpan = TypefaceSpan(typeface)
