/*
 * Fragment helpers: one finds the visible child of the primary navigation fragment, and one resets
 * the nearest ClockInBottomSheet that contains a fragment's view.
 */
package com.valnotix.wiw.util

import android.view.ViewParent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.valnotix.wiw.clockin.ClockInBottomSheet

fun FragmentManager.getCurrentNavigationFragment(): Fragment? =
    primaryNavigationFragment?.childFragmentManager?.fragments?.first()

fun Fragment.resetClockInBottomSheet() {
    if (!isAdded || view == null) {
        return
    }

    // Walks up the view parents and resets only the nearest ClockInBottomSheet ancestor.
    var parent: ViewParent? = this.view?.parent
    while (parent != null) {
        if (parent is ClockInBottomSheet) {
            parent.resetToInitialStateAndRefresh()
            break
        }
        parent = parent.parent
    }
}
