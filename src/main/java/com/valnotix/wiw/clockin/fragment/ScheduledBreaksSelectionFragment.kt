/*
 * Hosts the scheduled-break picker, injecting its presenter and attaching as a RenderableView that
 * draws each ViewState pushed to it. A data state fills the list through one reused adapter and
 * shows the unscheduled-break button when allowed, and a loading state shows the page spinner. An
 * error clears the row spinner and shows a snackbar. A break-started state clears the row spinner,
 * sends a success event and resets the clock-in bottom sheet.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.clockin.ClockInOutSuccessEvent
import com.valnotix.wiw.databinding.FragmentScheduledBreaksSelectionBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.resetClockInBottomSheet
import com.valnotix.wiw.util.ui.isPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class ScheduledBreaksSelectionFragment : Fragment(), RenderableView {
    @Inject
    internal lateinit var presenter: ScheduledBreaksSelectionPresenter

    private lateinit var binding: FragmentScheduledBreaksSelectionBinding
    /**
     * Created on the first data state and then kept, so later states only submit new lists to it.
     */
    private var adapter: ScheduledBreaksSelectionAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FragmentScheduledBreaksSelectionBinding.inflate(inflater, container, false).also {
            binding = it
        }.root

        return root
    }

    private fun initializeCloseButton() {
        binding.closeButton.setOnClickListener {
            resetClockInBottomSheet()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeCloseButton()
        // Injection must come before attachView below because presenter is lateinit, and the
        // module receives the activity only when it is a ConfigurationRetainer, otherwise null.
        Injector.userComponent.plus(ScheduledBreaksSelectionModule(activity as? ConfigurationRetainer)).inject(this)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        // Fragment arguments take priority, and the saved state is passed only when there are
        // none.
        presenter.attachView(this, arguments ?: savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun render(state: ViewState) {
        // Any state not listed here is ignored.
        when (state) {
            is ScheduledBreaksSelectionDataState -> renderDataState(state)
            is OnBreakStartedViewState -> renderOnBreakStarted()
            is ViewState.LoadingState.ActionLoadingState -> renderLoading()
            is ViewState.ErrorState -> renderError(state)
        }
    }

    private fun renderError(state: ViewState.ErrorState) {
        adapter?.hideLoading()
        showSnackbarMessage(APIErrorHelper.getErrorMessage(requireContext(), state.error) ?: getString(R.string.error_server))
    }

    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun renderLoading() {
        binding.lottieLoading.isPresent = true
    }

    private fun renderOnBreakStarted() {
        adapter?.hideLoading()
        // With no context attached, no event is sent and the sheet is not reset.
        context?.let {
            SharedEventFlow.sendEvent(ClockInOutSuccessEvent(it.getString(R.string.break_started)))
            resetClockInBottomSheet()
        }
    }

    private fun renderDataState(dataState: ScheduledBreaksSelectionDataState) {
        // With nothing to choose from, the sheet is reset, but the list below is still bound.
        if (!dataState.canTakeUnscheduledBreak && dataState.breaks.isEmpty()) {
            resetClockInBottomSheet()
        }
        // The user and account from the first data state stay in the adapter for all later states.
        adapter = adapter ?: ScheduledBreaksSelectionAdapter(dataState.currentUser, dataState.account, presenter)
        binding.run {
            recycler.adapter = adapter
            adapter?.setData(dataState.breaks)
            lottieLoading.isPresent = false
            headerContainer.isPresent = true
            headerDivider.isPresent = true
            unscheduledBreakButton.isPresent = dataState.canTakeUnscheduledBreak

            // The tap is handed to the grandparent fragment, and if that is not a
            // StartBreakFragment the tap does nothing.
            binding.unscheduledBreakButton.setOnClickListener {
                (parentFragment?.parentFragment as? StartBreakFragment)?.onUnscheduledBreakSelected()
            }
        }
    }
}
