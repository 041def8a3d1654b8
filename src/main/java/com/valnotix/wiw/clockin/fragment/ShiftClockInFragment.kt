/*
 * Runs the screen for clocking into a scheduled shift. It inflates a view binding, injects a
 * presenter through the user component and attaches the presenter with either the fragment
 * arguments or the saved state. The presenter pushes ViewState objects into render, which sends
 * them to the data, success, picker, error and loading handlers. Note edits, taps, remove icons,
 * the clock-in button and the home item go back to the presenter as calls, and picker results
 * return through onActivityResult by request code. A loader dialog, found by tag in the parent
 * fragment manager, is shown for action loading and dismissed when data, success or error states
 * arrive.
 */
package com.valnotix.wiw.clockin.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.clockin.ClockInActivity
import com.valnotix.wiw.data.position.PositionsItemPickerQueryVM
import com.valnotix.wiw.data.site.SitesItemPickerQueryVM
import com.valnotix.wiw.databinding.FragmentClockInToShiftBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import javax.inject.Inject

/**
 * Request codes that tell the two picker launches apart in onActivityResult, so they must stay
 * distinct.
 */
private const val REQUEST_CHOOSE_POSITION = 10
private const val REQUEST_CHOOSE_SITE = 11
/**
 * Extra key under which the picker result intent carries the chosen ids as a list of strings.
 */
private const val SELECTED_ITEM_IDS = "com.valnotix.wiw.misc.itempicker.selectedIds"
/**
 * Passed as the target argument of the position picker builder, while the site picker gets its own
 * value on the next line.
 */
private const val TARGET_POSITION_PICKER = "com.valnotix.wiw.clockin.fragment.shiftClockIn.target.position"
private const val TARGET_SITE_PICKER = "com.valnotix.wiw.clockin.fragment.shiftClockIn.target.site"
/**
 * Passed as the screen argument to every picker builder.
 */
private const val SCREEN_SHIFT_CLOCK_IN = "com.valnotix.wiw.clockin.fragment.shiftClockIn.screen.shiftClockIn"
/**
 * One tag is used both to find an existing loader and to add a new one, so show and dismiss act on
 * the same dialog instance.
 */
private const val FRAG_LOADING_DIALOG = "com.valnotix.wiw.clockin.fragment.shiftClockIn.loadingDialogFragment"

class ShiftClockInFragment : Fragment(), RenderableView {

    /**
     * Filled by injection in onViewCreated, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var presenter: ShiftClockInPresenter

    private lateinit var binding: FragmentClockInToShiftBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClockInToShiftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null activity, or one that is not a ConfigurationRetainer, passes null to the module.
        val retainer: ConfigurationRetainer? = activity.let { it as? ConfigurationRetainer }
        // Must run before attachView below, because presenter is lateinit and is only set by this
        // injection.
        Injector.getUserComponent()
                .plus(ShiftClockInModule(retainer))
                .inject(this)

        // Without this, onOptionsItemSelected would not receive the home item.
        setHasOptionsMenu(true)

        // Arguments take priority, and the saved state is used only when no arguments were set.
        presenter.attachView(this, arguments ?: savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated, so each created view is attached once and
        // detached once.
        presenter.detachView()
    }

    /**
     * Keeps the current watcher so initTextListeners can remove it before adding a new one.
     * Without it, every data render would stack another watcher, and a single edit would call
     * onNoteChanged several times.
     */
    private var noteTextWatcher: TextWatcher? = null

