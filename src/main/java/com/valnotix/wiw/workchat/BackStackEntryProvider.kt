/*
 * Returns the navigation back stack entry for navGraphId on each call, looked up through the
 * fragment's NavController, which throws if that entry is absent.
 */
package com.valnotix.wiw.workchat

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class BackStackEntryProvider(
  private val fragment: Fragment,
  private val navGraphId: Int,
) : Function0<NavBackStackEntry> {
  override fun invoke(): NavBackStackEntry {
    return fragment.findNavController().getBackStackEntry(navGraphId)
  }
}
