/*
 * Wraps a list of scheduled breaks so it can travel as one Parcelable.
 */
package com.valnotix.wiw.data.shifts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScheduledBreaksListVM(
    val breaks: List<ScheduledBreakVM>
) : Parcelable
