/*
 * Shows employee activity as a list with sticky headers and lets the user clock themselves or
 * other employees in and out. An injected presenter does the work: the fragment passes it swipe
 * refreshes, button clicks and picker results, and the presenter sends back a ViewState that
 * render draws. The clock-in, clock-out and employee-picker screens open through activity-result
 * launchers, and a RESULT_OK from a clock screen reloads the list just as a swipe does. Injection
 * happens in onCreateView, so presenter and featureRouter are set before onViewCreated builds the
 * list and calls attachView, and onDestroyView ends that pairing with detachView.
 */
package com.valnotix.wiw.clockin

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.absences.AbsenceReporter
import com.valnotix.wiw.analytics.values.AssignUsersValues
import com.valnotix.wiw.databinding.FragmentEmployeeActivityListBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.picker.EmployeePickerActivity
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.ui.setIsPresent
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class EmployeeActivityListFragment : Fragment(), RenderableView {

    /**
     * The clock-in screen, the clock-out screen and the bottom sheet all share this launcher. Only
     * RESULT_OK triggers a reload; a cancelled screen leaves the list as it is. It is registered
     * in a property initializer, which runs while the fragment is being constructed, before it is
     * created, as the Activity Result API requires.
     */
    private val refreshResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                presenter.onSwipeRefresh()
            }
        }

    private val chooseEmployeeResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only the first selected employee is used, which matches singleSelect in
                // showChooseEmployee. If the extra is missing, the list is empty or the user is
                // null, the chain stops and the presenter is not called.
                result.data?.getParcelableArrayListExtra<EmployeeVM>("com.valnotix.wiw.employees.picker.key.selectedEmployees")?.firstOrNull()?.user?.let {
                    presenter.onClockInOrOutOtherUserChosen(it)
                }
            }
        }

    @Inject
    lateinit var presenter: EmployeeActivityListPresenter

    @Inject
    lateinit var featureRouter: FeatureRouter

    private var adapter: EmployeeActivityListAdapter? = null
    private var clockInAbsenceBottomSheet: EmployeeActivityBottomSheet? = null

    private var stickyHeadersItemDecoration: StickyRecyclerHeadersDecoration? = null

    private lateinit var binding: FragmentEmployeeActivityListBinding

    private lateinit var absenceReporter: AbsenceReporter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEmployeeActivityListBinding.inflate(inflater)

        // This runs each time the view is inflated, so every new view gets a fresh injection
        // before onViewCreated touches presenter. The safe cast passes null to the module when the
        // activity is not a ConfigurationRetainer.
        Injector.getUserComponent().plus(
                EmployeeActivityListModule(activity as? ConfigurationRetainer)
            ).inject(this)

        // The reporter is tied to this view's root and released in onDestroyView.
        absenceReporter = AbsenceReporter(binding.root)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.wiw_green)
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.onSwipeRefresh() }

        // If the fragment has no context, the recycler is left unset up, but the presenter is
        // still attached below.
        context?.let { ctx ->
            // The adapter and its header decoration survive view recreation
            if (adapter == null) {
                val newAdapter = EmployeeActivityListAdapter(
                    ctx,
                    this,
                    presenter.account,
                    presenter.currentUser,
                    featureRouter
                )
                adapter = newAdapter
                stickyHeadersItemDecoration = StickyRecyclerHeadersDecoration(newAdapter)
            }

            // Each inflation produces a new RecyclerView, so it needs a fresh layout manager and
            // divider. The kept decoration is added to the new view again.
            binding.recycler.layoutManager = LinearLayoutManager(activity)

            stickyHeadersItemDecoration?.let { binding.recycler.addItemDecoration(it) }

            val divider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(ctx, R.drawable.gray_divider)?.let { divider.setDrawable(it) }
            binding.recycler.addItemDecoration(divider)
            binding.recycler.adapter = adapter
        }

        // This runs after the adapter is attached, so a DataState rendered during attachView can
        // reach adapter.setData. The fragment arguments (see newInstance) go to the presenter
        // here.
        presenter.attachView(this, arguments)
        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.employee_activity)
        showClockInOthersButton()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes its own state into the bundle.
        presenter.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        // The work is posted so it runs after the next layout pass. This clears cached decoration
        // offsets and sticky headers so they are measured again when the screen returns.
        binding.recycler.post {
            binding.recycler.invalidateItemDecorations()
            stickyHeadersItemDecoration?.invalidateHeaders()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with attachView in onViewCreated, giving each view lifetime one attach and
        // one detach.
        presenter.detachView()
        absenceReporter.onDestroy()
    }

    override fun render(state: ViewState) {
        when (state) {
            is ViewState.ErrorState -> renderError(state)
            is ViewState.LoadingState -> renderLoading(state)
            is EmployeeActivityListViewState.DataState -> renderData(state)
            is EmployeeActivityListViewState.ShowChooseEmployeeView -> showChooseEmployee(state)
            is EmployeeActivityListViewState.ShowNoData -> renderNoData()
            is EmployeeActivityListViewState.ShowUserClockInView -> showUserClockIn(state)
            is EmployeeActivityListViewState.ShowUserClockOutView -> showUserClockOut(state)
            is EmployeeActivityListViewState.ShowUserHasNoSchedulesAlert -> showUserHasNoSchedulesAlert(state.user)
        }
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        // Falls back to the generic server error text when the helper returns no message.
        val err = APIErrorHelper.getErrorMessage(context, state.error) ?: getString(R.string.error_server)
        showSnackbarMessage(err)
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun renderLoading(state: ViewState.LoadingState) {
        when (state) {
            is ViewState.LoadingState.ActionLoadingState -> renderActionLoading()
            is ViewState.LoadingState.InitialLoadingState -> renderInitialLoading()
        }
    }

    /**
     * Action loading keeps the list visible and shows only the swipe spinner.
     */
    private fun renderActionLoading() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    /**
     * Initial loading hides the whole list behind the animation. hideLoading does not make the
     * list visible again; only renderData sets it back to VISIBLE.
     */
    private fun renderInitialLoading() {
        binding.swipeRefreshLayout.visibility = View.GONE
        binding.lottieLoading.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.lottieLoading.visibility = View.GONE
    }

    private fun showChooseEmployee(state: EmployeeActivityListViewState.ShowChooseEmployeeView) {
        hideLoading()
        activity?.let {
            // The picker allows one selection and lists only the ids the presenter supplied,
            // without the open-shift user. Its result arrives in chooseEmployeeResultLauncher.
            val intent = EmployeePickerActivity.IntentBuilder(
                it,
                AssignUsersValues.AssignUsersSourceValues.EmployeeActivityClockOthers
            )
                .singleSelect()
                .employeeIds(state.userIds.toCollection(ArrayList()))
                .shouldShowOpenShiftUser(false)
                .build()
            chooseEmployeeResultLauncher.launch(intent)
        }
    }

    private fun renderNoData() {
        hideLoading()
        binding.noDataLayout.root.visibility = View.VISIBLE
        // The message is set on every render, so it does not depend on the layout's default text.
        binding.noDataLayout.noDataText.text = getString(R.string.working_today_empty_message)
    }

    private fun showUserClockIn(state: EmployeeActivityListViewState.ShowUserClockInView) {
        hideLoading()
        context?.let {
            val intent = ClockInActivity.IntentBuilder(it)
                .clockInUser(state.user.id)
                .build()
            refreshResultLauncher.launch(intent)
        }
    }

    private fun showUserClockOut(state: EmployeeActivityListViewState.ShowUserClockOutView) {
        hideLoading()
        context?.let {
            val intent = ClockOutActivity.IntentBuilder(it)
                .clockOutUser(state.user.id)
                .build()
            refreshResultLauncher.launch(intent)
        }
    }

    private fun showUserHasNoSchedulesAlert(user: User) {
        hideLoading()
        Snackbar.make(
            binding.root,
            getString(R.string.user_has_no_schedules_alert, user.firstName),
            Snackbar.LENGTH_LONG
        ).show()
    }

    private fun renderData(state: EmployeeActivityListViewState.DataState) {
        hideLoading()

        // Removes the empty-state layout left by an earlier renderNoData.
        binding.noDataLayout.root.setIsPresent(false)

        // A null bottomSheetState leaves any open sheet as it is.
        state.bottomSheetState?.let { renderBottomSheet(it) }

        binding.swipeRefreshLayout.visibility = View.VISIBLE
        // The same adapter instance is set again before the new rows are pushed into it.
        binding.recycler.adapter = adapter
        adapter?.setData(state.data)
    }

    private fun renderBottomSheet(state: EmployeeActivityListViewState.BottomSheetState) {
        val fm = parentFragmentManager
        // Looks up a sheet already added under the "bottomSheet" tag, for example after an earlier
        // render. Reusing it avoids stacking duplicate sheets. commitAllowingStateLoss lets the
        // transaction run even after state has been saved, but the change can then be lost on
        // restore.
        val frag = fm.findFragmentByTag("bottomSheet") as? EmployeeActivityBottomSheet
        frag?.let {
            it.initialize(state.item, refreshResultLauncher)
            fm.beginTransaction().show(it).commitAllowingStateLoss()
            return
        }

        // Adds a new sheet under the same tag so the next render finds and reuses it. It is
        // initialized before the add is committed.
        EmployeeActivityBottomSheet()
            .also { it.initialize(state.item, refreshResultLauncher) }
            .also { fm.beginTransaction().add(it, "bottomSheet").show(it).commitAllowingStateLoss() }
    }

    private fun showClockInOthersButton() {
        binding.buttonClockin.visibility = View.VISIBLE
        binding.buttonClockin.setOnClickListener {
            presenter.onClockInOrOutOtherUsersButtonClicked()
        }
    }

    companion object {
        /**
         * The bundle given here becomes the arguments that onViewCreated passes to
         * presenter.attachView.
         */
        fun newInstance(args: Bundle) = EmployeeActivityListFragment().apply { arguments = args }

        const val REQUEST_CODE_REFRESH = 12335
        const val REQUEST_CODE_USER = 12336
        const val REQUEST_CODE_USER_CLOCK_OUT = 12337
    }
}
