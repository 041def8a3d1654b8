package com.valnotix.wiw.clockin.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.clockin.ClockInFragment
import com.valnotix.wiw.data.position.PositionsItemPickerQueryVM
import com.valnotix.wiw.data.site.SitesItemPickerQueryVM
import com.valnotix.wiw.databinding.FragmentClockInShiftBottomSheetBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.util.resetClockInBottomSheet
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

/**
 * Bottom sheet page for clocking in to a scheduled shift, shown inside the dashboard's clock-in
 * sheet. Same presenter and states as [ShiftClockInFragment]; on success the hosting
 * [ClockInFragment] is told, and the close button collapses the sheet.
 */
class ShiftClockInBottomFragment : Fragment(), RenderableView {

    lateinit var presenter: ShiftClockInPresenter

    private lateinit var binding: FragmentClockInShiftBottomSheetBinding

    private var noteWatcher: TextWatcher? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClockInShiftBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injected before attachView, which reads the presenter.
        Injector.getUserComponent()
                .plus(ShiftClockInModule(activity as? ConfigurationRetainer))
                .inject(this)

        binding.closeButton.setOnClickListener {
            presenter.onShiftClockInCanceled()
            resetClockInBottomSheet()
        }

        // Arguments (clockInUserId, shiftId) win over saved state.
        presenter.attachView(this, arguments ?: savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    private fun initTextListeners() {
        noteWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.onNoteChanged(s?.toString() ?: "")
            }
        }.also { binding.noteLayout.noteText.addTextChangedListener(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled picker keeps the current selection.
        if (resultCode != Activity.RESULT_OK) return

        // Single select: only the first id counts; a missing or unparseable id is passed as null.
        val id = try { data?.getStringArrayListExtra(SELECTED_IDS_KEY)?.get(0)?.toLong() } catch (e: Exception) { null }
        when (requestCode) {
            REQUEST_CHOOSE_POSITION -> presenter.onPositionChosen(id)
            REQUEST_CHOOSE_SITE -> presenter.onSiteChosen(id)
        }
    }

    override fun render(state: ViewState) {
        when (state) {
            is ShiftClockInDataState -> renderData(state)
            is ShiftClockInSuccessState -> renderSuccess()
            is ShiftClockInPickerState -> renderPickerState(state)
            is ViewState.ErrorState -> renderError(state)
            is ViewState.LoadingState -> renderLoading(state)
            else -> {}
        }
    }

    private fun renderData(dataState: ShiftClockInDataState) {
        binding.lottieLoading.setIsPresent(false)
        binding.scrollView.setIsPresent(true)

        // "their" strings when clocking someone else in, "your" strings for oneself.
        val isOnBehalfOf = dataState.clockInUser != dataState.currentUser
        val shiftTimeText = dataState.shiftTimeText
        binding.shiftText.text = when {
            dataState.locationText != null && dataState.positionText != null -> when (isOnBehalfOf) {
                true -> getString(R.string.clockin_their_position_shift_at_location_starts_at_time, dataState.positionText, dataState.locationText, shiftTimeText)
                false -> getString(R.string.clockin_your_position_shift_at_location_starts_at_time, dataState.positionText, dataState.locationText, shiftTimeText)
            }
            dataState.locationText != null -> when (isOnBehalfOf) {
                true -> getString(R.string.clockin_their_no_position_shift_at_location_starts_at_time, dataState.locationText, shiftTimeText)
                false -> getString(R.string.clockin_your_no_position_shift_at_location_starts_at_time, dataState.locationText, shiftTimeText)
            }
            dataState.positionText != null -> when (isOnBehalfOf) {
                true -> getString(R.string.clockin_their_position_shift_at_no_location_starts_at_time, dataState.positionText, shiftTimeText)
                false -> getString(R.string.clockin_your_position_shift_at_no_location_starts_at_time, dataState.positionText, shiftTimeText)
            }
            else -> when (isOnBehalfOf) {
                true -> getString(R.string.clockin_their_no_position_no_location_shift_starts_at_time, shiftTimeText)
                false -> getString(R.string.clockin_your_no_position_no_location_shift_starts_at_time, shiftTimeText)
            }
        }

        binding.positionLayout.root.setIsPresent(dataState.shouldShowPositionField)
        if (dataState.shouldShowPositionField && dataState.positionFieldIsClickable) {
            binding.positionLayout.root.setOnClickListener { presenter.onPositionClicked() }
            binding.positionLayout.positionText.text = dataState.selectedPosition?.name
            binding.positionLayout.positionRemoveIcon.setIsPresent(dataState.selectedPosition != null)
            binding.positionLayout.positionRemoveIcon.setOnClickListener { presenter.onPositionRemoveClicked() }
        }

        binding.siteLayout.root.setIsPresent(dataState.shouldShowSiteField)
        if (dataState.shouldShowSiteField && dataState.siteFieldIsClickable) {
            binding.siteLayout.root.setOnClickListener { presenter.onSiteClicked() }
            binding.siteLayout.siteText.text = dataState.selectedSite?.name
            binding.siteLayout.siteRemoveIcon.setIsPresent(dataState.selectedSite != null)
            binding.siteLayout.siteRemoveIcon.setOnClickListener { presenter.onSiteRemoveClicked() }
        }

        binding.noteLayout.root.setIsPresent(dataState.shouldShowNoteField)
        if (dataState.shouldShowNoteField) {
            noteWatcher?.let { binding.noteLayout.noteText.removeTextChangedListener(it) }
            binding.noteLayout.noteText.setText(dataState.currentNote)
            initTextListeners()
        }

        binding.clockInButtonContainer.setOnClickListener { presenter.onClockInClicked() }
    }

    private fun renderSuccess() {
        binding.lottieLoading.setIsPresent(false)
        (parentFragment?.parentFragment as? ClockInFragment)?.onClockedIn()
    }

    private fun renderPickerState(state: ShiftClockInPickerState) {
        val context = context ?: return
        when (state) {
            is ShiftClockInPickerState.ShowPositionPicker -> {
                val builder = getItemPickerBuilder(context, ItemType.POSITION, TARGET_POSITION_PICKER)
                state.preselectedId?.also { builder.withPreselectedItems(listOf(it.toString())) }
                state.visibleIds?.also { builder.withQuery(PositionsItemPickerQueryVM(positionIds = it)) }
                startActivityForResult(builder.build(), REQUEST_CHOOSE_POSITION)
            }
            is ShiftClockInPickerState.ShowSitePicker -> {
                val builder = getItemPickerBuilder(context, ItemType.SITE, TARGET_SITE_PICKER)
                state.preselectedId?.also { builder.withPreselectedItems(listOf(it.toString())) }
                state.visibleIds?.also { builder.withQuery(SitesItemPickerQueryVM(siteIds = it)) }
                startActivityForResult(builder.build(), REQUEST_CHOOSE_SITE)
            }
        }
    }

    private fun getItemPickerBuilder(context: Context, itemType: ItemType, target: String) =
            ItemPickerActivity.IntentBuilder(context, itemType, SCREEN_SHIFT_CLOCK_IN, target)
                    .allowMultiselect(false)

    private fun renderError(state: ViewState.ErrorState) {
        binding.lottieLoading.setIsPresent(false)
        binding.scrollView.setIsPresent(true)
        val message = APIErrorHelper.getErrorMessage(context, state.error) ?: getString(R.string.error_server)
        Snackbar.make(binding.rootClockinToShift, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun renderLoading(state: ViewState.LoadingState) {
        // The sheet shows its own loading animation in place of the form while clocking in.
        if (state is ViewState.LoadingState.ActionLoadingState) {
            binding.scrollView.setIsPresent(false)
            binding.lottieLoading.setIsPresent(true)
        }
    }

    companion object {
        private const val REQUEST_CHOOSE_POSITION = 10
        private const val REQUEST_CHOOSE_SITE = 11
        private const val SELECTED_IDS_KEY = "com.valnotix.wiw.misc.itempicker.selectedIds"
        private const val TARGET_POSITION_PICKER = "com.valnotix.wiw.clockin.fragment.shiftClockInBottom.target.position"
        private const val TARGET_SITE_PICKER = "com.valnotix.wiw.clockin.fragment.shiftClockInBottom.target.site"
        private const val SCREEN_SHIFT_CLOCK_IN = "com.valnotix.wiw.clockin.fragment.shiftClockInBottom.screen.shiftClockIn"
    }
}
