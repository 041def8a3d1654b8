/*
 * Returns the ViewModelStore of a lazily resolved back stack entry, which is looked up on the
 * first request.
 */
package com.valnotix.wiw.workchat

import androidx.lifecycle.ViewModelStore

import kotlin.Lazy

import androidx.navigation.NavBackStackEntry

private class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
