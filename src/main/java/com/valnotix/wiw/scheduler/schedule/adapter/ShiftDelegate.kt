/*
 * Renders one scheduled shift as a row in a RecyclerView whose items are a mixed List<Any>,
 * claiming only ShiftViewModel entries whose userId is nonzero. On bind, the delegate records the
 * shift on its ShiftViewHolder, then launches a coroutine that reads the scheduler filters and
 * switches to the main context to fill the row. Row background and text colors come from the
 * multi-select state held by ActionModePresenter, or, when the row is not selected, from the
 * shift's published flag and the employee's availability. Taps toggle selection while action mode
 * is active and open the shift detail otherwise; long presses toggle selection whenever the
 * selector allows it.
 */
package com.valnotix.wiw.scheduler.schedule.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.SchedulerItemShiftBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.multiselector.SwappingHolder
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.scheduler.ScheduleUtils
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository
import com.valnotix.wiw.scheduler.schedule.SchedulerNavigationPresenter
import com.valnotix.wiw.scheduler.schedule.allshifts.ActionModePresenter
import com.valnotix.wiw.util.getFormattedTimeRangeByZoneWithSecondDate
import com.valnotix.wiw.util.ui.fillAvatarView
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ColorUtils
import com.cynovio.core.util.CoroutineContextProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A single instance binds every matching row, so currentUser, account and the 24-hour setting are
 * the same for all rows it draws.
 */
