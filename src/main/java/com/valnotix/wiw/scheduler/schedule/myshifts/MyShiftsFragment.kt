/*
 * Shows the current user's own shifts inside a parent scheduler fragment and lets them confirm
 * unconfirmed ones. When the view is created, it gets its dependencies from the parent's
 * component, shows the total-hours bar and wires the confirm banner and hours link. It then
 * attaches the presenter, which drives the screen back through render, setTotalHoursText and
 * showConfirmShiftsText. A confirmation can start from the banner, the toolbar item or the retry
 * action on a failure snackbar. render turns each view state into menu visibility, a loader dialog
 * and success or failure feedback, and the presenter stays attached from onViewCreated until
 * onDestroyView.
 */
package com.valnotix.wiw.scheduler.schedule.myshifts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.R
import com.valnotix.wiw.myhours.ui.MyHoursActivity
import com.valnotix.wiw.scheduler.schedule.BaseSchedulerFragment
import com.valnotix.wiw.scheduler.schedule.SchedulerComponentProvider
import com.valnotix.wiw.scheduler.schedule.WeekViewModel
import com.valnotix.wiw.scheduler.schedule.adapter.ShiftsAdapter
import com.valnotix.wiw.scheduler.schedule.myshifts.MyShiftsKeys.KEY_LOADING_DIALOG
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import rx.functions.Action0
import rx.functions.Func1

