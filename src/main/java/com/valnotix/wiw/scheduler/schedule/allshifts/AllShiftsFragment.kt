/*
 * Shows a week's shifts in the scheduler list and lets the user select shifts to delete, publish
 * or unpublish through a contextual action mode. On view creation the fragment injects itself from
 * the parent fragment's component and attaches the presenter. The presenter then calls back
 * through the View methods, and it is detached when the view is destroyed. Each selection change
 * arrives in startActionMode, which starts one ModalMultiSelectorCallback per mode and otherwise
 * invalidates the running mode so its menu is prepared again. The actionMode and
 * actionModeCallback fields are cleared together whenever the mode ends, is cancelled, or the list
 * refreshes.
 */
package com.valnotix.wiw.scheduler.schedule.allshifts

import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesDialogFragment
import com.valnotix.wiw.data.schedulingrules.SchedulingRulesDialogType
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.employee.conflict.ConflictViewModel
import com.valnotix.wiw.multiselector.ModalMultiSelectorCallback
import com.valnotix.wiw.multiselector.MultiSelector
import com.valnotix.wiw.scheduler.schedule.BaseSchedulerFragment
import com.valnotix.wiw.scheduler.schedule.SchedulerComponentProvider
import com.valnotix.wiw.scheduler.schedule.WeekViewModel
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftsAdapter
import com.valnotix.wiw.scheduler.schedule.toRedesignWeekViewModel
import io.sentry.android.core.SentryLogcatAdapter
import org.joda.time.DateTime
import rx.functions.Action0
import rx.functions.Func1
import javax.inject.Inject

class AllShiftsFragment : BaseSchedulerFragment(), AllShiftsArchitecture.View, ActionModeListener {

    @Inject
    lateinit var presenter: AllShiftsArchitecture.AllShiftsPresenter

    @Inject
    lateinit var adapter: ShiftsAdapter

    @Inject
    lateinit var emptyListMessageMapper: Func1<WeekViewModel, WeekViewModel>

    @Inject
    lateinit var logPublishShifts: Action0

    /**
     * Assigned in onPrepareActionMode rather than when the mode starts, and null whenever no mode
     * is running.
     */
    private var actionMode: ActionMode? = null

    /**
     * Non-null exactly while a mode is active. It decides whether startActionMode starts a new
     * mode or invalidates the current one.
     */
    private var actionModeCallback: ModalMultiSelectorCallback? = null

    /**
     * Captured on each prepare so the publish-loading renderers can swap its icon.
     */
    private var publishItem: MenuItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {

        // The parent fragment must implement SchedulerComponentProvider, or this cast throws.
        // Injection runs first so the lateinit presenter and adapter are set before
        // super.onCreateView and attachView use them.
        val component = (parentFragment as SchedulerComponentProvider).component
        component.plus(AllShiftsModule(this)).inject(this)
        val view = super.onCreateView(inflater, container, savedState)
        presenter.attachView(this, savedState)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onCreateView, so the presenter never holds a destroyed view.
        presenter.detachView()
    }

    override fun getListAdapter(): ShiftsAdapter {
        return adapter
    }

    override fun showApiError(throwable: Throwable) {
        SentryLogcatAdapter.e("SCHEDULERERROR", "Error", throwable)
        // The snackbar is shown only while a view exists. The error is logged either way.
        view?.let { APIErrorHelper.defaultHandlingWithSnackbar(LOGTAG, throwable, it) }
    }

    override fun showConcernsDialog(concerns: List<ConflictViewModel>, shiftsToPublish: List<Long>) {

        val dialogFragment = SchedulingRulesDialogFragment.FragmentBuilder(concerns)
                .dialogType(SchedulingRulesDialogType.PUBLISHING)
                .showPublishCancel()
                .build()

        // Publishes the captured ids only when the user confirms in the dialog, then dismisses it.
        dialogFragment.setOnPublishListener {
            presenter.publishShifts(shiftsToPublish)
            dialogFragment.dismiss()
        }

        // Nothing is shown if the fragment is no longer attached to an activity.
        activity?.let {
            dialogFragment.show(it.supportFragmentManager, "com.valnotix.wiw.schedulingRulesDialog.tag")
        }
    }

    override fun onDataSet(model: WeekViewModel) {
        super.onDataSet(model)
        presenter.onDataSet(model)
    }

