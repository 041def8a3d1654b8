/*
 * Shows the onboarding motivations list. It injects itself through the hosting OnboardingActivity
 * and then attaches to the presenter, which pushes MotivationsDataState values into render. Each
 * such state rebuilds the list adapter. Row taps come back through SharedEventFlow, and the
 * fragment forwards them to presenter.onMotivationSelected. Once the view exists, it posts a
 * disabled-next event with an error message if the presenter reports that the next button should
 * not yet be enabled.
 */
package com.valnotix.wiw.onboarding.fre.motivations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.FragmentOnboardingMotivationsBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.onboarding.fre.OnboardingActivity
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OnboardingMotivationsFragment : Fragment(), RenderableView {

    @Inject lateinit var presenter: OnboardingMotivationsPresenter

    private lateinit var binding: FragmentOnboardingMotivationsBinding
    private var adapter: OnboardingMotivationsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection must precede attachView because presenter is lateinit; if the host is not an
        // OnboardingActivity, injection is skipped and the presenter access below throws
        // UninitializedPropertyAccessException.
        binding = FragmentOnboardingMotivationsBinding.inflate(inflater)
        (activity as? OnboardingActivity)?.let { activity ->
            Injector.userComponent.plus(OnboardingMotivationsModule(activity)).inject(this)
        }
        presenter.attachView(this, null)
        listenForEvents()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the disabled case is posted here, and nothing is sent when the presenter reports
        // true.
        if(!presenter.isNextButtonEnabled()) {
            SharedEventFlow.sendEvent(
                OnboardingActivity.NextButtonEnabledEvent(
                    false,
                    R.string.error_select_motivation
                )
            )
        }
    }

    private fun listenForEvents() {
        lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and is cancelled when
            // that view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                SharedEventFlow.sharedEvents
                    .collectLatest {
                        when (it) {
                            is MotivationSelectedEvent -> presenter.onMotivationSelected(it.motivationVM)
                        }
                    }
            }
        }
    }

    /**
     * Any ViewState other than MotivationsDataState is ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is MotivationsDataState -> renderData(state)
        }
    }

    /**
     * Each data state replaces both the adapter and the layout manager, so every row rebinds from
     * the new list.
     */
    private fun renderData(state: MotivationsDataState) {
        adapter = OnboardingMotivationsAdapter(state.motivations)
        binding.motivationsList.layoutManager = LinearLayoutManager(requireContext())
        binding.motivationsList.adapter = adapter
    }
}
