/*
 * Runs the positions step of guided setup. In onCreateView it injects dependencies, attaches
 * itself and its arguments to the presenter, wires up the list and the add button, and logs that
 * the step was viewed. The presenter drives the screen through render, which switches between the
 * loading animation, list data and a snackbar error. The add button opens
 * PositionCreateUpdateActivity, and a position returned from it is handed back to the presenter.
 * Scroll changes are published as step divider visibility events on SharedEventFlow.
 */
package com.valnotix.wiw.guidedsetup

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.GSCValues
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.FragmentGuidedSchedulePositionsBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.positions.PositionCreateUpdateActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

class GuidedSchedulePositionsFragment : Fragment(), RenderableView {

    private lateinit var binding: FragmentGuidedSchedulePositionsBinding
    /**
     * Set, together with analyticsDispatcher, only by the inject call in onCreateView, which must
     * run before either is used.
     */
    lateinit var presenter: GuidedSchedulePositionsPresenter
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    /**
     * One adapter per fragment instance, attached again to each new list view in setupList.
     */
    private var adapter = GuidedSchedulePositionsAdapter()

    // Adds the position created in PositionCreateUpdateActivity to the list
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only a result carrying this extra is forwarded; a parcelable of another type becomes
            // null through the safe cast and is still passed on.
            if (result.data?.hasExtra("com.valnotix.wiw.positions.createUpdate.results.gss") == true) {
                presenter.onAddCustomPosition(
                    result.data?.getParcelableExtra<Parcelable>("com.valnotix.wiw.positions.createUpdate.results.gss") as? PositionVM
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentGuidedSchedulePositionsBinding.inflate(inflater)
        (activity as? BaseAppCompatActivity)?.let {
            // Injection happens only when the host is a BaseAppCompatActivity, because the module
            // is built from that activity.
            Injector.getUserComponent().plus(GuidedSchedulePositionsModule(it)).inject(this)
        }

        // Attaching comes after injection and before setupUi; arguments may be null when the
        // fragment was created without them.
        presenter.attachView(
            this,
            arguments,
        )
        setupUi()

        analyticsDispatcher.trackGuidedSetupViewedSetupStep(GSCValues.StepValues.Positions, GSCValues.TypeValues.TypeManualAndroid, requireActivity())
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches before the view is torn down, so the presenter stops calling render on a
        // destroyed binding.
        presenter.detachView()
        super.onDestroyView()
    }

    private fun setupUi() {
        setupList()
        // Show the step divider only while the content is scrolled away from the top
        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == 0) {
                // A scrollY of 0 means the content sits at its top, so the divider is hidden.
                SharedEventFlow.sendEvent(StepDividerVisibilityChangeEvent(false))
            } else {
                SharedEventFlow.sendEvent(StepDividerVisibilityChangeEvent(true))
            }
        }
        binding.addPositionButton.setOnClickListener {
            analyticsDispatcher.trackGuidedSetupActionTaken(GSCValues.GSCActions.CreateCustomPosition, requireActivity())
            // The result is handled by resultLauncher, which was registered when the fragment was
            // constructed.
            resultLauncher.launch(
                PositionCreateUpdateActivity.IntentBuilder(requireContext())
                    .fromGuidedSchedule()
                    .build()
            )
        }

    }

    private fun setupList() {
        binding.positionList.adapter = adapter
        binding.positionList.layoutManager = LinearLayoutManager(requireContext())

    }

    override fun render(state: ViewState) {
        // ViewState subtypes other than these three fall through without changing the screen.
        when (state) {
            is GuidedSchedulePositionsDataState -> renderData(state)
            is ViewState.ErrorState -> renderError(state)
            is ViewState.LoadingState -> renderLoading()
        }
    }

    private fun renderData(state: GuidedSchedulePositionsDataState) {
        hideLoading()
        // submitList diffs against the previous list and updates only the changed rows.
        adapter.submitList(state.positions)
        if (state.scrollDown) {
            // The 100 ms delay lets the submitted rows lay out before the outer scroll view jumps
            // to its bottom.
            binding.positionList.postDelayed({
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }, 100.toLong())
        }
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        // Errors leave the list visible and report through a snackbar keyed by the positions
        // prefix.
        APIErrorHelper.defaultHandlingWithSnackbar(GuidedSchedulePositionsKeys.PREFIX, state.error, binding.root)
    }

    private fun renderLoading() {
        // While loading, the list is hidden and the animation takes its place; hideLoading
        // reverses both.
        binding.positionList.setIsPresent(false)
        binding.lottieLoading.setIsPresent(true)
    }

    private fun hideLoading() {
        binding.positionList.setIsPresent(true)
        binding.lottieLoading.setIsPresent(false)
    }
}
