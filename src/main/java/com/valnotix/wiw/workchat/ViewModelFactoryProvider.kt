/*
 * Supplies the back stack entry's default ViewModel factory, resolving the lazy entry only when
 * invoked.
 */
package com.valnotix.wiw.workchat

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class ViewModelFactoryProvider(
  private val backStackEntry: Lazy<NavBackStackEntry>,
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    return backStackEntry.value.defaultViewModelProviderFactory
  }
}
