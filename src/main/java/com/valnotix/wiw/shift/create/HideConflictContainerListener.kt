/*
 * Click listener whose onClick does nothing at all.
 */
package com.valnotix.wiw.shift.create

import android.view.View

object HideConflictContainerListener : View.OnClickListener {
    override fun onClick(v: View?) { }
}