    override fun setTotalHoursText(hours: String) {
        // The totals layout is made visible the first time hours are set.
        binding.totalHoursLayout.root.visibility = View.VISIBLE
        binding.totalHoursLayout.totalHoursText.text = hours
    }

    override fun showSuccessSnackBar(message: Int) {
        view?.let {
            Snackbar.make(
                    it,
                    message,
                    Snackbar.LENGTH_LONG
            ).show()
        }
        // Ends the selection after success and redraws the list so stale highlights disappear.
        cancelActionMode()
        adapter.notifyDataSetChanged()
    }

    override fun sendShiftPublishEvent() {
        Adjust.trackEvent(AdjustEvent(getString(R.string.event_shift_published)))
    }

    override fun refreshList(referenceDate: DateTime?) {
        super.refreshList(referenceDate)
        // Every refresh ends the selection, since the selected positions may no longer match the
        // new items.
        cancelActionMode()
    }

    override fun triggerRefresh() {
        refreshList()
    }

    override fun renderPublishLoading() {
        // Swaps in an animated loader. Each time it ends, a restart is posted to the action mode's
        // custom view, so it loops until the icon is replaced or no mode view is left. A
        // non-animated drawable simply does not animate.
        publishItem?.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.avd_loading))
        val avd = publishItem?.icon as? AnimatedVectorDrawable
        avd?.registerAnimationCallback(object : Animatable2.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                actionMode?.customView?.post {
                    avd.start()
                }
            }
        })
        avd?.start()
    }

    override fun renderStopPublishLoading() {
        // Restores the static publish icon, replacing the looping loader.
        publishItem?.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_actionmode_publish))
    }

    fun cancelActionMode() {
        // finish() also triggers onDestroyActionMode. Nulling the fields here covers a callback
        // whose mode was never captured, which happens when prepare has not yet run.
        actionMode?.finish()
        actionModeCallback = null
        actionMode = null
    }

    override fun isActionModeActivated() = actionModeCallback != null

    override fun startActionMode(selector: MultiSelector) {
        // An empty selection ends the mode instead of showing a zero count.
        if (selector.selectedPositions.isEmpty()) {
            cancelActionMode()
            return
        }

        // The first selection starts a mode, and later changes only invalidate it.
        if (actionModeCallback == null) {
            val callback = object : ModalMultiSelectorCallback(selector) {

                override fun onCreateActionMode(updatedActionMode: ActionMode, menu: Menu): Boolean {
                    super.onCreateActionMode(updatedActionMode, menu)

                    // Inflates the menu and the dark custom view that holds the title text.
                    activity?.menuInflater?.inflate(R.menu.menu_scheduler_action_mode, menu)
                    updatedActionMode.customView = LayoutInflater
                                .from(activity)
                                .inflate(R.layout.actionmode_dark, null)

                    return true
                }

                override fun onPrepareActionMode(updatedActionMode: ActionMode, menu: Menu): Boolean {
                    // The mode is captured here because the return value of startSupportActionMode
                    // is not kept.
                    actionMode = updatedActionMode
                    val selectedCheckedShiftIds = getSelectedIds().size

                    // The count picks the plural form and fills it in. For example, 3 selected
                    // gives the quantity-3 string.
                    setActionModeTitle(
                        resources.getQuantityString(
                            R.plurals.title_selected_shifts,
                            selectedCheckedShiftIds,
                            selectedCheckedShiftIds,
                        ),
                        actionMode
                    )

                    // Clears translucent status and colours the status bar while the mode is
                    // prepared.
                    activity?.window?.let { window ->
                        window.clearFlags(
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        )
                        window.statusBarColor = ContextCompat.getColor(
                            window.context,
                            R.color.wiw_green_darker
                        )
                    }

                    // get selected shifts from adapter
                    val selectedItemPositions = adapter.items.filterIndexed { index, _ ->
                        multiSelector.isSelected(index, 0L)
                    }

                    // get number of selected Shifts that are already published
                    val selectedShiftAlreadyPublished =
                        selectedItemPositions.count { shift -> (shift as ShiftViewModel).published }

                    // Suppose 5 shifts are selected and 2 are published. Unpublish shows because 2
                    // > 0, and publish shows because 5 − 2 = 3 > 0. If all 5 are published,
                    // publish is hidden.
                    menu.findItem(R.id.menu_unpublish).isVisible = selectedShiftAlreadyPublished > 0
                    publishItem = menu.findItem(R.id.menu_publish)

                    // menu item should be visible if the number of Unpublished shifts is > 0
                    publishItem?.isVisible = multiSelector.selectedPositions.size - selectedShiftAlreadyPublished > 0

                    // actionMode was assigned the non-null updatedActionMode above, so the
                    // assertion holds.
                    return super.onPrepareActionMode(actionMode!!, menu)
                }

                private fun setActionModeTitle(title: CharSequence, actionMode: ActionMode?) {
                    // The title is set only if the custom view contains the title TextView.
                    actionMode?.customView?.findViewById<TextView>(R.id.action_mode_title)?.text = title
                }

                override fun onDestroyActionMode(actionMode: ActionMode) {
                    // On mode end the list is redrawn, selections are cleared and both fields are
                    // reset. The qualified name is needed because the parameter shadows the field.
                    adapter.notifyDataSetChanged()
                    multiSelector.clearSelections()
                    actionModeCallback = null
                    this@AllShiftsFragment.actionMode = null
                }

                override fun onActionItemClicked(actionMode: ActionMode, item: MenuItem): Boolean {

                    // Read from the current selection on each click, but only the unpublish branch
                    // uses it.
                    val ids = getSelectedIds()

                    return when (item.itemId) {
                        R.id.menu_delete -> {
                            // Deleting goes through the presenter, which can answer with
                            // showDeleteConfirmDialog.
                            presenter.confirmDelete()
                            true
                        }

                        R.id.menu_publish -> {

                            // Tracking and logging happen before the presenter decides whether and
                            // how to publish.
                            presenter.trackPublishShifts()
                            logPublishShifts.call()

                            val selectedShifts = getSelectedShifts()
                            val appCompatActivity = requireActivity() as AppCompatActivity
                            // Passes full shift models plus the activity, not just the ids.
                            presenter.maybePublishShifts(selectedShifts, appCompatActivity)

                            true
                        }

                        R.id.menu_unpublish -> {
                            presenter.unpublishShifts(ids)
                            true
                        }

                        else -> false
                    }
                }
            }

            callback.clearOnPrepare = false

            (activity as? AppCompatActivity)?.startSupportActionMode(callback)
            actionModeCallback = callback
        } else {
            // Invalidation reruns onPrepareActionMode, which refreshes the title and menu
            // visibility.
            actionMode?.invalidate()
        }
    }

    /**
     * Selected items are found by matching each adapter index against the multi-selector, using id
     * 0L. Every selected item must be a ShiftViewModel, or the cast throws.
     */
    fun ModalMultiSelectorCallback.getSelectedIds(): List<Long> {
        val selectedItems = adapter.items.filterIndexed { index, _ ->
            multiSelector.isSelected(
                index,
                0L
            )
        }
        return selectedItems.map { item -> (item as ShiftViewModel).id }
    }

    @Suppress("UNCHECKED_CAST")
    fun ModalMultiSelectorCallback.getSelectedShifts(): List<ShiftViewModel> {
        // The cast is unchecked, so a non-shift item would fail only when an element is read as a
        // ShiftViewModel.
        return adapter.items.filterIndexed { index, _ ->
            multiSelector.isSelected(
                    index,
                    0L
            )
        } as List<ShiftViewModel>
    }

    override fun showDeleteConfirmDialog() {
        activity?.let {
            AlertDialog.Builder(it)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(R.string.delete_shifts_title)
                    .setMessage(R.string.delete_shifts_confirmation)
                    .setPositiveButton(R.string.confirm_delete_shifts) { _, _ ->
                        actionModeCallback?.let { 
                        // The ids are read when confirm is tapped. If the mode has ended by then,
                        // nothing is deleted.
                        it.getSelectedIds().let {
                            presenter.deleteShifts(it)
                        }
                        }
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
        }
    }

    override suspend fun getWeekViewModel(): WeekViewModel {
        val data = presenter.provideDataObservable()
        // The end date is passed as selectedDate.
        return data.toRedesignWeekViewModel(
            startOfWeek = presenter.getStartDate(),
            selectedDate = presenter.getEndDate(),
            account = presenter.getAccount(),
            user = presenter.getUser(),
        ).also {
            // Because of also(), the built model is returned whatever the mapper returns.
            emptyListMessageMapper.call(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing always ends the selection mode.
        cancelActionMode()
    }

    companion object {
        /**
         * Tag passed to the API error handler in showApiError.
         */
        private val LOGTAG = AllShiftsFragment::class.java.simpleName
    }
}
