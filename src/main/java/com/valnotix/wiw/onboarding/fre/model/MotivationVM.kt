/*
 * Describes one motivation option: a key, a string-resource label, and optional nested choices.
 */
package com.valnotix.wiw.onboarding.fre.model

import androidx.annotation.StringRes

data class MotivationVM(
    val key: String,
    @StringRes val label: Int,
    val related: List<MotivationListVM>? = null
)
