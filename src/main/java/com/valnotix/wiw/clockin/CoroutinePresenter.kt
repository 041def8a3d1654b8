package com.valnotix.wiw.clockin

import android.os.Bundle

/**
 * Lifecycle of a presenter that runs its loads in a coroutine scope made on attach: a view
 * attaches with its saved state, detaches when it goes away, and hands over a bundle to save into.
 */
interface CoroutinePresenter<V> {
    fun attachView(view: V, savedState: Bundle?)
    fun detachView()
    fun saveState(outState: Bundle)
}
