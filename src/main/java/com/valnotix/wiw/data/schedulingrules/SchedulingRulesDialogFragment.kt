/*
 * Shows a dialog that lists the scheduling concerns raised by one or more ConflictViewModel
 * entries. FragmentBuilder packs the conflicts and display flags into the fragment arguments.
 * onCreateView reads them back, injects the account and creates the adapter, and onViewCreated
 * turns the conflicts into rows with buildList. The dialog type picks which of the two toConcerns
 * extensions writes the text: the per-entry one for STANDARD and SWAP, or the list one for a
 * PUBLISHING summary that counts users. Optional listeners report a dismissal or a publish tap
 * back to the caller.
 */
package com.valnotix.wiw.data.schedulingrules

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.R
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesDialogType.PUBLISHING
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesDialogType.STANDARD
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesDialogType.SWAP
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.util.ui.isPresent
import com.cynovio.core.model.Account
import javax.inject.Inject
import com.valnotix.wiw.employee.overtime.OvertimeUtils

class SchedulingRulesDialogFragment : DialogFragment() {

    /**
     * Null when the arguments hold no list, and then the adapter is left empty.
     */
    private var conflicts: List<ConflictViewModel>? = null

    private var dialogType: SchedulingRulesDialogType = STANDARD

    /**
     * Read only by the SWAP branch of buildList, where it adds a header for the first entry's
     * user.
     */
    private var showUserHeaders: Boolean = false
    private var showPublishCancelButtons: Boolean = false

    /**
     * These live only on this instance and are not stored in the arguments, so a fragment
     * recreated by the system has no listeners until the caller sets them again.
     */
    private var dismissListener: (() -> Unit)? = null
    private var publishListener: (() -> Unit)? = null

    /**
     * Filled by Injector.userComponent in onCreateView, and buildList reads its schedule-rule
     * settings, so injection has to finish before onViewCreated.
     */
    @Inject
    lateinit var account: Account

    lateinit var adapter: SchedulingRulesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // A missing arguments bundle leaves conflicts null and both flags false, and a missing
        // type falls back to STANDARD.
        conflicts =
            arguments?.getParcelableArrayList(SchedulingRulesDialogFragment.FragmentBuilder.ARG_SCHEDULING_RULES)
        showUserHeaders =
            arguments?.getBoolean(SchedulingRulesDialogFragment.FragmentBuilder.ARG_SHOW_USER_HEADERS)
                ?: false
        showPublishCancelButtons =
            arguments?.getBoolean(SchedulingRulesDialogFragment.FragmentBuilder.ARG_SHOW_PUBLISH_CANCEL_BTNS)
                ?: false
        dialogType =
            arguments?.getSerializable(SchedulingRulesDialogFragment.FragmentBuilder.ARG_DIALOG_TYPE) as SchedulingRulesDialogType?
                ?: STANDARD

        // Runs before the view exists, so account is set by the time onViewCreated builds the
        // list.
        Injector.userComponent.inject(this)
        adapter = SchedulingRulesAdapter()

        return layoutInflater.inflate(
            R.layout.fragment_scheduling_rules_dialog,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.schedulingConcernsList)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(view.context)

        // Skipped when there are no conflicts, which leaves the adapter empty.
        conflicts?.let { adapter.setData(buildList(view.context)) }

        view.findViewById<Button>(R.id.schedulingConcernsButton).setOnClickListener { dismiss() }

