/*
 * A dashboard card with no data that opens the employee activity list screen when tapped.
 */
package com.valnotix.wiw.ui.dashboard.cards

import android.content.Context
import android.content.Intent
import android.util.AttributeSet

import com.valnotix.wiw.R
import com.valnotix.wiw.clockin.EmployeeActivityListActivity
import com.valnotix.wiw.ui.dashboard.DashboardItem

class EmployeeActivityDashItem @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : DashboardItem<Any?>(context) {
    init {
        // With this card passed as root, inflate returns the card itself, so the listener covers
        // the whole card and not only the inflated child.
        inflate(context, R.layout.dash_item_employee_activity, this)
            .setOnClickListener {
                context.startActivity(Intent(context, EmployeeActivityListActivity::class.java))
            }
    }

    override fun setData(data: Any?) = Unit
}
