/*
 * Shows a pull-to-refresh list of payroll entries and serves as the view for a
 * PayrollListPresenter, which is injected when the view is created. The presenter drives the
 * screen by calling render with a view state. Each state goes to a renderer that updates the
 * refresh spinner, the list adapter, a snackbar or a splash layout. Injection must happen before
 * attachView, and detachView runs on destroy only if injection happened. A nested IntentBuilder
 * opens the home activity on its attendance tab, with optional screen and target extras.
 */
package com.valnotix.wiw.attendance.payroll.read

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.FragmentPayrollListBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.home.TargetTab

class PayrollListFragment : Fragment(), PayrollListView {

    private lateinit var binding: FragmentPayrollListBinding
    /**
     * Set by the injector in onCreateView. It may be an instance the module took from the
     * retainer, so it can outlive this fragment.
     */
    internal lateinit var presenter: PayrollListPresenter

    /**
     * Null until the first data state arrives. It is kept across view recreation, so later data
     * only replaces its contents.
     */
    private var adapter: PayrollListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPayrollListBinding.inflate(inflater)
        val configurationRetainer = (requireActivity() as ConfigurationRetainer)
        Injector.userComponent.plus(PayrollListModule(configurationRetainer)).inject(this)
        // Fragment arguments take precedence, so saved state is passed only when no arguments were
        // set.
        presenter.attachView(this, arguments ?: savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerPayrollList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Inside apply this is the RecyclerView's own adapter property, copied from the
            // fragment field. It is null on first creation until renderData builds one.
            adapter = this@PayrollListFragment.adapter
            val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // If the drawable can't be loaded, the divider keeps its default drawable.
            ContextCompat.getDrawable(requireContext(), R.drawable.gray_divider)?.let(
                divider::setDrawable
            )
            addItemDecoration(divider)
        }

        binding.swipeRefreshLayout.setOnRefreshListener { presenter.onSwipeRefresh() }
        setupToolbar(getString(R.string.title_activity_payroll))
    }

    private fun setupToolbar(name: String) {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar.root)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        requireActivity().title = name
    }

    override fun onDestroy() {
        super.onDestroy()
        // Injection happens in onCreateView, so a fragment destroyed before its view was created
        // has no presenter to detach.
        if (::presenter.isInitialized) {
            presenter.detachView()
        }
    }

    override fun render(viewState: PayrollListViewState) {
        when (viewState) {
            is PayrollListViewState.DataState -> renderData(viewState)
            is PayrollListViewState.ErrorState -> renderError(viewState)
            is PayrollListViewState.LoadingState -> renderLoading(viewState)
            is PayrollListViewState.PreOnboarded -> renderPreOnboarded()
        }
    }

    private fun renderData(viewState: PayrollListViewState.DataState) {
        binding.swipeRefreshLayout.isRefreshing = false

        // Only the first data state builds the adapter and fixes its currentUser. Later states
        // pass just the state model to setData.
        adapter?.setData(viewState.payrollListStateModel) ?: run {
            adapter = PayrollListAdapter(
                context = requireContext(),
                stateModel = viewState.payrollListStateModel,
                currentUser = viewState.currentUser
            )
            // Assigned here as well, because onViewCreated may already have run while the field
            // was still null.
            binding.recyclerPayrollList.adapter = adapter
        }
    }

    private fun renderError(errorState: PayrollListViewState.ErrorState) {
        binding.swipeRefreshLayout.isRefreshing = false

        when (errorState) {
            is PayrollListViewState.ErrorState.ApiError -> renderApiError(errorState)
            is PayrollListViewState.ErrorState.Timeout -> renderTimeout(errorState)
        }
    }

    private fun renderApiError(errorState: PayrollListViewState.ErrorState.ApiError) {
        val message = APIErrorHelper.getErrorMessage(requireContext(), errorState.error)

        // Falls back to the generic server message when the helper yields null.
        showSnackbarMessage(message ?: getString(R.string.error_server))
    }

    private fun renderTimeout(errorState: PayrollListViewState.ErrorState.Timeout) {
        showSnackbarMessage(getString(R.string.error_server))
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(
            binding.rootPayroll,
            message,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun renderLoading(viewState: PayrollListViewState.LoadingState) {
        // Both loading kinds show the same refresh spinner.
        when (viewState) {
            is PayrollListViewState.LoadingState.InitialLoading ->
                binding.swipeRefreshLayout.isRefreshing = true
            is PayrollListViewState.LoadingState.ActionLoading ->
                binding.swipeRefreshLayout.isRefreshing = true
        }
    }

    private fun renderPreOnboarded() {
        binding.preOnboardedLayout.visibility = View.VISIBLE
        // Swaps the list for the splash. The same message fills both splash text views, and the
        // toolbar title changes from payroll to attendance.
        binding.swipeRefreshLayout.visibility = View.GONE

        val splashLayout = binding.splashLayout

        val message = getString(R.string.attendance_available_in_current)

        splashLayout.availableInPlan.text = message
        splashLayout.availableInPlanBottom.text = message

        setupToolbar(getString(R.string.drawer_item_attendance))
    }

    class IntentBuilder(context: Context, private val screen: String? = null, private val target: String? = null) {

        /**
         * Built once at construction, and a null screen is passed on as an empty string.
         */
        private val intent = HomeNavigationActivity.IntentBuilder(context, screen ?: "")
            .setTargetTab(TargetTab.ATTENDANCE)
            .build()

        /**
         * Mutates and returns the same Intent on every call, adding each extra only when its value
         * is non-null.
         */
        fun build(): Intent = intent.apply {
            screen?.let { putExtra(KEY_SCREEN, it) }
            target?.let { putExtra(KEY_TARGET, it) }
        }

        companion object {
            const val KEY_SCREEN = "com.valnotix.wiw.attendance.payroll.read.list.key.screen"
            const val KEY_TARGET = "com.valnotix.wiw.attendance.payroll.read.list.key.target"
        }

    }

}
