/*
 * Implements AnalyticsDispatcher by turning each track call into one PostHog capture: an event
 * name plus a property map whose keys and values come from the `.value` strings of the imported
 * event, property and value types. Super properties are registered with PostHog at construction
 * and again on setUser, setAccount, setLDClient and registerPerson. Those are values PostHog adds
 * to later events, such as app build, locales, permission status, account fields and flags. The
 * user, account and ldClient fields are only read when super properties are rebuilt, and account
 * is also read by registerPerson. So setAccount must run before registerPerson for account data to
 * reach the identify call. Optional inputs are left out of the maps instead of being sent as null,
 * because every event map is typed Map<String, Any>.
 */
package com.valnotix.wiw.analytics

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.LocaleList

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.launchdarkly.sdk.android.LDClient
import com.posthog.PostHog
import com.valnotix.wiw.CynoVioApplication
import com.valnotix.wiw.analytics.events.AcceptInviteEvents
import com.valnotix.wiw.analytics.events.AssignUsersEvent
import com.valnotix.wiw.analytics.events.AttendanceNoticeEvents
import com.valnotix.wiw.analytics.events.CreateWorkplaceEvents
import com.valnotix.wiw.analytics.events.DashboardEvents
import com.valnotix.wiw.analytics.events.EmployeeOnboardingEvents
import com.valnotix.wiw.analytics.events.FREOnboardingEvents
import com.valnotix.wiw.analytics.events.FreePlanEvents
import com.valnotix.wiw.analytics.events.GSCEvents
import com.valnotix.wiw.analytics.events.GenericEvents
import com.valnotix.wiw.analytics.events.IdentifyEvents
import com.valnotix.wiw.analytics.events.LoginEvents
import com.valnotix.wiw.analytics.events.OnboardingEvents
import com.valnotix.wiw.analytics.events.PermissionsEvents
import com.valnotix.wiw.analytics.events.PositionEvents
import com.valnotix.wiw.analytics.events.ProductFeedbackEvents
import com.valnotix.wiw.analytics.events.RequestsEvents
import com.valnotix.wiw.analytics.events.RipplingMigrationEvents
import com.valnotix.wiw.analytics.events.SchedulerEvents
import com.valnotix.wiw.analytics.events.ShiftEvents
import com.valnotix.wiw.analytics.events.ShiftManagementEvents
import com.valnotix.wiw.analytics.events.SignupEvents
import com.valnotix.wiw.analytics.events.WorkplaceObjectEvents
import com.valnotix.wiw.analytics.properties.AcceptInviteProperties
import com.valnotix.wiw.analytics.properties.CreateWorkplaceProperties
import com.valnotix.wiw.analytics.properties.FREProperties
import com.valnotix.wiw.analytics.properties.FreePlanProperties
import com.valnotix.wiw.analytics.properties.GSCProperties
import com.valnotix.wiw.analytics.properties.GenericProperties
import com.valnotix.wiw.analytics.properties.OnboardingProperties
import com.valnotix.wiw.analytics.properties.PermissionsValues
import com.valnotix.wiw.analytics.properties.RipplingMigrationProperties
import com.valnotix.wiw.analytics.properties.SchedulerFiltersProperties
import com.valnotix.wiw.analytics.properties.SchedulerProperties
import com.valnotix.wiw.analytics.properties.SignupProperties
import com.valnotix.wiw.analytics.properties.SuperProperties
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
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment

import java.util.Locale

import org.joda.time.DateTime

/**
 * Annotated with OpenForTesting. Construction already registers super properties before any user,
 * account or flag client is known, so that first registration carries only app, locale and
 * permission fields.
 */
@OpenForTesting
class PosthogDispatcher(private val application: CynoVioApplication): AnalyticsDispatcher {

    /**
     * Set only through setUser. It feeds the UserRole super property; registerPerson reads its own
     * user parameter, not this field.
     */
    private var user: User? = null
    /**
     * Set only through setAccount. It feeds the plan, account, employee-count and industry super
     * properties, and the account block of registerPerson; while it is null those keys are not
     * sent at all.
     */
    private var account: Account? = null
    /**
     * Set only through setLDClient. While it is null, getSuperProperties leaves out the CATLDFlags
     * key entirely rather than sending an empty list.
     */
    private var ldClient: LDClient? = null

    /**
     * The three fields above are declared before this block, so they already hold null when it
     * runs; registration here can only use device and app values.
     */
    init {
        setSuperProperties()
    }

    /**
     * Final, so it stays non-overridable even if the class is opened for testing; it is called
     * from init, before any subclass could be set up. Entries whose value is null, such as a
     * missing industryId, are skipped because register needs a non-null value. Each call rebuilds
     * the full map and registers every remaining key again, so a changed permission status or
     * locale is picked up at the next call.
     */
    final fun setSuperProperties() {
        getSuperProperties().forEach {
            if (it.value != null) {
                // The !! only runs after the null check on the same entry two lines up.
                PostHog.register(it.key, it.value!!)
            }
        }
    }

    /**
     * Sends the bare event with no property map.
     */
    override fun trackClickToSignUp(activity: BaseAppCompatActivity) {
        capturePosthogEvent(SignupEvents.ClickToSignUp.value)
    }

    override fun trackIdentifySignupPurpose(value: SignupValues.IdentifySignupValue, activity: AppCompatActivity) {
        // One property holding the chosen purpose's string value.
        val eventProperties = mapOf<String, Any>(
            SignupProperties.IdentifySignupPurpose.value to value.value
        )
        capturePosthogEvent(SignupEvents.IdentifySignupPurpose.value, eventProperties)
    }

    /**
     * Always records whether SSO was used. With SSO, the SSO type is fixed to the Google entry,
     * whatever provider the caller used.
     */
    override fun trackSignupFormSubmitted(submittedMobile: Boolean, usedSso: Boolean, activity: AppCompatActivity) {
        val eventProperties = mutableMapOf<String, Any>()
        eventProperties[SignupProperties.SignedUpSso.value] = usedSso
        if (usedSso) {
            // The key comes from FREProperties while the event comes from SignupEvents; both are
            // plain strings once `.value` is taken.
            eventProperties[FREProperties.SignUpProperties.SSOType.value] = SignupValues.SignupFormSubmittedValue.SsoType.Google.value
        }
        // A comma-joined list of the submitted fields. For example, submittedMobile=true and
        // usedSso=false yields the full-name, email, password and mobile labels in that order.
        eventProperties[SignupProperties.SignUpDetails.value] = generateDetailsList(submittedMobile, usedSso)
        capturePosthogEvent(SignupEvents.SignupFormSubmitted.value, eventProperties)
    }

    /**
     * The employee count is sent as the raw string from the form, not parsed into a number.
     */
    override fun trackCreateNewWorkplace(numberOfEmployees: String, activity: AppCompatActivity) {
        capturePosthogEvent(SignupEvents.CreateNewWorkplace.value,
            mapOf<String, Any>(SignupProperties.CreateNewWorkplaceNumEmployees.value to numberOfEmployees))
    }

    /**
     * The selected weekday is passed through as the caller's string.
     */
    override fun trackDescribeWorkWeek(dayOfWeek: String, activity: AppCompatActivity) {
        capturePosthogEvent(OnboardingEvents.DescribeWorkWeek.value,
            mapOf<String, Any>(OnboardingProperties.WeekDaySelected.value to dayOfWeek))
    }

    /**
     * Sends a Boolean telling whether positions were assigned while adding employees.
     */
    override fun trackAddEmployees(didAssignPositions: Boolean, activity: AppCompatActivity) {
        capturePosthogEvent(OnboardingEvents.AddEmployees.value,
            mapOf<String, Any>(OnboardingProperties.PositionAssignment.value to didAssignPositions))
    }

    override fun trackCreatePositions(activity: AppCompatActivity) {
        capturePosthogEvent(OnboardingEvents.CreatePositions.value)
    }

    /**
     * Sends the count of employees added before onboarding was left; zero is sent as 0, not
     * omitted.
     */
    override fun trackExitOnboarding(numEmployeesAdded: Int, activity: AppCompatActivity) {
        capturePosthogEvent(OnboardingEvents.ExitOnboarding.value,
            mapOf<String, Any>(OnboardingProperties.EmployeesAddedInOnboarding.value to numEmployeesAdded))
    }

