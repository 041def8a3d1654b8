package com.valnotix.wiw.tasks.management

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * One page per task list fragment, titled by the title at the same index.
 */
class TaskListPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<TaskListFragment>,
    private val titles: List<String>
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