        if (showPublishCancelButtons) {
            view.showPublishCancelButtons()
        }
    }

    /**
     * Runs for every dismissal, including the close and cancel buttons, so the dismiss listener
     * fires after those too.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    /**
     * Replaces the single close button with publish and cancel. Publish only calls the publish
     * listener and leaves the dialog open. Cancel dismisses, which reaches onDismiss and the
     * dismiss listener.
     */
    private fun View.showPublishCancelButtons() {
        val schedulingConcernsButton = findViewById<Button>(R.id.schedulingConcernsButton)
        val publishButton = findViewById<TextView>(R.id.publishButton)
        val cancelButton = findViewById<TextView>(R.id.cancelButton)

        schedulingConcernsButton.isPresent = false
        publishButton.isPresent = true
        cancelButton.isPresent = true
        publishButton.setOnClickListener { publishListener?.invoke() }
        cancelButton.setOnClickListener { dismiss() }
    }

    /**
     * STANDARD reads only conflicts[0] and SWAP reads conflicts[0] and conflicts[1], so these
     * types need at least one and two entries. PUBLISHING summarises the whole list. Take SWAP
     * with headers on, where the current employee has two concerns and the new one has one: the
     * result is [user0, c0a, c0b, Spacer, user1, c1a]. With headers off the first user item is
     * dropped. If the current employee has no concerns, the result is [user1, c1a] with no Spacer.
     */
    private fun buildList(context: Context): List<Any> {

        val rules: MutableList<Any>

        when (val conflicts = conflicts) {
            null -> {
                return emptyList()
            }
            else -> {
                rules = mutableListOf()
                when (dialogType) {
                    STANDARD -> {
                        conflicts[0].toConcerns(context, account).let(rules::addAll)
                    }
                    SWAP -> {

                        val currentEmployeeRules = conflicts[0].toConcerns(context, account)
                        val newEmpRules = conflicts[1].toConcerns(context, account)

                        // The first user's header depends on the flag, while the second user's
                        // header below is added whenever that user has concerns.
                        if (showUserHeaders && currentEmployeeRules.isNotEmpty()) {
                            rules.add(conflicts[0].user)
                        }

                        if (currentEmployeeRules.isNotEmpty()) {
                            conflicts[0].toConcerns(context, account).let(rules::addAll)
                        }


                        // The Spacer is added only when both sections have concerns, so it always
                        // sits between two non-empty sections.
                        if (newEmpRules.isNotEmpty()) {
                            if (currentEmployeeRules.isNotEmpty()) {
                                rules.add(Spacer)
                            }
                            rules.add(conflicts[1].user)
                            conflicts[1].toConcerns(context, account).let(rules::addAll)
                        }
                    }
                    PUBLISHING -> {
                        conflicts.toConcerns(context, account).let(rules::addAll)
                    }
                }
            }
        }

        return rules
    }

    fun setOnDismissListener(onDismissListener: () -> Unit) {
        this.dismissListener = onDismissListener
    }

    fun setOnPublishListener(onPublishListener: () -> Unit) {
        this.publishListener = onPublishListener
    }

    /**
     * Each setter stores one argument and returns the builder, so calls can be chained.
     */
    class FragmentBuilder(conflictVms: List<ConflictViewModel>) :
        com.valnotix.wiw.util.FragmentBuilder<SchedulingRulesDialogFragment>(
            SchedulingRulesDialogFragment::class,
            ARG_SCHEDULING_RULES_MODEL
        ) {

        init {
            // Copied into an ArrayList because onCreateView reads it back with
            // getParcelableArrayList.
            put(ARG_SCHEDULING_RULES, conflictVms.toCollection(ArrayList()))
        }

        fun dialogType(type: SchedulingRulesDialogType): FragmentBuilder {
            put(ARG_DIALOG_TYPE, type)
            return this
        }

        fun showUserHeaders(): FragmentBuilder {
            put(ARG_SHOW_USER_HEADERS, true)
            return this
        }

        fun showPublishCancel(): FragmentBuilder {
            put(ARG_SHOW_PUBLISH_CANCEL_BTNS, true)
            return this
        }

        companion object {
            const val ARG_SCHEDULING_RULES_MODEL = "com.valnotix.wiw.schedulingRulesDialog"

            const val ARG_SCHEDULING_RULES =
                ARG_SCHEDULING_RULES_MODEL + ".ArgSchedulingRules"

            const val ARG_DIALOG_TYPE = ARG_SCHEDULING_RULES_MODEL + ".ArgDialogType"

            const val ARG_SHOW_USER_HEADERS = ARG_SCHEDULING_RULES_MODEL + ".ArgShowUserHeaders"

            const val ARG_SHOW_PUBLISH_CANCEL_BTNS =
                ARG_SCHEDULING_RULES_MODEL + ".ArgShowPublishCancelBtns"

        }
    }

}

