/*
 * Shows a list of shift requests by rendering view states that an injected presenter pushes to it.
 * onCreateView inflates the binding and injects the presenter and router through a user component
 * extended with a module built from the host activity. onViewCreated then wires the list, swipe
 * refresh and buttons, and attaches itself to the presenter, which detaches again in
 * onDestroyView. render switches on the view state to toggle the loading animation, list, empty
 * views and filter empty state. The list adapter is built on the first data render and reused
 * afterwards, while clicks, refreshes and activity results are forwarded to the presenter.
 */
package com.valnotix.wiw.requests.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.FragmentShiftRequestsListBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.CrashlyticsLog
import com.valnotix.wiw.util.DividerItemDecorNoLastLine
import javax.inject.Inject

/**
 * Path suffix passed to the help center launcher when the trial "learn more" link is tapped.
 */
const val SHIFTREQUESTS_HELPCENTER_SUFFIX = "articles/accepting-shift-swap-and-drop-requests/"

class ShiftRequestsListFragment : Fragment(), ShiftRequestsListView {

  @Inject
  lateinit var presenter: ShiftRequestsListPresenter

  @Inject
  lateinit var featureRouter: FeatureRouter

  private var adapter: ShiftRequestsListAdapter? = null

  private lateinit var binding: FragmentShiftRequestsListBinding

  /**
   * These two flags are read only by the diagnostic log written when a render finds no context.
   */
  private var onCreateViewCalled = false
  private var onViewCreatedCalled = false
  private val logtag = ShiftRequestsListFragment::class.java.simpleName

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentShiftRequestsListBinding.inflate(inflater, container, false)

