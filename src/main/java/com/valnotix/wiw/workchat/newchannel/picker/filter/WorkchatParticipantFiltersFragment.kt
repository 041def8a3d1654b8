/*
 * Shows a screen where the user picks location and position filters, sends each user action to a
 * presenter and draws whatever ViewState the presenter passes back through render. Injection in
 * onCreateView fills presenter and sharedFactory, and it must run before attachView and before the
 * shared view model is first read. Position and location choices open ItemPickerActivity, and the
 * selected string ids come back as Longs for the presenter. Applying ends in one of two ways: a
 * change event is broadcast and the screen goes back, or the filters are stored in a view model
 * scoped to the navigation graph and the back stack is popped.
 */
package com.valnotix.wiw.workchat.newchannel.picker.filter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.data.location.LocationsItemPickerQueryVM
import com.valnotix.wiw.databinding.FragmentWorkchatParticipantFiltersBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType
import com.valnotix.wiw.itempicker.SpecialCaseItem
import com.valnotix.wiw.scheduler.filters.FiltersAppliedState
import com.valnotix.wiw.scheduler.filters.ShowLocationsItemPickerState
import com.valnotix.wiw.ui.home.HomeNavigationActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.ui.setIsPresent
import com.valnotix.wiw.workchat.ChannelSharedViewModelFactory
import com.valnotix.wiw.workchat.CreateChannelSharedViewModel
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import timber.log.Timber

class WorkchatParticipantFiltersFragment : Fragment(), RenderableView {
    private lateinit var binding: FragmentWorkchatParticipantFiltersBinding

    /**
     * Both lateinit fields are set only by the injection in onCreateView, which runs only when the
     * host is a HomeNavigationActivity; reading either field before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: WorkchatParticipantFilterPresenter
    lateinit var sharedFactory: ChannelSharedViewModelFactory

    /**
     * Scoped to streamWorkchatGraph, so every destination in that graph shares this instance and
     * filters written here outlive this fragment; the factory lambda reads sharedFactory on first
     * access, after injection.
     */
    private val createChannelSharedViewModel: CreateChannelSharedViewModel by navGraphViewModels(
        R.id.streamWorkchatGraph
    ) {
        sharedFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWorkchatParticipantFiltersBinding.inflate(inflater)
        binding.toolbar.root.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.toolbar.root.navigationIcon =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_vector)

        (activity as? HomeNavigationActivity)?.run {
            // The module gets the host activity; this has to finish before attachView below, which
            // reads the injected presenter.
            Injector.userComponent.plus(WorkchatParticipantFilterModule(this))
                .inject(this@WorkchatParticipantFiltersFragment)
        }

        // The presenter is attached before listeners are bound, so no click can reach it before it
        // has a view and the fragment arguments.
        presenter.attachView(this, arguments)
        setupListeners()
        setupToolbar()

