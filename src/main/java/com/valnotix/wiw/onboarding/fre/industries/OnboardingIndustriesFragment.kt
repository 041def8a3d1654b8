/*
 * Shows the onboarding list of industries and keeps it in step with presenter states and with
 * events on the shared event flow. onCreateView injects the presenter through the host activity,
 * attaches this view, starts event collection and creates the bottom sheet, in that order.
 * Clicking an industry opens the subindustry bottom sheet, while selecting one stores it in the
 * presenter and marks it in the adapter. render switches between the list, a loading animation and
 * an error snackbar, and an UpdateParentState enables Next and hands the industry id to the
 * activity.
 */
package com.valnotix.wiw.onboarding.fre.industries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.FragmentOnboardingIndustriesBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.onboarding.fre.OnboardingActivity
import com.valnotix.wiw.onboarding.fre.model.IndustryVM
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OnboardingIndustriesFragment : Fragment(), RenderableView {
    lateinit var presenter: OnboardingIndustriesPresenter
    /**
     * Created once per view creation and reused for every industry click, with its data replaced
     * each time.
     */
    private var subindustryBottomSheet: OnboardingIndustriesBottomSheet? = null
    private lateinit var binding: FragmentOnboardingIndustriesBinding
    private var adapter: OnboardingIndustriesAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOnboardingIndustriesBinding.inflate(inflater)
       (activity as? OnboardingActivity)?.let {
            // Injection only happens when the host is OnboardingActivity; otherwise the lateinit
            // presenter stays unset and reading it just below throws.
            Injector.userComponent
                .plus(OnboardingIndustriesModule(it))
                .inject(this)
        }
        presenter.attachView(this, null)
        setupListeners()
        initSubindustryPicker()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the Next button from the presenter's current choice each time the view is created,
        // so a returning screen with a selection keeps Next enabled; the disabled event also
        // carries the select-industry error text.
        if (!presenter.isNextEnabled()) {
            SharedEventFlow.sendEvent(OnboardingActivity.NextButtonEnabledEvent(false, R.string.error_select_industry))
        } else {
            SharedEventFlow.sendEvent(OnboardingActivity.NextButtonEnabledEvent(true))
        }
    }

    private fun setupListeners() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the fragment's view is at least CREATED and restarts if it returns to
            // that state. collectLatest cancels handling of an event once a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Events of any other type fall through the empty else branch untouched.
                SharedEventFlow.sharedEvents.collectLatest { event ->
                    when (event) {
                        is IndustryClickedEvent -> {
                            openSubindustriesBottomSheetFor(event.industry)
                        }
                        is IndustrySelectedEvent -> {
                            // The presenter is updated before the adapter so that the stored
                            // choice and the highlighted row stay in step.
                            presenter.setIndustry(event.industry)
                            updateIndustry(event.industry)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun initSubindustryPicker() {
        subindustryBottomSheet = OnboardingIndustriesBottomSheet()
    }

    private fun openSubindustriesBottomSheetFor(industry: IndustryVM) {
        // show only schedules the fragment transaction, and setData is then applied to the same
        // instance.
        subindustryBottomSheet?.show(childFragmentManager, "industryBottomSheet")
        subindustryBottomSheet?.setData(industry)
    }

    override fun render(state: ViewState) {
        when (state) {
            is IndustriesDataState -> renderData(state)
            is ViewState.LoadingState -> renderLoading()
            is ViewState.ErrorState -> renderError(state)
            is UpdateParentState -> updateParent(state)
        }
    }

    private fun renderData(state: IndustriesDataState) {
        hideLoading()

        // The first data state creates the adapter; later ones only replace its data, so a
        // selection set through setSelection goes through the same adapter.
        adapter = adapter?.apply {
            setData(state.industries)
        } ?: OnboardingIndustriesAdapter(state.industries)

        binding.industryList.adapter = adapter
        // A new layout manager is set on every data render.
        binding.industryList.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun updateIndustry(industry: IndustryVM) {
        adapter?.setSelection(industry)
    }

    /**
     * Enables Next without an error message and passes only the industry id up to the activity.
     */
    private fun updateParent(state: UpdateParentState) {
        SharedEventFlow.sendEvent(OnboardingActivity.NextButtonEnabledEvent(true))
        (requireActivity() as? OnboardingActivity)?.setIndustry(state.industryId)
    }

    private fun renderLoading() {
        with(binding) {
            lottieLoading.setIsPresent(true)
            industryList.setIsPresent(false)
        }
    }

    private fun hideLoading() {
        with(binding) {
            lottieLoading.setIsPresent(false)
            industryList.setIsPresent(true)
        }
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        // Both the loading view and the list are reset before the snackbar, and PREFIX scopes the
        // error handling to this screen.
        APIErrorHelper.defaultHandlingWithSnackbar(OnboardingIndustriesKeys.PREFIX, state.error, binding.root)
    }
}
