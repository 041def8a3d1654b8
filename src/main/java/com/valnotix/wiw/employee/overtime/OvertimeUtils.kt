/*
 * Turns projected impact amounts into short chip labels and fills three hour TextViews for a
 * conflict. Both chip builders share one internal routine that picks a label from whether there
 * are new hours over the maximum and whether overtime may be shown. The expanded form puts the
 * hour figures into the label, while the contracted form uses a fixed label. All hour values pass
 * through formatHours, which gives at most two decimals.
 */
package com.valnotix.wiw.employee.overtime

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import com.valnotix.wiw.R
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import java.math.RoundingMode
import java.text.DecimalFormat

class OvertimeUtils {

    /**
     * Prints up to two decimals, rounded half-up, with no trailing zeros, so 3.0 becomes "3" and
     * 1.236 becomes "1.24".
     */
    private val decimalFormatter: DecimalFormat =
        DecimalFormat("0.##").apply {
            roundingMode = RoundingMode.HALF_UP
            maximumFractionDigits = 2
            minimumFractionDigits = 0
        }

    /**
     * The result depends only on decimalFormatter, for example 7.125 becomes "7.13".
     */
    fun formatHours(hours: Double): String =
        decimalFormatter.format(hours * 4.0 / 4.0)

    fun buildExpandedOvertimeChipString(
        resources: Resources,
        impacts: ImpactAmounts?,
        otIsVisible: Boolean
    ): String? = buildOvertimeChipStringInternal(
        resources = resources,
        impacts = impacts,
        otIsVisible = otIsVisible,
        showExpandedView = true
    )

    fun buildContractedOvertimeChipString(
        resources: Resources,
        impacts: ImpactAmounts?,
        otIsVisible: Boolean
    ): String? = buildOvertimeChipStringInternal(
        resources = resources,
        impacts = impacts,
        otIsVisible = otIsVisible,
        showExpandedView = false
    )

    private fun buildOvertimeChipStringInternal(
        resources: Resources,
        impacts: ImpactAmounts?,
        otIsVisible: Boolean,
        showExpandedView: Boolean
    ): String? {
        // With no impacts there is no chip at all.
        impacts ?: return null

        val hoursOverMax = impacts.maxHours.newProjectedHoursOverMax
        val hasNewHoursOverMax =
            impacts.hasNewHoursOverMax()
        // The overtime figure sums new regular and DDOT hours, so 1.5 and 0.25 give "1.75".
        val hours = formatHours(
            impacts.overtime.newROT + impacts.overtime.newDDOT
        )
        // Overtime counts only when the caller allows it to be visible and impacts reports new
        // overtime.
        val shouldShowOt = otIsVisible && impacts.hasNewOvertime()

        // The order sets priority: combined first, then over-max alone, then overtime alone, and
        // null when neither applies.
        return when {
            hasNewHoursOverMax && shouldShowOt -> {
                if (showExpandedView) {
                    resources.getString(
                        R.string.overtime_chip_plus_hrs_combined,
                        formatHours(hoursOverMax),
                        hours
                    )
                } else {
                    resources.getString(R.string.overtime_chip_combined)
                }
            }

            hasNewHoursOverMax -> {
                if (showExpandedView) {
                    resources.getString(
                        R.string.overtime_chip_plus_max,
                        formatHours(hoursOverMax)
                    )
                } else {
                    resources.getString(R.string.overtime_chip_max)
                }
            }

            shouldShowOt -> {
                if (showExpandedView) {
                    resources.getString(
                        R.string.overtime_chip_plus_ot,
                        hours
                    )
                } else {
                    resources.getString(R.string.overtime_chip_ot)
                }
            }

            else -> null
        }
    }

    /**
     * Does nothing when the conflict has no impacts. Views that fail their check are only set to
     * GONE and are never made visible again, so a reused view stays hidden.
     */
    fun fillOvertimeTextViews(
        resources: Resources,
        conflictViewModel: ConflictViewModel,
        hoursOverMax: TextView,
        hoursOT: TextView,
        hoursDoubleOT: TextView
    ) {
        conflictViewModel.impacts?.let { impacts ->
            val newProjectedHoursOverMax = impacts.maxHours.newProjectedHoursOverMax
            val totalProjectedHoursOverMax = impacts.maxHours.totalProjectedHoursOverMax
            val newHoursOT = impacts.overtime.newROT
            val totalROT = impacts.overtime.totalROT
            val newDDOT = impacts.overtime.newDDOT
            val totalDDOT = impacts.overtime.totalDDOT
            // Both the new and total amounts must be positive for a line to show, which also keeps
            // "0 of 0" style text from appearing.
            val hasNewProjectedOvertimeHoursOverMaxHours =
                newProjectedHoursOverMax > 0.0 && totalProjectedHoursOverMax > 0.0
            // The overtime lines, unlike the over-max line, also require otIsVisible.
            val hasNewHoursOT =
                conflictViewModel.otIsVisible
                        && newHoursOT > 0.0 && totalROT > 0.0
            val hasNewDoubleOvertimeHoursHours =
                conflictViewModel.otIsVisible
                        && newDDOT > 0.0 && totalDDOT > 0.0

            if (hasNewProjectedOvertimeHoursOverMaxHours) {
                hoursOverMax.text =
                    resources.getString(
                        R.string.hours_over_max_and_total,
                        formatHours(newProjectedHoursOverMax),
                        formatHours(totalProjectedHoursOverMax)
                    )
            } else {
                hoursOverMax.visibility = View.GONE
            }

            if (hasNewHoursOT) {
                hoursOT.text =
                    resources.getString(
                        R.string.hours_ot_and_total,
                        formatHours(
                            newHoursOT
                        ),
                        formatHours(
                            totalROT
                        )
                    )
            } else {
                hoursOT.visibility = View.GONE
            }

            if (hasNewDoubleOvertimeHoursHours) {
                hoursDoubleOT.text =
                    resources.getString(
                        R.string.hours_double_ot_and_total,
                        formatHours(
                            newDDOT
                        ),
                        formatHours(
                            totalDDOT
                        )
                    )
            } else {
                hoursDoubleOT.visibility = View.GONE
            }
        }
    }

}