    // The host activity must implement ConfigurationRetainer, or this cast throws before injection
    // happens.
    val configRetainer = requireActivity() as ConfigurationRetainer
    activity?.let {
      // Injection happens here, so presenter and featureRouter are usable from onViewCreated on.
      Injector.userComponent.plus(RequestsListModule(configRetainer)).inject(this)
    }
    onCreateViewCalled = true
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding.recycler) {
      layoutManager = LinearLayoutManager(context)
      ContextCompat.getDrawable(context, R.drawable.gray_divider)?.let {
        addItemDecoration(DividerItemDecorNoLastLine(1, it))
      }
    }

    // This is null on the first view creation, so the list has no adapter until renderData builds
    // one. On a recreated view, the existing adapter is reattached.
    binding.recycler.adapter = adapter
    binding.swipe.setOnRefreshListener { presenter.onSwipeRefresh() }
    binding.loadOlderRequests.setOnClickListener { presenter.onClickLoadOlderRequests() }

    binding.learnMoreTrial.setOnClickListener {
      presenter.helpCenterHelper.launchHelpCenter(SHIFTREQUESTS_HELPCENTER_SUFFIX, requireActivity())
    }

    // Fragment arguments take precedence, and saved state is passed only when there are no
    // arguments.
    presenter.attachView(this, arguments ?: savedInstanceState)
    onViewCreatedCalled = true
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaching keeps the presenter from calling render against a destroyed view.
    presenter.detachView()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // The presenter sees the result before the superclass does.
    presenter.onActivityResult(requestCode, resultCode, data)
    super.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * The when has no else branch, so a new view state type needs its own branch here.
   */
  override fun render(state: ShiftRequestsListViewState) =
    when (state) {
      is ShiftRequestsListViewState.DataState -> renderData(state)
      is ShiftRequestsListViewState.NoDataState -> renderNoData()
      is ShiftRequestsListViewState.NoDataStateFiltered -> renderNoDataFiltered()
      is ShiftRequestsListViewState.ErrorState -> renderError(state)
      is ShiftRequestsListViewState.LoadingState -> renderLoading(state)
      is ShiftRequestsListViewState.ModalState -> renderModal(state)
    }

  /**
   * The parent can call this before onCreateView has injected the presenter, and in that case
   * nothing happens.
   */
  fun refreshRequests() {
    if (this::presenter.isInitialized) {
      presenter.onParentRefresh()
    }
  }

  private fun renderData(state: ShiftRequestsListViewState.DataState) {
    // With no context the fragment is detached, so it logs the lifecycle flags with an exception
    // for a stack trace and skips rendering.
    if (context == null) {
      CrashlyticsLog.d(
        logtag,
        "context was null; onCreateViewCalled=$onCreateViewCalled, onViewCreatedCalled=$onViewCreatedCalled, presenter.isInitialized=${this::presenter.isInitialized}, fragmentVisible=$userVisibleHint",
        Exception("context was null; onCreateViewCalled=$onCreateViewCalled, onViewCreatedCalled=$onViewCreatedCalled, presenter.isInitialized=${this::presenter.isInitialized}, fragmentVisible=$userVisibleHint")
      )
      return
    }
    binding.lottieLoading.visibility = View.GONE
    binding.emptyRequestsTrial.visibility = View.GONE
    binding.emptyRequests.visibility = View.GONE
    binding.emptyStateFiltersContainer.visibility = View.GONE
    binding.recycler.visibility = View.VISIBLE
    binding.swipe.isRefreshing = false

    // The adapter is built once from the first view model, and later data states only go through
    // setData.
    if (adapter == null) {
      context?.let {
        adapter = ShiftRequestsListAdapter(it, state.vm, featureRouter, presenter)
        binding.recycler.adapter = adapter
      }
    }
    adapter?.setData(state.vm)
    // A data state can carry a modal, which is shown after the list has been updated.
    state.modalState?.let {
      renderModal(it)
    }
  }

  private fun renderError(state: ShiftRequestsListViewState.ErrorState) {
    if (context == null) {
      CrashlyticsLog.d(
        logtag,
        "context was null; onCreateViewCalled=$onCreateViewCalled, onViewCreatedCalled=$onViewCreatedCalled, presenter.isInitialized=${this::presenter.isInitialized}, fragmentVisible=$userVisibleHint",
        Exception("context was null; onCreateViewCalled=$onCreateViewCalled, onViewCreatedCalled=$onViewCreatedCalled, presenter.isInitialized=${this::presenter.isInitialized}, fragmentVisible=$userVisibleHint")
      )
      return
    }
    binding.lottieLoading.visibility = View.GONE
    binding.swipe.isRefreshing = false
    // Errors leave the list and empty views as they were and appear as a snackbar anchored to the
    // swipe layout.
    APIErrorHelper.defaultHandlingWithSnackbar(logtag, state.error, binding.swipe)
  }

  private fun renderModal(state: ShiftRequestsListViewState.ModalState) {
    when (state) {
      is ShiftRequestsListViewState.ModalState.RequestDeletedModal -> {
        renderRequestDeletedModal()
      }
    }
  }

  private fun renderRequestDeletedModal() {
    context?.let { it ->
      AlertDialog.Builder(it, R.style.AlertDialogTheme)
        .setTitle(R.string.request_deleted)
        .setMessage(R.string.request_has_been_deleted)
        .setPositiveButton(R.string.got_it) { dialog, _ -> dialog?.dismiss() }
        .setOnDismissListener { presenter.onDialogDismissed() }
        .show()
    }
  }

  private fun renderLoading(state: ShiftRequestsListViewState.LoadingState) {
    when (state) {
      is ShiftRequestsListViewState.LoadingState.InitialLoadingState -> renderInitialLoading()
      is ShiftRequestsListViewState.LoadingState.SwipeLoadingState -> {
        binding.lottieLoading.visibility = View.GONE
        // The swipe indicator follows the state's flag, so a state with loading false stops the
        // spinner.
        binding.swipe.isRefreshing = state.loading
      }
    }
  }

  /**
   * This does not hide the filter empty state or stop the swipe indicator.
   */
  private fun renderInitialLoading() {
    binding.lottieLoading.visibility = View.VISIBLE
    binding.recycler.visibility = View.GONE
    binding.emptyRequests.visibility = View.GONE
    binding.emptyRequestsTrial.visibility = View.GONE
  }

  private fun renderNoData() {
    if (context == null) {
      CrashlyticsLog.d(
        logtag,
        "context was null; onCreateViewCalled=$onCreateViewCalled, onViewCreatedCalled=$onViewCreatedCalled, presenter.isInitialized=${this::presenter.isInitialized}, fragmentVisible=$userVisibleHint",
        Exception("context was null; onCreateViewCalled=$onCreateViewCalled, onViewCreatedCalled=$onViewCreatedCalled, presenter.isInitialized=${this::presenter.isInitialized}, fragmentVisible=$userVisibleHint")
      )
      return
    }
    binding.lottieLoading.visibility = View.GONE
    binding.recycler.visibility = View.GONE
    binding.swipe.isRefreshing = false
    binding.emptyStateFiltersContainer.visibility = View.GONE
    // The empty list still offers loading older requests.
    binding.loadOlderRequests.visibility = View.VISIBLE
    // Trial accounts get the trial empty view, which holds the help center link, and other
    // accounts get the plain empty view.
    if (!presenter.isAccountTrial()) {
      binding.emptyRequests.visibility = View.VISIBLE
      binding.emptyRequestsTrial.visibility = View.GONE
    } else {
      binding.emptyRequests.visibility = View.GONE
      binding.emptyRequestsTrial.visibility = View.VISIBLE
    }
  }

  private fun renderNoDataFiltered() {
    // This reuses the plain empty layout, then hides the older-requests button and shows the
    // filter reset container instead.
    renderNoData()
    binding.loadOlderRequests.visibility = View.GONE
    binding.emptyStateFiltersContainer.visibility = View.VISIBLE
    // The listener is set again on each filtered render. It resets the filters, invalidates the
    // options menu so the menu is rebuilt, and hides the container right away.
    binding.resetFiltersButton.setOnClickListener {
      presenter.resetFilters()
      requireActivity().invalidateOptionsMenu()
      binding.emptyStateFiltersContainer.visibility = View.GONE
    }
  }
}
