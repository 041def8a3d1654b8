/*
 * Dashboard card showing a count of open-shift requests; once attached to a window it sets its
 * label and, when tapped, starts the requests list built to show open-shift requests. The number
 * arrives only through setCount, since setData ignores its payload.
 */
package com.valnotix.wiw.scheduler.schedule.openshifts

import android.content.Context
import android.view.LayoutInflater
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.DashItemCountBinding
import com.valnotix.wiw.requests.list.RequestsListFragment
import com.valnotix.wiw.ui.dashboard.CountableDashboardItem

class OpenShiftRequestsDashItem(context : Context) : CountableDashboardItem<Void>(context) {

  /**
   * Inflated with attachToParent true, so the card itself hosts the layout as soon as it is
   * constructed.
   */
  private val binding = DashItemCountBinding.inflate(LayoutInflater.from(context), this, true)

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    binding.label.text = context.getString(R.string.profile_openshift_requests)
    // Set on every attach, and each call replaces the previous listener instead of adding one.
    setOnClickListener {
      context.startActivity(
          RequestsListFragment.RequestsListIntentBuilder(context, "dashboard", "openShiftRequestsCard")
              .showOpenShiftRequests()
              .build()
      )
    }
  }

  override fun setCount(count: Int) {
    binding.count.text = count.toString()
  }

  /**
   * The Void type parameter means there is no data to show.
   */
  override fun setData(data: Void) {}
}
