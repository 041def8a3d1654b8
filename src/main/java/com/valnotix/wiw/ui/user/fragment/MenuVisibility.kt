package com.valnotix.wiw.ui.user.fragment

/**
 * Visibility flags for the save, edit and delete menu items; each defaults to visible.
 */
data class MenuVisibility(
    val save: Boolean = true,
    val edit: Boolean = true,
    val delete: Boolean = true,
)