    /**
     * Builds the identify properties and sends them with PostHog.identify under user.id as a
     * string. The PersonId property carries loginId instead, so the distinct id and the person
     * property can differ.
     */
    override fun registerPerson(context: Context, user: User, environment: APIEnvironment) {

        val eventProperties = mutableMapOf<String, Any>().apply {

            put(IdentifyEvents.Name.value, user.fullName)
            // A null email is sent as an empty string, so the Email key is always present.
            put(IdentifyEvents.Email.value, user.email ?: "")
            put(IdentifyEvents.PersonId.value, user.loginId)
            // The environment enum name is lowercased with Kotlin's locale-independent
            // lowercase().
            put(IdentifyEvents.Environment.value, environment.name.lowercase())

            // Account id, user role and plan id are added only if setAccount ran earlier. The role
            // therefore stays absent even though it comes from the user.
            account?.let { account ->
                put(IdentifyEvents.AccountId.value, account.id)
                // sentenceCase lowercases the enum name and capitalises its first letter, so a
                // name such as ABC_DEF is sent as Abc_def.
                put(IdentifyEvents.UserRole.value, user.role.name.sentenceCase())
                put(IdentifyEvents.PlanId.value, account.planId)
            }
        }

        // Re-registers super properties just before identify so that the identify call and later
        // events see the current field values.
        setSuperProperties()
        PostHog.identify(user.id.toString(), eventProperties)
    }

    /**
     * The validation flag is always sent. Size is added only when a number was entered, so a
     * missing Size key means null input, while 0 means a zero was entered.
     */
    override fun trackSubmitExpectedEmployees(
        passedValidation: Boolean,
        numExpectedEmployees: Int?,
        activity: AppCompatActivity
    ) {
        val eventProperties = mutableMapOf<String, Any>().apply {
            put(FREProperties.WorkplaceSizeProperties.PassedValidationChecks.value,
                passedValidation)
            numExpectedEmployees?.let {
                put(FREProperties.WorkplaceSizeProperties.Size.value, it)
            }
        }

        capturePosthogEvent(FREOnboardingEvents.SubmitExpectedEmployees.value, eventProperties)
    }

    /**
     * The validation flag is always sent. The industry and sub-industry ids are each added only
     * when non-null, so a partial selection sends just one of them.
     */
    override fun trackSubmitIndustry(
        passedValidation: Boolean,
        industryId: Long?,
        subIndustryId: Long?,
        activity: AppCompatActivity
    ) {
        val eventProperties = mutableMapOf<String, Any>().apply {
            put(FREProperties.IndustryProperties.PassedValidationChecks.value,
                passedValidation)
            industryId?.let {
                put(FREProperties.IndustryProperties.IndustryID.value, it)
            }
            subIndustryId?.let {
                put(FREProperties.IndustryProperties.SubIndustryID.value, it)
            }
        }

        capturePosthogEvent(FREOnboardingEvents.SubmitIndustry.value, eventProperties)
    }

    /**
     * All four keys are always sent; the SSO type goes out even when signedUpWithSso is false,
     * carrying whatever entry the caller passed.
     */
    override fun trackSubmitSignupForm(
        ctaNumSteps: Int,
        ctaVariation: String,
        signedUpWithSso: Boolean,
        ssoType: SignupValues.SignupFormSubmittedValue.SsoType,
        activity: AppCompatActivity
    ) {
        val eventProperties = mutableMapOf<String, Any>().apply {
            put(FREProperties.SignUpProperties.CTANumOfSteps.value, ctaNumSteps)
            put(FREProperties.SignUpProperties.CTAVariation.value, ctaVariation)
            put(FREProperties.SignUpProperties.SignedUpWithSSO.value, signedUpWithSso)
            put(FREProperties.SignUpProperties.SSOType.value, ssoType.value)
        }

        capturePosthogEvent(FREOnboardingEvents.SubmitSignupForm.value, eventProperties)
    }

    /**
     * Sends the same four sign-up keys as trackSubmitSignupForm plus the employee count and the
     * three ids, so completed sign-ups can be matched to submitted forms by those shared keys.
     */
    override fun trackSignUpCompleted(
        ctaNumSteps: Int,
        ctaVariation: String,
        signedUpWithSso: Boolean,
        ssoType: SignupValues.SignupFormSubmittedValue.SsoType,
        numEmployees: Int,
        accountId: Long,
        personId: Long,
        userId: Long,
        activity: AppCompatActivity
    ) {
        val eventProperties = mutableMapOf<String, Any>().apply {
            put(FREProperties.SignUpProperties.CTANumOfSteps.value, ctaNumSteps)
            put(FREProperties.SignUpProperties.CTAVariation.value, ctaVariation)
            put(FREProperties.SignUpProperties.SignedUpWithSSO.value, signedUpWithSso)
            put(FREProperties.SignUpProperties.SSOType.value, ssoType.value)
            put(FREProperties.SignUpProperties.NumberOfEmployees.value, numEmployees)
            put(FREProperties.SignUpProperties.AccountID.value, accountId)
            put(FREProperties.SignUpProperties.PersonID.value, personId)
            put(FREProperties.SignUpProperties.UserID.value, userId)
        }

        capturePosthogEvent(FREOnboardingEvents.SignupCompleted.value, eventProperties)
    }

    /**
     * Sends the bare event with no properties.
     */
    override fun trackViewEmailAlreadyInUseDialog(activity: AppCompatActivity) {
        capturePosthogEvent(FREOnboardingEvents.ViewEmailInUseDialog.value)
    }

    /**
     * Sends the button the user chose on the email-in-use dialog as its string value.
     */
    override fun trackClicksEmailInUseDialog(
        actionTaken: FRESignupValues.ActionTakenOnEmailInUseDialogValues,
        activity: AppCompatActivity
    ) {
        val eventProperties = mapOf<String, Any>(
            FREProperties.RegisteredUserProperties.ActionTakenOnEmailInUseDialog.value to actionTaken.value
        )
        capturePosthogEvent(FREOnboardingEvents.ClicksEmailInUseDialog.value, eventProperties)
    }

    /**
     * The action is always sent. Each count and the all-created flag are added only when non-null,
     * so a "skip" style action can be sent with just the action key.
     */
    override fun trackInviteOthers(
        actionTaken: FRESignupValues.InviteOthersActionTakenValues,
        employeesAdded: Int?,
        employeesSuccessfullyCreated: Int?,
        employeesNotCreated: Int?,
        allUsersCreated: Boolean?,
        activity: AppCompatActivity
    ) {
        val eventProperties = mutableMapOf<String, Any>().apply {
            put(FREProperties.InviteOthersProperties.ActionTaken.value, actionTaken.value)
            employeesAdded?.let {
                put(FREProperties.InviteOthersProperties.EmployeesAdded.value, it)
            }
            employeesSuccessfullyCreated?.let {
                put(FREProperties.InviteOthersProperties.EmployeesSuccessfullyCreated.value, it)
            }
            employeesNotCreated?.let {
                put(FREProperties.InviteOthersProperties.EmployeesNotCreated.value, it)
            }
            allUsersCreated?.let {
                put(FREProperties.InviteOthersProperties.AllUsersCreated.value, it)
            }
        }

        capturePosthogEvent(FREOnboardingEvents.InviteOthers.value, eventProperties)
    }

    /**
     * Sends the remaining trial days as an Int under the onboarding trial key.
     */
    override fun trackViewTimeLeftOnTrial(daysRemaining: Int, activity: AppCompatActivity) {
        capturePosthogEvent(OnboardingEvents.ViewTimeOnTrial.value,
            mapOf<String, Any>(OnboardingProperties.TrialRemaining.value to daysRemaining))
    }

    /**
     * All six keys are always sent: five Booleans describing how the shift was set up, and the
     * number of shifts created in one save.
     */
    override fun trackShiftCreated(
        createdAsOpenShift: Boolean,
        setPosition: Boolean,
        setTags: Boolean,
        setUnpaidBreak: Boolean,
        createdFromShiftTemplate: Boolean,
        numShiftsCreated: Int,
        activity: AppCompatActivity
    ) {
        val eventProperties = mutableMapOf<String, Any>().apply {
            put(SchedulerProperties.CreatedAsOpenShift.value, createdAsOpenShift)
            put(SchedulerProperties.SetPosition.value, setPosition)
            put(SchedulerProperties.SetTags.value, setTags)
            put(SchedulerProperties.SetUnpaidBreak.value, setUnpaidBreak)
            put(SchedulerProperties.CreatedFromShiftTemplate.value, createdFromShiftTemplate)
            put(SchedulerProperties.ShiftsCreated.value, numShiftsCreated)
        }

        capturePosthogEvent(SchedulerEvents.ShiftCreated.value, eventProperties)
    }

    /**
     * This method and the next seven all send the same ManagingShifts event and differ only in the
     * ActionTaken value. Reports must split on that property to tell add, publish, template, copy
     * and edit apart.
     */
    override fun trackAddShiftClicked(activity: AppCompatActivity) {
        capturePosthogEvent(SchedulerEvents.ManagingShifts.value,
            mapOf<String, Any>(GenericProperties.ActionTaken.value to SchedulerValues.AddShift.value))
    }