        return binding.root
    }

    /**
     * Any state not matched here is ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is FilterDataState -> renderData(state)
            is ViewState.LoadingState -> renderLoading()
            is ShowLocationsItemPickerState -> renderShowLocationsItemPicker(state)
            is ViewState.ErrorState -> renderError(state)
            is FiltersAppliedState -> renderFiltersApplied()
            is StreamFiltersAppliedDataState -> renderStreamFiltersApplied(state)
            else -> return
        }
    }

    private fun setupToolbar() {
        binding.toolbar.root.title = this@WorkchatParticipantFiltersFragment.getString(R.string.filters)
    }

    private fun renderData(data: FilterDataState) {
        hideLoading()
        binding.clearFiltersContainer.setIsPresent(data.resetFiltersVisible)

        // The "all" text is used when the summary text is null or the list is empty, e.g. a
        // non-null locationsText with zero locations still shows the all-locations string.
        if (data.locationsText != null && data.filters.locations.isNotEmpty()) {
            binding.textviewLocations.text = data.locationsText
        } else {
            binding.textviewLocations.text =
                getString(R.string.all_locations)
        }
        showCountBadge(data.filters.locations.size, binding.textviewLocationsCount)

        if (data.positionsText != null && data.filters.positions.isNotEmpty()) {
            binding.textviewPositions.text = data.positionsText
        } else {
            binding.textviewPositions.text =
                getString(R.string.all_positions)
        }
        showCountBadge(data.filters.positions.size, binding.textviewPositionsCount)
    }

    /**
     * The event is sent before going back, so subscribers learn of the change as this screen
     * closes.
     */
    private fun renderFiltersApplied() {
        SharedEventFlow.sendEvent(ParticipantFiltersChanged)
        requireActivity().onBackPressed()
    }

    /**
     * On the graph-scoped path the filters go into the shared view model first, then the nav
     * controller pops back.
     */
    private fun renderStreamFiltersApplied(data: StreamFiltersAppliedDataState) {
        createChannelSharedViewModel.updateFilters(data.filters)
        findNavController().popBackStack()
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        APIErrorHelper.defaultHandlingWithSnackbar(logTag, state.error, binding.root)
    }

    private val launchPositionsPicker =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Cancelled results are ignored. An OK result without the selected list becomes
                // [0], the same id as the "no position assigned" item. Each returned string must
                // parse as a Long, because toLong throws otherwise.
                val selected = result.data?.extras?.getStringArrayList(ITEMS_ARG_SELECTED)
                    ?.map { it.toLong() } ?: listOf(0L)
                presenter.extractPositions(selected)
            }
        }

    private val launchLocationsPicker =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Uses the same fallback to [0] as the position picker.
                val selected = result.data?.extras?.getStringArrayList(ITEMS_ARG_SELECTED)
                    ?.map { it.toLong() } ?: listOf(0L)
                presenter.extractLocations(selected)
            }
        }

    private fun setupListeners() {
        binding.textviewPositions.setOnClickListener { onSelectPositions() }
        binding.textviewPositionsCount.setOnClickListener { onSelectPositions() }

        // Location clicks go through the presenter, which replies with
        // ShowLocationsItemPickerState, while position clicks open the picker directly.
        binding.textviewLocations.setOnClickListener {
            Timber.d("location clicked")
            presenter.onSelectLocations()
        }
        binding.textviewLocationsCount.setOnClickListener {
            Timber.d("location count clicked")
            presenter.onSelectLocations()
        }

        binding.applyFiltersButton.setOnClickListener { presenter.onApplyFilters() }

        binding.resetFiltersButton.setOnClickListener { presenter.onResetFilters() }
    }

    /**
     * Preselection comes from presenter.filters.positions as strings. The second special item
     * carries id "0", so picking it returns 0 in the result list.
     */
    private fun onSelectPositions() {
        ItemPickerActivity.IntentBuilder(requireContext(), ItemType.POSITION)
            .title(R.string.positions)
            .allowMultiselect(true)
            .withPreselectedItems(ArrayList(presenter.filters.positions.map { it.toString() }))
            .withSpecialCaseItem(
                SpecialCaseItem(
                    first = true,
                    text = getString(R.string.all_positions),
                    padding = R.drawable.padding_17dp
                )
            ).withSecondSpecialCaseItem(
                SpecialCaseItem(
                    first = false,
                    text = getString(R.string.no_position_assigned),
                    padding = R.drawable.padding_17dp,
                    id = "0"
                )
            ).build()
            .let(launchPositionsPicker::launch)
    }

    private fun renderShowLocationsItemPicker(state: ShowLocationsItemPickerState) {
        ItemPickerActivity.IntentBuilder(requireContext(), ItemType.LOCATION)
            .title(R.string.locations)
            .allowMultiselect(true)
            .withPreselectedItems(ArrayList(presenter.filters.locations.map { it.toString() }))
            .withSpecialCaseItem(
                SpecialCaseItem(
                    first = true,
                    text = getString(R.string.all_locations)
                )
            ).apply {
                // The picker's location list is limited only when the state carries ids; with
                // null, no query is set.
                state.locationsToShow?.let { ids ->
                    withQuery(LocationsItemPickerQueryVM(ids))
                }
            }
            .build()
            .let(launchLocationsPicker::launch)
    }

    /**
     * Only counts above one get a badge, e.g. 3 shows "3", while 1 or 0 hide it. INVISIBLE keeps
     * the badge's layout space so the text beside it does not shift.
     */
    private fun showCountBadge(count: Int, badge: TextView) {
        if (count > 1) {
            badge.text = count.toString()
            badge.visibility = View.VISIBLE
        } else {
            badge.visibility = View.INVISIBLE
        }
    }

    private fun renderLoading() {
        // An existing dialog found by tag is shown again instead of adding a second one on top.
        val existing = parentFragmentManager.findFragmentByTag(loadingTag) as? LoaderDialogFragment
        if (existing != null && existing.isAdded) {
            // commitAllowingStateLoss lets the transaction run even after the state is saved,
            // without an IllegalStateException, but the change may be lost if the state is
            // restored.
            parentFragmentManager.beginTransaction().show(existing).commitAllowingStateLoss()
            return
        }

        val loader = LoaderDialogFragment.newInstance(null, true)
        parentFragmentManager.beginTransaction()
            .add(loader, loadingTag)
            .show(loader)
            .commitAllowingStateLoss()
    }

    /**
     * Does nothing when no dialog with the tag is found.
     */
    private fun hideLoading() {
        (parentFragmentManager.findFragmentByTag(loadingTag) as? LoaderDialogFragment)?.dismiss()
    }

    companion object {
        private const val logTag = "com.valnotix.wiw.workchat.newchannel.picker.filter"
        private const val loadingTag = "com.valnotix.wiw.workchat.newchannel.picker.loadingDialog"
        /**
         * Extras key under which the picker returns the selected ids as a string list.
         */
        private const val ITEMS_ARG_SELECTED = "com.valnotix.wiw.misc.itempicker.selectedIds"
    }
}
