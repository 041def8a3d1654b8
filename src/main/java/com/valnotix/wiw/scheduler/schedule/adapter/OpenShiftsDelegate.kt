/*
 * Renders shift rows whose userId is 0 in the scheduler list and connects their tap and long-press
 * actions to multi-selection. For each bind, onBindViewHolder launches a coroutine on the
 * delegate's scope that reads the scheduler filters, then switches to the main context to fill the
 * holder's views and install listeners. The holder's bindJob links a row to its latest bind.
 * ActionModePresenter's MultiSelector holds the selection state that the listeners and showShiftUi
 * both consult. OpenShiftViewHolder holds the view-level helpers that paint text, icons and
 * publish or selection styling.
 */
package com.valnotix.wiw.scheduler.schedule.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.databinding.SchedulerItemOpenShiftBinding
import com.valnotix.wiw.multiselector.MultiSelector
import com.valnotix.wiw.multiselector.SwappingHolder
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.scheduler.ScheduleUtils
import com.valnotix.wiw.scheduler.filters.SchedulerFiltersRepository
import com.valnotix.wiw.scheduler.schedule.SchedulerNavigationPresenter
import com.valnotix.wiw.scheduler.schedule.allshifts.ActionModePresenter
import com.valnotix.wiw.util.getFormattedTimeRangeByZoneWithSecondDate
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ColorUtils
import com.cynovio.core.util.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OpenShiftsDelegate(
    private val navPresenter: SchedulerNavigationPresenter,
    private val actionModePresenter: ActionModePresenter,
    private val showInstancesIcon: Boolean,
    private val currentUser: User,
    private val account: Account,
    private val featureRouter: FeatureRouter,
    private val filtersRepository: SchedulerFiltersRepository,
    private val contextProvider: CoroutineContextProvider,
    private val analyticsDispatcher: AnalyticsDispatcher,
    appPreferences: AppPreferences,
) : AdapterDelegate<List<Any>>() {

    /**
     * Read once at construction, so a later preference change only takes effect once a new
     * delegate is built.
     */
    private val is24HourFormat = appPreferences.is24HourTime()
    /**
     * Bind coroutines run here; only the filter lookup runs before the switch to the main context.
     */
    private var scope: CoroutineScope = contextProvider.defaultScope()

    /**
     * Claims an item only when it is a ShiftViewModel with userId 0; any other item at that
     * position is left to another delegate.
     */
    public override fun isForViewType(
        items: List<Any>,
        position: Int,
    ): Boolean = items[position].let { it is ShiftViewModel && it.userId == 0L}

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding = SchedulerItemOpenShiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OpenShiftViewHolder(itemBinding, actionModePresenter)
    }

    public override fun onBindViewHolder(items: List<Any>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The cast holds because isForViewType accepted this position.
        val model = items[position] as ShiftViewModel
        (viewHolder as OpenShiftViewHolder).bindJob?.cancel()
        // The previous job was cancelled just above, so an older, slower bind for another item
        // cannot overwrite this recycled holder after this one starts.
        viewHolder.bindJob = scope.launch {
            val filters = filtersRepository.getSchedulerFilters()
            // True only for exactly one location that is not ALL_SCHEDULES: [42] gives true, while
            // [0] or [3, 5] give false.
            val isOneSiteSelected = filters.locations.size == 1 && !filters.locations.contains(ALL_SCHEDULES)
            // View updates must run on the main context, and they wait until the filters have been
            // read.
            withContext(contextProvider.main) {
                viewHolder as OpenShiftViewHolder
                viewHolder.binding.time.text = getFormattedTimeRangeByZoneWithSecondDate(
                    model.startDateTime, model.endDateTime, is24HourFormat, currentUser, account,
                )
                viewHolder.binding.day.text = model.startDateTime.dayOfMonth().asText
                // Keeps the first three characters of the day name, so "Monday" becomes "Mon".
                viewHolder.binding.dayOfWeek.text = model.startDateTime.dayOfWeek().asText.subSequence(0, 3)
                // When one site is selected, setAtLocationOrSiteText sets the location text to
                // empty.
                viewHolder.setAtLocationOrSiteText(ScheduleUtils.getSiteOrLocationName(model), isOneSiteSelected)
                viewHolder.setAsPositionText(model.position?.name)
                // The icon is visible when the labor-share check passes or the notes are
                // non-empty; null notes count as empty.
                viewHolder.setAdditionalInfoIconVisibility(viewHolder.shouldShowLaborShareIcon(model, currentUser) || model.notes?.isNotEmpty() ?: false)
                viewHolder.setAdditionalInfoIcon(model)
                viewHolder.binding.colorChip.setBackgroundColor(ColorUtils.parseColorString(model.color))
                // The circle drawable is tinted with the shift colour using SRC_ATOP, so only its
                // painted pixels take the colour.
                val circleBackground = ContextCompat.getDrawable(viewHolder.itemView.context, com.valnotix.wiw.R.drawable.circle)?.apply {
                    setColorFilter(ColorUtils.parseColorString(model.color), PorterDuff.Mode.SRC_ATOP)
                }
                viewHolder.binding.openShiftColor.background = circleBackground
                // The instance count view is only updated when the delegate was built with
                // showInstancesIcon.
                if (showInstancesIcon) viewHolder.setInstancesIconText(model.instances)

                // Selection styling wins over publish styling, because showShiftUi checks
                // selection first.
                showShiftUi(viewHolder, actionModePresenter.isSelected(viewHolder), model.published)
                viewHolder.itemView.setOnClickListener {
                    // In action mode a tap toggles this row's selection, restarts the action mode
                    // with the selector and repaints the row; outside action mode a tap opens the
                    // shift detail.
                    if (actionModePresenter.isActionModeActivated()) {
                        val manager: MultiSelector = actionModePresenter.multiSelector
                        if (manager.isSelectable) {
                            val isSelected = actionModePresenter.isSelected(viewHolder)
                            manager.setSelected(viewHolder, !isSelected)
                            actionModePresenter.startActionMode(manager)
                            showShiftUi(viewHolder, !isSelected, model.published)
                        }
                        if (!manager.isSelectable) {
                            return@setOnClickListener
                        }
                    } else {
                        navPresenter.onShowShiftDetailView(model)
                    }
                }
                // A long press toggles selection the same way as a tap in action mode, and returns
                // isSelectable so the event is only consumed when selection is possible.
                viewHolder.itemView.setOnLongClickListener(View.OnLongClickListener {
                    // Tracked on every long press, whether or not the row is selectable.
                    analyticsDispatcher.trackSchedulerShiftLongPress()
                    val manager: MultiSelector = actionModePresenter.multiSelector
                    if (manager.isSelectable) {
                        val isSelected = actionModePresenter.isSelected(viewHolder)
                        manager.setSelected(viewHolder, !isSelected)
                        actionModePresenter.startActionMode(manager)
                        showShiftUi(viewHolder, !isSelected, model.published)
                    }
                    return@OnLongClickListener manager.isSelectable
                })
            }
        }
    }

    /**
     * Selected rows get action-mode styling; otherwise the published flag chooses between plain
     * and crosshatched styling.
     */
    private fun showShiftUi(holder: OpenShiftViewHolder, isActionModeSelected: Boolean, isShiftPublished: Boolean) {
        when {
            isActionModeSelected -> holder.showActionModeUi()
            else -> holder.showOpenShiftPublishStateUi(isShiftPublished)
        }
    }

    /**
     * Declared inner so setAdditionalInfoIcon can read the delegate's currentUser.
     */
    inner class OpenShiftViewHolder(itemBinding: SchedulerItemOpenShiftBinding, presenter: ActionModePresenter) :
        SwappingHolder(itemBinding.root, presenter.multiSelector) {

        var binding: SchedulerItemOpenShiftBinding = itemBinding

        /**
         * Holds the latest bind coroutine for this holder so the next bind can cancel it.
         */
        var bindJob: Job? = null

        fun showOpenShiftPublishStateUi(isPublished: Boolean) {
            if (isPublished) {
                showIsPublishedUi()
            } else {
                showUnpublishedUi()
            }
        }

        private fun showIsPublishedUi() {
            setTextViewsColor(itemView.context.getColor(com.valnotix.wiw.R.color.text_alt_2))
            itemView.setBackgroundResource(android.R.color.transparent)
        }

        /**
         * Unpublished rows use the crosshatch background and colorOnSecondary text, while
         * published rows use text_alt_2 on a transparent background.
         */
        private fun showUnpublishedUi() {
            setTextViewsColor(itemView.context.getColor(com.valnotix.wiw.R.color.colorOnSecondary))
            itemView.setBackgroundResource(com.valnotix.wiw.R.drawable.list_item_crosshatch_green)
        }

        internal fun setAdditionalInfoIconVisibility(isVisible: Boolean) {
            binding.additionalInfoIcon.apply {
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift.
                visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
            }
        }

        /**
         * Picks one icon in order of precedence: labor share, then requires approval, then notes;
         * when none applies, the drawable is left as it was.
         */
        internal fun setAdditionalInfoIcon(shift: ShiftViewModel) {
            if (shouldShowLaborShareIcon(shift, currentUser)) {
                binding.additionalInfoIcon.setImageDrawable(
                    ContextCompat.getDrawable(binding.additionalInfoIcon.context, com.valnotix.wiw.R.drawable.ic_laborshare_only))
            } else if (shift.requiresApproval) {
                binding.additionalInfoIcon.setImageDrawable(
                    ContextCompat.getDrawable(binding.additionalInfoIcon.context, com.valnotix.wiw.R.drawable.ic_requires_approval))
            } else if (shift.notes?.isNotEmpty() == true) {
                binding.additionalInfoIcon.setImageDrawable(
                    ContextCompat.getDrawable(binding.additionalInfoIcon.context, com.valnotix.wiw.R.drawable.ic_note_outline))
            }
        }

        /**
         * The result is the OR of two checks: the user can supervise the shift's location and the
         * shift is shared, or the user's location list exists and lacks the shift's location; a
         * null location list makes the second check false.
         */
        internal fun shouldShowLaborShareIcon(shift: ShiftViewModel, currentUser: User): Boolean {
            val showLaborShareIcon = currentUser.canSupervise(mutableListOf(shift.locationId)) && shift.isSharedShift()
            val laborShareShiftSupervisedByAnotherUser = when (currentUser.locations?.contains(shift.locationId)) {
                true -> false // This manager supervises this shift's location
                false -> true // This manager doesn't supervise this shift's location
                null -> false
            }

            return showLaborShareIcon || laborShareShiftSupervisedByAnotherUser
        }

        fun showActionModeUi() {
            // Action-mode rows get white text on the action_mode_green background.
            setTextViewsColor(Color.WHITE)
            itemView.background = itemView.context.getDrawable(com.valnotix.wiw.R.drawable.action_mode_green)
        }

        private fun setTextViewsColor(color: Int) {
            binding.locationOrSite.setTextColor(color)
            binding.position.setTextColor(color)
            binding.name.setTextColor(color)
            binding.time.setTextColor(color)
        }

        /**
         * hasOneShiftSelected receives isOneSiteSelected from the bind; when it is true the text
         * is empty, otherwise the name is formatted into at_site_percent_s.
         */
        fun setAtLocationOrSiteText(name: String?, hasOneShiftSelected: Boolean) {
            val at = itemView.context.getString(com.valnotix.wiw.R.string.at_site_percent_s)
            binding.locationOrSite.text = if (hasOneShiftSelected) {
                ""
            } else {
                String.format(at, name)
            }
        }

        fun setAsPositionText(position: String?) {
            val at = itemView.context.getString(com.valnotix.wiw.R.string.as_position_percent_s)
            // A null position produces null text, which clears the view.
            val asPosition = position?.let { String.format(at, position) }
            binding.position.text = asPosition
        }

        fun setInstancesIconText(instances: Int) {
            binding.textviewInstancesCount.apply {
                text = instances.toString()
                // The text is always set but only shown for more than one instance: 1 hides it,
                // while 3 shows "3".
                visibility = if (instances > 1) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
