package com.valnotix.wiw

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.launchdarkly.sdk.android.LDClient
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.valnotix.wiw.MixpanelProperties.OnboardingProperties
import com.valnotix.wiw.MixpanelProperties.SchedulerProperties
import com.valnotix.wiw.MixpanelProperties.SignupProperties
import com.valnotix.wiw.MixpanelProperties.SuperProperties
import com.valnotix.wiw.MixpanelValues.SignupValues.CreateWorkplaceValue.WorkplaceAddress
import com.valnotix.wiw.MixpanelValues.SignupValues.CreateWorkplaceValue.WorkplaceHowDidYouHear
import com.valnotix.wiw.MixpanelValues.SignupValues.CreateWorkplaceValue.WorkplaceName
import com.valnotix.wiw.MixpanelValues.SignupValues.CreateWorkplaceValue.WorkplaceNumEmployees
import com.valnotix.wiw.MixpanelValues.SignupValues.IdentifySignupValue
import com.valnotix.wiw.MixpanelValues.SignupValues.SignupFormSubmittedValue.DetailEmail
import com.valnotix.wiw.MixpanelValues.SignupValues.SignupFormSubmittedValue.DetailFullname
import com.valnotix.wiw.MixpanelValues.SignupValues.SignupFormSubmittedValue.DetailMobile
import com.valnotix.wiw.MixpanelValues.SignupValues.SignupFormSubmittedValue.DetailPassword
import com.valnotix.wiw.MixpanelValues.SignupValues.SignupFormSubmittedValue.SsoType
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.pref.ProductionEnvironment
import org.json.JSONObject
import java.util.Locale

/**
 * A class for managing Mixpanel tracking, tracks events and sends user data as super properties to Mixpanel.
 */
class MixpanelDispatcher(private val application: CynoVioApplication) {
    /**
     * User, account and LD client stay null until their setters are called; until then
     * getSuperProperties leaves out the matching keys rather than sending empty values.
     */
    private var account: Account? = null
    private var ldClient: LDClient? = null
    private var user: User? = null

    fun trackClickToSignUp(activity: BaseAppCompatActivity) {
        val api = getMixpanelApi(activity)
        api.track(MixpanelEvents.SignupEvents.ClickToSignUp().name)
    }

    /**
     * @param value: The signup value that the user identified themselves with during sign up.
     */
    fun trackIdentifySignupPurpose(value: IdentifySignupValue, activity: AppCompatActivity) {
        val props = JSONObject()
        props.put(SignupProperties.IdentifySignupPurpose().name, value.name)
        val api = getMixpanelApi(activity)
        api.track(MixpanelEvents.SignupEvents.IdentifySignupPurpose().name, props)
    }

    /**
     * @param submittedMobile: Whether the user provided a mobile number during sign up.
     * @param usedSso: Whether the user signed up using SSO (single sign on).
     */
    fun trackSignupFormSubmitted(submittedMobile: Boolean, usedSso: Boolean, activity: AppCompatActivity) {
        val props = JSONObject()
        props.put(SignupProperties.SignedUpSso().name, usedSso)
        // If using SSO, provide what service used.
        if (usedSso) {
            props.put(SignupProperties.SsoType().name, SsoType.Google().name)
        }
        // The details list is a comma-separated string in a fixed order. A non-SSO signup with a
        // mobile number lists full name, email, password and mobile.
        props.put(SignupProperties.SignUpDetails().name, generateDetailsList(submittedMobile, usedSso))
        val api = getMixpanelApi(activity)
        api.track(MixpanelEvents.SignupEvents.SignupFormSubmitted().name, props)
    }

    /**
     * @param numberOfEmployees: The number of employees the when I work account will have.
     */
    fun trackCreateNewWorkplace(numberOfEmployees: String, activity: AppCompatActivity) {
        val props = JSONObject()
        props.put(SignupProperties.CreateNewWorkplaceNumEmployees().name, numberOfEmployees)
        val api = getMixpanelApi(activity)
        api.track(MixpanelEvents.SignupEvents.CreateNewWorkplace().name, props)
    }