    /**
     * Publishing the current selection, as opposed to the next method's publish-all value.
     */
    override fun trackShiftPublishClicked(activity: AppCompatActivity) {
        capturePosthogEvent(SchedulerEvents.ManagingShifts.value,
            mapOf<String, Any>(GenericProperties.ActionTaken.value to SchedulerValues.PublishShifts.value))
    }

    override fun trackPublishAllShiftsClicked(activity: AppCompatActivity) {
        capturePosthogEvent(SchedulerEvents.ManagingShifts.value,
            mapOf<String, Any>(GenericProperties.ActionTaken.value to SchedulerValues.PublishAllShifts.value))
    }

    /**
     * ActionTaken is the custom-shift value, the counterpart of the template path below.
     */
    override fun trackCreateCustomShift(activity: AppCompatActivity) {
        capturePosthogEvent(SchedulerEvents.ManagingShifts.value,
            mapOf<String, Any>(GenericProperties.ActionTaken.value to SchedulerValues.CreateCustomShift.value))
    }

    /**
     * ActionTaken is the template-scheduling value.
     */
    override fun trackCreateShiftFromTemplate(activity: AppCompatActivity) {
        capturePosthogEvent(SchedulerEvents.ManagingShifts.value,
            mapOf<String, Any>(GenericProperties.ActionTaken.value to SchedulerValues.ScheduleShiftTemplate.value))
    }

    /**
     * Saving a template is also filed under ManagingShifts, not under a template event.
     */
    override fun trackSaveShiftTemplate(activity: AppCompatActivity) {
        capturePosthogEvent(SchedulerEvents.ManagingShifts.value,
            mapOf<String, Any>(GenericProperties.ActionTaken.value to SchedulerValues.SaveShiftTemplate.value))
    }

    /**
     * Copying a shift is sent as the copy-paste creation value.
     */
    override fun trackCopyShift(activity: AppCompatActivity) {
        capturePosthogEvent(SchedulerEvents.ManagingShifts.value,
            mapOf<String, Any>(GenericProperties.ActionTaken.value to SchedulerValues.CreatedCopyPaste.value))
    }

    /**
     * Opening a shift for edit; saving the edit is a separate value in the next method.
     */
    override fun trackEditShift(activity: AppCompatActivity) {
        capturePosthogEvent(SchedulerEvents.ManagingShifts.value,
            mapOf<String, Any>(GenericProperties.ActionTaken.value to SchedulerValues.EditShift.value))
    }

    /**
     * Sent when the edited shift is saved.
     */
    override fun trackSaveEditedShift(activity: AppCompatActivity) {
        capturePosthogEvent(SchedulerEvents.ManagingShifts.value,
            mapOf<String, Any>(GenericProperties.ActionTaken.value to SchedulerValues.SaveEditedShift.value))
    }

    /**
     * All five filter Booleans are always sent, so a false value means that filter was not used,
     * not that it is unknown.
     */
    override fun trackScheduleFiltersApplied(
        filteredBySchedule: Boolean,
        filteredByJobSites: Boolean,
        filteredByPositions: Boolean,
        filteredByTags: Boolean,
        filteredByAssignee: Boolean,
        activity: AppCompatActivity
    ) {
        val eventProperties = mutableMapOf<String, Any>().apply {
            put(SchedulerProperties.FilterProperties.FilterBySchedule.value, filteredBySchedule)
            put(SchedulerProperties.FilterProperties.FilterByJobSites.value, filteredByJobSites)
            put(SchedulerProperties.FilterProperties.FilterByPosition.value, filteredByPositions)
            put(SchedulerProperties.FilterProperties.FilterByTags.value, filteredByTags)
            put(SchedulerProperties.FilterProperties.FilterByAssignee.value, filteredByAssignee)
        }

        capturePosthogEvent(SchedulerEvents.ApplyFilter.value, eventProperties)
    }

    /**
     * Request filters reuse the SchedulerFiltersProperties keys but go out under the requests
     * event name; all four Booleans are always present.
     */
    override fun trackApplyRequestFilters(
        filterBySchedule: Boolean,
        filterByStatus: Boolean,
        filterByTimeOffOffType: Boolean,
        filterByUser: Boolean,
        activity: AppCompatActivity
    ) {
        val eventProperties = mutableMapOf<String, Any>().apply {
            put(SchedulerFiltersProperties.Schedule.value, filterBySchedule)
            put(SchedulerFiltersProperties.Status.value, filterByStatus)
            put(SchedulerFiltersProperties.TimeOffTypes.value, filterByTimeOffOffType)
            put(SchedulerFiltersProperties.User.value, filterByUser)
        }

        capturePosthogEvent(RequestsEvents.RequestFilters.value, eventProperties)
    }

    /**
     * Sends the bare new-user event.
     */
    override fun trackAddNewUser(activity: AppCompatActivity) {
        capturePosthogEvent(WorkplaceObjectEvents.NewUserAdded.value)
    }

    /**
     * The parameter named activity is typed Context here, unlike the AppCompatActivity used by the
     * earlier methods; only the feature value is sent.
     */
    override fun trackViewedSplashPage(feature: FreePlanValues.ViewedSplashPageValues, activity: Context) {
        capturePosthogEvent(
            FreePlanEvents.ViewedSplashPage.value,
            mapOf<String, Any>(FreePlanProperties.Feature.value to feature.value)
        )
    }

    /**
     * Same shape as the splash-page event, with the pay-gate feature value under the same Feature
     * key.
     */
    override fun trackViewedPayGate(feature: FreePlanValues.ViewedPayGateValues, activity: Context) {
        capturePosthogEvent(
            FreePlanEvents.ViewedPayGate.value,
            mapOf<String, Any>(FreePlanProperties.Feature.value to feature.value)
        )
    }

    /**
     * Sends the guided-setup step and type as two separate string properties.
     */
    override fun trackGuidedSetupViewedSetupStep(
        step: GSCValues.StepValues,
        type: GSCValues.TypeValues,
        activity: Context
    ) {
        val eventProperties = mutableMapOf<String, Any>().apply {
            put(GSCProperties.GSCStep.value, step.value)
            put(GSCProperties.GSCType.value, type.value)
        }

        capturePosthogEvent(GSCEvents.ViewedSetupStep.value, eventProperties)
    }

    /**
     * Sends the chosen guided-setup action's string value.
     */
    override fun trackGuidedSetupActionTaken(action: GSCValues.GSCActions, activity: Context) {
        val eventProperties = mapOf<String, Any>(
            GSCProperties.GSCAction.value to action.value
        )
        capturePosthogEvent(GSCEvents.GuidedSetupActionTaken.value, eventProperties)
    }

    /**
     * Sends the three counts added during guided setup; zeros are sent as zeros.
     */
    override fun trackFinishGuidedSetup(
        numPositions: Int,
        numTemplates: Int,
        numEmployees: Int,
        activity: Context
    ) {
        val eventProperties = mutableMapOf<String, Any>().apply {
            put(GSCProperties.NumberOfPositionsAdded.value, numPositions)
            put(GSCProperties.NumberOfShiftTemplatesAdded.value, numTemplates)
            put(GSCProperties.NumberOfUsersAdded.value, numEmployees)
        }
        capturePosthogEvent(GSCEvents.FinishGuidedSetup.value, eventProperties)
    }

    /**
     * Sends the error text and the file type as given. activity may be null because it is not
     * read.
     */
    override fun trackAIError(
        errorMessage: String,
        fileType: String,
        activity: Context?
    ) {
        val eventProperties = mutableMapOf<String, Any>().apply {
            put(GSCProperties.GSCAIError.value, errorMessage)
            put(GSCProperties.GSCAIFileType.value, fileType)
        }
        capturePosthogEvent(GSCEvents.AIImportError.value, eventProperties)
    }

    /**
     * This group of three sends bare events, one for each employee-onboarding option chosen.
     */
    override fun trackEmployeeOnboardingAvailabilitySelect() {
        capturePosthogEvent(EmployeeOnboardingEvents.EmployeeOnboardingAvailabilityClickedEvent.value)
    }

    override fun trackEmployeeOnboardingNotificationsSelect() {
        capturePosthogEvent(EmployeeOnboardingEvents.EmployeeOnboardingConfigNotificationsClickedEvent.value)
    }

    override fun trackEmployeeOnboardingTimeOffRequestSelect() {
        capturePosthogEvent(EmployeeOnboardingEvents.EmployeeOnboardingTimeOffRequestsClickedEvent.value)
    }

