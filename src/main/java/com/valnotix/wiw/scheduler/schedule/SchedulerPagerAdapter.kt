/*
 * Supplies the scheduler's tab pager with a fixed list of fragments and their titles, looked up by
 * position from the two constructor lists.
 */
package com.valnotix.wiw.scheduler.schedule

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SchedulerPagerAdapter(
    fm: FragmentManager,
    private val tabs: List<Fragment>,
    val titles: List<String>
) : FragmentPagerAdapter(fm) {

    override fun getCount() = tabs.size

    override fun getItem(position: Int) = tabs[position]

    override fun getPageTitle(position: Int) = titles[position]

}