/**
 * Builds the publishing summary, where each line reports how many users hit one kind of concern.
 * The rule-based counts look only at the first entry per user id kept by distinctBy. The shift and
 * unavailability counts group all entries by user and count a user once if any of that user's
 * entries has the conflict. For example, two entries for one user where only the second has a
 * shift conflict add one to the shift count. Lines come out in a fixed order, and a zero count
 * adds no line.
 */
private fun List<ConflictViewModel>.toConcerns(context: Context, account: Account): List<String> {
    val list = mutableListOf<String>()
    val distinct = this.distinctBy { it.user.id }
    val otSize = distinct.count { it.hasOvertimeConflict() }
    val maxOtSize = distinct.count { it.impacts?.hasDoubleOvertime() == true }
    val maxHoursSize = distinct.count { it.hasMaxHoursConflict() }
    val minHoursDiffSize = distinct.count { it.hasMinHoursBetweenShiftsOnSameDayConcern() }
    val minHoursDiffDaySize = distinct.count { it.hasMinHoursBetweenShiftsOnDiffDayConcern() }
    val maxConsecutiveDaysSize = distinct.count { it.hasMaxConsecutiveDaysConcern() }
    val maxDaysInWeekSize = distinct.count { it.hasMaxDaysWorkedInWeekConcern() }
    val conflictsShiftSize = this.groupBy { it.user.id }.values.count { conList -> conList.any { it.hasShiftConflict() } }
    val conflictsUnavailSize = this.groupBy { it.user.id }.values.count { conList -> conList.any { it.hasTimeOffConflict() || it.hasAvailabilityConflict() } }

    // The count is passed twice: once to pick the plural form and once as a format argument. The
    // rule-based lines below also pass the rule value from the account settings, which may be
    // null.
    if (otSize > 0) list.add(context.resources.getQuantityString(R.plurals.scheduling_concern_ot_publishing, otSize, otSize))
    if (maxOtSize > 0) list.add(context.resources.getQuantityString(R.plurals.scheduling_concern_double_ot_publishing, maxOtSize, maxOtSize))
    if (maxHoursSize > 0) list.add(context.resources.getQuantityString(R.plurals.scheduling_concern_max_hours_publishing, maxHoursSize, maxHoursSize))
    if (minHoursDiffSize > 0) list.add(context.resources.getQuantityString(R.plurals.scheduling_concern_min_hours_between_shifts_same_day_publishing, minHoursDiffSize, minHoursDiffSize, account.settings?.scheduleRules?.minHoursBetweenShiftSameDay?.rule))
    if (minHoursDiffDaySize > 0) list.add(context.resources.getQuantityString(R.plurals.scheduling_concern_min_hours_between_shifts_diff_day_publishing, minHoursDiffDaySize, minHoursDiffDaySize, account.settings?.scheduleRules?.minHoursBetweenShiftsDiffDay?.rule))
    if (maxConsecutiveDaysSize > 0) list.add(context.resources.getQuantityString(R.plurals.scheduling_concern_max_consecutive_days_publishing, maxConsecutiveDaysSize, maxConsecutiveDaysSize, account.settings?.scheduleRules?.maxConsecutiveDays?.rule))
    if (maxDaysInWeekSize > 0) list.add(context.resources.getQuantityString(R.plurals.scheduling_concern_max_days_in_week_publishing, maxDaysInWeekSize, maxDaysInWeekSize, account.settings?.scheduleRules?.maxDaysInWeek?.rule))
    if (conflictsShiftSize > 0) list.add(context.resources.getQuantityString(R.plurals.scheduling_concern_shift_conflict_publishing, conflictsShiftSize, conflictsShiftSize))
    if (conflictsUnavailSize > 0) list.add(context.resources.getQuantityString(R.plurals.scheduling_concern_with_unavailability_publishing, conflictsUnavailSize, conflictsUnavailSize))

    return list
}

