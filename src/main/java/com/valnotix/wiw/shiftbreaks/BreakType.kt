package com.valnotix.wiw.shiftbreaks

import android.content.Context
import androidx.annotation.StringRes
import com.valnotix.wiw.R

/**
 * Describes the kind of break associated with a shift.
 *
 * This is used to display the break type on the UI, based on the paid status
 * of the break.
 */
enum class BreakType(@StringRes private val stringResId: Int,
                     val isPaid: Boolean) {
    UNPAID_MEAL_BREAK(R.string.unpaid_meal_break, false),
    PAID_REST_BREAK(R.string.paid_rest_break, true);

    /**
     * Returns the localized display name for this type of break.
     */
    fun getDisplayName(context: Context): String = context.getString(stringResId)

    companion object {
        // Paid status alone picks the type: paid maps to the rest break and unpaid to the meal
        // break, so there is no paid meal or unpaid rest type.
        fun fromPaidStatus(isPaid: Boolean): BreakType = if (isPaid) {
            PAID_REST_BREAK
        } else {
            UNPAID_MEAL_BREAK
        }
    }
}