class ShiftDelegate(
    private val navPresenter: SchedulerNavigationPresenter,
    private val actionModePresenter: ActionModePresenter,
    private val currentUser: User,
    private val account: Account,
    private val featureRouter: FeatureRouter,
    private val contextProvider: CoroutineContextProvider,
    private val filtersRepository: SchedulerFiltersRepository,
    private val analyticsDispatcher: AnalyticsDispatcher,
    appPreferences: AppPreferences,
) :
    AdapterDelegate<List<Any>>() {
    /**
     * Read once at construction, so a later change to the time-format preference shows only in
     * rows bound by a newly built delegate.
     */
    private val is24HourFormat = appPreferences.is24HourTime()
    /**
     * Bind work runs on this scope, not on a per-holder scope, so a coroutine can still be running
     * after its holder has been recycled.
     */
    private val scope = contextProvider.defaultScope()
    /**
     * A ShiftViewModel with userId 0L returns false here, so this delegate never binds it.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item: Any = items[position]
        return item is ShiftViewModel && item.userId != 0L
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SchedulerItemShiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShiftViewHolder(binding, actionModePresenter, featureRouter)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        val shift = items[position] as ShiftViewModel
        // Every item this delegate binds must carry a non-null user, or this line throws
        // NullPointerException.
        val user = shift.user!!
        (viewHolder as ShiftViewHolder).boundShift = shift

        // boundShift was set synchronously just above, before this launch, so the check on the
        // main context can tell whether the holder was rebound while the filters were loading.
        scope.launch {
            val filters = filtersRepository.getSchedulerFilters()

            val showLocation = filters.locations.size == 1 && !filters.locations.contains(0L)
            withContext(contextProvider.main) {
                viewHolder as ShiftViewHolder
                // Uses reference identity. If the holder now shows another shift, this result is
                // dropped so it cannot overwrite the newer row.
                if (viewHolder.boundShift !== shift) return@withContext
                viewHolder.binding.name.text = user.fullName
                viewHolder.binding.time.text =
                    getFormattedTimeRangeByZoneWithSecondDate(
                        shift.startDateTime,
                        shift.endDateTime,
                        is24HourFormat,
                        currentUser,
                        account
                    )
                // A missing position name yields null text, which clears the field on a recycled
                // row. The name is inserted through the string's %s placeholder.
                viewHolder.binding.position.text = shift.position?.name?.let {
                    viewHolder.itemView.context.getString(R.string.as_position_percent_s)
                        .format(it)
                }
                viewHolder.binding.locationOrSite.text = ScheduleUtils.getSiteOrLocationName(shift)?.let {
                    viewHolder.itemView.context.getString(R.string.at_site_percent_s)
                        .format(it)
                }

                val avatar = user.avatar

                // The avatar is loaded only when a URL exists; otherwise a recycled row's image is cleared.
                if (avatar?.url != null) {
                    // The avatar loader gets the application from the injector rather than the
                    // row's context.
                    val app = Injector.applicationComponent.app()
                    user.fillAvatarView(app, viewHolder.binding.avatar)
                } else {
                    viewHolder.binding.avatar.setImageDrawable(null)
                }

                val shiftColor = shift.color

                viewHolder.binding.colorChip.setBackgroundColor(ColorUtils.parseColorString(shiftColor))

                // The info icon is shown for labor-share shifts, shifts with notes, or shifts in a
                // repeating chain when that feature is enabled. setAdditionalInfoIcon picks the
                // image by the same checks, in that priority.
                val shouldShowLaborShareIcon = viewHolder.shouldShowLaborShareIcon(shift, currentUser)
                val areNotesAvailable = !shift.notes.isNullOrEmpty() ||
                    (shift.shiftchainViewModel != null && featureRouter.isRepeatingShiftsEnabled())
                viewHolder.setAdditionalInfoIconVisibility(shouldShowLaborShareIcon || areNotesAvailable)
                viewHolder.setAdditionalInfoIcon(shift, currentUser)

                // The badge needs the shift to be acknowledged and the viewer to be either
                // isSMAH() or the shift's own employee.
                val isShiftAcknowledged = shift.acknowledged && (
                        currentUser.isSMAH() ||
                                shift.user?.id == currentUser.id
                        )
                viewHolder.setAcknowledgeBadgeVisibility(isShiftAcknowledged)

                // Styles the row for its current selection state before any click handlers are
                // attached.
                showShiftUi(actionModePresenter.isSelected(viewHolder), viewHolder, user, shift)

                // While action mode is active but the selector is not selectable, a tap does
                // nothing. Otherwise it flips selection, restarts action mode with the selector
                // and restyles the row.
                viewHolder.itemView.setOnClickListener {
                    if (actionModePresenter.isActionModeActivated()) {
                        val multiSelector = actionModePresenter.multiSelector
                        if (multiSelector.isSelectable) {
                            val selected = actionModePresenter.isSelected(viewHolder)
                            multiSelector.setSelected(viewHolder, !selected)
                            actionModePresenter.startActionMode(multiSelector)
                            showShiftUi(!selected, viewHolder, user, shift)
                        }
                        multiSelector.isSelectable
                    } else {
                        navPresenter.onShowShiftDetailView(shift)
                    }
                }
                // Returns isSelectable, so the long press is consumed only when selection was
                // possible. It does not require action mode to be active already.
                viewHolder.itemView.setOnLongClickListener {
                    analyticsDispatcher.trackSchedulerShiftLongPress()
                    val multiSelector = actionModePresenter.multiSelector
                    if (multiSelector.isSelectable) {
                        val selected = actionModePresenter.isSelected(viewHolder)
                        multiSelector.setSelected(viewHolder, !selected)
                        actionModePresenter.startActionMode(multiSelector)
                        showShiftUi(!selected, viewHolder, user, shift)
                    }
                    multiSelector.isSelectable
                }
            }
        }
    }

    /**
     * A selected row always gets the action-mode look, whatever its publish state.
     */
    private fun showShiftUi(isActionModeSelected: Boolean, holder: ShiftViewHolder, employee: User, shift: ShiftViewModel) {
        when {
            isActionModeSelected -> holder.showActionModeUi()
            else -> showShiftPublishStateUi(employee, shift, holder)
        }
    }

    /**
     * Because && binds tighter than ||, the test is deleted OR (not in location AND not shared). A
     * null locations list yields null rather than false, so that employee counts as available.
     */
    private fun showShiftPublishStateUi(employee: User, shift: ShiftViewModel, holder: ShiftViewHolder) {
        // The employee is unavailable if deleted or not assigned to the shift's location (unless shared)
        val unavailable =
            employee.isDeleted || employee.locations?.contains(shift.location?.id) == false && !shift.isSharedShift()
        // Examples: unavailable and published gives pink; unavailable and unpublished gives a red
        // crosshatch; available and unpublished gives a plain crosshatch; available and published
        // gives transparent.
        holder.itemView.setBackgroundResource(
            when {
                unavailable && shift.published -> R.color.my_pink_40pct
                unavailable && !shift.published -> R.drawable.list_item_crosshatch_red
                !unavailable && !shift.published -> R.drawable.list_item_crosshatch
                else -> android.R.color.transparent
            }
        )

        // Unavailable or unpublished rows get colorOnSecondary text on all four fields.
        holder.adjustTextColor(unavailable || !shift.published)
    }

    /**
     * Registers with the presenter's multiSelector through SwappingHolder, so selection state is
     * tracked per holder.
     */
    class ShiftViewHolder(itemBinding: SchedulerItemShiftBinding, presenter: ActionModePresenter, private val featureRouter: FeatureRouter) :
        SwappingHolder(itemBinding.root, presenter.multiSelector) {
        var binding: SchedulerItemShiftBinding
        /**
         * The shift most recently passed to onBindViewHolder for this holder, compared by identity
         * when the async bind finishes.
         */
        var boundShift: ShiftViewModel? = null

        init {
            binding = itemBinding
        }

        /**
         * Selected rows get a green background with white text on all four text views.
         */
        internal fun showActionModeUi() {
            itemView.background = itemView.context.getDrawable(R.drawable.action_mode_green)
            setTextViewsColor(Color.WHITE)
        }

        /**
         * When false, the other fields use text_alt_2, but time still uses colorOnSecondary.
         */
        internal fun adjustTextColor(darkenTextColor: Boolean) {
            if (darkenTextColor) {
                setTextViewsColor(itemView.context.getColor(R.color.colorOnSecondary))
            } else {
                setTextViewsColor(itemView.context.getColor(R.color.text_alt_2))
                binding.time.setTextColor(itemView.context.getColor(R.color.colorOnSecondary))
            }
        }

        /**
         * Only the first matching case sets an image. If none matches, the old image stays, but
         * bind has already made the icon INVISIBLE under the same conditions.
         */
        internal fun setAdditionalInfoIcon(shift: ShiftViewModel, currentUser: User) {
            when {
                shouldShowLaborShareIcon(shift, currentUser) -> binding.additionalInfoIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.additionalInfoIcon.context,
                        R.drawable.ic_laborshare_only
                    )
                )
                !shift.notes.isNullOrEmpty() -> binding.additionalInfoIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.additionalInfoIcon.context, R.drawable.ic_note_outline
                    )
                )
                shift.shiftchainViewModel != null && featureRouter.isRepeatingShiftsEnabled() -> binding.additionalInfoIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.additionalInfoIcon.context, R.drawable.ic_repeats
                    )
                )
            }
        }

        /**
         * If the viewer can supervise the shift's location and the shift is shared, the employee's
         * locations are checked; otherwise the viewer's are. Example: the viewer does not
         * supervise, has locations [5, 7], and the shift is at 9, so this returns true. A null
         * list returns false.
         */
        internal fun shouldShowLaborShareIcon(shift: ShiftViewModel, currentUser: User): Boolean {
            val isShiftOnEmployeeAvailableLocation = shift.user?.locations?.contains(shift.locationId)
            val isShiftOnEUserAvailableLocation = currentUser.locations?.contains(shift.locationId)
            return if (currentUser.canSupervise(mutableListOf(shift.locationId)) && shift.isSharedShift()) {
                isShiftOnEmployeeAvailableLocation != null && !isShiftOnEmployeeAvailableLocation
            } else {
                isShiftOnEUserAvailableLocation != null && !isShiftOnEUserAvailableLocation
            }
        }

        internal fun setAcknowledgeBadgeVisibility(isVisible: Boolean) {
            // INVISIBLE keeps the badge's space, so the row layout does not shift.
            binding.acknowledgeBadge.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        }

        internal fun setAlertIconVisibility(isVisible: Boolean) {
            binding.alertIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        /**
         * INVISIBLE, like the badge, keeps the row layout stable when the icon is hidden.
         */
        internal fun setAdditionalInfoIconVisibility(isVisible: Boolean) {
            binding.additionalInfoIcon.visibility = if (isVisible) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        /**
         * Covers the four text views only; icons and the avatar are left unchanged.
         */
        private fun setTextViewsColor(color: Int) {
            binding.time.setTextColor(color)
            binding.locationOrSite.setTextColor(color)
            binding.position.setTextColor(color)
            binding.name.setTextColor(color)
        }
    }
}
