/*
 * Swipe-to-refresh container that, when built from XML with attributes, colors its spinner arrow
 * with the app's primary color and its spinner background with the secondary color.
 */
package com.valnotix.wiw.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valnotix.wiw.R

class ThemeAwareSwipeRefreshLayout : SwipeRefreshLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(
            context,
            attrs
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        setColorSchemeResources(R.color.colorPrimary)
        setProgressBackgroundColorSchemeColor(ContextCompat.getColor(context, R.color.colorSecondary))
    }
}