class MyShiftsFragment : BaseSchedulerFragment(),
    MyShiftsView {

    /**
     * These are lateinit, so reading any of them before it is assigned throws
     * UninitializedPropertyAccessException; nothing may touch them before the inject call in
     * onCreateView.
     */
    lateinit var presenter: MyShiftsPresenter

    lateinit var adapter: ShiftsAdapter

    lateinit var confirmShiftAction: Action0

    lateinit var emptyListMessageMapper: Func1<WeekViewModel, WeekViewModel>

    /**
     * Written by render through showConfirmShiftMenuItem and read in onPrepareOptionsMenu once the
     * menu has been invalidated.
     */
    private var showShiftConfirmMenuItem = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment's onCreateOptionsMenu, onPrepareOptionsMenu and
        // onOptionsItemSelected are not invoked.
        setHasOptionsMenu(true)
    }

    /**
     * Needs a parent fragment that implements SchedulerComponentProvider; a null or different
     * parent makes the cast throw before any view is inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedState: Bundle?
    ): View {
        // inject
        parentFragment
            .let {parentFragment -> parentFragment as SchedulerComponentProvider }
            .component
            .plus(MyShiftsModule())
            .inject(this)
        val view = super.onCreateView(inflater, container, savedState)
        binding.apply {
            totalHoursLayout.root.visibility = View.VISIBLE
            totalHoursLayout.chevron.visibility = View.VISIBLE
            // A banner tap runs the injected action; when it comes from
            // MyShiftsModule.provideConfirmShiftNavigation, that means logging a gesture event and
            // then opening the confirmation screen.
            viewStubConfirmShift.root.setOnClickListener { confirmShiftAction.call() }
            totalHoursLayout.root.setOnClickListener { startActivity(requireContext().run {
                MyHoursActivity.MyHoursIntent(this, "MyShiftsSchedule", "totalHoursButton")
                    .build() })
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with detachView in onDestroyView, so the presenter is attached only while this
        // fragment has a view.
        presenter.attachView(this, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_scheduler_my_shifts, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The item is only ever switched on here; when the flag is false, it keeps the visibility
        // given by the menu resource, which onCreateOptionsMenu inflates again after
        // invalidateOptionsMenu.
        if (showShiftConfirmMenuItem) {
            menu.findItem(R.id.menu_acknowledge)
                ?.apply { isVisible = true }
        }
    }

    override fun onDataSet(model: WeekViewModel) {
        presenter.onDataSet(model)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other items return false so that the activity or other fragments can handle them.
        return if (item.itemId == R.id.menu_acknowledge) {
            presenter.confirmShifts()
            true
        } else {
            false
        }
    }

    override fun getListAdapter(): ShiftsAdapter {
        return adapter
    }

    /**
     * The checks run in order, so a state carrying both an error and isConfirmingShifts first
     * dismisses the loader and shows the failure snackbar, then shows the loader again.
     */
    override fun render(state: MyShiftsViewState) {
        showConfirmShiftMenuItem(state.showConfirmShiftsUi)
        if (state.error != null) {
            hideLoading()
            showConfirmFailure()
        }
        if (state.showConfirmSuccess) {
            hideLoading()
            showConfirmSuccess()
        }
        if (state.isConfirmingShifts) {
            showLoading(getString(R.string.acknowledging_shifts))
        }
    }

    private fun showConfirmShiftMenuItem(show: Boolean) {
        showShiftConfirmMenuItem = show
        // When the fragment is detached, activity is null and only the flag is stored, ready for
        // the next time the menu is prepared.
        activity?.invalidateOptionsMenu()
    }

    private fun showConfirmSuccess() {
        // A snackbar needs a view, so it is skipped when the view is gone, while the analytics
        // event and querySchedulerData still run.
        view?.let {
            val snackbar = Snackbar.make(
                it, getString(R.string.message_shifts_acknowledged),
                Snackbar.LENGTH_LONG
            )
            snackbar.show()
        }

        Adjust.trackEvent(AdjustEvent(getString(R.string.event_shifts_acknowledged)))
        querySchedulerData()
    }

    private fun showConfirmFailure() {
        view?.let {
            val snackbar = Snackbar.make(it, R.string.shifts_werent_acknowledged, Snackbar.LENGTH_INDEFINITE)
            // Retry uses the same presenter.confirmShifts path as the toolbar item;
            // LENGTH_INDEFINITE keeps the snackbar until it is dismissed or its action is used.
            snackbar.setAction(R.string.try_again) { presenter.confirmShifts() }
            snackbar.show()
        }
    }

    override suspend fun getWeekViewModel(): WeekViewModel = presenter.provideData()

    override fun setTotalHoursText(hours: String) {
        binding.totalHoursLayout.totalHoursText.text = hours
    }

    override fun showConfirmShiftsText(unconfirmedCount: Int) {
        // For example, 3 formats confirm_x_shift_x with 3 and "s", 1 formats it with an empty
        // suffix, and 0 or less hides the divider and banner without changing their text.
        val show = unconfirmedCount > 0
        binding.confirmShiftDivider.visibility = if (show) View.VISIBLE else View.GONE
        binding.viewStubConfirmShift.root.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            val countText = when (unconfirmedCount) {
                1 -> String.format(getString(R.string.confirm_x_shift_x), unconfirmedCount, "")
                else -> String.format(
                    getString(R.string.confirm_x_shift_x),
                    unconfirmedCount,
                    "s"
                )
            }
            binding.viewStubConfirmShift.root.text = countText
        }
    }

    private fun showLoading(message: String) {
        // Reuse an existing dialog before showing a new one.
        val dialog = requireActivity().supportFragmentManager
            .findFragmentByTag(KEY_LOADING_DIALOG) as? LoaderDialogFragment
        // An existing dialog is shown again as it is, so the message argument only applies to a
        // newly created dialog.
        if (dialog != null) {
            requireActivity().supportFragmentManager.beginTransaction().show(dialog).commit()
        } else {
            LoaderDialogFragment.newInstance(message, false)
                .show(requireActivity().supportFragmentManager, KEY_LOADING_DIALOG)
        }
    }

    private fun hideLoading() {
        val dialog = requireActivity().supportFragmentManager
            .findFragmentByTag(KEY_LOADING_DIALOG) as? LoaderDialogFragment
        // Does nothing when no LoaderDialogFragment is registered under the tag.
        dialog?.dismiss()
    }

    companion object {
        @JvmField
        val MY_SHIFTS_FUTURE_WEEKS = 1
    }
}
