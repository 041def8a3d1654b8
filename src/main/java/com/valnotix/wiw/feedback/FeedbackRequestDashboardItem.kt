/*
 * Dashboard banner that, when tapped, logs a product-feedback selection with the dashboard as
 * source and opens the feedback form dialog; it shows no data, so setData ignores its argument.
 */
package com.valnotix.wiw.feedback

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.ProductFeedbackValues
import com.valnotix.wiw.ui.dashboard.DashboardItem

class FeedbackRequestDashboardItem(
    private val analyticsDispatcher: AnalyticsDispatcher,
    context: Context
) : DashboardItem<Any?>(context) {

    init {
        inflate(context, R.layout.dash_item_feedback_banner, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is set again on every attach, replacing the earlier one, and the dialog
        // goes through the host activity's support fragment manager under the tag feedback.
        setOnClickListener {
            analyticsDispatcher.trackProductFeedbackSelect(ProductFeedbackValues.ProductFeedbackSourceValues.Dashboard)
            FeedbackFormDialogFragment.FragmentBuilder().build()
                .show((context as AppCompatActivity).supportFragmentManager, "feedback")
        }
    }

    override fun setData(data: Any?) {
        // no-op
    }
}