    /**
     * The four help-related methods below share one shape: a fixed event and the caller's source
     * value under the Source key.
     */
    override fun trackHelpClicked(source: GenericValues.HelpSourceValues) {
        capturePosthogEvent(GenericEvents.Help.value,
            mapOf<String, Any>(GenericProperties.Source.value to source.value))
    }

    /**
     * Help-center event with its source value.
     */
    override fun trackHelpCenterClicked(source: GenericValues.HelpCenterSourceValues) {
        capturePosthogEvent(GenericEvents.HelpCenter.value,
            mapOf<String, Any>(GenericProperties.Source.value to source.value))
    }

    /**
     * Ticket-submission event with its source value.
     */
    override fun trackSubmitTicketClicked(source: GenericValues.SubmitTicketSourceValues) {
        capturePosthogEvent(GenericEvents.SubmitTicket.value,
            mapOf<String, Any>(GenericProperties.Source.value to source.value))
    }

    /**
     * Tutorial event with its source value.
     */
    override fun trackTutorialClicked(source: GenericValues.TutorialSourceValues) {
        capturePosthogEvent(GenericEvents.Tutorials.value,
            mapOf<String, Any>(GenericProperties.Source.value to source.value))
    }

    /**
     * Sends the bare event; the three methods after it report what was picked in the prompt.
     */
    override fun trackRatingsPromptShown() {
        capturePosthogEvent(GenericEvents.RatingsPromptShown.value)
    }

    /**
     * The choice goes under the generic Value key, not a rating-specific key.
     */
    override fun trackRatingsPromptSelect(value: GenericValues.RatingsPromptSelectValues) {
        capturePosthogEvent(GenericEvents.RatingsPromptSelect.value,
            mapOf<String, Any>(GenericProperties.Value.value to value.value))
    }

    /**
     * Same Value key, with the rate-us choice.
     */
    override fun trackRatingsPromptRateUs(value: GenericValues.RatingsPromptRateUsValues) {
        capturePosthogEvent(GenericEvents.RatingsPromptRateUs.value,
            mapOf<String, Any>(GenericProperties.Value.value to value.value))
    }

    /**
     * Same Value key, with the feedback choice.
     */
    override fun trackRatingsPromptFeedback(value: GenericValues.RatingsPromptFeedbackValues) {
        capturePosthogEvent(GenericEvents.RatingsPromptFeedback.value,
            mapOf<String, Any>(GenericProperties.Value.value to value.value))
    }

    /**
     * Sends the deep-link kind's string under the Value key.
     */
    override fun trackAppOpenedDeeplink(value: GenericValues.DeepLinkValues) {
        value?.let {
            capturePosthogEvent(GenericEvents.AppOpenDeeplink.value,
                mapOf<String, Any>(GenericProperties.Value.value to it.value))
        } ?: capturePosthogEvent(GenericEvents.AppOpenDeeplink.value)
    }

    /**
     * The push type is a raw string from the caller, not an enum value, so any text is passed
     * through unchanged.
     */
    override fun trackAppOpenedPushNotification(type: String) {
        capturePosthogEvent(GenericEvents.AppOpenPushNotifications.value,
            mapOf<String, Any>(GenericProperties.Type.value to type))
    }

    /**
     * The login and sign-up methods below send bare events; the business error and
     * form-interaction ones are the exceptions and add properties.
     */
    override fun trackLoginSplashShown() {
        capturePosthogEvent(LoginEvents.SplashLoginShown.value)
    }

    override fun trackSignInEmailPassword() {
        capturePosthogEvent(LoginEvents.SignInEmailPassword.value)
    }

    override fun trackSignInGoogle() {
        capturePosthogEvent(LoginEvents.SignInGoogle.value)
    }

    override fun trackSignInForgotPassword() {
        capturePosthogEvent(LoginEvents.SignInForgotPassword.value)
    }

    /**
     * Sign-up splash counterpart of the login splash event.
     */
    override fun trackSignUpSplashShown() {
        capturePosthogEvent(SignupEvents.SplashSignUpShown.value)
    }

    /**
     * The employee methods use nested SignupEmployeeEvents, and the business ones below use
     * SignupBusinessEvents.
     */
    override fun trackSignUpEmployeeSelect() {
        capturePosthogEvent(SignupEvents.SignupEmployeeEvents.Select.value)
    }

    override fun trackSignUpEmployeeCheckForInvite() {
        capturePosthogEvent(SignupEvents.SignupEmployeeEvents.CheckForInviteSelect.value)
    }

    override fun trackSignUpEmployeeCheckForInviteNoInvite() {
        capturePosthogEvent(SignupEvents.SignupEmployeeEvents.CheckForInviteNoInvite.value)
    }

    override fun trackSignUpEmployeeNoInviteAcknowledge() {
        capturePosthogEvent(SignupEvents.SignupEmployeeEvents.CheckForInviteNoInviteAcknowledge.value)
    }

    override fun trackSignUpEmployeeAlreadyExistsLogin() {
        capturePosthogEvent(SignupEvents.SignupEmployeeEvents.CheckForInviteAlreadyExists.value)
    }

    override fun trackSignUpBusinessSelect() {
        capturePosthogEvent(SignupEvents.SignupBusinessEvents.Select.value)
    }

    override fun trackSignUpBusinessEmailPassword() {
        capturePosthogEvent(SignupEvents.SignupBusinessEvents.SignUpBusinessEmailPassword.value)
    }

    override fun trackSignUpBusinessGoogle() {
        capturePosthogEvent(SignupEvents.SignupBusinessEvents.SignUpBusinessGoogle.value)
    }

    /**
     * Each of code and message is added only when non-null; if both are null the event is sent
     * with an empty map, not a null one.
     */
    override fun trackSignUpBusinessError(errorCode: String?, errorMessage: String?) {
        val eventProperties = mutableMapOf<String, Any>().apply {
            errorCode?.let { put(GenericProperties.ErrorCode.value, it) }
            errorMessage?.let { put(GenericProperties.ErrorMessage.value, it) }
        }

        capturePosthogEvent(SignupEvents.SignupBusinessEvents.SignUpBusinessError.value, eventProperties)
    }

    /**
     * Sends the field touched under the generic Field key.
     */
    override fun trackSignUpBusinessFormInteraction(field: SignupValues.SignUpBusinessFieldValues) {
        capturePosthogEvent(SignupEvents.SignupBusinessEvents.SignUpBusinessFormInteraction.value,
            mapOf<String, Any>(GenericProperties.Field.value to field.value))
    }

    /**
     * Same Field key, with the create-workplace form's field values.
     */
    override fun trackCreateWorkplaceFormInteraction(field: CreateWorkplaceValue.CreateWorkplaceFieldValues) {
        capturePosthogEvent(CreateWorkplaceEvents.FormInteraction.value,
            mapOf<String, Any>(GenericProperties.Field.value to field.value))
    }

    /**
     * The employee-count choice is sent as the raw string under Value.
     */
    override fun trackCreateWorkplaceNumberOfEmployees(value: String) {
        capturePosthogEvent(CreateWorkplaceEvents.FormNumberOfEmployees.value,
            mapOf<String, Any>(GenericProperties.Value.value to value))
    }

    /**
     * Both error flags are always sent, so one event records both checks together.
     */
    override fun trackAcceptInviteErrorMessages(emailDoesNotMatch: Boolean, passwordStrength: Boolean) {
        val eventProperties = mutableMapOf<String, Any>().apply {
            put(AcceptInviteProperties.EmailDoesNotMatchError.value, emailDoesNotMatch)
            put(AcceptInviteProperties.PasswordStrengthError.value, passwordStrength)
        }

        capturePosthogEvent(AcceptInviteEvents.AcceptInviteError.value, eventProperties)
    }

    /**
     * Each id is added only when non-null, so an event with no selection carries an empty map.
     */
    override fun trackCreateWorkplaceSubmitIndustry(industryId: Long?, subIndustryId: Long?) {
       val eventProperties = mutableMapOf<String, Any>().apply {
           industryId?.let {
               put(CreateWorkplaceProperties.IndustryId.value, it)
           }
           subIndustryId?.let {
               put(CreateWorkplaceProperties.SubIndustryId.value, it)
           }
       }

        capturePosthogEvent(CreateWorkplaceEvents.SubmitIndustry.value, eventProperties)
    }

    /**
     * Sends the bare event for touching the week-start control.
     */
    override fun trackCreateWorkplaceWeekStartInteraction() {
        capturePosthogEvent(CreateWorkplaceEvents.WeekStartInteraction.value)
    }