    /**
     * @param dayOfWeek: The week day selected in the Describe Work Week step.
     */
    fun trackDescribeWorkWeek(dayOfWeek: String, activity: AppCompatActivity) {
        val props = JSONObject()
        props.put(OnboardingProperties.WeekDaySelected().name, dayOfWeek)
        val api = getMixpanelApi(activity)
        api.track(MixpanelEvents.OnboardingEvents.DescribeWorkWeek().name, props)
    }

    /**
     * @param didAssignPositions: Whether positions were assigned to the employees created in this onboarding step.
     */
    fun trackAddEmployees(didAssignPositions: Boolean, activity: AppCompatActivity) {
        val props = JSONObject()
        props.put(OnboardingProperties.PositionAssignment().name, didAssignPositions)
        val api = getMixpanelApi(activity)
        api.track(MixpanelEvents.OnboardingEvents.AddEmployees().name, props)
    }

    fun trackCreatePositions(activity: AppCompatActivity) {
        val api = getMixpanelApi(activity)
        api.track(MixpanelEvents.OnboardingEvents.CreatePositions().name)
    }

    /**
     * @param numEmployeesAdded: Number of employees created during onboarding.
     */
    fun trackExitOnboarding(numEmployeesAdded: Int, activity: AppCompatActivity) {
        val props = JSONObject()
        props.put(OnboardingProperties.EmployeesAddedInOnboarding().name, numEmployeesAdded)
        val api = getMixpanelApi(activity)
        api.track(MixpanelEvents.OnboardingEvents.ExitOnboarding().name, props)
    }

    /**
     * @param daysRemaining: Number of days left on the free trial.
     */
    fun trackViewTimeLeftOnTrial(daysRemaining: Int, activity: AppCompatActivity) {
        val props = JSONObject()
        props.put(OnboardingProperties.TrialRemaining().name, daysRemaining)
        val api = getMixpanelApi(activity)
        api.track(MixpanelEvents.OnboardingEvents.ViewTimeOnTrial().name, props)
    }

    /**
     * @param createdAsOpenShift: Whether the shift was created as an open shift (no assignee).
     * @param setPosition: Whether the position field was filled to be non-null.
     * @param setTags: Whether the tags field was filled.
     * @param setUnpaidBreak: Whether the unpaid break field was set.
     * @param createdFromShiftTemplate: Whether the shift created was based off a shift template.
     * @param numShiftsCreated: The number of shift objects created.
     */
    fun trackShiftCreated(
        createdAsOpenShift: Boolean,
        setPosition: Boolean,
        setTags: Boolean,
        setUnpaidBreak: Boolean,
        createdFromShiftTemplate: Boolean,
        numShiftsCreated: Int,
        activity: AppCompatActivity,
    ) {
        val props = JSONObject()
        props.put(SchedulerProperties.CreatedAsOpenShift().name, createdAsOpenShift)
        props.put(SchedulerProperties.SetPosition().name, setPosition)
        props.put(SchedulerProperties.SetTags().name, setTags)
        props.put(SchedulerProperties.SetUnpaidBreak().name, setUnpaidBreak)
        props.put(SchedulerProperties.CreatedFromShiftTemplate().name, createdFromShiftTemplate)
        props.put(SchedulerProperties.ShiftsCreated().name, numShiftsCreated)
        val api = getMixpanelApi(activity)
        api.track(MixpanelEvents.SchedulerEvents.ShiftCreated().name, props)
    }

    /**
     * Identifies the person with the given id in Mixpanel.
     * Takes a plain Context so it can be used where no activity is available.
     */
    fun registerPerson(context: Context, personId: String) {
        val api = getMixpanelApi(context)
        // This uses the same getInstance path as the track calls, so the identified person is
        // attached to later events on the same token.
        api.identify(personId)
    }

    /**
     * @param submittedMobile: whether the user filled in their mobile number when they submitted the form.
     * @param usedSso: whether the user signed up using SSO.
     * @return A string containing all the information submitted during sign up.
     */
    private fun generateDetailsList(submittedMobile: Boolean, usedSso: Boolean): String {
        // The always included fields are first.
        var output = DetailFullname().name + ", " + DetailEmail().name
        // If using SSO then we do not need to show "Password" because its impossible.
        if (!usedSso) {
            // Password appears only for non-SSO signups. Mobile is appended last, and only when it
            // was submitted.
            output = "$output, " + DetailPassword().name
        }
        if (submittedMobile) {
            output = "$output, " + DetailMobile().name
        }
        return output
    }

