/*
 * Dagger component that builds the pay-gate dialog graph from PayGatesDialogModule and injects it
 * into PayGateDialogFragment.
 */
package com.valnotix.wiw.ui.paygates

import dagger.Component

@Component(modules = [PayGatesDialogModule::class])
interface PayGatesDialogComponent {
    fun inject(fragment: PayGateDialogFragment)
}
