/*
 * Dismisses a dialog fragment only while it is attached, and logs an IllegalStateException from
 * dismiss instead of letting it crash.
 */
package com.valnotix.wiw.util

import androidx.fragment.app.DialogFragment
import timber.log.Timber

fun DialogFragment.safeDismiss() {
    try {
        if (isAdded) {
            dismiss()
        }
    } catch (ex: IllegalStateException) {
        Timber.d("Fragment is already dismissed: ${ex.message}")
    }
}
