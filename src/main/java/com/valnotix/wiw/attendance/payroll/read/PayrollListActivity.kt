/*
 * Shows the payroll list in a RecyclerView with pull-to-refresh, acting as the view for
 * PayrollListPresenter. onCreate injects the presenter through a PayrollListModule subcomponent,
 * sets up the list and swipe listener, and then attaches itself, passing the launch extras or,
 * when there are none, the saved state. onDestroy detaches it. The presenter pushes
 * PayrollListViewState values into render, which hands data, error and loading states to their own
 * handlers; these drive the refresh spinner, the adapter and the snackbar. IntentBuilder creates
 * the launch intent with optional screen and target strings.
 */
package com.valnotix.wiw.attendance.payroll.read

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.widget.nav.NavigationDrawerActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_payroll_list.*

class PayrollListActivity : NavigationDrawerActivity(), PayrollListView {

    // Set by the injection call in onCreate; reading it before that throws
    // UninitializedPropertyAccessException.
    @Inject internal lateinit var presenter: PayrollListPresenter

    // Created on the first DataState and reused after that, so null means no data has been
    // rendered yet.
    private var adapter: PayrollListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payroll_list)

        // Inject presenter
        Injector.userComponent.plus(PayrollListModule(this)).inject(this)


        // init recycler view
        recycler_payroll_list.layoutManager = LinearLayoutManager(recycler_payroll_list.context)
        val dividerItemDecoration = DividerItemDecoration(recycler_payroll_list.context,
            DividerItemDecoration.VERTICAL)
        val divider = ContextCompat.getDrawable(recycler_payroll_list.context, R.drawable.gray_divider)
        // getDrawable may return null; in that case the decoration keeps its default divider.
        if (divider != null) dividerItemDecoration.setDrawable(divider)
        recycler_payroll_list.addItemDecoration(dividerItemDecoration)

        // Init SwipeRefresh Layout
        swipe_refresh_layout.setOnRefreshListener {
            // The spinner stays on after a swipe until a data or error state is rendered.
            presenter.onSwipeRefresh()
        }


        // Init presenter
        presenter.attachView(this, intent.extras ?: savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attachView call at the end of onCreate.
        presenter.detachView()
    }

    // Entry point for the presenter; each state family goes to its own renderer.
    override fun render(state: PayrollListViewState) {
        when (state) {
            is PayrollListViewState.DataState -> renderData(state)
            is PayrollListViewState.ErrorState -> renderError(state)
            is PayrollListViewState.LoadingState -> renderLoading(state)
        }
    }

    private fun renderData(state: PayrollListViewState.DataState) {

        // Stops the spinner whether the data came from the first load or from a swipe refresh.
        swipe_refresh_layout.isRefreshing = false

        // currentUser is read only here, so a later DataState with a different user updates the
        // rows but not the adapter's user.
        if (adapter == null) {
            adapter = PayrollListAdapter(this, state.payrollListStateModel, state.currentUser)

            recycler_payroll_list.adapter = adapter
        } else {
            adapter?.setData(state.payrollListStateModel)
        }


    }

    private fun renderError(state: PayrollListViewState.ErrorState) {
        // Clears the spinner before the message so a failed load does not leave it running.
        swipe_refresh_layout.isRefreshing = false
        when (state) {
            is PayrollListViewState.ErrorState.Timeout -> renderTimeout(state)
            is PayrollListViewState.ErrorState.ApiError -> renderApiError(state)
        }
    }

    private fun renderApiError(error: PayrollListViewState.ErrorState.ApiError) {
        // Falls back to the generic server error text when the helper returns no message for this
        // error.
        val errorMessage = APIErrorHelper.getErrorMessage(this, error.error) ?: getString(R.string.error_server)
        showSnackbarMessage(errorMessage)
    }

    private fun renderTimeout(error: PayrollListViewState.ErrorState.Timeout) {
        // A timeout carries nothing shown to the user and reuses the generic server error text.
        showSnackbarMessage(getString(R.string.error_server))
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(root_payroll, message, Snackbar.LENGTH_SHORT).show()
    }

    // Both loading kinds look the same here: the spinner turns on, and only data or error states
    // turn it off.
    private fun renderLoading(state: PayrollListViewState.LoadingState) {
        when (state) {
            is PayrollListViewState.LoadingState.InitialLoading -> swipe_refresh_layout.isRefreshing = true
            is PayrollListViewState.LoadingState.ActionLoading -> swipe_refresh_layout.isRefreshing = true
        }
    }


    // Both extras are optional; a null value is left out of the intent instead of being stored.
    class IntentBuilder(context: Context,
                        private val screen: String? = null,
                        private val target: String? = null) {

        companion object {
            const val KEY_SCREEN = "com.valnotix.wiw.attendance.payroll.read.list.key.screen"
            const val KEY_TARGET = "com.valnotix.wiw.attendance.payroll.read.list.key.target"
        }

        /**
         * Created once per builder, so repeated build calls return the same Intent instance with
         * the extras put again.
         */
        private val intent = Intent(context, PayrollListActivity::class.java)

        @Suppress("MemberVisibilityCanBePrivate")
        fun build(): Intent {
            with(intent) {
                if (screen != null) putExtra(KEY_SCREEN, screen)
                if (target != null) putExtra(KEY_TARGET, target)
            }
            return intent
        }
    }

}
