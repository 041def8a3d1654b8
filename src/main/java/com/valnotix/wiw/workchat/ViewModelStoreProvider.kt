/*
 * Supplies the back stack entry's ViewModelStore, resolving the lazy entry only when invoked.
 */
package com.valnotix.wiw.workchat

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ViewModelStoreProvider(
  private val backStackEntry: Lazy<NavBackStackEntry>,
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return backStackEntry.value.viewModelStore
  }
}
