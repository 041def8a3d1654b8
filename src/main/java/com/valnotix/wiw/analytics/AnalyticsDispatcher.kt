/*
 * Declares the contract through which app screens report analytics events. Three setters supply a
 * User, an Account and a LaunchDarkly LDClient, registerPerson takes login details, and each
 * remaining method names one screen action or outcome as a track call. The interface holds no
 * state and no logic, so each event's details travel only through parameters. Fixed choices arrive
 * as types from the analytics values and properties packages, while free-form text, counts, ids
 * and flags arrive as String, Int, Long and Boolean; many calls also take an AppCompatActivity or
 * a Context.
 */
package com.valnotix.wiw.analytics

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.launchdarkly.sdk.android.LDClient
import com.valnotix.wiw.analytics.properties.PermissionsValues
import com.valnotix.wiw.analytics.values.AssignUsersValues
import com.valnotix.wiw.analytics.values.AttendanceNoticesValues
import com.valnotix.wiw.analytics.values.CreateWorkplaceValue
import com.valnotix.wiw.analytics.values.DashboardValues
import com.valnotix.wiw.analytics.values.FRESignupValues
import com.valnotix.wiw.analytics.values.FreePlanValues
import com.valnotix.wiw.analytics.values.GSCValues
import com.valnotix.wiw.analytics.values.GenericValues
import com.valnotix.wiw.analytics.values.PositionValues
import com.valnotix.wiw.analytics.values.ProductFeedbackValues
import com.valnotix.wiw.analytics.values.RipplingMigrationValues
import com.valnotix.wiw.analytics.values.SchedulerValues
import com.valnotix.wiw.analytics.values.ShiftManagementValues
import com.valnotix.wiw.analytics.values.ShiftValues
import com.valnotix.wiw.analytics.values.SignupValues
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment

import org.joda.time.DateTime

/**
 * Contract for every analytics call; implementations decide how each event and its parameters are
 * sent.
 */
interface AnalyticsDispatcher {

    // user management
    fun setUser(user: User)
    fun setAccount(account: Account)
    /**
     * Takes a client from the LaunchDarkly Android SDK, kept apart from setUser and setAccount so
     * it can be supplied on its own.
     */
    fun setLDClient(ldClient : LDClient)

    // login
    fun registerPerson(context: Context, user: User, environment: APIEnvironment)

    /**
     * The notification type is a free-form String, while the deeplink event below takes a fixed
     * GenericValues.DeepLinkValues choice.
     */
    fun trackAppOpenedPushNotification(type: String)

    fun trackAppOpenedDeeplink(value: GenericValues.DeepLinkValues)

    fun trackLoginSplashShown()
    fun trackSignInGoogle()
    fun trackSignInEmailPassword()
    fun trackSignInForgotPassword()
    fun trackSignUpSplashShown()
    fun trackSignUpEmployeeSelect()
    fun trackSignUpEmployeeCheckForInviteNoInvite()
    fun trackSignUpEmployeeNoInviteAcknowledge()
    fun trackSignUpEmployeeAlreadyExistsLogin()
    fun trackSignUpEmployeeCheckForInvite()
    /**
     * Both values are nullable, so an error can be reported when the code, the message or both are
     * missing.
     */
    fun trackSignUpBusinessError(errorCode: String?, errorMessage: String?)
    fun trackSignUpBusinessGoogle()
    fun trackSignUpBusinessEmailPassword()
    fun trackSignUpBusinessSelect()
    fun trackSignUpBusinessFormInteraction(field: SignupValues.SignUpBusinessFieldValues)
    /**
     * The two defaulted parameters come first and the rest have no defaults, so a caller that
     * omits ctaNumSteps or ctaVariation must pass every later argument by name. Kotlin does not
     * let an override restate these defaults, so 5 and "Single button" apply to every
     * implementation.
     */
    fun trackSignUpCompleted(
        ctaNumSteps: Int = 5,
        ctaVariation: String = "Single button",
        signedUpWithSso: Boolean,
        ssoType: SignupValues.SignupFormSubmittedValue.SsoType,
        numEmployees: Int,
        accountId: Long,
        personId: Long,
        userId: Long,
        activity: AppCompatActivity
    )

