/*
 * The fragment builds StartBreakComponent through the user component to get a StartBreakPresenter,
 * attaches it once its view exists and detaches it when the view is destroyed. The presenter
 * pushes ViewStates to render, which turns each handled state into a navigation action on the
 * child NavHostFragment.
 */
package com.valnotix.wiw.clockin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.FragmentStartBreakBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.ui.safeNavigate
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

/**
 * Container fragment used to show loading, followed by the next page to navigate to.
 * The next page will either show the scheduled breaks or, when those aren't available,
 * the selection for an unscheduled break.
 */
class StartBreakFragment : Fragment(), RenderableView {

    /**
     * Supplied by StartBreakModule, which may return a presenter kept in the activity's retainer
     * instead of a new one.
     */
    @Inject
    internal lateinit var presenter: StartBreakPresenter

    private lateinit var binding: FragmentStartBreakBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the host activity does not implement
        // ConfigurationRetainer.
        Injector.userComponent.plus(StartBreakModule(activity as ConfigurationRetainer))
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStartBreakBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragment arguments take precedence, and saved state is used only when no arguments were
        // set.
        presenter.attachView(this, arguments ?: savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after detaching drops the retained presenter, so the next injection builds a
        // fresh one.
        presenter.detachView()
        (activity as ConfigurationRetainer).clearRetainedItems()
    }

    override fun render(state: ViewState) {
        // Any other state, such as the breaks-required prompt or note, falls through with no
        // effect.
        when (state) {
            is ShowScheduledBreaksListDataState -> renderScheduledBreaks(state)
            is ShowUnscheduledBreaksViewState -> renderUnscheduledBreaks()
        }
    }

    private fun renderUnscheduledBreaks() {
        // hasScheduledBreaks is passed as false here, overriding the action's default of true.
        changeNavHostFragment(StartBreakLoadingFragmentDirections.actionLoadingToUnscheduledBreakSelection(false))
    }

    fun onUnscheduledBreakSelected() {
        changeNavHostFragment(ScheduledBreaksSelectionFragmentDirections.actionScheduledToUnscheduledBreakSelection())
    }

    private fun renderScheduledBreaks(state: ShowScheduledBreaksListDataState) {
        changeNavHostFragment(StartBreakLoadingFragmentDirections.actionLoadingToScheduledBreakSelection())
    }

    private fun changeNavHostFragment(action: NavDirections) {
        // This is null, so nothing navigates, when the child fragment is missing or is not a
        // NavHostFragment.
        val navController = childFragmentManager.findFragmentById(R.id.navHostFragment)
            .let { fragment -> if (fragment is NavHostFragment) fragment.navController else null }

        // Nothing runs if the fragment has no activity; runOnUiThread runs at once on the main
        // thread and otherwise posts.
        activity?.runOnUiThread {
            navController?.safeNavigate(action)
        }
    }
}
