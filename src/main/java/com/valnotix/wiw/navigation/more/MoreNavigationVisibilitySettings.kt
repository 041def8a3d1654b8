/*
 * Holds a fixed set of named Boolean flags as one immutable value and has no logic of its own, so
 * any rule for setting a flag lives in the code that builds it.
 */
package com.valnotix.wiw.navigation.more

/**
 * No flag has a default, so every constructor call must pass each one. Each upsell flag is a
 * separate field from its feature flag, and nothing here stops both from being true. As a data
 * class, it compares by value, and copy can change one flag while keeping the others.
 */
data class MoreNavigationVisibilitySettings(
    val profileAndSettingsVisibility: Boolean,
    val availabilityVisibility: Boolean,
    val myHoursVisibility: Boolean,
    val switchWorkplaceVisibility: Boolean,
    val logoutVisibility: Boolean,
    val deleteProfileVisibility: Boolean,
    val documentsVisibility: Boolean,
    val documentsUpsellVisibility: Boolean,
    val sendMessageVisibility: Boolean,
    val usersVisibility: Boolean,
    val positionsVisibility: Boolean,
    val tagsVisibility: Boolean,
    val tagsUpsellVisibility: Boolean,
    val schedulesVisibility: Boolean,
    val jobSitesVisibility: Boolean,
    val jobSitesUpsellVisibility: Boolean,
    val taskListsVisibility: Boolean,
    val taskListsUpsellVisibility: Boolean,
    val manageRequestsVisibility: Boolean,
    val absencesVisibility: Boolean,
    val addAnnotationVisibility: Boolean,
    val helpCenterVisibility: Boolean,
    val videoTutorialsVisibility: Boolean,
    val submitTicketVisibility: Boolean,
    val reportBugVisibility: Boolean,
    val suggestImprovementVisibility: Boolean,
    val appInformationVisibility: Boolean,
    val scratchpadVisibility: Boolean,
    val environmentDebugVisibility: Boolean,
    val workchatVisibility: Boolean,
    val attendanceVisibility: Boolean,
)
