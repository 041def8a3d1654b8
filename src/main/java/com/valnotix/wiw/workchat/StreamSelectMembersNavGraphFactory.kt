package com.valnotix.wiw.workchat

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

/**
 * Used to resolve the ViewModelFactory from the navigation graph's back stack entry.
 */
class StreamSelectMembersNavGraphFactory(
    private val backStackEntry: kotlin.Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading the lazy entry here defers the back stack lookup until the factory is first
     * requested.
     */
    override fun invoke(): ViewModelProvider.Factory =
        backStackEntry.value.defaultViewModelProviderFactory
}
