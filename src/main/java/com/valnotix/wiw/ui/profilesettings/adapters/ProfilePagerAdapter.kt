/*
 * Feeds ViewPager2 the profile settings tabs, with the page count and the fragment at position 1
 * both depending on shouldShowPayTab. With the pay tab the pages are profile, pay and alert.
 * Without it they are profile and alert. Any position outside those cases throws.
 */
package com.valnotix.wiw.ui.profilesettings.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valnotix.wiw.ui.profilesettings.AlertSettingsTabFragment
import com.valnotix.wiw.ui.profilesettings.PaySettingsTabFragment
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsTabFragment

class ProfilePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val shouldShowPayTab: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return if (shouldShowPayTab) {
            NUM_PAGES_WITH_PAY_TAB
        } else {
            NUM_PAGES
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ProfileSettingsTabFragment()
            1 -> {
                // Without the pay tab, the alert page moves to position 1 so the pages stay
                // contiguous. Position 2 is only requested when the count is three.
                if (shouldShowPayTab) {
                    PaySettingsTabFragment()
                } else {
                    AlertSettingsTabFragment()
                }
            }
            2 -> AlertSettingsTabFragment()
            else -> throw IllegalStateException("Unexpected position $position")
        }
    }

    companion object {
        /**
         * These counts must match the positions handled in createFragment.
         */
        private const val NUM_PAGES_WITH_PAY_TAB = 3
        private const val NUM_PAGES = 2
    }
}
