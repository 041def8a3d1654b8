/*
 * Shows the bottom sheet for clocking in without a scheduled shift and turns presenter states into
 * view changes. The injected presenter gets this view in onViewCreated, and every later update
 * arrives through render(ViewState), which dispatches by state type to one renderer per concern.
 * Schedule, position, site and combined location-site choices open the item picker activity with a
 * request code. onActivityResult parses the single returned id and forwards it to the matching
 * presenter callback. The binding must exist before injection and attachView, and the note watcher
 * is created lazily on the first data state, then detached whenever the note text is restored.
 */
package com.valnotix.wiw.clockin.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.clockin.ClockInFragment
import com.valnotix.wiw.data.location.LocationsItemPickerQueryVM
import com.valnotix.wiw.data.position.PositionsItemPickerQueryVM
import com.valnotix.wiw.data.site.SitesItemPickerQueryVM
import com.valnotix.wiw.databinding.FragmentClockInBottomUnscheduledShiftBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.itempicker.CombinedLocationSitesItemPickerRepository
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.resetClockInBottomSheet
import com.valnotix.wiw.util.trackInteraction
import com.valnotix.wiw.util.ui.setIsPresent
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

import timber.log.Timber

/**
 * Acts as the RenderableView for the presenter, so all visible changes happen inside render and
 * the renderers it calls, while user input goes back out through presenter callbacks.
 */
class UnscheduledShiftClockInBottomFragment : Fragment(), RenderableView {

    /**
     * Assigned in onCreateView and read by every renderer, so a state rendered before the view is
     * inflated would throw on this lateinit.
     */
    private lateinit var binding: FragmentClockInBottomUnscheduledShiftBinding

    /**
     * Filled in by the injector in onViewCreated; it must be set before attachView runs and before
     * any click listener installed here can fire.
     */
    lateinit var presenter: UnscheduledShiftClockInPresenter

    /**
     * Kept so renderDataState can remove it while the note is set and add it back afterwards; null
     * means no watcher exists yet for the current view.
     */
    private var noteWatcher: TextWatcher? = null