    /**
     * The property key comes from CreateWorkplaceValue rather than a properties type; the week
     * start is sent as the given string.
     */
    override fun trackCreateWorkplaceSubmit(startOfWeek: String) {
        capturePosthogEvent(CreateWorkplaceEvents.Create.value,
            mapOf<String, Any>(CreateWorkplaceValue.WeekStart.value to startOfWeek))
    }

    /**
     * The add-users methods below send bare events for import, contact selection, invite and skip.
     */
    override fun trackCreateWorkplaceAddUsersImportContacts() {
        capturePosthogEvent(CreateWorkplaceEvents.AddUsersImportContacts.value)
    }

    override fun trackCreateWorkplaceAddUsersSelectContact() {
        capturePosthogEvent(CreateWorkplaceEvents.AddUsersImportContactsSelectContact.value)
    }

    override fun trackCreateWorkplaceAddUsersInvite() {
        capturePosthogEvent(CreateWorkplaceEvents.AddUsersInvite.value)
    }

    override fun trackCreateWorkplaceAddUsersImportContactsInvite() {
        capturePosthogEvent(CreateWorkplaceEvents.AddUsersImportContactsInvite.value)
    }

    override fun trackCreateWorkPlaceImportUsersSkip() {
        capturePosthogEvent(CreateWorkplaceEvents.AddUsersSkip.value)
    }

    /**
     * Sends the bare event for the account-setup Next step.
     */
    override fun trackCreateWorkplaceAccountSetupNext() {
        capturePosthogEvent(CreateWorkplaceEvents.Next.value)
    }

    /**
     * The whole ProductFeedbackValues value supplies the Source string.
     */
    override fun trackProductFeedbackSelect(source: ProductFeedbackValues) {
        capturePosthogEvent(ProductFeedbackEvents.Select.value,
            mapOf<String, Any>(GenericProperties.Source.value to source.value))
    }

    /**
     * Sends the primer choice under Value.
     */
    override fun trackProductFeedbackPrimerSelect(value: ProductFeedbackValues.ProductFeedbackPrimerValues) {
        capturePosthogEvent(ProductFeedbackEvents.PrimerSelect.value,
            mapOf<String, Any>(GenericProperties.Value.value to value.value))
    }

    /**
     * Sends the bare event when feedback is sent.
     */
    override fun trackProductFeedbackSend() {
        capturePosthogEvent(ProductFeedbackEvents.Send.value)
    }

    /**
     * This and the next method send the same dashboard event. This one takes an enum source, the
     * next a raw string, which lets notification sources outside the enum be reported.
     */
    override fun trackDashboardShown(source: DashboardValues.DashboardTabSourceValues) {
        capturePosthogEvent(DashboardEvents.MainTabDashboard.value,
            mapOf<String, Any>(GenericProperties.Source.value to source.value))
    }

    /**
     * The source string is passed through unchanged.
     */
    override fun trackDashboardShownNotification(source: String) {
        capturePosthogEvent(DashboardEvents.MainTabDashboard.value,
            mapOf<String, Any>(GenericProperties.Source.value to source))
    }

    /**
     * Sends the bare event for selecting the trial banner.
     */
    override fun trackDashboardTrialBannerSelect() {
        capturePosthogEvent(DashboardEvents.TrialBannerSelect.value)
    }

    /**
     * The chosen call-to-action goes under the CTA key.
     */
    override fun trackDashboardTrialAwarenessCTASelect(value: DashboardValues.TrialAwarenessCtaValues) {
        capturePosthogEvent(DashboardEvents.TrialBannerTrialAwarenessCtaSelect.value,
            mapOf<String, Any>(GenericProperties.CTA.value to value.value))
    }

    /**
     * Sends the bare event for closing the trial-awareness banner.
     */
    override fun trackDashboardTrialAwarenessClose() {
        capturePosthogEvent(DashboardEvents.TrialBannerTrialAwarenessClose.value)
    }

    /**
     * Sends the same AttendanceNoticeSelect event as trackAttendanceNoticeSelect below, so the two
     * calls cannot be told apart in the data.
     */
    override fun trackAttendanceNoticesSelect() {
        capturePosthogEvent(AttendanceNoticeEvents.AttendanceNoticeSelect.value)
    }

    /**
     * Sends the ClockOthersSelect event.
     */
    override fun trackAttendanceNoticeClockOthersShown() {
        capturePosthogEvent(AttendanceNoticeEvents.ClockOthersSelect.value)
    }

    override fun trackAttendanceNoticeSelect() {
        capturePosthogEvent(AttendanceNoticeEvents.AttendanceNoticeSelect.value)
    }

    /**
     * The five more-icon methods below each send one bare event from
     * AttendanceNoticeEvents.MoreIconEvents.
     */
    override fun trackAttendanceNoticeViewTimeEntry() {
        capturePosthogEvent(AttendanceNoticeEvents.MoreIconEvents.ViewTimeEntry.value)
    }

    override fun trackAttendanceNoticeCreateTimeEntry() {
        capturePosthogEvent(AttendanceNoticeEvents.MoreIconEvents.CreateTimeEntry.value)
    }

    override fun trackAttendanceNoticeReportAbsence() {
        capturePosthogEvent(AttendanceNoticeEvents.MoreIconEvents.ReportAbsence.value)
    }

    override fun trackAttendanceNoticeSendReminder() {
        capturePosthogEvent(AttendanceNoticeEvents.MoreIconEvents.SendReminder.value)
    }

    override fun trackAttendanceNoticeViewDetails() {
        capturePosthogEvent(AttendanceNoticeEvents.MoreIconEvents.ViewDetails.value)
    }

    /**
     * Sends the field touched in the no-shift clock form under Field.
     */
    override fun trackAttendanceNoticeClockOthersNoShiftFormInteraction(field: AttendanceNoticesValues.NoShiftFormInteractionValues) {
        capturePosthogEvent(AttendanceNoticeEvents.ClockOthersNoShiftFormInteraction.value,
            mapOf<String, Any>(GenericProperties.Field.value to field.value))
    }

    /**
     * Sends the bare clock-in event for the no-shift form.
     */
    override fun trackAttendanceNoticeClockOthersNoShiftClockIn() {
        capturePosthogEvent(AttendanceNoticeEvents.ClockOthersNoShiftClockIn.value)
    }

    /**
     * Sends the bare close event for the no-shift form.
     */
    override fun trackAttendanceNoticeClockOthersNoShiftClose() {
        capturePosthogEvent(AttendanceNoticeEvents.ClockOthersNoShiftClose.value)
    }

    /**
     * Sends where the position list was opened from under Source.
     */
    override fun trackPositionListShown(source: PositionValues.PositionListSourceValues) {
        capturePosthogEvent(PositionEvents.List.value,
            mapOf<String, Any>(GenericProperties.Source.value to source.value))
    }

    /**
     * Sends the bare event for choosing to create a position.
     */
    override fun trackPositionCreateSelect() {
        capturePosthogEvent(PositionEvents.CreateSelect.value)
    }

    /**
     * One form serves both create and edit, so isEditing picks the Action value: true sends the
     * Edit entry, false the Create entry, alongside the field touched.
     */
    override fun trackPositionCreateEditFormInteraction(
        field: PositionValues.PositionCreateEditFormValues,
        isEditing: Boolean
    ) {
        val action = if (isEditing) GenericValues.GenericActionValues.Edit else GenericValues.GenericActionValues.Create

        val eventProperties = mutableMapOf<String, Any>().apply {
            put(GenericProperties.Field.value, field.value)
            put(GenericProperties.Action.value, action.value)
        }

        capturePosthogEvent(PositionEvents.PositionCreateEditEvents.FormInteraction.value,
            eventProperties)
    }

    /**
     * Same Edit/Create choice as the form method, sent with the save event.
     */
    override fun trackPositionSaveClicked(isEditing: Boolean) {
        val action = if (isEditing) GenericValues.GenericActionValues.Edit else GenericValues.GenericActionValues.Create

        capturePosthogEvent(PositionEvents.PositionCreateEditEvents.SaveSelect.value,
            mapOf<String, Any>(GenericProperties.Action.value to action.value))
    }

    /**
     * Same Edit/Create choice, sent with the cancel event.
     */
    override fun trackPositionsCancelClicked(isEditing: Boolean) {
        val action = if (isEditing) GenericValues.GenericActionValues.Edit else GenericValues.GenericActionValues.Create

        capturePosthogEvent(PositionEvents.PositionCreateEditEvents.CancelSelect.value,
            mapOf<String, Any>(GenericProperties.Action.value to action.value))
    }

    /**
     * Sends where the position detail was opened from.
     */
    override fun trackPositionSelect(source: PositionValues.PositionDetailSourceValues) {
        capturePosthogEvent(PositionEvents.Select.value,
            mapOf<String, Any>(GenericProperties.Source.value to source.value))
    }

