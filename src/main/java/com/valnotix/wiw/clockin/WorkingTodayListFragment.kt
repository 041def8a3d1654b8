/*
 * Shows a sectioned list with sticky headers as a passive view driven by a presenter, which pushes
 * ViewState objects into render. render toggles the loading animation, the swipe spinner, the
 * empty layout and the adapter data, or starts another screen. Calls must follow a fixed order:
 * injection in onCreateView, then list setup and presenter.attachView in onViewCreated, then
 * detachView in onDestroyView. The adapter and the sticky header decoration are fields, so they
 * outlive a destroyed view. Screens started from here report back through onActivityResult, which
 * turns an OK result into a presenter call: a chosen employee, or a refresh after a clock in or
 * out.
 */
package com.valnotix.wiw.clockin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.employee.EmployeeVM
import com.valnotix.wiw.employee.picker.EmployeePickerActivity
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

/**
 * Returns the host activity, which is null while the fragment is not attached.
 */
private val Fragment.lifecycleActivity get() = activity

class WorkingTodayListFragment : Fragment(), RenderableView {

    /**
     * Set by the inject call in onCreateView, so it is ready before onViewCreated uses it.
     */
    @Inject
    lateinit var presenter: WorkingTodayListPresenter

    /**
     * Only handed on to the adapter when the adapter is built.
     */
    @Inject
    lateinit var featureRouter: FeatureRouter

    /**
     * Injection happens here rather than in onViewCreated because onViewCreated reads
     * presenter.account and presenter.currentUser straight away. The module receives the activity
     * as a ConfigurationRetainer, or null if the host is not one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_working_today_list,
                container, false)

        Injector
                .userComponent
                .plus(WorkingTodayListModule(lifecycleActivity as? ConfigurationRetainer))
                .inject(this)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                .setColorSchemeResources(R.color.wiw_green)

        // Pulling the list down asks the presenter to reload; the spinner stops only when a later
        // render calls hideLoading.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                .setOnRefreshListener { presenter.onSwipeRefresh() }

        // Without a context the list is not set up at all, but the presenter is still attached
        // below.
        context?.let { ctx ->

            if (adapter == null) {
                adapter = WorkingTodayListAdapter(ctx, this@WorkingTodayListFragment,
                        presenter.account, presenter.currentUser,
                        featureRouter)
                adapter?.let {
                    stickyHeadersItemDecoration = StickyRecyclerHeadersDecoration(it)
                }
            }

            // Each new RecyclerView needs its own layout manager, so this runs on every view
            // creation.
            requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager =
                    LinearLayoutManager(lifecycleActivity)

            stickyHeadersItemDecoration?.let {
                requireView().findViewById<RecyclerView>(R.id.recycler)
                        .addItemDecoration(it)
            }

            /* Decorate the RecyclerView rows with a gray divider in between */
            val grayDividerDecoration = DividerItemDecoration(
                    lifecycleActivity,
                    DividerItemDecoration.VERTICAL)

            // If the drawable cannot be loaded, the divider keeps its default drawable.
            ContextCompat.getDrawable(ctx, R.drawable.gray_divider)?.let {
                grayDividerDecoration.setDrawable(it)
            }

            requireView().findViewById<RecyclerView>(R.id.recycler)
                    .addItemDecoration(grayDividerDecoration)


