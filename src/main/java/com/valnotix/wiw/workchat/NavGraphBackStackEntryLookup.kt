/*
 * Finds the back stack entry of a navigation graph by its ID, asking the fragment's nav controller
 * on each call.
 */
package com.valnotix.wiw.workchat

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntryLookup(
  private val fragment: Fragment,
  private val navGraphId: Int
) : () -> NavBackStackEntry {
  override fun invoke(): NavBackStackEntry {
    // Throws if that graph is not on the back stack.
    return fragment.findNavController().getBackStackEntry(navGraphId)
  }
}
