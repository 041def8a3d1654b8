/*
 * Passes one save-state call to each listener, in list order, all writing into the same Bundle.
 */
package com.valnotix.wiw.scheduler.schedule

import android.os.Bundle

data class StateSaver(var listeners: ArrayList<OnSaveStateListener>) {

    fun onSaveState(output: Bundle) {
        listeners.forEach {
            it.saveState(output)
        }
    }
}
