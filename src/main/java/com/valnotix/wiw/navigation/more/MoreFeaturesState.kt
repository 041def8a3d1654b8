/*
 * Bundles three on/off feature flags into one immutable value with structural equality.
 */
package com.valnotix.wiw.navigation.more

data class MoreFeaturesState(
    val workchatEnabled: Boolean,
    val attendanceEnabled: Boolean,
    val paystubsEnabled: Boolean
)