    private fun initTextListeners() {
        noteTextWatcher?.let { binding.noteLayout.noteText.removeTextChangedListener(it) }
        binding.noteLayout.noteText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is reported to the presenter as an empty string.
                val noteText = s?.toString() ?: ""
                presenter.onNoteChanged(noteText)
            }
        }.also { noteTextWatcher = it })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                // The presenter is told about the cancel before the host activity finishes, and
                // returning true consumes the item.
                android.R.id.home -> {
                    presenter.onShiftClockInCanceled()
                    activity?.finish()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed picker results are dropped, so the presenter is not called at all.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_CHOOSE_POSITION -> {
                val ids = data?.getStringArrayListExtra(SELECTED_ITEM_IDS)
                // Only the first id is read, since the picker is single-select. A missing list, an
                // empty list (IndexOutOfBoundsException) or a non-numeric entry
                // (NumberFormatException) all give null. For example, ["42"] gives 42L and ["abc"]
                // gives null.
                val id = try { ids?.get(0)?.toLong() } catch (e: java.lang.Exception) { null }

                presenter.onPositionChosen(id)
            }
            REQUEST_CHOOSE_SITE -> {
                val ids = data?.getStringArrayListExtra(SELECTED_ITEM_IDS)
                // Parsed the same way as the position result, so a missing or bad id reaches
                // onSiteChosen as null.
                val id = try { ids?.get(0)?.toLong() } catch (e: java.lang.Exception) { null }

                presenter.onSiteChosen(id)
            }
        }
    }

    /**
     * State types not listed here fall to else and change nothing on screen.
     */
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
        hideLoading()

        // The user is clocking in on behalf of someone else when the clock-in user is not equal to
        // the current user.
        val isOnBehalfOf = dataState.clockInUser != dataState.currentUser
        val shiftTimeText = dataState.shiftTimeText

        // The two nullable texts give four cases, and each case picks the "their" or "your"
        // string. For example, a location with no position on your own shift uses
        // clockin_your_no_position_shift_at_location_starts_at_time.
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

        if (dataState.shouldShowPositionField) {
            binding.positionLayout.root.visibility = View.VISIBLE

            // positionText is written first. When the field is clickable, the block below
            // overwrites it with the selected position's name or clears it, so positionText only
            // stays visible on a non-clickable field.
            dataState.positionText?.also {
                binding.positionLayout.positionText.text = it
            }
            if (dataState.positionFieldIsClickable) {
                // The click and remove listeners are only wired when the presenter marks the field
                // clickable.
                binding.positionLayout.root.setOnClickListener { presenter.onPositionClicked() }
                dataState.selectedPosition?.also { position ->
                    binding.positionLayout.positionText.text = position.name
                    binding.positionLayout.positionRemoveIcon.visibility = View.VISIBLE
                    binding.positionLayout.positionRemoveIcon.setOnClickListener {
                        presenter.onPositionRemoveClicked()
                    }
                } ?: run {
                    // When nothing is selected, the text is cleared and the remove icon is hidden
                    // and unhooked, so a removed position does not linger from an earlier render.
                    binding.positionLayout.positionText.text = null
                    binding.positionLayout.positionRemoveIcon.visibility = View.GONE
                    binding.positionLayout.positionRemoveIcon.setOnClickListener(null)
                }
            }
        } else {
            binding.positionLayout.root.visibility = View.GONE
        }

        if (dataState.shouldShowSiteField) {
            binding.siteLayout.root.visibility = View.VISIBLE

            // Only a selected site writes the text here. With no site and a non-clickable field,
            // the text is left as it was.
            if (dataState.selectedSite != null) binding.siteLayout.siteText.text = dataState.selectedSite?.name
            if (dataState.siteFieldIsClickable) {
                binding.siteLayout.root.setOnClickListener { presenter.onSiteClicked() }
                dataState.selectedSite?.also { site ->
                    binding.siteLayout.siteText.text = site.name
                    binding.siteLayout.siteRemoveIcon.visibility = View.VISIBLE
                    binding.siteLayout.siteRemoveIcon.setOnClickListener {
                        presenter.onSiteRemoveClicked()
                    }
                } ?: run {
                    binding.siteLayout.siteText.text = null
                    binding.siteLayout.siteRemoveIcon.visibility = View.GONE
                    binding.siteLayout.siteRemoveIcon.setOnClickListener(null)
                }
            }
        } else {
            binding.siteLayout.root.visibility = View.GONE
        }

        if (dataState.shouldShowNoteField) {
            binding.noteLayout.root.visibility = View.VISIBLE
            // Replaces the note text on every data render. On the first render this runs before
            // any watcher exists.
            binding.noteLayout.noteText.setText(dataState.currentNote)
            initTextListeners()
        } else {
            binding.noteLayout.root.visibility = View.GONE
        }

        // Set on every data render, so the button always routes to the attached presenter.
        binding.clockInButtonContainer.setOnClickListener { presenter.onClockInClicked() }
    }

    /**
     * Dismisses the loader first, then notifies the host only if it is a ClockInActivity.
     */
    private fun renderSuccess() {
        hideLoading()
        (activity as? ClockInActivity)?.onClockedIn()
    }

    private fun renderPickerState(state: ShiftClockInPickerState) {
        when (state) {
            is ShiftClockInPickerState.ShowSitePicker -> showSitePicker(state)
            is ShiftClockInPickerState.ShowPositionPicker -> showPositionPicker(state)
        }
    }

    /**
     * Yields null and launches nothing when the fragment has no context.
     */
    private fun showPositionPicker(state: ShiftClockInPickerState.ShowPositionPicker) =
            context?.let { context ->
                val builder = getItemPickerBuilder(context, ItemType.POSITION, TARGET_POSITION_PICKER)

                // Ids go to the picker as strings, the same form that onActivityResult parses back
                // into Long.
                state.preselectedId?.also { preselectedId ->
                    builder.withPreselectedItems(listOf(preselectedId.toString()))
                }

                // visibleIds limits the picker to those positions, and null leaves the picker
                // unfiltered.
                state.visibleIds?.also { visibleIds ->
                    val query = PositionsItemPickerQueryVM(positionIds = visibleIds)
                    builder.withQuery(query)
                }

                startActivityForResult(builder.build(), REQUEST_CHOOSE_POSITION)
            }

    private fun showSitePicker(state: ShiftClockInPickerState.ShowSitePicker) =
            context?.let { context ->
                val builder = getItemPickerBuilder(context, ItemType.SITE, TARGET_SITE_PICKER)

                state.preselectedId?.also { preselectedId ->
                    builder.withPreselectedItems(listOf(preselectedId.toString()))
                }

                state.visibleIds?.also { visibleIds ->
                    val query = SitesItemPickerQueryVM(siteIds = visibleIds)
                    builder.withQuery(query)
                }

                startActivityForResult(builder.build(), REQUEST_CHOOSE_SITE)
            }

    /**
     * Multiselect is off, so a result holds at most the one id that onActivityResult reads.
     */
    private fun getItemPickerBuilder(context: Context, itemType: ItemType, target: String) =
            ItemPickerActivity.IntentBuilder(context, itemType, SCREEN_SHIFT_CLOCK_IN, target)
                    .allowMultiselect(false)

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()

        // Falls back to the generic server error string when the helper finds no message.
        val message = APIErrorHelper.getErrorMessage(context, state.error) ?: getString(R.string.error_server)
        showSnackbarMessage(message)
    }

    private fun showSnackbarMessage(message: String) {
        // The snackbar is anchored to the binding's root layout, so it needs a live binding.
        Snackbar.make(binding.rootClockinToShift, message, Snackbar.LENGTH_SHORT)
                .show()
    }

    private fun renderLoading(state: ViewState.LoadingState) {
        // Other loading states show no loader.
        if (state is ViewState.LoadingState.ActionLoadingState) renderActionLoading()
    }

    private fun renderActionLoading() {
        // An existing dialog is reused to avoid adding a second one under the same tag.
        // commitAllowingStateLoss lets this commit after state is saved without throwing, but the
        // change may be lost on restore.
        val loaderDialog = parentFragmentManager.findFragmentByTag(FRAG_LOADING_DIALOG) as? LoaderDialogFragment
        if (loaderDialog != null) {
            parentFragmentManager.beginTransaction()
                    .show(loaderDialog)
                    .commitAllowingStateLoss()
        } else {
            val newLoaderDialog = LoaderDialogFragment.newInstance(null, true)
            parentFragmentManager.beginTransaction()
                    .add(newLoaderDialog, FRAG_LOADING_DIALOG)
                    .show(newLoaderDialog)
                    .commitAllowingStateLoss()
        }
    }

    /**
     * Called by the data, success and error renders, so any of them closes an open loader.
     */
    private fun hideLoading() {
        hideActionLoading()
    }

    private fun hideActionLoading() {
        // If no dialog is found under the tag, nothing happens.
        val loaderDialog = parentFragmentManager.findFragmentByTag(FRAG_LOADING_DIALOG) as? LoaderDialogFragment
        loaderDialog?.dismiss()
    }
}
