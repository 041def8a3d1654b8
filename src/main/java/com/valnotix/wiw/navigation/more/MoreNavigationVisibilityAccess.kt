/*
 * Decides which menu entries to show by combining the user's role and permissions, account
 * settings and toggles, FeatureRouter flags and the API environment. computeVisibilitySettings
 * runs every check and packs the results into a MoreNavigationVisibilitySettings. The public
 * checks can also be called one at a time, but the upsell, attendance and work chat checks are
 * reachable only through it. Several entries are fixed constants, and each upsell entry is derived
 * from its feature's own check.
 */
package com.valnotix.wiw.navigation.more

import com.valnotix.wiw.FeatureRouter
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.User.Role.ADMIN
import com.cynovio.core.model.User.Role.SUPERVISOR
import com.cynovio.core.model.settings.Feature
import com.cynovio.core.model.settings.Toggle
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.pref.ProductionEnvironment

/**
 * All checks read the same user, account, environment and router, which are fixed at construction.
 * Results are not cached, so each call asks the router and the settings again.
 */
class MoreNavigationVisibilityAccess(
    private val user: User,
    private val account: Account,
    private val apiEnvironment: APIEnvironment,
    private val featureRouter: FeatureRouter
) {

  /**
   * Each call runs every check once, but the upsell checks call their feature checks a second
   * time, so those feature checks run twice per call.
   */
  fun computeVisibilitySettings(): MoreNavigationVisibilitySettings {
    return MoreNavigationVisibilitySettings(
        profileAndSettingsVisibility = isProfileAndSettingsVisible(),
        availabilityVisibility = isAvailabilityVisible(),
        myHoursVisibility = isMyHoursVisible(),
        switchWorkplaceVisibility = isSwitchWorkplaceVisible(),
        logoutVisibility = isLogoutVisible(),
        deleteProfileVisibility = isDeleteProfileVisible(),
        documentsVisibility = isDocumentsVisible(),
        documentsUpsellVisibility = isDocumentsUpsellVisible(),
        sendMessageVisibility = isSendMessageVisible(),
        usersVisibility = isUsersVisible(),
        tagsVisibility = isTagsVisible(),
        tagsUpsellVisibility = isTagsUpsellVisible(),
        positionsVisibility = isPositionsVisible(),
        schedulesVisibility = isSchedulesVisible(),
        jobSitesVisibility = isJobSitesVisible(),
        jobSitesUpsellVisibility = isJobSitesUpsellVisible(),
        taskListsVisibility = isTaskListsVisible(),
        taskListsUpsellVisibility = isTaskListsUpsellVisible(),
        manageRequestsVisibility = isManageRequestsVisible(),
        absencesVisibility = isAbsencesVisible(),
        addAnnotationVisibility = isAddAnnotationVisible(),
        helpCenterVisibility = isHelpCenterVisible(),
        videoTutorialsVisibility = isVideoTutorialsVisible(),
        submitTicketVisibility = isSubmitTicketVisible(),
        reportBugVisibility = isReportBugVisible(),
        suggestImprovementVisibility = isSuggestImprovementsVisible(),
        appInformationVisibility = isAppInformationVisible(),
        scratchpadVisibility = isScratchpadVisible(),
        environmentDebugVisibility = isEnvironmentDebugVisible(),
        workchatVisibility = isWorkChatVisible(),
        attendanceVisibility = isAttendanceVisible(),
    )
  }

  fun isProfileAndSettingsVisible() = true

  fun isReportBugVisible() = true

  fun isSuggestImprovementsVisible() = true

  fun isVideoTutorialsVisible() = true

  fun isSubmitTicketVisible() = true

  fun isSwitchWorkplaceVisible() = true

  fun isLogoutVisible() = true

  fun isDeleteProfileVisible() = false

  /**
   * An upsell entry appears only when the router allows upselling for this user and the matching
   * feature entry is hidden, so an entry and its upsell are never visible together.
   */
  private fun isTagsUpsellVisible() = featureRouter.canUpsellWPO(user)
      && !isTagsVisible()

  private fun isJobSitesUpsellVisible() = featureRouter.canUpsellWPO(user)
      && !isJobSitesVisible()

  private fun isTaskListsUpsellVisible() = featureRouter.canUpsellWPO(user)
      && !isTaskListsVisible()

  private fun isDocumentsUpsellVisible() = featureRouter.canUpsellWPO(user)
      && !isDocumentsVisible()

  fun isUsersVisible() = true

  fun isSendMessageVisible() = true

  private fun isAttendanceVisible(): Boolean {
    return featureRouter.isAttendanceItemVisibleInMoreMenu(user)
  }

  /**
   * All three conditions must hold: the more-from flag is on, the role is ADMIN, and either a
   * reverse trial is active or work chat is not enabled. For example, an admin with work chat
   * enabled and no reverse trial does not see this entry.
   */
  private fun isWorkChatVisible(): Boolean {
    return featureRouter.isMoreFromWiwEnabled() &&
        user.role === ADMIN &&
        (featureRouter.isReverseTrial() || !featureRouter.isWorkchatEnabled())
  }

  /**
   * Returns false when settings or schedule is null, and also when scheduling is disabled.
   */
  fun isAvailabilityVisible(): Boolean {
    return account.settings?.schedule?.enabled ?: false
  }

  /**
   * Hidden only when paystubs are enabled for the user and the user cannot supervise, so
   * supervisors always see it.
   */
  fun isMyHoursVisible(): Boolean {
    return !featureRouter.isPaystubsEnabled(user) || user.canSupervise()
  }

  fun isDocumentsVisible(): Boolean {
    return featureRouter.isDocumentStorageEnabled()
  }

  fun isPositionsVisible(): Boolean {
    return user.canSupervise()
  }

  fun isTagsVisible(): Boolean {
    return user.canSupervise() && featureRouter.isTagsEnabled()
  }

  fun isSchedulesVisible(): Boolean {
    // The elvis operator binds tighter than >, so a missing locations list counts as 0. A
    // supervisor with 2 locations gets true. With 1 location, or for any other role, the result
    // falls back to canManage().
    val shouldDisplaySchedules = if (user.role === SUPERVISOR && user.locations?.size ?: 0 > 1) {
      true
    } else user.canManage()

    return shouldDisplaySchedules
  }

  fun isJobSitesVisible(): Boolean {
    // All three conditions must hold: the user can supervise, the account has scheduling, and the
    // sites flag is on.
    return user.canSupervise() && account.hasScheduling() && featureRouter.isSitesEnabled()
  }

  fun isTaskListsVisible() = user.canSupervise() && featureRouter.isTasksEnabled()

  fun isManageRequestsVisible() = featureRouter.isAttendanceVisibleToUser(user)

  fun isAbsencesVisible() = featureRouter.isAbsencesEnabled()

  fun isAddAnnotationVisible() =
      account.isFeatureEnabled(Feature.ANNOTATIONS) && user.canSupervise()

  fun isHelpCenterVisible() = account.isToggleEnabled(Toggle.NEW_HELP_CENTER)

  fun isAppInformationVisible() = true

  fun isScratchpadVisible() = featureRouter.isScratchpadEnabled()

  /**
   * Shown for every APIEnvironment except ProductionEnvironment instances.
   */
  fun isEnvironmentDebugVisible(): Boolean {
    return when (apiEnvironment) {
      is ProductionEnvironment -> false
      else -> true
    }
  }
}