    /**
     * Carries the same two defaults and SSO fields as trackSignUpCompleted but no employee count
     * or account, person and user ids, matching a form submit that comes before those exist.
     */
    fun trackSubmitSignupForm(
        ctaNumSteps: Int = 5,
        ctaVariation: String = "Single button",
        signedUpWithSso: Boolean,
        ssoType: SignupValues.SignupFormSubmittedValue.SsoType,
        activity: AppCompatActivity
    )

    fun trackCreateWorkplaceNumberOfEmployees(value: String)
    fun trackCreateWorkplaceWeekStartInteraction()
    fun trackCreateWorkplaceSubmit(startOfWeek: String)

    /**
     * Either id may be null, so an industry can be sent without a sub-industry, or with neither.
     */
    fun trackCreateWorkplaceSubmitIndustry(industryId: Long?, subIndustryId: Long?)

    fun trackCreateWorkplaceAccountSetupNext()
    fun trackCreateWorkplaceFormInteraction(field: CreateWorkplaceValue.CreateWorkplaceFieldValues)
    fun trackCreateWorkplaceAddUsersInvite()
    fun trackCreateWorkplaceAddUsersImportContacts()
    fun trackCreateWorkplaceAddUsersImportContactsInvite()
    fun trackCreateWorkplaceAddUsersSelectContact()
    fun trackCreateWorkPlaceImportUsersSkip()

    fun trackViewEmailAlreadyInUseDialog(activity: AppCompatActivity)
    /**
     * The ActionTakenOnEmailInUseDialogValues choice records which option was picked on the dialog
     * that trackViewEmailAlreadyInUseDialog reports as shown.
     */
    fun trackClicksEmailInUseDialog(actionTaken: FRESignupValues.ActionTakenOnEmailInUseDialogValues, activity: AppCompatActivity)

    /**
     * Needs the app's own BaseAppCompatActivity, a narrower type than the AppCompatActivity most
     * other calls accept.
     */
    fun trackClickToSignUp(activity: BaseAppCompatActivity)

    /**
     * The count is nullable, so a submit that fails validation can still be reported with no
     * number.
     */
    fun trackSubmitExpectedEmployees(passedValidation: Boolean, numExpectedEmployees: Int?, activity: AppCompatActivity)

    fun trackSubmitIndustry(passedValidation: Boolean, industryId: Long?, subIndustryId: Long?, activity: AppCompatActivity)

    fun trackIdentifySignupPurpose(value: SignupValues.IdentifySignupValue, activity: AppCompatActivity)
    /**
     * All four result values default to null and activity has no default, so a call that sets only
     * some of them must name activity. For example, trackInviteOthers(action, employeesAdded = 3,
     * activity = this) leaves the other three null.
     */
    fun trackInviteOthers(
        actionTaken: FRESignupValues.InviteOthersActionTakenValues,
        employeesAdded: Int? = null,
        employeesSuccessfullyCreated: Int? = null,
        employeesNotCreated: Int? = null,
        allUsersCreated: Boolean? = null,
        activity: AppCompatActivity
    )

    fun trackExitOnboarding(numEmployeesAdded : Int, activity: AppCompatActivity)

    /**
     * Five Booleans in a row: swapping two still compiles, so named arguments keep each filter
     * flag on the right field.
     */
    fun trackScheduleFiltersApplied(filteredBySchedule: Boolean, filteredByJobSites: Boolean, filteredByPositions: Boolean, filteredByTags: Boolean, filteredByAssignee: Boolean, activity: AppCompatActivity)

    fun trackSignupFormSubmitted(submittedMobile: Boolean, usedSso: Boolean, activity: AppCompatActivity)

