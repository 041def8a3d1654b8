package com.valnotix.wiw.workchat

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/**
 * Used to resolve the [CreationExtras], falling back to those of the navigation graph's back stack entry.
 */
class StreamSelectMembersNavGraphExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntry: kotlin.Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    /**
     * An explicit producer always wins; the back stack entry is resolved, lazily, only when no
     * producer was supplied.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
}
