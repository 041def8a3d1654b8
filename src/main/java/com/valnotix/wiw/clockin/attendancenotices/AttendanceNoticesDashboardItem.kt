/*
 * A dashboard tile that inflates the shared count layout into itself. Once attached, it shows the
 * attendance notices label and opens the attendance notices screen when tapped. setCount fills in
 * the number, and setData ignores its input.
 */
package com.valnotix.wiw.clockin.attendancenotices

import android.content.Context
import android.view.LayoutInflater
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.DashItemCountBinding
import com.valnotix.wiw.ui.dashboard.CountableDashboardItem

class AttendanceNoticesDashboardItem(context: Context) : CountableDashboardItem<Any>(context) {

    private val binding = DashItemCountBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.label.text = context.getString(R.string.attendance_notices)
        setOnClickListener {
            context.startActivity(
                AttendanceNoticesActivity.IntentBuilder(context).build()
            )
        }
    }

    override fun setData(data: Any) {
        // no-op
    }

    override fun setCount(count: Int) {
        // Counts up to 99 show as digits, so 42 shows "42". Any count of 100 or more, such as 150,
        // shows the overflow string instead.
        if (count <= 99) {
            binding.count.text = count.toString()
        } else {
            binding.count.text = context.getString(R.string.alert_card_number_overflow)
        }
    }

}
