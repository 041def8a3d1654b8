/*
 * Supplies view model creation extras, preferring a producer the caller passes in and otherwise
 * using the graph entry's defaults.
 */
package com.valnotix.wiw.workchat

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasProvider(
  private val extrasProducer: (() -> CreationExtras)?,
  private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    // The lazy entry is resolved only when no producer was given.
    return extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
  }
}