    /**
     * The edit and delete methods below send bare events; confirm and cancel follow the delete
     * select.
     */
    override fun trackPositionEditSelect() {
        capturePosthogEvent(PositionEvents.EditSelect.value)
    }
    override fun trackPositionDeleteSelect() {
        capturePosthogEvent(PositionEvents.DeleteSelect.value)
    }

    override fun trackPositionDeleteConfirm() {
        capturePosthogEvent(PositionEvents.DeleteConfirm.value)
    }

    override fun trackPositionDeleteCancel() {
        capturePosthogEvent(PositionEvents.DeleteCancel.value)
    }

    /**
     * Sends where user assignment was opened from.
     */
    override fun trackAssignUsersSelect(source: AssignUsersValues.AssignUsersSourceValues) {
        capturePosthogEvent(AssignUsersEvent.Select.value,
            mapOf<String, Any>(GenericProperties.Source.value to source.value))
    }

    /**
     * Sends the bare event for finishing user assignment.
     */
    override fun trackAssignUsersDone() {
        capturePosthogEvent(AssignUsersEvent.Done.value)
    }

    /**
     * Sends the bare event for cancelling user assignment.
     */
    override fun trackAssignUsersCancel() {
        capturePosthogEvent(AssignUsersEvent.Cancel.value)
    }

    /**
     * The Selected property carries the True/False entries' string values rather than a Boolean,
     * so checking a user and unchecking one give two distinct strings.
     */
    override fun trackAssignUsersUserSelect(isSelected: Boolean) {
        val value = if (isSelected) AssignUsersValues.AssignUserSelectedValues.True else AssignUsersValues.AssignUserSelectedValues.False
        capturePosthogEvent(AssignUsersEvent.UserSelect.value,
            mapOf<String, Any>(GenericProperties.Selected.value to value.value))
    }

    /**
     * Sends both the source the scheduler was opened from and the tab shown.
     */
    override fun trackSchedulerShown(source: SchedulerValues.SchedulerSourceValues, tab: SchedulerValues.SchedulerTabValues) {
        val properties = mutableMapOf<String, Any>().apply {
            put(GenericProperties.Source.value, source.value)
            put(SchedulerProperties.Tab.value, tab.value)
        }

        capturePosthogEvent(SchedulerEvents.MainTabScheduler.value, properties)
    }

    /**
     * Sends the tab that was active when the filter was opened.
     */
    override fun trackSchedulerFilterSelect(tab: SchedulerValues.SchedulerTabValues) {
        capturePosthogEvent(SchedulerEvents.FilterSelect.value,
            mapOf<String, Any>(SchedulerProperties.Tab.value to tab.value))
    }

    /**
     * Sends the filter field touched under Field.
     */
    override fun trackSchedulerFilterFormInteraction(field: SchedulerValues.SchedulerFilterFieldValues) {
        capturePosthogEvent(SchedulerEvents.FilterFormInteraction.value,
            mapOf<String, Any>(GenericProperties.Field.value to field.value))
    }

    /**
     * The cancel, reset and apply filter methods send bare events; which filters were applied is
     * reported separately by trackScheduleFiltersApplied.
     */
    override fun trackSchedulerFilterCancel() {
        capturePosthogEvent(SchedulerEvents.FilterCancel.value)
    }

    override fun trackSchedulerFilterReset() {
        capturePosthogEvent(SchedulerEvents.FilterReset.value)
    }

    override fun trackSchedulerFilterApply() {
        capturePosthogEvent(SchedulerEvents.FilterApply.value)
    }

    /**
     * Sends the bare event for a long press on a shift.
     */
    override fun trackSchedulerShiftLongPress() {
        capturePosthogEvent(SchedulerEvents.SchedulerAdminEvents.SchedulerShiftLongPress.value)
    }

    /**
     * Error code and message are each optional; with both null the event goes out with an empty
     * map.
     */
    override fun trackSchedulerPublishErrorShow(errorCode: String?, errorMessage: String?) {
        val properties = mutableMapOf<String, Any>().apply {
            errorCode?.let { put(GenericProperties.ErrorCode.value, it) }
            errorMessage?.let { put(GenericProperties.ErrorMessage.value, it) }
        }

        capturePosthogEvent(SchedulerEvents.SchedulerAdminEvents.PublishSendErrorShow.value,
            properties)
    }

    /**
     * Sends the bare event for selecting publish-send.
     */
    override fun trackSchedulerPublishSendSelect() {
        capturePosthogEvent(SchedulerEvents.SchedulerAdminEvents.PublishSendSelect.value)
    }

    /**
     * Same optional error fields as the publish error, under the unpublish event.
     */
    override fun trackSchedulerUnpublishErrorShow(errorCode: String?, errorMessage: String?) {
        val properties = mutableMapOf<String, Any>().apply {
            errorCode?.let { put(GenericProperties.ErrorCode.value, it) }
            errorMessage?.let { put(GenericProperties.ErrorMessage.value, it) }
        }

        capturePosthogEvent(SchedulerEvents.SchedulerAdminEvents.UnPublishErrorShow.value,
            properties)
    }

    /**
     * Joda's toLocalDate keeps only the date in each DateTime's own zone, and its toString gives
     * ISO yyyy-MM-dd, so time of day and zone are not sent.
     */
    override fun trackSchedulerCalendarInteraction(
        startDate: DateTime,
        endDate: DateTime
    ) {
        val eventProperties = mutableMapOf<String, Any>().apply {
            put(GenericProperties.Start.value, startDate.toLocalDate().toString())
            put(GenericProperties.End.value, endDate.toLocalDate().toString())
        }
        capturePosthogEvent(SchedulerEvents.CalendarInteraction.value, eventProperties)
    }

    /**
     * Sends where the shift was opened from.
     */
    override fun trackShiftSelect(source: ShiftValues.ShiftSourceValues) {
        capturePosthogEvent(ShiftEvents.Select.value,
            mapOf<String, Any>(GenericProperties.Source.value to source.value))
    }

    /**
     * Contact, confirm and drop send bare events.
     */
    override fun trackShiftContactManager() {
        capturePosthogEvent(ShiftEvents.ContactManager.value)
    }

    override fun trackShiftConfirmShift() {
        capturePosthogEvent(ShiftEvents.ConfirmShift.value)
    }

    override fun trackShiftDropShift() {
        capturePosthogEvent(ShiftEvents.DropShift.value)
    }

    /**
     * Uses the assign-users True/False entries for the Selected value, the same encoding as
     * trackAssignUsersUserSelect.
     */
    override fun trackShiftDropRequestUserSelect(isSelected: Boolean) {
        val value = if (isSelected) AssignUsersValues.AssignUserSelectedValues.True else AssignUsersValues.AssignUserSelectedValues.False
        capturePosthogEvent(ShiftEvents.DropRequestUserSelect.value,
            mapOf<String, Any>(GenericProperties.Selected.value to  value.value))
    }

    /**
     * Sends the action-menu option chosen under Option.
     */
    override fun trackShiftDropActionMenuOptionSelect(option: ShiftValues.ActionMenuOptionValues) {
        capturePosthogEvent(ShiftEvents.DropRequestActionsMenuOptionSelect.value,
            mapOf<String, Any>(GenericProperties.Option.value to  option.value))
    }

    /**
     * Sends the bare event for opening the drop-request action menu.
     */
    override fun trackShiftDropActionMenu() {
        capturePosthogEvent(ShiftEvents.DropRequestActionsMenu.value)
    }

    /**
     * Sends the drop-request form field touched under Field.
     */
    override fun trackShiftDropFormInteraction(field: ShiftValues.FormInteractionValues) {
        capturePosthogEvent(ShiftEvents.DropRequestFormInteraction.value,
            mapOf<String, Any>(GenericProperties.Field.value to field.value))
    }

    /**
     * The three drop-request methods below send bare events for offering, cancelling and
     * acknowledging.
     */
    override fun trackShiftDropOfferShiftSelect() {
        capturePosthogEvent(ShiftEvents.DropRequestOfferShiftSelect.value)
    }

    override fun trackShiftDropRequestCancel() {
        capturePosthogEvent(ShiftEvents.DropRequestCancel.value)
    }

    override fun trackShiftDropRequestOfferShiftAcknowledge() {
        capturePosthogEvent(ShiftEvents.DropRequestOfferShiftAcknowledgement.value)
    }

    override fun trackShiftDropRequestOfferShiftCancel() {
        capturePosthogEvent(ShiftEvents.DropRequestOfferShiftCancel.value)
    }

