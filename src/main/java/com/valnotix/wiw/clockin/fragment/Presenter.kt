package com.valnotix.wiw.clockin.fragment

import android.os.Bundle

/**
 * Lifecycle of the clock-out presenters: a view attaches with its saved state, detaches when it
 * goes away, and hands over a bundle to save into.
 */
interface Presenter<V> {
    fun attachView(view: V, savedState: Bundle?)
    fun detachView()
    fun saveState(outState: Bundle)
}
