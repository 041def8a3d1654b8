/*
 * Dashboard card that prompts a payroll employee to finish onboarding. Its binding is inflated
 * without a parent and added as a child when the item is created. setData shows the card only for
 * an employee whose onboarded flag is exactly false; otherwise it reports over the shared event
 * flow that the card has no content. Tapping the payroll view emits a payroll-onboarding click
 * event.
 */
package com.valnotix.wiw.attendance.paystubs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.DashItemNewHireOnboardingBinding
import com.valnotix.wiw.ui.dashboard.DashboardContract
import com.valnotix.wiw.ui.dashboard.DashboardItem
import com.valnotix.wiw.ui.dashboard.model.DashboardModel

class NewHireOnboardingDashItem(context: Context) : DashboardItem<Any?>(context) {
    private val binding = DashItemNewHireOnboardingBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }
    
    override fun setData(data: Any?) {
        // The unchecked cast requires the dashboard to pass a DashboardModel; any other value, or
        // null, throws.
        val dashboardModel = data as DashboardModel
        val payrollEmployeeVM = dashboardModel.payrollEmployeeVM

        // Hide the card when there is no employee or the employee is already onboarded
        if (payrollEmployeeVM?.isOnboarded != false) {
            SharedEventFlow.sendEvent(DashboardContract.CardHasNoContentEvent(22))
            return
        }

        binding.rootCardOnboarding.visibility = View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.payroll.setOnClickListener { SharedEventFlow.sendEvent(DashboardContract.PayrollOnboardingClickedEvent()) }
    }
}