    /**
     * The swap methods below mirror the drop-request ones, with their own SwapShift event names.
     */
    override fun trackShiftSwap() {
        capturePosthogEvent(ShiftEvents.SwapShift.value)
    }

    override fun trackShiftSwapActionMenu() {
        capturePosthogEvent(ShiftEvents.SwapShiftRequestActionsMenu.value)
    }

    /**
     * Same True/False string encoding as the drop-request user select.
     */
    override fun trackShiftSwapShiftRequestUserSelect(isSelected: Boolean) {
        val value = if (isSelected) AssignUsersValues.AssignUserSelectedValues.True else AssignUsersValues.AssignUserSelectedValues.False
        capturePosthogEvent(ShiftEvents.SwapShiftRequestUserSelect.value,
            mapOf<String, Any>(GenericProperties.Selected.value to value.value))
    }

    /**
     * Sends the swap action-menu option under Option.
     */
    override fun trackShiftSwapActionMenuOptionSelect(option: ShiftValues.ActionMenuOptionValues) {
        capturePosthogEvent(ShiftEvents.SwapShiftRequestActionsMenuOptionSelect.value,
            mapOf<String, Any>(GenericProperties.Option.value to option.value))
    }

    /**
     * Sends the swap form field touched under Field.
     */
    override fun trackShiftSwapFormInteraction(field: ShiftValues.FormInteractionValues) {
        capturePosthogEvent(ShiftEvents.SwapShiftRequestFormInteraction.value,
            mapOf<String, Any>(GenericProperties.Field.value to field.value))
    }

    /**
     * The remaining swap methods send bare events.
     */
    override fun trackShiftSwapOfferShiftSelect() {
        capturePosthogEvent(ShiftEvents.SwapShiftRequestOfferShiftSelect.value)
    }

    override fun trackShiftSwapRequestOfferShiftAcknowledge() {
        capturePosthogEvent(ShiftEvents.SwapShiftRequestOfferShiftAcknowledgement.value)
    }

    override fun trackShiftSwapRequestCancel() {
        capturePosthogEvent(ShiftEvents.SwapShiftRequestCancel.value)
    }

    override fun trackShiftSwapRequestOfferShiftCancel() {
        capturePosthogEvent(ShiftEvents.SwapShiftRequestOfferShiftCancel.value)
    }

    /**
     * Sends both where shift creation started and which kind of create was chosen.
     */
    override fun trackShiftCreateSelect(source: ShiftManagementValues.CreateSourceValues, type: ShiftManagementValues.CreateTypeValues) {
        val properties = mutableMapOf<String, Any>().apply {
            put(GenericProperties.Source.value, source.value)
            put(GenericProperties.Type.value, type.value)
        }

        capturePosthogEvent(ShiftManagementEvents.ShiftCreateSelect.value, properties)
    }

    /**
     * The Edit/Create action is always sent, while the error code and message are added only when
     * present, so the event always has at least one property.
     */
    override fun trackShiftSaveErrorShow(errorCode: String?, errorMessage: String?, isEditing: Boolean) {
        val action = if (isEditing) GenericValues.GenericActionValues.Edit else GenericValues.GenericActionValues.Create

        val properties = mutableMapOf<String, Any>().apply {
            errorCode?.let { put(GenericProperties.ErrorCode.value, it) }
            errorMessage?.let { put(GenericProperties.ErrorMessage.value, it) }
            put(GenericProperties.Action.value, action.value)
        }

        capturePosthogEvent(ShiftManagementEvents.ShiftSaveErrorShow.value, properties)
    }

    /**
     * The save, confirm, publish and cancel methods below each send only the Edit/Create action
     * picked from isEditing.
     */
    override fun trackShiftCreateEditSaveSelect(isEditing: Boolean) {
        val action = if (isEditing) GenericValues.GenericActionValues.Edit else GenericValues.GenericActionValues.Create
        capturePosthogEvent(ShiftManagementEvents.ShiftCreateOrEditSaveSelect.value,
            mapOf<String, Any>(GenericProperties.Action.value to action.value))
    }

    /**
     * Confirming a plain save.
     */
    override fun trackShiftCreateEditSaveConfirmSave(isEditing: Boolean) {
        val action = if (isEditing) GenericValues.GenericActionValues.Edit else GenericValues.GenericActionValues.Create
        capturePosthogEvent(ShiftManagementEvents.ShiftCreateOrEditSaveConfirmSave.value,
            mapOf<String, Any>(GenericProperties.Action.value to action.value))
    }

    /**
     * Confirming save together with publish.
     */
    override fun trackShiftCreateEditSaveConfirmSaveAndPublish(isEditing: Boolean) {
        val action = if (isEditing) GenericValues.GenericActionValues.Edit else GenericValues.GenericActionValues.Create
        capturePosthogEvent(ShiftManagementEvents.ShiftCreateOrEditSaveConfirmSaveAndPublish.value,
            mapOf<String, Any>(GenericProperties.Action.value to action.value))
    }

    /**
     * Cancelling from the save-confirmation step.
     */
    override fun trackShiftCreateEditSaveCancel(isEditing: Boolean) {
        val action = if (isEditing) GenericValues.GenericActionValues.Edit else GenericValues.GenericActionValues.Create
        capturePosthogEvent(ShiftManagementEvents.ShiftCreateOrEditSaveCancel.value,
            mapOf<String, Any>(GenericProperties.Action.value to action.value))
    }

    /**
     * Cancelling the create or edit screen itself.
     */
    override fun trackShiftCreateEditCancelSelect(isEditing: Boolean) {
        val action = if (isEditing) GenericValues.GenericActionValues.Edit else GenericValues.GenericActionValues.Create
        capturePosthogEvent(ShiftManagementEvents.ShiftCreateOrEditCancelSelect.value,
            mapOf<String, Any>(GenericProperties.Action.value to action.value))
    }

    /**
     * Sends where the location primer was shown from.
     */
    override fun trackShowLocationPrimer(source: PermissionsValues.LocationPermissionSource) {
        capturePosthogEvent(PermissionsEvents.LocationPromptPrimerShown.value,
            mapOf<String, Any>(GenericProperties.Source.value to source.value))
    }

    /**
     * Sends the option picked in the location primer under Option.
     */
    override fun trackLocationPrimerInteraction(action: PermissionsValues.LocationPermissionPrimerInteraction) {
        capturePosthogEvent(PermissionsEvents.LocationPromptPrimerOptionSelect.value,
            mapOf<String, Any>(GenericProperties.Option.value to action.value))
    }

    /**
     * Sends where the push-notification primer was shown from.
     */
    override fun trackShowPushNotificationsPrimer(source: PermissionsValues.PushNotificationPermissionSource) {
        capturePosthogEvent(PermissionsEvents.PushNotificationPrimerShown.value,
            mapOf<String, Any>(GenericProperties.Source.value to source.value))
    }

    /**
     * Sends the option picked in the push primer under Option.
     */
    override fun trackPushNotificationsPrimerInteraction(action: PermissionsValues.PushNotificationPermissionPrimerInteraction) {
        capturePosthogEvent(PermissionsEvents.PushNotificationPrimerOptionSelect.value,
            mapOf<String, Any>(GenericProperties.Option.value to action.value))
    }

    /**
     * Sends the new on/off state together with the alert type.
     */
    override fun trackChangeMobileAlertsSetting(enabled: Boolean, notificationType: PermissionsValues.MobileAlertsSettingsSource) {
        val eventProperties = mutableMapOf<String, Any>().apply {
            put(GenericProperties.Enabled.value, enabled)
            put(GenericProperties.Type.value, notificationType.value)
        }

        capturePosthogEvent(PermissionsEvents.MobileAlertSettingChanged.value,
            eventProperties)
    }

    /**
     * Storing the user and re-registering right away means every event captured afterwards carries
     * the UserRole super property.
     */
    override fun setUser(user: User) {
        this.user = user
        setSuperProperties()
    }

    /**
     * After this, registerPerson includes account fields and super properties carry plan, account,
     * employee count and industry.
     */
    override fun setAccount(account: Account) {
        this.account = account
        setSuperProperties()
    }

    /**
     * Re-registers so the filtered flag list is attached from now on; the flags are read at this
     * moment and only refreshed when setSuperProperties runs again.
     */
    override fun setLDClient(ldClient: LDClient) {
        this.ldClient = ldClient
        setSuperProperties()
    }

