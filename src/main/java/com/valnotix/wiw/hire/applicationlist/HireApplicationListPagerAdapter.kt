package com.valnotix.wiw.hire.applicationlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of one posting's hiring board: the stage fragments, in the order given (the drag targets
 * step through them left and right).
 */
class HireApplicationListPagerAdapter(fragmentManager: FragmentManager, private val fragments: List<Fragment>) :
        FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size
}