            // The adapter is attached last, after the layout manager and decorations are in place.
            requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        }

        // Attached only after the views are ready, because the presenter may call render at once.
        // The saved bundle lets it restore what saveState wrote.
        presenter.attachView(this, savedInstanceState)

        (lifecycleActivity as AppCompatActivity).supportActionBar?.setTitle(R.string.whos_working)

        showClockInOthersButton()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes its own state into the bundle, and attachView reads it back on
        // recreation.
        presenter.saveState(outState)
    }

    override fun onResume() {
        super.onResume()

        // once the list is laid out again, recompute the item decorations and sticky headers
        requireView().findViewById<RecyclerView>(R.id.recycler).post {
            // post defers this until the pending layout pass, so the decorations and headers are
            // measured against rows that have been laid out again.
            requireView().findViewById<RecyclerView>(R.id.recycler).invalidateItemDecorations()
            stickyHeadersItemDecoration?.invalidateHeaders()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result other than RESULT_OK is dropped for every request code, and does not reach
        // super either. For example, backing out of the employee picker triggers nothing.
        when {
            (resultCode != Activity.RESULT_OK) -> {}
            (requestCode == REQUEST_CODE_REFRESH) -> presenter.onRequestCodeRefresh()
            (requestCode == REQUEST_CODE_USER) -> {
                // The picker runs in single-select mode, so only the first selected employee
                // counts. If the extra is missing, empty or has no user, nothing is passed on.
                val chosenUser = data
                        ?.getParcelableArrayListExtra<EmployeeVM>(
                                "com.valnotix.wiw.employees.picker.key.selectedEmployees")
                        ?.firstOrNull()?.user

                if (chosenUser != null) presenter.onClockInOrOutOtherUserChosen(chosenUser)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated, so the presenter never renders into a destroyed
        // view.
        presenter.detachView()
    }

    /**
     * The when has no else branch, so a state not listed here is ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is ViewState.ErrorState -> renderError(state)
            is ViewState.LoadingState -> renderLoading(state)
            is WorkingTodayListViewState.DataState -> renderData(state)
            is WorkingTodayListViewState.ShowChooseEmployeeView -> showChooseEmployee(state)
            is WorkingTodayListViewState.ShowNoData -> renderNoData()
            is WorkingTodayListViewState.ShowUserClockOutView -> showUserClockOut(state)
            is WorkingTodayListViewState.ShowUserClockInView -> showUserClockIn(state)
        }
    }

    /**
     * Hides every loading indicator first, so no spinner is left running behind the message. If
     * the helper finds no message for the error, the generic server error text is shown.
     */
    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()

        val errorMessage =
                APIErrorHelper.getErrorMessage(context, state.error)
                        ?: getString(R.string.error_server)

        showSnackbarMessage(errorMessage)
    }

    private fun showSnackbarMessage(message: String) {
        // The snackbar is anchored to the root view of the fragment layout.
        Snackbar.make(requireView().findViewById<View>(R.id.working_today_list_root_view),
                message, Snackbar.LENGTH_SHORT)
                .show()
    }

    private fun renderLoading(state: ViewState.LoadingState) {
        when (state) {
            is ViewState.LoadingState.ActionLoadingState -> renderActionLoading()
            is ViewState.LoadingState.InitialLoadingState -> renderInitialLoading()
        }
    }

    /**
     * Action loading keeps the current list visible and shows only the pull-to-refresh spinner.
     */
    private fun renderActionLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
    }

    /**
     * Initial loading hides the whole list behind the animation. hideLoading makes the list visible
     * again.
     */
    private fun renderInitialLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).visibility = View.GONE
        requireView().findViewById<LottieAnimationView>(R.id.lottieLoading).visibility = View.VISIBLE
    }

    /**
     * Clears both the swipe spinner and the initial animation, whichever one is showing, and shows
     * the list the initial loading hid, so it can be pulled to refresh again.
     */
    private fun hideLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).visibility = View.VISIBLE
        requireView().findViewById<LottieAnimationView>(R.id.lottieLoading).visibility = View.GONE
    }

    /**
     * Opens the employee picker limited to the user ids in the state, in single-select mode, with
     * the open shift user hidden. The choice comes back under REQUEST_CODE_USER. Nothing is
     * launched while the fragment is detached.
     */
    private fun showChooseEmployee(state: WorkingTodayListViewState.ShowChooseEmployeeView) {
        hideLoading()
        lifecycleActivity?.let { activity ->
            val builder = EmployeePickerActivity.IntentBuilder(activity)
                    .singleSelect()
                    .employeeIds(ArrayList(state.userIds))
                    .shouldShowOpenShiftUser(false)
            val intent = builder.build()
            startActivityForResult(intent, REQUEST_CODE_USER)
        }
    }

    /**
     * Shows the empty-state layout with its message; renderData hides that layout again when data
     * arrives.
     */
    private fun renderNoData() {
        hideLoading()
        requireView().findViewById<View>(R.id.noDataLayout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.noDataText).text =
                getString(R.string.working_today_empty_message)
    }

    /**
     * Opens the clock-in screen for the user in the state. Its OK result, under
     * REQUEST_CODE_REFRESH, makes the presenter reload the list.
     */
    private fun showUserClockIn(state: WorkingTodayListViewState.ShowUserClockInView) {
        hideLoading()

        context?.let { ctx ->
            val intent = ClockInActivity.IntentBuilder(ctx).clockInUser(state.user.id).build()
            startActivityForResult(intent, REQUEST_CODE_REFRESH)
        }
    }

    /**
     * Same as showUserClockIn, but opens the clock-out screen. It uses the same refresh request
     * code, so an OK result also reloads the list.
     */
    private fun showUserClockOut(state: WorkingTodayListViewState.ShowUserClockOutView) {
        hideLoading()

        context?.let { ctx ->
            val intent = ClockOutActivity.IntentBuilder(ctx).clockOutUser(state.user.id).build()
            startActivityForResult(intent, REQUEST_CODE_REFRESH)
        }
    }

    /**
     * Makes the list visible and hides the empty-state layout before the adapter takes the new
     * rows.
     */
    private fun renderData(state: WorkingTodayListViewState.DataState) {
        hideLoading()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.noDataLayout).visibility = View.GONE

        adapter?.setData(state.data)
    }

    /**
     * Stays null if onViewCreated ran without a context, and setData calls are then skipped.
     */
    private var adapter: WorkingTodayListAdapter? = null

    /* Only one instance of the sticky headers decorator is created, together with the adapter */
    private var stickyHeadersItemDecoration: StickyRecyclerHeadersDecoration? = null

    /**
     * Makes the clock-in-others button visible on every view creation and sends its clicks to the
     * presenter.
     */
    private fun showClockInOthersButton() {
        requireView().findViewById<LinearLayout>(R.id.buttonClockin).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.buttonClockin).setOnClickListener {
            presenter.onClockInOrOutOtherUsersButtonClicked()
        }
    }

    companion object {
        /**
         * Request codes that onActivityResult uses to tell apart the results of the screens it
         * started.
         */
        const val REQUEST_CODE_REFRESH = 12335
        const val REQUEST_CODE_USER = 12336
        const val REQUEST_CODE_USER_CLOCK_OUT = 12337

        /**
         * The bundle is stored as the fragment's arguments, which the framework keeps when it
         * recreates the fragment.
         */
        fun newInstance(args: Bundle): WorkingTodayListFragment {
            val fragment = WorkingTodayListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
