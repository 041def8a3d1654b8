/*
 * Shows a dashboard card with a four-step guided schedule setup checklist, or a success banner
 * once every step is complete. Construction inflates the layout, injects preferences and
 * analytics, binds the views, wires the click handlers and then calls setupSteps once. setData
 * ignores its input and setupSteps is private, so the card shows the preference state read at
 * construction. setupSteps turns the four completion flags into row states through
 * getStepStatusesList, which makes only the first unfinished step Active. Row clicks ask the
 * hosting HomeNavigationActivity to navigate and log an analytics action, and the close button
 * posts a dismiss event on the shared event flow.
 */
package com.valnotix.wiw.guidedsetup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.GSCValues
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.guidedsetup.GuidedScheduleStepRowState.Active
import com.valnotix.wiw.guidedsetup.GuidedScheduleStepRowState.Complete
import com.valnotix.wiw.guidedsetup.GuidedScheduleStepRowState.Inactive
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.dashboard.DashboardItem
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.util.ui.isInNightMode
import com.valnotix.wiw.util.ui.setIsPresent

import javax.inject.Inject

class GuidedScheduleSetupDashboardItem(context: Context) : DashboardItem<Unit>(context) {
    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    private val guidedSchedulePrefs: GuidedSchedulePreferences
    private lateinit var stepContainer: LinearLayout
    private lateinit var step1Row: GuidedScheduleStepRow
    private lateinit var step2Row: GuidedScheduleStepRow
    private lateinit var step3Row: GuidedScheduleStepRow
    private lateinit var step4Row: GuidedScheduleStepRow
    private lateinit var mainDivider: View
    private val stepRows
        get() = listOf(step1Row, step2Row, step3Row, step4Row)

    private lateinit var imageHeader: ImageView
    private lateinit var closeButton: ImageView
    private lateinit var header: TextView
    private lateinit var subheader: TextView

    init {
        inflate(context, R.layout.dash_item_guided_schedule_setup, this)

        // This must run before appPreferences is read below, because reading a lateinit field
        // before it is set throws.
        Injector.getUserComponent().inject(this)

        // Read only after injection, since it depends on the injected preferences
        guidedSchedulePrefs = appPreferences.guidedScheduleStatus

        stepContainer = findViewById(R.id.stepContainer)
        step1Row = findViewById(R.id.step1)
        step2Row = findViewById(R.id.step2)
        step3Row = findViewById(R.id.step3)
        step4Row = findViewById(R.id.step4)
        mainDivider = findViewById(R.id.mainDivider)

        imageHeader = findViewById(R.id.imageHeader)
        closeButton = findViewById(R.id.closeButton)
        header = findViewById(R.id.header)
        subheader = findViewById(R.id.subheader)

        // This picks the banner for the current theme, but setupSteps may replace it with the
        // success icon when every step is complete.
        if (isInNightMode(context)) {
            imageHeader.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_gss_banner_dark))
        } else {
            imageHeader.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_gss_banner))
        }

        // The safe cast gives null when the context is not a HomeNavigationActivity, so navigation
        // is skipped but the analytics action is still tracked.
        step1Row.setOnClickListener {
            (context as? HomeNavigationActivity)?.navigateToSchedulerGuide()
            analyticsDispatcher.trackGuidedSetupActionTaken(GSCValues.GSCActions.SetupYourSchedule, context)
        }

        step2Row.setOnClickListener {
            (context as? HomeNavigationActivity)?.showManageTeamTooltip()
            analyticsDispatcher.trackGuidedSetupActionTaken(GSCValues.GSCActions.ManageYourTeam, context)
        }

        step3Row.setOnClickListener {
            (context as? HomeNavigationActivity)?.navigateToCreateShiftTooltip()
            analyticsDispatcher.trackGuidedSetupActionTaken(GSCValues.GSCActions.ScheduleAShift, context)
        }

        step4Row.setOnClickListener {
            (context as? HomeNavigationActivity)?.navigateToPublishShiftTooltip()
            analyticsDispatcher.trackGuidedSetupActionTaken(GSCValues.GSCActions.PublishYourShift, context)
        }

        // The card only signals dismissal; removing it is left to whoever collects
        // DismissGuidedScheduleDashItemEvent.
        closeButton.setOnClickListener {
            SharedEventFlow.sendEvent(DismissGuidedScheduleDashItemEvent)
        }

        setupSteps()
    }

    /**
     * The data type is Unit because the card takes its state from preferences at construction, not
     * from bound data.
     */
    override fun setData(data: Unit) = Unit

    /**
     * The default header texts are set first and are overwritten only in the all-complete branch.
     */
    private fun setupSteps() {
        header.text = context.getString(R.string.lets_get_started)
        subheader.text = context.getString(R.string.setup_your_account)
        val steps = getStepStatusesList(guidedSchedulePrefs)
        // The divider is shown exactly when the checklist is shown, that is, when at least one
        // step is not Complete.
        mainDivider.setIsPresent(!steps.areAllStepsComplete())
        if (steps.areAllStepsComplete()) {
            stepContainer.setIsPresent(false)
            header.text = context.getString(R.string.way_to_go)
            subheader.text = context.getString(R.string.keep_up_work)
            imageHeader.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_success))
        } else {
            // steps and stepRows both hold four entries in the same order, so the index maps each
            // state to its row, and adding a step means extending both lists.
            steps.forEachIndexed { index, step ->
                val row = stepRows[index]
                // getStepStatusesList never yields Hidden, so that branch is not reached from this
                // path.
                when (step) {
                    is Active -> row.setState(Active)
                    is Inactive -> row.setState(Inactive)
                    is Complete -> row.setState(Complete)
                    is GuidedScheduleStepRowState.Hidden -> row.setState(GuidedScheduleStepRowState.Hidden)
                }
            }
        }
    }

    /**
     * Each done flag becomes Complete, the first undone flag becomes Active and any later undone
     * flag becomes Inactive. For example, true, false, true, false traces to Complete, Active,
     * Complete, Inactive.
     */
    private fun getStepStatusesList(preferences: GuidedSchedulePreferences): List<GuidedScheduleStepRowState> {
        val rawSteps = listOf(
            preferences.setupSchedule,
            preferences.manageTeam,
            preferences.scheduleShift,
            preferences.publishShift,
        )

        // The list is prefilled with Inactive so that the indexed assignment below works, because
        // a capacity alone leaves the size at zero.
        val steps = ArrayList<GuidedScheduleStepRowState>(rawSteps.size).apply {
            repeat(rawSteps.size) { index -> add(index, Inactive) }
        }

        var allPreviousComplete = true
        rawSteps.forEachIndexed { index, isComplete ->
            steps[index] =
                if (isComplete) Complete
                else if (allPreviousComplete) Active
                else Inactive
            // Once any step is incomplete the flag stays false, so at most one step is ever
            // Active.
            allPreviousComplete = allPreviousComplete && isComplete
        }

        return steps
    }

    /**
     * An empty list returns true here, but the list from getStepStatusesList always has four
     * entries.
     */
    private fun List<GuidedScheduleStepRowState>.areAllStepsComplete(): Boolean {
        if (any { it !is Complete }) return false
        return true
    }
}
