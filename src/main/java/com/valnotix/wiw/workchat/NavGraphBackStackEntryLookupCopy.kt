/*
 * Looks up a navigation graph's back stack entry by ID through the fragment's nav controller, anew
 * on every call.
 */
package com.valnotix.wiw.workchat

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntryLookupCopy(
  private val fragment: Fragment,
  private val navGraphId: Int
) : () -> NavBackStackEntry {
  override fun invoke(): NavBackStackEntry {
    // Throws when the graph is not on the back stack.
    return fragment.findNavController().getBackStackEntry(navGraphId)
  }
}
