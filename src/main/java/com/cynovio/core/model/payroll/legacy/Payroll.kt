package com.cynovio.core.model.payroll.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * A pay period as the older timesheet screens use it: its dates and whether it is closed or
 * finalized.
 */
@Deprecated("")
@Parcelize
data class Payroll(
    val id: Long,
    val startDate: DateTime,
    val endDate: DateTime,
    val isFinalized: Boolean,
    val isClosed: Boolean
) : Parcelable
