/*
 * Fragment for choosing the start day of the work week. It injects itself in onViewCreated from
 * the OnboardActivity component plus a new StartDayModule, wires the views, and then attaches the
 * presenter. The presenter pushes StartDayViewState objects to render, which shows one UI mode per
 * state. Instance state is saved through the presenter, and the presenter is detached when the
 * view is destroyed.
 */
package com.valnotix.wiw.onboarding.startday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.MixpanelDispatcher
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.FragmentStartDayBinding
import com.valnotix.wiw.onboarding.OnboardActivity
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.ui.DelegatesAdapter

import javax.inject.Inject

import rx.functions.Action0

class StartDayFragment : Fragment(), StartDayView {

    @Inject
    lateinit var daysAdapter: DelegatesAdapter

    @Inject
    lateinit var mixpanelDispatcher: MixpanelDispatcher

    /**
     * This field is nullable and exposed with JvmField so Dagger can set it. Every call goes
     * through ?., so the calls do nothing before injection.
     */
    @JvmField
    @Inject
    var presenter: StartDayPresenter? = null

    @Inject
    lateinit var logNextClick: Action0

    private lateinit var binding: FragmentStartDayBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStartDayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as OnboardActivity).component
            .plus(StartDayModule())
            .inject(this)

        // setupViews reads the lateinit daysAdapter, so it must run after injection or it throws.
        // attachView comes after it, once the list and button are wired.
        setupViews()
        presenter?.attachView(this, savedInstanceState)
    }

    private fun setupViews() = with(binding) {
        recyclerStartDay.run {
            layoutManager = LinearLayoutManager(context)
            adapter = daysAdapter
        }

        refreshLayoutStartDay.run {
            // Swiping is disabled; the refresh layout only serves as a progress spinner that
            // render turns on and off.
            isEnabled = false
            setColorSchemeResources(R.color.wiw_green)
            setOnRefreshListener {
                refreshLayoutStartDay.isRefreshing = true
            }
        }

        buttonNext.setOnClickListener { onNextClick() }
    }

    private fun onNextClick() {
        // The save is requested first. The selected day is then tracked only when getSelectedDay
        // returns non-null.
        presenter?.saveSelectedDay()
        presenter?.getSelectedDay()?.let {
            mixpanelDispatcher.trackDescribeWorkWeek(it, requireActivity() as AppCompatActivity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter?.saveState(outState)
    }

    override fun render(state: StartDayViewState) {
        // The checks run in priority order. For example, a state with both isSavingDay and
        // showError set shows only the saving mode. updateSelection only rebinds the rows and
        // leaves the button as it was.
        when {
            state.isSavingDay -> showSavingDay()
            state.showError != null -> showError()
            state.updateSelection -> daysAdapter.notifyDataSetChanged()
            else -> showReadyToSaveState()
        }
    }

    private fun showReadyToSaveState() = with(binding) {
        buttonNext.run {
            alpha = 1f
            isClickable = true
            text = getString(R.string.next)
        }

        refreshLayoutStartDay.isRefreshing = false
    }

    private fun showError() {
        // The button is re-enabled before the snackbar appears, so the user can retry the save.
        showReadyToSaveState()
        UIUtils.showSnackbar(binding.coordinatorStartDay, R.string.unable_to_save_start_day, Snackbar.LENGTH_LONG)
    }

    private fun showSavingDay() = with(binding) {
        // The next-click log fires each time a saving state is rendered, not on the click itself.
        logNextClick.call()
        refreshLayoutStartDay.isRefreshing = true
        buttonNext.run {
            // The dimmed, non-clickable button blocks repeat saves until a later state restores
            // it.
            alpha = 0.7f
            isClickable = false
            setText(R.string.saving_start_day)
        }
    }
}
