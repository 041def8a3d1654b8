/*
 * Declares a dashboard item, optionally given view attributes, that must show the on-demand pay
 * value passed to setValue.
 */
package com.valnotix.wiw.ui.dashboard

import android.content.Context
import android.util.AttributeSet

import com.valnotix.wiw.ondemandpay.OnDemandPayVM

abstract class OnDemandPayDashboardItem<T>(context: Context, attr: AttributeSet? = null) :
        DashboardItem<T>(context, attr) {
    abstract fun setValue(amount: OnDemandPayVM)
}