    /**
     * The layout is inflated without attaching to the container, as the fragment manager adds the
     * returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentClockInBottomUnscheduledShiftBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The module receives the host activity only if it is a ConfigurationRetainer, otherwise
        // null; injection must come before attachView because it sets presenter.
        Injector.userComponent.plus(UnscheduledShiftClockInModule(activity as? ConfigurationRetainer)).inject(this)

        // The button starts disabled and stays so until a data state arrives with
        // clockInButtonEnabled set.
        disableClockInButton()
        initializeCloseButton()

        // Fragment arguments win over saved state: if arguments are non-null, savedInstanceState
        // is never passed to the presenter.
        presenter.attachView(this, arguments ?: savedInstanceState)
    }

    /**
     * Called only from renderDataState, the first time the note field is shown for this view; it
     * adds interaction tracking and the note watcher, and records the watcher in noteWatcher.
     */
    private fun initTextListeners() {
        binding.noteLayout.noteText.trackInteraction {
            presenter.trackNotesFieldInteraction()
        }

        val watcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // A null Editable is reported as an empty string, so the presenter always gets a
                // non-null note.
                presenter.onNoteChanged(editable?.toString() ?: "")
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }
        }
        // Stored before being added so renderDataState can detach and re-add this exact instance.
        noteWatcher = watcher
        binding.noteLayout.noteText.addTextChangedListener(watcher)
    }

    private fun initializeCloseButton() {
        binding.closeButton.setOnClickListener { this.resetClockInBottomSheet() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing noteWatcher makes the next view run initTextListeners again, giving the new
        // EditText its own watcher instead of re-adding one bound to the old view.
        presenter.detachView()
        noteWatcher = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK is handled; a cancelled picker or any other result code changes nothing
        // and leaves the presenter untouched.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val selectedId = getSelectedIdFrom(data)

                Timber.tag(TRACE_TAG).d(
                    "UnscheduledShiftClockInBottomFragment.onActivityResult: selectedId=$selectedId; thread=${Thread.currentThread().name}"
                )

                // A null id, from a missing extra, an empty list or a non-numeric entry, drops the
                // result without calling the presenter; an unknown request code is ignored too.
                selectedId?.let {
                    when (requestCode) {
                        REQUEST_CODE_SCHEDULE -> {
                            presenter.onScheduledSelected(it)
                        }

                        REQUEST_CODE_SITE -> {
                            presenter.onSiteSelected(it)
                        }

                        REQUEST_CODE_POSITION -> {
                            presenter.onPositionSelected(it)
                        }

                        REQUEST_CODE_COMBINED_LOCATION_SITE -> {
                            presenter.onCombinedScheduleSiteSelected(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes the first string of the selected-ids list and parses it as a Long; for example ["42"]
     * gives 42, while [] or ["abc"] throw inside the try and give null. Any entries after the
     * first are ignored, which matches the single-select builder.
     */
    private fun getSelectedIdFrom(intent: Intent?) = intent?.getStringArrayListExtra(SELECTED_IDS_KEY)?.let { result ->
        try {
            result[0].toLong()
        } catch (e: Exception) {
            Timber.d("failed to parse selected long id value; result=$result")

            null
        }
    }

    /**
     * A state that matches none of these branches is ignored, so the view keeps whatever it last
     * showed.
     */
    override fun render(state: ViewState) {
        when (state) {
            is ViewState.ErrorState -> {
                renderError(state)
            }
            is ViewState.LoadingState -> {
                renderLoading(state)
            }
            is ErrorBannerState -> {
                renderErrorBanner(state)
            }
            is UnscheduledShiftClockInDataState -> {
                renderDataState(state)
            }
            is FieldViewState -> {
                renderFieldViewState(state)
            }
            is UnscheduledShiftClockInPickerState -> {
                renderPickerState(state)
            }
            is FieldDisabledReason -> {
                renderFieldDisabledReason(state)
            }
            is UnscheduledShiftClockInSuccessState -> {
                renderSuccess()
            }
        }
    }

    private fun renderError(state: ViewState.ErrorState) {
        hideLoading()
        // Falls back to the generic server error text when the helper finds no message for the
        // error.
        val errorMessage = APIErrorHelper.getErrorMessage(context, state.error) ?: getString(R.string.error_server)

        showSnackbarMessage(errorMessage)
    }

    /**
     * Only the action-loading subtype shows anything; other loading states are ignored here.
     */
    private fun renderLoading(state: ViewState.LoadingState) {
        when (state) {
            is ViewState.LoadingState.ActionLoadingState -> {
                renderActionLoading()
            }
        }
    }

    private fun renderActionLoading() {
        // The loader is looked up by tag first so repeated loading states show the same dialog
        // instead of adding another copy.
        val loader = parentFragmentManager.findFragmentByTag(LOADER_DIALOG_FRAGMENT_TAG) as? LoaderDialogFragment

        if (loader != null) {
            // commitAllowingStateLoss lets the loader appear even after the activity has saved its
            // state, where a plain commit would throw.
            parentFragmentManager.beginTransaction().show(loader).commitAllowingStateLoss()
        } else {
            val newLoader = LoaderDialogFragment.newInstance(null, true)

            parentFragmentManager.beginTransaction()
                .add(newLoader, LOADER_DIALOG_FRAGMENT_TAG)
                .show(newLoader)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Every state that ends a request calls this, clearing both the inline animation and the
     * loader dialog.
     */
    private fun hideLoading() {
        hideInitialLoading()
        hideActionLoading()
    }

    private fun hideInitialLoading() {
        binding.lottieLoading.setIsPresent(false)
    }

    private fun hideActionLoading() {
        (parentFragmentManager.findFragmentByTag(LOADER_DIALOG_FRAGMENT_TAG) as? LoaderDialogFragment)?.dismiss()
    }

    private fun renderErrorBanner(state: ErrorBannerState) {
        hideLoading()
        // The banner replaces the form: the data layout is hidden, and only a later data state
        // makes it visible again.
        showErrorBanner()

        // msgId is a string resource id supplied by the state.
        binding.errorBannerLayout.alertText.text = getString(state.msgId)
    }

    private fun hideErrorBanner() {
        binding.errorBannerLayout.root.visibility = View.GONE
    }

    private fun showErrorBanner() {
        binding.dataLayout.visibility = View.GONE
        binding.errorBannerLayout.root.visibility = View.VISIBLE
    }

    /**
     * Rebuilds the whole form from one state, undoing what the error banner hid and setting the
     * button, all four fields and the note.
     */
    private fun renderDataState(state: UnscheduledShiftClockInDataState) {
        hideLoading()
        hideErrorBanner()
        binding.dataLayout.visibility = View.VISIBLE

        binding.scrollView.setIsPresent(true)
        binding.headerContainer.setIsPresent(true)
        binding.clockInButtonContainer.setIsPresent(true)
        binding.headerDivider.setIsPresent(true)

        // The button's enabled look and click handler follow the state every time, so a later
        // state can turn it off again.
        if (state.clockInButtonEnabled) {
            enableClockInButton()
        } else {
            disableClockInButton()
        }

        renderLocationField(state.locationField)
        renderScheduleField(state.scheduleField)
        renderSiteField(state.siteField)
        renderPositionField(state.positionField)

        binding.noteLayout.apply {
            if (state.shouldShowNoteField) {
                root.visibility = View.VISIBLE

                // The watcher is detached while the note is set, so restoring the text
                // doesn't go through the watcher.
                noteWatcher?.let { noteText.removeTextChangedListener(it) }
                noteText.setText(state.currentNote)

                // On the first data state no watcher exists yet; creating it only after setText
                // also keeps the initial text from reaching onNoteChanged.
                val watcher = noteWatcher
                if (watcher == null) {
                    initTextListeners()
                } else {
                    noteText.addTextChangedListener(watcher)
                }
            } else {
                root.visibility = View.GONE
            }
        }

        // The text is replaced only when someone other than the current user is clocking in;
        // otherwise the layout's own text stays, and the view becomes visible in both cases.
        if (state.clockInUser != state.currentUser) {
            binding.unscheduledShiftText.text = getString(R.string.they_dont_have_a_shift_scheduled)
        }

        binding.unscheduledShiftText.visibility = View.VISIBLE
    }

    /**
     * Updates a single field without redrawing the rest of the form, using the same renderers as
     * renderDataState.
     */
    private fun renderFieldViewState(state: FieldViewState) {
        when (state) {
            is FieldViewState.PositionFieldViewState -> {
                renderPositionField(state)
            }
            is FieldViewState.SiteFieldViewState -> {
                renderSiteField(state)
            }
            is FieldViewState.ScheduleFieldViewState -> {
                renderScheduleField(state)
            }
            is FieldViewState.LocationFieldViewState -> {
                renderLocationField(state)
            }
        }
    }

    /**
     * Each field renderer follows the same pattern: a visible row opens its picker when tapped,
     * and the remove icon shows only when a selection exists; a hidden row just goes GONE.
     */
    private fun renderPositionField(state: FieldViewState.PositionFieldViewState) {
        binding.positionLayout.apply {
            if (state.isVisible) {
                root.visibility = View.VISIBLE
                root.setOnClickListener { presenter.onPositionClicked() }

                if (state.selectedPosition != null) {
                    positionText.text = state.selectedPosition?.name

                    positionRemoveIcon.visibility = View.VISIBLE
                    positionRemoveIcon.setOnClickListener { presenter.onPositionRemoveClicked() }
                } else {
                    // Clearing the text and the remove listener together means an empty field
                    // cannot fire a stale remove callback.
                    positionText.text = null

                    positionRemoveIcon.visibility = View.GONE
                    positionRemoveIcon.setOnClickListener(null)
                }
            } else {
                root.visibility = View.GONE
            }
        }
    }

    /**
     * Same pattern as renderPositionField, with site clicks and removals sent to the presenter.
     */
    private fun renderSiteField(state: FieldViewState.SiteFieldViewState) {
        binding.siteLayout.apply {
            if (state.isVisible) {
                root.visibility = View.VISIBLE
                root.setOnClickListener { presenter.onSiteClicked() }

                if (state.selectedSite != null) {
                    siteText.text = state.selectedSite?.name

                    siteRemoveIcon.visibility = View.VISIBLE
                    siteRemoveIcon.setOnClickListener { presenter.onSiteRemoveClicked() }
                } else {
                    siteText.text = null

                    siteRemoveIcon.visibility = View.GONE
                    siteRemoveIcon.setOnClickListener(null)
                }
            } else {
                root.visibility = View.GONE
            }
        }
    }

    /**
     * Same pattern as renderPositionField, with schedule clicks and removals sent to the
     * presenter.
     */
    private fun renderScheduleField(state: FieldViewState.ScheduleFieldViewState) {
        binding.scheduleLayout.apply {
            if (state.isVisible) {
                root.visibility = View.VISIBLE
                root.setOnClickListener { presenter.onScheduleClicked() }

                if (state.selectedSchedule != null) {
                    scheduleText.text = state.selectedSchedule?.name

                    scheduleRemoveIcon.visibility = View.VISIBLE
                    scheduleRemoveIcon.setOnClickListener { presenter.onScheduleRemoveClicked() }
                } else {
                    scheduleText.text = null

                    scheduleRemoveIcon.visibility = View.GONE
                    scheduleRemoveIcon.setOnClickListener(null)
                }
            } else {
                root.visibility = View.GONE
            }
        }
    }

    private fun renderLocationField(state: FieldViewState.LocationFieldViewState) {
        binding.locationLayout.apply {
            if (state.isVisible) {
                root.visibility = View.VISIBLE
                root.setOnClickListener { presenter.onLocationClicked() }

                // The row text is formatted by state.type; a type other than SCHEDULE or JOB_SITE
                // leaves the text empty while the remove icon is still shown.
                if (state.text != null) {
                    locationText.text = when (state.type) {
                        LocationFieldType.SCHEDULE -> getString(R.string.location_row_schedule, state.text)
                        LocationFieldType.JOB_SITE -> getString(R.string.location_row_site, state.text)
                        else -> null
                    }

                    locationRemoveIcon.visibility = View.VISIBLE
                    locationRemoveIcon.setOnClickListener { presenter.onLocationRemoveClicked() }
                } else {
                    locationText.text = null

                    locationRemoveIcon.visibility = View.GONE
                    locationRemoveIcon.setOnClickListener(null)
                }
            } else {
                root.visibility = View.GONE
            }
        }
    }

    /**
     * Each picker state launches one item picker activity; the answer comes back later through
     * onActivityResult.
     */
    private fun renderPickerState(state: UnscheduledShiftClockInPickerState) {
        when (state) {
            is UnscheduledShiftClockInPickerState.ShowSchedulePicker -> {
                showSchedulePicker(state)
            }
            is UnscheduledShiftClockInPickerState.ShowPositionPicker -> {
                showPositionPicker(state)
            }
            is UnscheduledShiftClockInPickerState.ShowSitePicker -> {
                showSitePicker(state)
            }
            is UnscheduledShiftClockInPickerState.ShowCombinedLocationAndSitePicker -> {
                showCombinedScheduleSitePicker(state)
            }
        }
    }

    /**
     * The schedule picker lists items of type LOCATION, filtered by visibleIds when given; with no
     * context nothing is launched and no result will arrive.
     */
    private fun showSchedulePicker(state: UnscheduledShiftClockInPickerState.ShowSchedulePicker) = context?.let { context ->
        val itemType = ItemType.LOCATION
        val uniqueToken = TARGET_SCHEDULE
        val intent = getItemPickerBuilder(context, itemType, uniqueToken).apply {
            // The preselected id is turned into a Long and then a string, so the picker gets
            // decimal text such as "42", the same form getSelectedIdFrom parses back.
            state.preselectedId?.let { withPreselectedItems(listOf(it.toLong().toString())) }
            state.visibleIds?.let { withQuery(LocationsItemPickerQueryVM(it)) }
        }.build()

        // This request code routes the result to onScheduledSelected.
        startActivityForResult(intent, REQUEST_CODE_SCHEDULE)

        (context as? Activity)?.overridePendingTransition(R.anim.slide_in_up, R.anim.none)
    }

    /**
     * Same flow as showSchedulePicker, but for positions, and the result goes to
     * onPositionSelected.
     */
    private fun showPositionPicker(state: UnscheduledShiftClockInPickerState.ShowPositionPicker) = context?.let { context ->
        val itemType = ItemType.POSITION
        val uniqueToken = TARGET_POSITION
        val intent = getItemPickerBuilder(context, itemType, uniqueToken).apply {
            state.preselectedId?.let { withPreselectedItems(listOf(it.toLong().toString())) }
            state.visibleIds?.let { withQuery(PositionsItemPickerQueryVM(positionIds = it)) }
        }.build()

        startActivityForResult(intent, REQUEST_CODE_POSITION)

        (context as? Activity)?.overridePendingTransition(R.anim.slide_in_up, R.anim.none)
    }

    /**
     * Same flow as showSchedulePicker, but for sites, and the result goes to onSiteSelected.
     */
    private fun showSitePicker(state: UnscheduledShiftClockInPickerState.ShowSitePicker) = context?.let { context ->
        val itemType = ItemType.SITE
        val uniqueToken = TARGET_SITE
        val intent = getItemPickerBuilder(context, itemType, uniqueToken).apply {
            state.preselectedId?.let { withPreselectedItems(listOf(it.toLong().toString())) }
            state.visibleIds?.let { withQuery(SitesItemPickerQueryVM(it)) }
        }.build()

        startActivityForResult(intent, REQUEST_CODE_SITE)

        (context as? Activity)?.overridePendingTransition(R.anim.slide_in_up, R.anim.none)
    }

    private fun showCombinedScheduleSitePicker(state: UnscheduledShiftClockInPickerState.ShowCombinedLocationAndSitePicker) = context?.let { context ->
        val itemType = ItemType.COMBINED_LOCATION_SITE
        val uniqueToken = TARGET_COMBINED_SCHEDULE_SITE
        val intent = getItemPickerBuilder(context = context, itemType = itemType, uniqueToken = uniqueToken).apply {
            state.preselectedId?.let { withPreselectedItems(listOf(it.toLong().toString())) }

            // A query is attached only when at least one id list exists; within it, the side whose
            // list is null is passed as null.
            if (state.visibleLocationIds != null || state.visibleSiteIds != null) {
                withQuery(
                    CombinedLocationSitesItemPickerRepository.CombinedLocationsSitesItemPickerQueryVM(
                        state.visibleLocationIds?.let { LocationsItemPickerQueryVM(it) },
                        state.visibleSiteIds?.let { SitesItemPickerQueryVM(it) }
                    )
                )
            }
        }.build()

        // The result of this picker goes to onCombinedScheduleSiteSelected.
        startActivityForResult(intent, REQUEST_CODE_COMBINED_LOCATION_SITE)

        (context as? Activity)?.overridePendingTransition(R.anim.slide_in_up, R.anim.none)
    }

    /**
     * Shared by all four pickers: multiselect is off, so getSelectedIdFrom expects only one id,
     * and SCREEN_TAG plus the per-picker token go to every intent.
     */
    private fun getItemPickerBuilder(context: Context, itemType: ItemType, uniqueToken: String) =
        ItemPickerActivity.IntentBuilder(context, itemType, SCREEN_TAG, uniqueToken)
            .allowMultiselect(false)

    private fun renderFieldDisabledReason(state: FieldDisabledReason) {
        // Only ScheduleRequired is handled, shown as a snackbar asking for a schedule first.
        when (state) {
            is FieldDisabledReason.ScheduleRequired -> {
                showSnackbarMessage(getString(R.string.select_a_schedule_first))
            }
        }
    }

    /**
     * Success is reported to the ClockInFragment two levels up; if the fragment is nested
     * differently, the cast fails and only the loading is hidden.
     */
    private fun renderSuccess() {
        hideLoading()

        (parentFragment?.parentFragment as? ClockInFragment)?.onClockedIn()
    }

    /**
     * With no activity the whole block is skipped, so the button keeps whatever look and listener
     * it had.
     */
    private fun disableClockInButton() {
        activity?.let {
            binding.clockInButtonContainer.background = ContextCompat.getDrawable(it, R.drawable.button_disabled_green_large_rounded_corners)
            binding.clockInButtonContainer.setOnClickListener(null)
            binding.clockInButtonContainer.foreground = null
            binding.clockInButtonContainer.isEnabled = false
        }
    }

    /**
     * Besides the green background and click handler, this adds the theme's
     * selectableItemBackground as a foreground for touch feedback, which disableClockInButton
     * removes again.
     */
    private fun enableClockInButton() {
        activity?.let {
            binding.clockInButtonContainer.background = ContextCompat.getDrawable(it, R.drawable.button_green_large_rounded_corners)
            binding.clockInButtonContainer.setOnClickListener { presenter.onClockInClicked() }
            val outValue = TypedValue()
            context?.theme?.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            binding.clockInButtonContainer.foreground = ContextCompat.getDrawable(it, outValue.resourceId)
            binding.clockInButtonContainer.isEnabled = true
        }
    }

    private fun showSnackbarMessage(message: String) {
        // The snackbar is anchored to this fragment's root layout and shown for a short time.
        Snackbar.make(binding.rootClockinUnscheduledShift, message, Snackbar.LENGTH_SHORT).show()
    }

    companion object {
        private const val TRACE_TAG = "WIWTRACE"
        /**
         * Name of the string-list extra that getSelectedIdFrom reads from the picker result.
         */
        private const val SELECTED_IDS_KEY = "com.valnotix.wiw.misc.itempicker.selectedIds"
        private const val LOADER_DIALOG_FRAGMENT_TAG =
            "com.valnotix.wiw.clockin.clockinout.fragment.unscheduledshiftclockin.loadingDialogFragment"
        private const val SCREEN_TAG =
            "com.valnotix.wiw.clockin.clockinout.fragment.unscheduledshiftclockin.screen.unscheduledShiftClockIn"
        private const val TARGET_SCHEDULE =
            "com.valnotix.wiw.clockin.clockinout.fragment.unscheduledshiftclockin.target.schedule"
        private const val TARGET_POSITION =
            "com.valnotix.wiw.clockin.clockinout.fragment.unscheduledshiftclockin.target.position"
        private const val TARGET_SITE =
            "com.valnotix.wiw.clockin.clockinout.fragment.unscheduledshiftclockin.target.site"
        private const val TARGET_COMBINED_SCHEDULE_SITE =
            "com.valnotix.wiw.clockin.clockinout.fragment.unscheduledshiftclockin.target.combinedScheduleSite"

        /**
         * The four request codes must stay distinct, since onActivityResult picks the presenter
         * callback by them alone.
         */
        private const val REQUEST_CODE_SCHEDULE = 10
        private const val REQUEST_CODE_SITE = 11
        private const val REQUEST_CODE_POSITION = 12
        private const val REQUEST_CODE_COMBINED_LOCATION_SITE = 13
    }
}
