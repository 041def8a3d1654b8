/*
 * Subscribes to RxBus2 when built and shows a long snackbar on the root view for each
 * AbsenceReportedEvent. The message depends on whether a swap was cancelled. The Details action
 * opens AbsenceDetailActivity for the event's id, and the subscription stays active until
 * onDestroy is called.
 */
package com.valnotix.wiw.absences

import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2

import io.reactivex.disposables.CompositeDisposable

class AbsenceReporter(root: View) {
    private val disposables = CompositeDisposable()

    init {
        // The filter followed by the cast lets only AbsenceReportedEvent instances reach the
        // snackbar code.
        disposables.add(RxBus2.toObservable()
            .filter { it is AbsenceReportedEvent }
            .map { it as AbsenceReportedEvent }
            .subscribe { event ->
                val snackbar = if (!event.swapCancelled)
                    Snackbar.make(root, R.string.absence_reported, Snackbar.LENGTH_LONG)
                else
                    Snackbar.make(root, R.string.absence_swap_cancelled, Snackbar.LENGTH_LONG)
                snackbar.setAction(R.string.details) {
                    root.context.startActivity(AbsenceDetailActivity.IntentBuilder(event.id, root.context).build())
                }
                snackbar.show()
            })
    }

    fun onDestroy() {
        // Disposes the bus subscription so no further snackbars are shown for this root view.
        disposables.clear()
    }
}
