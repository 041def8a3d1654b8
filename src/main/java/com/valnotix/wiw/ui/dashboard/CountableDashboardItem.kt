package com.valnotix.wiw.ui.dashboard

import android.content.Context

/**
 * Abstract [DashboardItem] that has a setCount method to update with new data
 *
 */
abstract class CountableDashboardItem<T>(
    context: Context
) : DashboardItem<T>(context, null) {
    /**
     * Updates the shown count. Items are built with a null AttributeSet, so they are created in
     * code.
     */
    abstract fun setCount(count: Int)
}