    /**
     * Always starts with the full-name and email labels. The password label is added only without
     * SSO, and the mobile label only when a mobile number was submitted, giving two, three or four
     * comma-separated labels.
     */
    private fun generateDetailsList(submittedMobile: Boolean, usedSso: Boolean): String {
        var signupFormList = "${SignupValues.SignupFormSubmittedValue.DetailFullname.value}, ${SignupValues.SignupFormSubmittedValue.DetailEmail.value}"
        if (!usedSso) {
            signupFormList += ", ${SignupValues.SignupFormSubmittedValue.DetailPassword.value}"
        }
        if (submittedMobile) {
            signupFormList += ", ${SignupValues.SignupFormSubmittedValue.DetailMobile.value}"
        }
        return signupFormList
    }

    /**
     * Always lists name, address and employee-count labels, and adds the how-did-you-hear label
     * only when that answer was chosen, giving three or four entries.
     */
    private fun generateWorkplaceDetailsList(selectedHowDidYouHearAboutUs: Boolean): String {
        var createWorkplaceFormList = "${CreateWorkplaceValue.WorkplaceName.value}, " +
                "${CreateWorkplaceValue.WorkplaceAddress.value}, ${CreateWorkplaceValue.WorkplaceNumEmployees.value}"

        if (selectedHowDidYouHearAboutUs) {
            createWorkplaceFormList += ", ${CreateWorkplaceValue.WorkplaceHowDidYouHear.value}"
        }
        return createWorkplaceFormList
    }

    /**
     * Every track method goes through here. Calls without a map pass null, so PostHog gets no
     * property map at all for those events.
     */
    private fun capturePosthogEvent(event: String, properties: Map<String, Any>? = null) {
        PostHog.capture(event, properties = properties)
    }

    /**
     * Builds the map fresh on each call from the current fields, device locale and permission
     * state. Values may be null and are filtered out by setSuperProperties.
     */
    private fun getSuperProperties(): Map<String, Any?> {
        val properties = mutableMapOf<String, Any?>().apply {
            // AppBuild and AppVersion are fixed literals here and are not read from the package.
            put(SuperProperties.AppBuild.value, 1752)
            put(SuperProperties.AppVersion.value, "14.4-1752")
            // The JVM default locale, as a BCP 47 tag.
            put(SuperProperties.DeviceLanguage.value, Locale.getDefault().toLanguageTag())
            // Every locale from the system's preferred list, in order, as tags.
            put(SuperProperties.DevicePreferredLanguages.value, getUserPreferredLocales().map { it.toLanguageTag() })
            // The application resources' first configured locale, which can differ from the JVM
            // default above.
            put(SuperProperties.AppLanguage.value, getAppCurrentLocale(application).toLanguageTag())
            user?.let { user ->
                put(SuperProperties.UserRole.value, user.role.name.sentenceCase())
            }
            account?.let { account ->
                put(SuperProperties.PlanId.value, account.planId.toString())
                put(SuperProperties.AccountId.value, account.id.toString())
                put(SuperProperties.NumEmployees.value, account.refEmployees.toString())
                put(SuperProperties.IndustryId.value, account.industryId)
            }

            // Both permission states are read from the system on every rebuild, so a permission
            // granted later shows up at the next setSuperProperties call.
            put(SuperProperties.NotificationPermissionsStatus.value, getNotificationPermissionStatus(application))
            put(SuperProperties.LocationPermissionsStatus.value, getLocationPermissionStatus(application))

            // The flag key is added only once setLDClient has run.
            if (ldClient != null) {
                put(SuperProperties.CATLDFlags.value, getCATLDFlags())
            }
        }
        return properties
    }

    /**
     * Copies the system LocaleList into a plain List, keeping its order, so it can be mapped to
     * tags.
     */
    private fun getUserPreferredLocales(): List<Locale> {
        val localeList = LocaleList.getDefault()
        val locales = mutableListOf<Locale>()
        for (i in 0 until localeList.size()) {
            locales.add(localeList[i])
        }
        return locales
    }

    /**
     * Takes the first locale of the given context's configuration, its primary locale.
     */
    private fun getAppCurrentLocale(context: Context): Locale {
        val configuration = context.resources.configuration
        return configuration.locales[0]
    }

    /**
     * Formats every flag as "key: value" using the value's string form, then keeps only entries
     * that start with "cat-". Because the key comes first, this keeps exactly the flags whose key
     * has that prefix; for example, flags cat-a and b give a one-entry list for cat-a. It returns
     * an empty list when ldClient is null.
     */
    private fun getCATLDFlags(): ArrayList<String> {
        val flags = ArrayList<String>()

        if (ldClient != null) {
            // Add CAT LD Flags
            ldClient?.allFlags()?.keys?.forEach { key ->
                flags.add("$key: ${ldClient!!.allFlags()[key]}")
            }
            // Filtering runs on the formatted strings, after every flag has been formatted.
            val catFlags = ArrayList(flags.filter { it.startsWith("cat-") })
            return catFlags
        }

        return flags
    }

    /**
     * Before Android 13 (TIRAMISU) there is no runtime notification permission, so the status is
     * reported as Authorized. On 13 and later, Denied covers both refused and never-asked, because
     * checkSelfPermission does not tell those apart.
     */
    private fun getNotificationPermissionStatus(context: Context): String {
        val permissionStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when (ContextCompat.checkSelfPermission(application, Manifest.permission.POST_NOTIFICATIONS)) {
                PackageManager.PERMISSION_GRANTED -> "Authorized"
                PackageManager.PERMISSION_DENIED -> "Denied"
                else -> "Not Determined"
            }
        } else {
            "Authorized"
        }
        return permissionStatus
    }

    /**
     * Checks fine location only, so a user who granted just approximate location is reported as
     * Denied. As with notifications, never-asked also reads as Denied.
     */
    private fun getLocationPermissionStatus(context: Context): String {
        val permissionStatus = when (ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PackageManager.PERMISSION_GRANTED -> "Authorized"
            PackageManager.PERMISSION_DENIED -> "Denied"
            else -> "Not Determined"
        }
        return permissionStatus
    }

    /**
     * The migration methods below send the caller's raw migration-status string unchanged; this
     * one adds the banner action.
     */
    override fun trackMigrationBannerSelect(action: RipplingMigrationValues.BannerAction, migrationStatus: String) {
        capturePosthogEvent(
            RipplingMigrationEvents.BannerSelect.value,
            mutableMapOf<String, Any>().apply {
                put(GenericProperties.Action.value, action.value)
                put(RipplingMigrationProperties.MigrationStatus.value, migrationStatus)
            }
        )
    }

    /**
     * The preview flag and status are always sent; Source is added only when a source is given.
     */
    override fun trackMigrationEmbeddedRipplingOpen(isPreviewMode: Boolean, migrationStatus: String, source: RipplingMigrationValues.EmbeddedRipplingSource?) {
        capturePosthogEvent(
            RipplingMigrationEvents.EmbeddedRipplingOpen.value,
            mutableMapOf<String, Any>().apply {
                put(RipplingMigrationProperties.IsPreviewMode.value, isPreviewMode)
                put(RipplingMigrationProperties.MigrationStatus.value, migrationStatus)
                source?.let { put(GenericProperties.Source.value, it.value) }
            }
        )
    }

    /**
     * Sends only the migration status.
     */
    override fun trackMigrationPreviewBackToWiw(migrationStatus: String) {
        capturePosthogEvent(
            RipplingMigrationEvents.PreviewBackToWiw.value,
            mutableMapOf<String, Any>().apply {
                put(RipplingMigrationProperties.MigrationStatus.value, migrationStatus)
            }
        )
    }

    /**
     * Sends only the migration status when the cutover screen appears.
     */
    override fun trackMigrationCutoverScreenShown(migrationStatus: String) {
        capturePosthogEvent(
            RipplingMigrationEvents.CutoverScreenShown.value,
            mutableMapOf<String, Any>().apply {
                put(RipplingMigrationProperties.MigrationStatus.value, migrationStatus)
            }
        )
    }

    /**
     * Sends the cutover action chosen together with the status.
     */
    override fun trackMigrationCutoverScreenSelect(action: RipplingMigrationValues.CutoverScreenAction, migrationStatus: String) {
        capturePosthogEvent(
            RipplingMigrationEvents.CutoverScreenSelect.value,
            mutableMapOf<String, Any>().apply {
                put(GenericProperties.Action.value, action.value)
                put(RipplingMigrationProperties.MigrationStatus.value, migrationStatus)
            }
        )
    }

    /**
     * Lowercases the whole string with Kotlin's locale-independent lowercase, then title-cases
     * only the first character using the default locale. An empty string is returned unchanged,
     * and underscores stay, so ABC_DEF becomes Abc_def.
     */
    private fun String.sentenceCase(): String {
        val lowercase = this.lowercase()
        return if (lowercase.isNotEmpty()) {
            lowercase[0].titlecase(Locale.getDefault()) +
                    lowercase.substring(1)
        } else {
            lowercase
        }
    }
}