    /**
     * Same risk as the schedule filters: four positional Booleans, which named arguments keep in
     * order.
     */
    fun trackApplyRequestFilters(filterBySchedule: Boolean, filterByStatus: Boolean, filterByTimeOffOffType: Boolean, filterByUser: Boolean, activity: AppCompatActivity)

    fun trackDescribeWorkWeek(dayOfWeek: String, activity: AppCompatActivity)

    fun trackAddNewUser(activity: AppCompatActivity)

    fun trackCreatePositions(activity: AppCompatActivity)

    fun trackAddEmployees(didAssignPositions: Boolean, activity: AppCompatActivity)

    /**
     * The employee count is a String here, while trackSubmitExpectedEmployees takes it as a
     * nullable Int.
     */
    fun trackCreateNewWorkplace(numberOfEmployees: String, activity: AppCompatActivity)

    fun trackAcceptInviteErrorMessages(emailDoesNotMatch: Boolean, passwordStrength: Boolean)

    /**
     * The context is nullable, unlike the Context and AppCompatActivity parameters elsewhere, so
     * this error can be sent without one.
     */
    fun trackAIError(errorMessage: String, fileType: String, activity: Context?)

    /**
     * The guided setup calls take a plain Context rather than an AppCompatActivity.
     */
    fun trackGuidedSetupActionTaken(action: GSCValues.GSCActions, activity: Context)
    fun trackGuidedSetupViewedSetupStep(step: GSCValues.StepValues, type: GSCValues.TypeValues, activity: Context)
    fun trackFinishGuidedSetup(numPositions: Int, numTemplates: Int, numEmployees: Int, activity: Context)

    fun trackSchedulerPublishErrorShow(errorCode: String?, errorMessage: String?)
    fun trackSchedulerUnpublishErrorShow(errorCode: String?, errorMessage: String?)
    fun trackSchedulerShiftLongPress()
    fun trackSchedulerPublishSendSelect()
    fun trackShiftCreateSelect(source: ShiftManagementValues.CreateSourceValues, type: ShiftManagementValues.CreateTypeValues)
    fun trackShiftCreateEditCancelSelect(isEditing: Boolean)
    fun trackShiftCreateEditSaveSelect(isEditing: Boolean)
    fun trackShiftCreateEditSaveConfirmSaveAndPublish(isEditing: Boolean)
    fun trackShiftCreateEditSaveConfirmSave(isEditing: Boolean)
    fun trackShiftCreateEditSaveCancel(isEditing: Boolean)
    /**
     * Mixes five Booleans with one Int count, which names at the call site keep apart.
     */
    fun trackShiftCreated(createdAsOpenShift: Boolean, setPosition: Boolean, setTags: Boolean, setUnpaidBreak: Boolean, createdFromShiftTemplate: Boolean, numShiftsCreated: Int, activity: AppCompatActivity)
    /**
     * isEditing tells an edit from a create, as on the save and cancel calls above.
     */
    fun trackShiftSaveErrorShow(errorCode: String?, errorMessage: String?, isEditing: Boolean)
    fun trackShiftDropRequestOfferShiftAcknowledge()
    fun trackShiftDropRequestOfferShiftCancel()
    fun trackShiftDropOfferShiftSelect()
    fun trackShiftDropRequestCancel()
    fun trackShiftDropRequestUserSelect(isSelected: Boolean)
    /**
     * Show events take a source type and primer interactions take an action type, for both push
     * notifications and location.
     */
    fun trackShowPushNotificationsPrimer(source: PermissionsValues.PushNotificationPermissionSource)
    fun trackPushNotificationsPrimerInteraction(action: PermissionsValues.PushNotificationPermissionPrimerInteraction)
    fun trackShowLocationPrimer(source: PermissionsValues.LocationPermissionSource)
    fun trackLocationPrimerInteraction(action: PermissionsValues.LocationPermissionPrimerInteraction)
    /**
     * Drop and swap share ShiftValues.ActionMenuOptionValues, so the method chosen, not the value,
     * tells the two menus apart.
     */
    fun trackShiftDropActionMenuOptionSelect(option : ShiftValues.ActionMenuOptionValues)
    fun trackShiftSwapActionMenuOptionSelect(option : ShiftValues.ActionMenuOptionValues)

