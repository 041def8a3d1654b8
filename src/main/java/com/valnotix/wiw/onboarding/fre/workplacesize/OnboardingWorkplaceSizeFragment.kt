/*
 * Shows the onboarding list of workplace sizes and passes the chosen size to OnboardingActivity. A
 * presenter is injected when the view is created and attached once the view exists. The presenter
 * sends a WorkplaceSizeDataState to fill the list, and an UpdateParentState whenever a size is
 * chosen or replayed. Each WorkplaceSizeSelectedEvent from the shared event flow is stored by the
 * presenter and comes back as UpdateParentState. That state marks the size in the adapter, enables
 * Next and gives the size to the activity.
 */
package com.valnotix.wiw.onboarding.fre.workplacesize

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
import com.valnotix.wiw.databinding.FragmentOnboardingWorkplaceSizeBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.onboarding.fre.OnboardingActivity
import com.valnotix.wiw.onboarding.fre.model.WorkplaceSizeVM
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OnboardingWorkplaceSizeFragment : Fragment(), RenderableView {
    @Inject lateinit var presenter: OnboardingWorkplaceSizePresenter
    private lateinit var binding: FragmentOnboardingWorkplaceSizeBinding
    private var adapter: OnboardingWorkplaceSizeAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingWorkplaceSizeBinding.inflate(inflater)

        // Injection happens only under OnboardingActivity, which also acts as the presenter's
        // configuration retainer. Under any other host the presenter stays unset, yet attachView
        // in onViewCreated needs it.
        val activity = (activity as? OnboardingActivity)
        if (activity != null) {
            Injector.getUserComponent()
                .plus(OnboardingWorkplaceSizeModule(activity))
                .inject(this)
        }
        // Collection starts before the view is returned and follows the view lifecycle, so it ends
        // when this view is destroyed and starts again with each new view.
        listenForEvents()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Next stays disabled, with the select-a-size message, until a WorkplaceSizeSelectedEvent
        // arrives or the presenter replays a stored selection.
        SharedEventFlow.sendEvent(OnboardingActivity.NextButtonEnabledEvent(false, R.string.error_select_num_people))
        // Attaching after the disable event lets a replayed selection enable Next again.
        presenter.attachView(this, null)
    }

    private fun listenForEvents() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // collectLatest cancels the handling of an earlier event when a newer one arrives;
                // all other event types are ignored.
                SharedEventFlow.sharedEvents.collectLatest { event ->
                    if (event is WorkplaceSizeSelectedEvent) {
                        presenter.setSelectedSize(event.size)
                        updateSize(event.size)
                    }
                }
            }
        }
    }

    /** Set the selected workplace size */
    fun updateSize(size: WorkplaceSizeVM) {
        adapter?.setSelection(size)
    }

    /**
     * Any other state type is ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is WorkplaceSizeDataState -> renderData(state)
            is UpdateParentState -> updateParent(state)
        }
    }

    /** Fill and show the list of workplace sizes */
    private fun renderData(state: WorkplaceSizeDataState) {
        // The adapter is created once; later data states only swap its list, and a recreated
        // RecyclerView is wired to it again.
        if (adapter == null) {
            adapter = OnboardingWorkplaceSizeAdapter(state.sizes)
        } else {
            adapter?.setData(state.sizes)
        }
        if (binding.workplaceSizeList.adapter !== adapter) {
            // The layout manager is set together with the adapter, so it is set once per
            // RecyclerView instance.
            binding.workplaceSizeList.layoutManager = LinearLayoutManager(requireContext())
            binding.workplaceSizeList.adapter = adapter
        }
    }

    /** Update the state of the next button and the activity's workplace size */
    private fun updateParent(state: UpdateParentState) {
        updateSize(state.size)
        SharedEventFlow.sendEvent(OnboardingActivity.NextButtonEnabledEvent(true))
        (requireActivity() as? OnboardingActivity)?.setWorkplaceSize(state.size)
    }
}
