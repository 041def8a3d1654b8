package com.valnotix.wiw.ui.dashboard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Abstract [FrameLayout] that has a setData method to update with new data
 *
 */
abstract class DashboardItem<T>(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    /**
     * Subclasses render the given data; it may be called again whenever new data arrives.
     */
    abstract fun setData(data: T)
}
