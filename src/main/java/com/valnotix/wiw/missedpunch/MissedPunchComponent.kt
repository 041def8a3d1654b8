/*
 * Declares the Dagger injection target for the missed-punch dialog fragment.
 */
package com.valnotix.wiw.missedpunch

interface MissedPunchComponent {
    fun inject(fragment: MissedPunchDialogFragment)
}