    fun trackTutorialClicked(source: GenericValues.TutorialSourceValues)
    fun trackDashboardShown(source: DashboardValues.DashboardTabSourceValues)
    fun trackAddShiftClicked(activity: AppCompatActivity)
    fun trackPublishAllShiftsClicked(activity: AppCompatActivity)
    fun trackCreateShiftFromTemplate(activity: AppCompatActivity)
    fun trackCreateCustomShift(activity: AppCompatActivity)
    fun trackEditShift(activity: AppCompatActivity)
    fun trackCopyShift(activity: AppCompatActivity)
    fun trackShiftSelect(source: ShiftValues.ShiftSourceValues)
    fun trackShiftPublishClicked(activity: AppCompatActivity)
    fun trackHelpCenterClicked(source: GenericValues.HelpCenterSourceValues)
    fun trackHelpClicked(source: GenericValues.HelpSourceValues)
    fun trackSubmitTicketClicked(source: GenericValues.SubmitTicketSourceValues)
    /**
     * Takes a ProductFeedbackValues value itself, while the primer call below takes its nested
     * ProductFeedbackPrimerValues.
     */
    fun trackProductFeedbackSelect(source: ProductFeedbackValues)
    fun trackProductFeedbackPrimerSelect(value: ProductFeedbackValues.ProductFeedbackPrimerValues)
    fun trackProductFeedbackSend()
    /**
     * The source is a raw String, unlike trackDashboardShown, which takes a DashboardValues
     * choice.
     */
    fun trackDashboardShownNotification(source: String)
    fun trackEmployeeOnboardingTimeOffRequestSelect()
    fun trackEmployeeOnboardingAvailabilitySelect()
    fun trackEmployeeOnboardingNotificationsSelect()
    fun trackAttendanceNoticesSelect()
    fun trackAttendanceNoticeReportAbsence()
    fun trackAttendanceNoticeViewTimeEntry()
    fun trackAttendanceNoticeSelect()
    fun trackAttendanceNoticeClockOthersShown()
    fun trackAttendanceNoticeViewDetails()
    fun trackAttendanceNoticeSendReminder()
    fun trackAttendanceNoticeCreateTimeEntry()
    /**
     * The field value names which input of the no-shift clock-in form was touched.
     */
    fun trackAttendanceNoticeClockOthersNoShiftFormInteraction(field: AttendanceNoticesValues.NoShiftFormInteractionValues)
    fun trackAttendanceNoticeClockOthersNoShiftClockIn()
    fun trackAttendanceNoticeClockOthersNoShiftClose()

    // assign users
    fun trackAssignUsersSelect(source: AssignUsersValues.AssignUsersSourceValues)
    fun trackAssignUsersDone()
    fun trackAssignUsersCancel()
    /**
     * isSelected tells whether a user was picked or unpicked, as in the shift drop and swap user
     * selects.
     */
    fun trackAssignUsersUserSelect(isSelected: Boolean)

    // positions
    fun trackPositionSelect(source: PositionValues.PositionDetailSourceValues)
    fun trackPositionListShown(source: PositionValues.PositionListSourceValues)
    fun trackPositionCreateSelect()
    /**
     * Same form events serve create and edit, told apart by isEditing.
     */
    fun trackPositionCreateEditFormInteraction(field: PositionValues.PositionCreateEditFormValues, isEditing: Boolean)
    fun trackPositionSaveClicked(isEditing: Boolean)
    fun trackPositionsCancelClicked(isEditing: Boolean)
    fun trackPositionDeleteSelect()
    fun trackPositionEditSelect()
    fun trackPositionDeleteCancel()
    fun trackPositionDeleteConfirm()

