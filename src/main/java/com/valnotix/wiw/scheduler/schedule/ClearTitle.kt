/*
 * Clears the given toolbar's title text each time it is invoked.
 */
package com.valnotix.wiw.scheduler.schedule

import androidx.appcompat.widget.Toolbar

class ClearTitle(
    private val toolbar: Toolbar
) {
    suspend operator fun invoke() {
        toolbar.title = ""
    }
}
