/*
 * Shows a list of shifts to pick for clock-in and forwards the pick to the hosting activity. After
 * the view is inflated, the fragment is injected and attached to a presenter, which drives the
 * screen through render. A data state fills the recycler through an adapter that also gets the
 * presenter. Chosen-shift states reach the activity only when it is a ClockInActivity.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnotix.wiw.clockin.ClockInActivity
import com.valnotix.wiw.databinding.FragmentClockInShiftListSelectionBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

class ShiftListSelectionFragment : Fragment(), RenderableView {

    private lateinit var binding: FragmentClockInShiftListSelectionBinding

    /**
     * Created on the first data state and reused afterwards, so later states only replace its
     * shifts.
     */
    private var adapter: ShiftListSelectionAdapter? = null

    @Inject
    internal lateinit var presenter: ShiftListSelectionPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClockInShiftListSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs before attachView below, which needs the presenter; a host that is not a
        // ConfigurationRetainer passes null.
        Injector.userComponent
            .plus(ShiftListSelectionModule(activity as? ConfigurationRetainer))
            .inject(this)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        // Navigation arguments take precedence; the saved state bundle is used only when arguments
        // are null.
        presenter.attachView(this, arguments ?: savedInstanceState)
    }

    override fun onDestroyView() {
        // Lets the destroyed recycler drop the adapter, while the field keeps it for the next
        // view.
        binding.recycler.adapter = null
        super.onDestroyView()
        presenter.detachView()
    }

    override fun render(state: ViewState) {
        when (state) {
            is ShiftListSelectionDataState -> renderDataState(state)
            is OnShiftChosenDataState -> {
                (activity as? ClockInActivity)?.onShiftChosen(state.shift)
            }
            is OnUnscheduledShiftChosenDataState -> {
                (activity as? ClockInActivity)?.onUnscheduledShiftChosen()
            }
        }
    }

    private fun renderDataState(dataState: ShiftListSelectionDataState) {
        if (adapter == null) {
            adapter = ShiftListSelectionAdapter(
                dataState.shouldShowUnscheduledShiftOption,
                dataState.currentUser,
                dataState.account,
                dataState.appPreferences,
                presenter
            )
        }
        binding.recycler.adapter = adapter
        adapter?.setData(dataState.shifts)
    }

}