    /**
     * @param selectedHowDidYouHearAboutUs: whether the user answered how they heard about us.
     * @return A string containing all the information submitted during the Create Workplace flow.
     */
    private fun generateWorkplaceDetailsList(selectedHowDidYouHearAboutUs: Boolean): String {
        // The three always include fields are first.
        var output =
            WorkplaceName().name + ", " + WorkplaceAddress().name + ", " + WorkplaceNumEmployees().name
        if (selectedHowDidYouHearAboutUs) {
            output = "$output, " + WorkplaceHowDidYouHear().name
        }
        return output
    }

    /**
     * Returns the Mixpanel API for the current environment with the super properties registered.
     */
    private fun getMixpanelApi(context: Context): MixpanelAPI {
        // The instance is fetched on each call with the token for the current environment, so
        // events and identify calls always go to the project of whichever environment is active at
        // that moment.
        val api = MixpanelAPI.getInstance(context, getMixpanelApiKey(application.apiEnvironment), true)
        // Super properties are registered again before every track, so a change made through
        // setUser, setAccount or setLDClient is picked up by the next event without any other
        // refresh.
        api.registerSuperPropertiesMap(getSuperProperties())
        return api
    }

    /**
     * Builds the super properties sent along with every event.
     */
    private fun getSuperProperties(): Map<String, Any> {
        val superProperties = hashMapOf<String, Any>()
        // Build code and version name are fixed here, not read from the build. The version name
        // ends in the build number, "12.2-1243" with 1243, so the two change together.
        superProperties[SuperProperties.AppBuild().name] = 1243
        superProperties[SuperProperties.AppVersion().name] = "12.2-1243"

        user?.let {
            // The role name is lowercased and its first letter is capitalised, so "MANAGER" is
            // sent as "Manager".
            superProperties[SuperProperties.UserRole().name] = it.role.name.sentenceCase()
        }

        account?.let { account ->
            superProperties[SuperProperties.PlanId().name] = account.planId.toString()
            superProperties[SuperProperties.AccountId().name] = account.id.toString()
            superProperties[SuperProperties.NumEmployees().name] = account.refEmployees.toString()
            superProperties[SuperProperties.IndustryId().name] = account.industryId
        }

        // The flag list is attached only once an LD client has been set. Without one, the key is
        // absent.
        ldClient?.let {
            superProperties[SuperProperties.CATLDFlags().name] = getCATLDFlags()
        }

        return superProperties
    }

    /**
     * Generates a list of CAT LD flags for user in Mixpanel.
     */
    private fun getCATLDFlags(): ArrayList<String> {
        // This is a second guard for calls made without a client. It returns an empty list rather
        // than failing.
        val ldClient = ldClient ?: return ArrayList()

        val descriptions = arrayListOf<String>()
        // allFlags() may give null, and in that case the list stays empty.
        val flags = ldClient.allFlags()?.keys
        flags?.forEach { key ->
            descriptions.add("$key: ${ldClient.allFlags()[key]}")
        }

        // Entries are "key: value" strings, and each one starts with its flag key. The prefix test
        // therefore keeps only flags whose key starts with "cat-", for example "cat-onboarding:
        // true".
        return ArrayList(descriptions.filter { it.startsWith("cat-") })
    }

    // Lowercases the string and capitalises its first character.
    private fun String.sentenceCase(): String =
        lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    /**
     * Every environment other than ProductionEnvironment gets the development token.
     */
    private fun getMixpanelApiKey(apiEnvironment: APIEnvironment): String =
        if (apiEnvironment is ProductionEnvironment) "YOUR_PRODUCTION_MIXPANEL_TOKEN" else "YOUR_DEVELOPMENT_MIXPANEL_TOKEN"

    fun setAccount(account: Account) {
        this.account = account
    }

    fun setLDClient(ldClient: LDClient) {
        this.ldClient = ldClient
    }

    fun setUser(user: User) {
        this.user = user
    }
}
