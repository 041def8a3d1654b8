package com.valnotix.wiw.hire.applicationlist

import androidx.fragment.app.Fragment

/**
 * Holds the list fragments, posting title, location and tab indices; default arguments create new
 * fragment instances per construction, while copy() keeps the existing list.
 */
data class HireApplicationListActivityViewModel(var fragments: List<Fragment> = listOf(AppliedHireApplicationListFragment(),
        ConsideringHireApplicationListFragment(), InterviewingHireApplicationListFragment(), HiredHireApplicationListFragment()),
        val postingTitle: String = "",
        val postingLocation: String = "",
        val initialTab: Int = 0,
        val currentTab: Int? = null)
