/*
 * Shows the shift-picking list inside the clock-in bottom sheet and turns presenter states into
 * UI. onViewCreated injects the presenter through a ShiftListSelectionModule built with the host
 * activity, then attaches this view so the presenter can call render. Data states build the
 * adapter once and refresh its list. Choice states are forwarded to the ClockInFragment two levels
 * up the fragment hierarchy. onDestroyView detaches the presenter and drops the adapter, so a
 * recreated view builds a fresh one.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.clockin.ClockInFragment
import com.valnotix.wiw.databinding.FragmentClockInShiftListBottomBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.resetClockInBottomSheet
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class ShiftListSelectionBottomFragment : Fragment(), RenderableView {

    /**
     * Filled by inject in onViewCreated, so it cannot be used before the view exists.
     */
    @Inject
    internal lateinit var presenter: ShiftListSelectionPresenter

    private lateinit var binding: FragmentClockInShiftListBottomBinding

    /**
     * Nullable so that onDestroyView can release it and the next data state can rebuild it.
     */
    private var adapter: ShiftListSelectionAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClockInShiftListBottomBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initializeCloseButton() {
        binding.closeButton.setOnClickListener { resetClockInBottomSheet() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeCloseButton()

        // Null when the activity is not a ConfigurationRetainer, and that null is passed to the
        // module as is.
        val activity = activity as? ConfigurationRetainer
        // Must run before attachView below, because presenter is lateinit until injection.
        Injector.userComponent
            .plus(ShiftListSelectionModule(activity))
            .inject(this)

        binding.recycler.layoutManager = LinearLayoutManager(context)
        // Arguments take priority, and saved state is used only when the fragment has no
        // arguments.
        presenter.attachView(this, arguments ?: savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached before the adapter is dropped, so no render reaches a view that is gone.
        presenter.detachView()
        adapter = null
    }

    override fun render(state: ViewState) {
        // If the grandparent fragment is not a ClockInFragment, a chosen shift or unscheduled
        // choice is silently ignored.
        when (state) {
            is ShiftListSelectionDataState -> renderDataState(state)

            is OnShiftChosenDataState -> {
                (parentFragment?.parentFragment as? ClockInFragment)
                    ?.onShiftChosen(state.shift)
            }

            is OnUnscheduledShiftChosenDataState -> {
                (parentFragment?.parentFragment as? ClockInFragment)
                    ?.onUnscheduledShiftChosen()
            }
        }
    }

    private fun renderDataState(dataState: ShiftListSelectionDataState) {

        // Built only from the first data state after the view is created. Later states change only
        // the shift list, and the adapter keeps the presenter it was created with.
        if (adapter == null) {
            adapter = ShiftListSelectionAdapter(
                dataState.shouldShowUnscheduledShiftOption,
                dataState.currentUser,
                dataState.account,
                dataState.appPreferences,
                presenter
            )
        }

        // This is set on every render so that the RecyclerView always has the current adapter.
        binding.recycler.adapter = adapter
        adapter?.setData(dataState.shifts)

        // Once data arrives, the loading animation is hidden and the header is shown.
        binding.lottieLoading.setIsPresent(false)
        binding.headerContainer.setIsPresent(true)
        binding.headerDivider.setIsPresent(true)

        binding.unscheduledShiftButton.setIsPresent(dataState.shouldShowUnscheduledShiftOption)
        // Routes to the same presenter callback as the unscheduled list row.
        binding.unscheduledShiftButton.setOnClickListener { presenter.onUnscheduledShiftClicked() }
    }
}
