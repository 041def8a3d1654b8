/*
 * Dashboard card counting open shifts; when tapped, it opens the scheduler on its open-shifts
 * view. setData derives the count from the shift list: with isSmah it sums every shift's
 * instances, otherwise it counts list entries, and values above 99 are shown as an overflow
 * string. setCount writes the raw number with no cap, so whichever of the two is called decides
 * whether the cap applies.
 */
package com.valnotix.wiw.scheduler.schedule.openshifts

import android.content.Context
import android.view.LayoutInflater
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.values.SchedulerValues
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.DashItemCountBinding
import com.valnotix.wiw.scheduler.schedule.SchedulerIntent
import com.valnotix.wiw.ui.dashboard.CountableDashboardItem

class OpenShiftsDashItem(context: Context, val isSmah: Boolean) :
    CountableDashboardItem<List<ShiftViewModel>>(context) {

  private val binding = DashItemCountBinding.inflate(LayoutInflater.from(context), this, true)

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    binding.label.text = context.getString(R.string.open_shift_card_text)
    setOnClickListener {
      context.startActivity(
          SchedulerIntent(
                  context,
                  "dashboard",
                  "openShiftsCard",
                  SchedulerValues.SchedulerSourceValues.DashItemOpenShift.value)
              .showOpenShifts()
              .build())
    }
  }

  override fun setData(data: List<ShiftViewModel>) {
    // For example, two shifts with 3 and 4 instances give 7 when isSmah is true, but 2 otherwise.
    val count = if (isSmah) data.asSequence().map { it.instances }.sum() else data.size
    // Counts above 99 show the overflow label instead of the number
    binding.count.text =
        if (count <= 99) count.toString()
        else context.getString(R.string.alert_card_number_overflow)
  }

  override fun setCount(count: Int) {
    binding.count.text = count.toString()
  }
}
