package com.valnotix.wiw.hire.jobposting

import androidx.fragment.app.Fragment
import com.valnotix.wiw.R

/**
 * Holds the pager setup: fragments, string resource ids for tab titles, a starting tab, and an
 * optional current tab that overrides it.
 */
data class JobPostingListActivityViewModel(
        val fragments: List<Fragment> = emptyList(),
        val titles: List<Int> = listOf(R.string.active_tab_title, R.string.inactive_tab_title),
        val initialTab: Int = 0,
        val currentTab: Int? = null
)
