/*
 * Maps each UpdatedType value to its localized label from string resources. The when has no else
 * branch, so a new enum constant without a branch fails to compile.
 */
package com.valnotix.wiw.util

import android.content.Context
import com.valnotix.wiw.R
import com.cynovio.core.model.attendance.UpdatedType

fun UpdatedType.toLocalizedString(context: Context): String {
    return when (this) {
        UpdatedType.SCHEDULE -> context.getString(R.string.schedule)
        UpdatedType.JOB_SITE -> context.getString(R.string.job_site)
        UpdatedType.POSITION -> context.getString(R.string.position)
        UpdatedType.IN -> context.getString(R.string.in_time)
        UpdatedType.OUT -> context.getString(R.string.out_time)
    }
}
