/*
 * Feeds a fixed set of employee list fragments and their titles to a view pager. Only the current
 * page's fragment is resumed.
 */
package com.valnotix.wiw.employee.management

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.Locale

class EmployeePagerAdapter(
    private val tabs: List<EmployeeListFragment>,
    private val titles: List<String>,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Titles are matched to tabs by index, so titles needs at least tabs.size entries.
     */
    override fun getPageTitle(position: Int) = titles[position]

    override fun getItem(position: Int) = tabs[position]

    override fun getCount() = tabs.size

    fun onSearch(query: String) {
        // Lowercases the query with the default locale and sends it to every tab.
        tabs.forEach { it.onSearch(query.lowercase(Locale.getDefault())) }
    }
}
