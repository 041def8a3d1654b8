/*
 * Returns the default view model factory of a lazily resolved graph back stack entry, resolving it
 * on first use.
 */
package com.valnotix.wiw.workchat

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelFactoryProvider(
  private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    return backStackEntry.value.defaultViewModelProviderFactory
  }
}
