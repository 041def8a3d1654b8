/*
 * Supplies ViewModel creation extras from the caller's producer when one is given, else from the
 * back stack entry's defaults, which forces the lazy entry.
 */
package com.valnotix.wiw.workchat

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class CreationExtrasProvider(
  private val extrasProducer: (() -> CreationExtras)?,
  private val backStackEntry: Lazy<NavBackStackEntry>,
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    return extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
  }
}