    /**
     * enabled carries the new value of the setting for the given alert type.
     */
    fun trackChangeMobileAlertsSetting(enabled: Boolean, notificationType: PermissionsValues.MobileAlertsSettingsSource)

    /**
     * The migration calls pass migrationStatus as a raw String next to their fixed action or
     * source choices.
     */
    fun trackMigrationBannerSelect(action: RipplingMigrationValues.BannerAction, migrationStatus:String)
    fun trackMigrationCutoverScreenShown(migrationStatus:String)
    fun trackMigrationCutoverScreenSelect(action: RipplingMigrationValues.CutoverScreenAction, migrationStatus:String)
    /**
     * The source is nullable, so the embedded view can be reported without an entry point.
     */
    fun trackMigrationEmbeddedRipplingOpen(isPreviewMode: Boolean, migrationStatus:String, source: RipplingMigrationValues.EmbeddedRipplingSource?)
    fun trackMigrationPreviewBackToWiw(migrationStatus:String)

    /**
     * Pay gate and splash page events take a plain Context and a FreePlanValues feature choice.
     */
    fun trackViewedPayGate(feature: FreePlanValues.ViewedPayGateValues, activity: Context)
    fun trackViewedSplashPage(feature: FreePlanValues.ViewedSplashPageValues, activity: Context)

    // Dashboard TrialAware Banner
    fun trackDashboardTrialBannerSelect()
    fun trackDashboardTrialAwarenessClose()
    /**
     * The CTA value names which trial awareness button was selected; the close action has its own
     * call.
     */
    fun trackDashboardTrialAwarenessCTASelect(value: DashboardValues.TrialAwarenessCtaValues)

    /**
     * daysRemaining is a plain Int.
     */
    fun trackViewTimeLeftOnTrial(daysRemaining: Int, activity: AppCompatActivity)

    fun trackRatingsPromptShown()
    /**
     * The three ratings calls each take their own GenericValues type, one per step of the prompt.
     */
    fun trackRatingsPromptSelect(value: GenericValues.RatingsPromptSelectValues)
    fun trackRatingsPromptRateUs(value: GenericValues.RatingsPromptRateUsValues)
    fun trackRatingsPromptFeedback(value: GenericValues.RatingsPromptFeedbackValues)

    fun trackSaveShiftTemplate(activity: AppCompatActivity)

    fun trackSaveEditedShift(activity: AppCompatActivity)

    // Scheduler
    fun trackSchedulerShown(source: SchedulerValues.SchedulerSourceValues, tab: SchedulerValues.SchedulerTabValues)
    /**
     * The filter select records the scheduler tab it came from; cancel, apply and reset take no
     * arguments.
     */
    fun trackSchedulerFilterSelect(tab: SchedulerValues.SchedulerTabValues)
    fun trackSchedulerFilterCancel()
    fun trackSchedulerFilterApply()
    fun trackSchedulerFilterReset()
    fun trackSchedulerFilterFormInteraction(field: SchedulerValues.SchedulerFilterFieldValues)

    fun trackShiftSwap()
    fun trackShiftDropShift()
    fun trackShiftDropActionMenu()
    fun trackShiftSwapActionMenu()
    /**
     * Drop and swap forms share ShiftValues.FormInteractionValues, so the method called tells
     * which form was used.
     */
    fun trackShiftDropFormInteraction(field: ShiftValues.FormInteractionValues)
    fun trackShiftSwapFormInteraction(field: ShiftValues.FormInteractionValues)
    fun trackShiftSwapShiftRequestUserSelect(isSelected: Boolean)
    fun trackShiftSwapOfferShiftSelect()
    fun trackShiftSwapRequestCancel()
    fun trackShiftSwapRequestOfferShiftAcknowledge()
    fun trackShiftSwapRequestOfferShiftCancel()
    fun trackShiftConfirmShift()
    fun trackShiftContactManager()

    /**
     * The range uses Joda-Time DateTime values, not java.time types.
     */
    fun trackSchedulerCalendarInteraction(startDate: DateTime, endDate: DateTime)
}
