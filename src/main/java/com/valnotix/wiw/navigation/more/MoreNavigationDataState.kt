/*
 * Packs three labels, the visibility settings and a badge count into one data state; the badge
 * count defaults to zero.
 */
package com.valnotix.wiw.navigation.more

import com.cynovio.core.util.ui.ViewState

data class MoreNavigationDataState(
    val userLabel: String,
    val accountLabel: String,
    val employeesLabel: String,
    val visibilitySettings: MoreNavigationVisibilitySettings,
    val requestsBadgeCount: Int = 0
) : ViewState.DataState()
