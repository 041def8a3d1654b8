/*
 * Dashboard card that guides an employee through up to three onboarding steps: notifications,
 * availability and time-off requests. Onboarding progress is read from AppPreferences once, at
 * construction. It is combined with feature settings into one state per step. The card then
 * numbers and styles the step rows or, when nothing is left, shows a success message and marks the
 * card dismissed. Each row opens its screen for a result, and the close button only posts
 * DismissEmployeeOnboardingDashItemEvent on SharedEventFlow.
 */
package com.valnotix.wiw.guidedsetup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.availability.AvailabilityActivity
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.requests.list.RequestsListFragment
import com.valnotix.wiw.ui.dashboard.DashboardItem
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.profilesettings.ProfileSettingsActivity
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.model.Account
import com.cynovio.core.model.User

import javax.inject.Inject

class EmployeeOnboardingDashboardItem : DashboardItem<Unit> {

    @Inject lateinit var analyticsDispatcher: AnalyticsDispatcher
    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var currentUser: User
    @Inject lateinit var account: Account
    @Inject lateinit var featureRouter: FeatureRouter
    /**
     * Assigned only in the constructor, so progress made later is not reflected until a new item
     * is built.
     */
    private lateinit var guidedSchedulePrefs: EmployeeOnboardingPreferences
    private lateinit var stepContainer: LinearLayout
    private lateinit var step1Row: GuidedScheduleStepRow
    private lateinit var step2Row: GuidedScheduleStepRow
    private lateinit var step3Row: GuidedScheduleStepRow
    private lateinit var mainDivider: View
    /**
     * Index i of this list pairs with index i of the list from getStepStatusesList, so the order
     * must stay notifications, availability, time off.
     */
    private lateinit var stepRows: List<GuidedScheduleStepRow>
    private lateinit var imageHeader: ImageView
    private lateinit var closeButton: ImageView
    private lateinit var header: TextView
    private lateinit var subheader: TextView

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.dash_item_guided_schedule_setup, this)
        // Injection must run before the next line, which reads the injected appPreferences; the
        // lateinit fields would throw if accessed earlier.
        Injector.getUserComponent().inject(this)

        // bind views
        guidedSchedulePrefs = appPreferences.getEmployeeOnboardingStatus()
        stepContainer = findViewById(R.id.stepContainer)
        step1Row = findViewById(R.id.step1)
        step2Row = findViewById(R.id.step2)
        step3Row = findViewById(R.id.step3)
        mainDivider = findViewById(R.id.mainDivider)
        stepRows = listOf(step1Row, step2Row, step3Row)
        imageHeader = findViewById(R.id.imageHeader)
        closeButton = findViewById(R.id.closeButton)
        header = findViewById(R.id.header)
        subheader = findViewById(R.id.subheader)

        // configure views
        step1Row.setOnClickListener {
            // The screen opens only when the host is HomeNavigationActivity, with request code 1
            // shared by all three steps; in any other context the tap is only tracked.
            analyticsDispatcher.trackEmployeeOnboardingNotificationsSelect()
            (context as? HomeNavigationActivity)?.startActivityForResult(
                ProfileSettingsActivity.IntentBuilder(context)
                    .startOnTab(ProfileSettingsActivity.IntentBuilder.StartingTab.ALERTS)
                    .withEmployeeOnboarding()
                    .build(),
                1
            )
        }

        step2Row.setOnClickListener {
            analyticsDispatcher.trackEmployeeOnboardingAvailabilitySelect()
            (context as? HomeNavigationActivity)?.startActivityForResult(
                AvailabilityActivity.IntentBuilder(context)
                    .withEmployeeOnboarding()
                    .build(),
                1
            )
        }

        step3Row.setOnClickListener {
            analyticsDispatcher.trackEmployeeOnboardingTimeOffRequestSelect()
            (context as? HomeNavigationActivity)?.startActivityForResult(
                RequestsListFragment.RequestsListIntentBuilder(
                    context,
                    "com.valnotix.wiw.navigation.moreNavigation",
                    "requestsMenuItem"
                )
                    .withEmployeeOnboarding()
                    .showTimeOffRequests()
                    .build(),
                1
            )
        }

        closeButton.setOnClickListener {
            SharedEventFlow.sendEvent(DismissEmployeeOnboardingDashItemEvent)
        }

        setupSteps()
    }

    private fun setupSteps() {
        header.text = context.getString(
            R.string.employee_onboarding_welcome_header,
            currentUser.firstName
        )

        subheader.text = context.getString(R.string.employee_onboarding_lets_get_started)

        val stepStatusesList = getStepStatusesList(guidedSchedulePrefs)

        // The divider shows only while at least one step is shown and unfinished.
        mainDivider.setIsPresent(!areAllStepsComplete(stepStatusesList))

        if (areAllStepsComplete(stepStatusesList)) {
            stepContainer.setIsPresent(false)
            header.text = context.getString(R.string.way_to_go)
            header.gravity = Gravity.CENTER
            subheader.text = context.getString(R.string.employee_onboarding_keep_up_work)
            subheader.gravity = Gravity.CENTER
            imageHeader.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_success))
            // Reaching the success view stores the dismissed flag, so this happens whenever the
            // card is built with every step complete or hidden, without the user pressing close.
            appPreferences.setHasDismissedEmployeeOnboardingDashItem(true)
        } else {
            // Visible rows are numbered consecutively, skipping hidden ones. Example: with
            // availability disabled, rows one and three get numbers 1 and 2, while the hidden
            // middle row still receives setState(Hidden).
            var stepNumber = 0
            stepStatusesList.forEachIndexed { i, state ->
                with(stepRows[i]) {
                    if (state != GuidedScheduleStepRowState.Hidden) {
                        stepNumber += 1
                        setStep(stepNumber)
                    }
                    setState(state)
                }
            }
        }
    }

    private fun getStepStatusesList(
        preferences: EmployeeOnboardingPreferences
    ): List<GuidedScheduleStepRowState> {
        // A step whose feature is off counts as done, so it does not keep later steps Inactive;
        // index 2 is the last step, so its raw value cannot hold back anything, and it becomes
        // Hidden below when disabled.
        val stepsDone = listOf(
            if (isFeatureEnabledForIndex(0)) preferences.configNotifications else true,
            if (isFeatureEnabledForIndex(1)) preferences.setAvailability else true,
            preferences.learnTors, // okay to leave this value visible whether or not feature is enabled
        )
        val stepStatuses = MutableList<GuidedScheduleStepRowState>(stepsDone.size) {
            GuidedScheduleStepRowState.Inactive
        }
        var isPreviousStepDone = true
        // A done step is Complete even if an earlier one is not, and only the first unfinished
        // step becomes Active, because isPreviousStepDone stays false after it. Example: done
        // flags false, true, false with all features on give Active, Complete, Inactive.
        stepsDone.forEachIndexed { i, isStepDone ->
            stepStatuses[i] = when {
                !isFeatureEnabledForIndex(i) -> GuidedScheduleStepRowState.Hidden
                isStepDone -> GuidedScheduleStepRowState.Complete
                isPreviousStepDone -> GuidedScheduleStepRowState.Active
                else -> GuidedScheduleStepRowState.Inactive
            }
            isPreviousStepDone = (isPreviousStepDone && isStepDone)
        }

        return stepStatuses
    }

    private fun areAllStepsComplete(list: List<GuidedScheduleStepRowState>): Boolean {
        // An empty list and Hidden entries both count as complete, so only a shown, unfinished
        // step returns false.
        if (list.isEmpty()) return true
        for (state in list) {
            if (state !is GuidedScheduleStepRowState.Complete &&
                state != GuidedScheduleStepRowState.Hidden
            ) return false
        }
        return true
    }

    /**
     * Returns the feature flag status based on the step index. Their order must match with the
     * order of the list checks, i.e. configNotifications, setAvailability, learnTors.
     *  1 -> isAvailabilityEnabled
     *  2 -> time off enabled in the account settings
     *  otherwise -> true
     */
    private fun isFeatureEnabledForIndex(index: Int): Boolean =
        when (index) {
            // Index 0 falls to the else branch, so the notifications step is never hidden.
            1 -> featureRouter.isAvailabilityEnabled()
            // A null settings or timeOff yields false, which hides the time-off step.
            2 -> account.settings?.timeOff?.isEnabled == true
            else -> true
        }

    override fun setData(data: Unit) {
        // No Op
    }
}
