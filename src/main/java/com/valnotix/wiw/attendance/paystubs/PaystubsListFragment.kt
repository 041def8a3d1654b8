/*
 * Shows a list of paystubs that a presenter drives: the fragment injects the presenter, attaches
 * itself as the view, and the presenter pushes view states back through render. A data state fills
 * a recycler list that has sticky headers, and it shows an error banner when the presenter reports
 * a preview error for that list. A loading state shows either a loader dialog or the swipe-refresh
 * spinner, and an error state shows a snackbar. Every data or error render first clears both
 * loading indicators. The adapter and the header decoration are created on the first data render
 * and reused after that.
 */
package com.valnotix.wiw.attendance.paystubs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.attendance.paystubs.adapters.PaystubsAdapter
import com.valnotix.wiw.attendance.paystubs.models.PaystubVM
import com.valnotix.wiw.databinding.FragmentPaystubsListBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.ui.setIsPresent
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class PaystubsListFragment: Fragment(), RenderableView {

    @Inject
    lateinit var presenter: PaystubsListPresenter

    private lateinit var binding: FragmentPaystubsListBinding

    private var adapter: PaystubsAdapter? = null

    private var stickyHeadersItemDecoration: StickyRecyclerHeadersDecoration? = null

    companion object {
        fun newInstance(): PaystubsListFragment = PaystubsListFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPaystubsListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs here, after the view exists, so presenter is not available in earlier
        // lifecycle callbacks. The activity is passed as a ConfigurationRetainer, or as null when
        // it is not one, so the module can return a retained presenter.
        Injector.userComponent.plus(PaystubsListModule(activity as? ConfigurationRetainer)).inject(this)
        // The presenter gets the fragment arguments when they exist and the saved instance state
        // only when there are none.
        presenter.attachView(this, arguments ?: savedInstanceState)
        setupToolbar()
        setUpListeners()
    }

    /**
     * Any state other than these three is ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is PaystubListDataState -> {
                renderData(state)
            }
            is ViewState.LoadingState -> {
                renderLoading(state)
            }
            is ViewState.ErrorState -> {
                renderError(state)
            }
        }
    }

    private fun renderData(viewState: PaystubListDataState) {
        hideLoading()
        // An empty paystub list hides the recycler.
        binding.recycler.setIsPresent(viewState.paystubs.isNotEmpty())
        // The layout manager, adapter and header decoration are set up once, and later data states
        // only replace the adapter data.
        if (adapter == null) {
            adapter = PaystubsAdapter(requireContext())
            binding.recycler.layoutManager = LinearLayoutManager(requireContext())
            binding.recycler.adapter = adapter
            stickyHeadersItemDecoration = StickyRecyclerHeadersDecoration(adapter!!).apply {
                binding.recycler.addItemDecoration(this)
            }
        }
        adapter?.setData(viewState.paystubs)
        mayBeShowErrorBanner(viewState.paystubs)
        // Refresh headers position
        binding.recycler.post {
            // Posting runs after the recycler handles the new data, so the cached sticky header
            // positions are recomputed against the current items.
            binding.recycler.invalidateItemDecorations()
            stickyHeadersItemDecoration!!.invalidateHeaders()
        }
    }

    private fun mayBeShowErrorBanner(paystubs: List<PaystubVM>) {
        // The banner text is set on every render, and its visibility depends only on the
        // presenter's check of the current list.
        binding.errorBannerLayout.alertText.text = getString(R.string.some_payroll_data_unavailable)
        binding.errorBannerLayout.root.setIsPresent(presenter.hasPreviewError(paystubs))
    }

    private fun renderError(viewState: ViewState.ErrorState) {
        hideLoading()
        // Error display goes to the helper, which uses the root view to anchor the snackbar.
        APIErrorHelper.defaultHandlingWithSnackbar(
            "com.valnotix.wiw.employee.management.list.fragment",
            viewState.error, binding.root
        )
    }

    private fun renderLoading(viewState: ViewState.LoadingState) {
        when (viewState) {
            is ViewState.LoadingState.InitialLoadingState -> {
                renderInitialLoading()
            }
            is ViewState.LoadingState.ActionLoadingState -> {
                renderSwipeLoading()
            }
        }
    }

    /**
     * If a loader dialog already exists under the tag, it is shown again. Otherwise a new one with
     * the loading text is created under the same tag so that hideLoading can find it.
     */
    private fun renderInitialLoading() {
        (requireActivity().supportFragmentManager.findFragmentByTag("com.valnotix.wiw.hoursAndPay.loadingDialog") as? LoaderDialogFragment)?.let {
            requireActivity().supportFragmentManager.beginTransaction()
                .show(it)
                .commit()
        } ?: run {
            LoaderDialogFragment
                .newInstance(getString(R.string.loading), false)
                .show(requireActivity().supportFragmentManager, "com.valnotix.wiw.hoursAndPay.loadingDialog")
        }
    }

    private fun renderSwipeLoading() {
        binding.refreshLayout.isRefreshing = true
    }

    /**
     * Both indicators are cleared because either loading state may be active when data or an error
     * arrives.
     */
    private fun hideLoading() {
        binding.refreshLayout.isRefreshing = false
        (requireActivity().supportFragmentManager.findFragmentByTag("com.valnotix.wiw.hoursAndPay.loadingDialog") as? LoaderDialogFragment)?.let {
            it.dismiss()
        }
    }

    private fun setUpListeners() {
        binding.refreshLayout.setColorSchemeResources(R.color.wiw_green)
        // A pull gesture only notifies the presenter, and any new loading or data state comes back
        // through render.
        binding.refreshLayout.setOnRefreshListener {
            presenter.onSwipeRefresh()
        }
    }

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar.root)
        requireActivity().title = getString(R.string.paychecks)
    }
}
