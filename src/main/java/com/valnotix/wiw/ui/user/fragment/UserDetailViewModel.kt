package com.valnotix.wiw.ui.user.fragment

/**
 * Groups the availability flag with the menu visibility flags for one user detail view.
 */
data class UserDetailViewModel(
    val isAvailabilityEnabled: Boolean,
    val menuVisibility: MenuVisibility,
)