/**
 * Lists the concerns of one entry as full sentences. The sorted map's integer keys fix the display
 * order, whatever order the lines are written in: overtime, double overtime, max hours, the four
 * rule concerns, then shift conflict and unavailability. Each key holds at most one line.
 */
private fun ConflictViewModel.toConcerns(context: Context, account: Account): List<String> {
    val map = sortedMapOf<Int, String>()
    val formatter = OvertimeUtils()
    // When impacts is null, the three hour-based lines are skipped.
    this.impacts?.let { impacts ->
        val newMaxHoursImpact = impacts.maxHours.newProjectedHoursOverMax
        val newOtImpact = impacts.overtime.newROT
        val newMaxOtImpact = impacts.overtime.newDDOT
        val maxHoursImpact = impacts.maxHours.totalProjectedHoursOverMax
        val otImpact = impacts.overtime.totalROT
        val maxOtImpact = impacts.overtime.totalDDOT
        // Each hour-based line needs both its new and total amounts above zero, and the overtime
        // lines also need otIsVisible. For example, newROT 2.5 and totalROT 4 with otIsVisible
        // true give an overtime line built from both formatted values, while newROT 0 gives none.
        val maxHoursCondition = newMaxHoursImpact > 0F && maxHoursImpact > 0F
        val otCondition = otIsVisible && newOtImpact > 0F && otImpact > 0F
        val maxOtCondition = otIsVisible && newMaxOtImpact > 0F && maxOtImpact > 0F

        if (otCondition) map[0] = context.getString(R.string.scheduling_concern_ot, formatter.formatHours(newOtImpact), formatter.formatHours(otImpact))
        if (maxOtCondition) map[1] = context.getString(R.string.scheduling_concern_max_ot, formatter.formatHours(newMaxOtImpact), formatter.formatHours(maxOtImpact))
        // The max-hours line shows only the total over the maximum, although the new amount still
        // decides whether it appears.
        if (maxHoursCondition) map[2] = context.getString(R.string.scheduling_concern_max_hours, formatter.formatHours(maxHoursImpact))
    }

    // Keys 7 and 8 are set before keys 3 to 6, but they still sort after them.
    if (hasShiftConflict()) map[7] = context.getString(R.string.scheduling_concern_conflicts_with_another_shift)
    if (hasAvailabilityConflict() || hasTimeOffConflict()) map[8] = context.getString(R.string.scheduling_concern_conflicts_with_unavailability)
    if (hasMinHoursBetweenShiftsOnSameDayConcern()) map[3] = context.getString(R.string.scheduling_concern_min_hours_between_shifts_same_day, account.settings?.scheduleRules?.minHoursBetweenShiftSameDay?.rule)
    if (hasMinHoursBetweenShiftsOnDiffDayConcern()) map[4] = context.getString(R.string.scheduling_concern_min_hours_between_shifts_diff_day, account.settings?.scheduleRules?.minHoursBetweenShiftsDiffDay?.rule)
    if (hasMaxConsecutiveDaysConcern()) map[5] = context.getString(R.string.scheduling_concern_max_consecutive_days, account.settings?.scheduleRules?.maxConsecutiveDays?.rule)
    if (hasMaxDaysWorkedInWeekConcern()) map[6] = context.getString(R.string.scheduling_concern_max_days_in_week, account.settings?.scheduleRules?.maxDaysInWeek?.rule)

    // Values come out in ascending key order, and keys that were never set add nothing.
    return map.values.toList()
}
