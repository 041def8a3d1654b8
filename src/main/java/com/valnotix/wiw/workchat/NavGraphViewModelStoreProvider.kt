/*
 * Returns the view model store of a lazily resolved graph back stack entry, so view models share
 * that graph's scope.
 */
package com.valnotix.wiw.workchat

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStoreProvider(
  private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return backStackEntry.value.viewModelStore
  }
}
