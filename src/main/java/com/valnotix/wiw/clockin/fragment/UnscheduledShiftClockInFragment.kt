/*
 * Shows the screen for clocking in to a shift that is not on the schedule. A presenter drives the
 * screen by calling render with ViewState objects, and the fragment sends user actions back to it:
 * row taps, remove icons, note edits, the clock-in button and the home button. Picker states open
 * ItemPickerActivity with a request code. The result comes back in onActivityResult, which routes
 * the chosen id to the presenter by that code. The presenter is injected in onViewCreated before
 * attachView and is detached in onDestroyView, and the loading dialog is kept in the parent
 * fragment manager under a fixed tag.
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
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.clockin.ClockInActivity
import com.valnotix.wiw.data.location.LocationsItemPickerQueryVM
import com.valnotix.wiw.data.position.PositionsItemPickerQueryVM
import com.valnotix.wiw.data.site.SitesItemPickerQueryVM
import com.valnotix.wiw.databinding.FragmentClockInToUnscheduledShiftBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.itempicker.CombinedLocationSitesItemPickerRepository
import com.valnotix.wiw.itempicker.ItemPickerActivity
import com.valnotix.wiw.itempicker.ItemType
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import com.valnotix.wiw.util.trackInteraction
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import timber.log.Timber

/**
 * Acts as the RenderableView for the presenter, so the presenter can push any ViewState to it, and
 * render picks the matching UI update.
 */
class UnscheduledShiftClockInFragment : Fragment(), RenderableView {

    /**
     * Set by the Injector in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException, so no callback may reach it before the view is
     * created.
     */
    lateinit var presenter: UnscheduledShiftClockInPresenter

    /**
     * Replaced on every onCreateView, so each field and listener belongs to the current view
     * hierarchy only.
     */
    private lateinit var binding: FragmentClockInToUnscheduledShiftBinding

    /**
     * Records whether the note watcher is attached to the current binding's EditText, so the
     * watcher is not added twice.
     */
    private var textListenersAdded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A freshly inflated view has no watchers, so the flag is cleared before the new binding
        // replaces the old one.
        textListenersAdded = false
        binding = FragmentClockInToUnscheduledShiftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the host activity does not implement ConfigurationRetainer; the module then
        // receives null.
        val cfgRetainer = activity as? ConfigurationRetainer
        // Must run before attachView, because presenter is lateinit and is only assigned by this
        // inject call.
        Injector.getUserComponent()
                .plus(UnscheduledShiftClockInModule(cfgRetainer))
                .inject(this)
        // Needed so onOptionsItemSelected receives the home/up item.
        setHasOptionsMenu(true)
        // The button starts inactive with no click listener until a data state with
        // clockInButtonEnabled set turns it on.
        disableClockInButton()
        // Fragment arguments take precedence; the saved bundle is passed only when no arguments
        // were supplied.
        presenter.attachView(this, arguments ?: savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the presenter from rendering into a binding whose views are being destroyed.
        presenter.detachView()
    }

    private fun initTextListeners() {
        // Reports interaction with the note field separately from content changes, which go
        // through the TextWatcher below.
        binding.noteLayout.noteText
                .trackInteraction {
                    presenter.trackNotesFieldInteraction()
                }
        binding.noteLayout.noteText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is reported as an empty note, so the presenter always receives a
                // non-null string.
                val note = s?.toString() ?: ""
                presenter.onNoteChanged(note)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation counts as cancelling: the presenter is told first, then the whole activity
        // closes, and returning true consumes the event.
        if (item.itemId == android.R.id.home) {
            presenter.onClockInCanceled()
            activity?.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled pickers and any other result code are ignored, and so are request codes not
        // listed below, because the when has no else branch.
        if (resultCode == Activity.RESULT_OK) {
            val selectedId = getSelectedIdFrom(data)
            Timber.tag("WIWTRACE").d("UnscheduledShiftClockInFragment.onActivityResult: selectedId=$selectedId; thread=${Thread.currentThread().name}")
            if (selectedId != null) {
                when (requestCode) {
                    // The schedule picker is opened with REQUEST_CODE_SELECT_LOCATION and
                    // ItemType.LOCATION, so a location result arrives here as a schedule
                    // selection.
                    REQUEST_CODE_SELECT_LOCATION -> presenter.onScheduledSelected(selectedId)
                    REQUEST_CODE_SELECT_POSITION -> presenter.onPositionSelected(selectedId)
                    REQUEST_CODE_SELECT_SITE -> presenter.onSiteSelected(selectedId)
                    REQUEST_CODE_SELECT_COMBINED_SCHEDULE_SITE -> presenter.onCombinedScheduleSiteSelected(selectedId)
                }
            }
        }
    }

    // The item picker returns the selected ids as strings; only the first one is used.
    private fun getSelectedIdFrom(data: Intent?): Long? {
        // A null intent or a missing extra gives null. An empty list (IndexOutOfBounds) or a
        // non-numeric id such as "abc" (NumberFormatException) is caught, logged and also gives
        // null.
        return data
                ?.getStringArrayListExtra("com.valnotix.wiw.misc.itempicker.selectedIds")
                ?.let {
                    try {
                        it[0].toLong()
                    } catch (e: Exception) {
                        Timber.d("failed to parse selected long id value; result=$it")
                        null
                    }
                }
    }

    /**
     * Dispatches on the concrete state type; any ViewState not listed here is silently ignored.
     */
    override fun render(state: ViewState) {
        when (state) {
            is ViewState.ErrorState -> renderError(state)
            is ViewState.LoadingState -> renderLoading(state)
            is ErrorBannerState -> renderErrorBanner(state)
            is UnscheduledShiftClockInDataState -> renderDataState(state)
            is FieldViewState -> renderFieldViewState(state)
            is UnscheduledShiftClockInPickerState -> renderPickerState(state)
            is FieldDisabledReason -> renderFieldDisabledReason(state)
            is UnscheduledShiftClockInSuccessState -> renderSuccess()
        }
    }

    /**
     * Dismisses any loader first so the message is not hidden behind it, and falls back to the
     * generic server error string when APIErrorHelper finds no message.
     */
    private fun renderError(error: ViewState.ErrorState) {
        hideLoading()
        val message = APIErrorHelper.getErrorMessage(context, error.error) ?: getString(R.string.error_server)
        showSnackbarMessage(message)
    }

    /**
     * Only action loading shows the dialog; other loading subtypes leave the UI unchanged.
     */
    private fun renderLoading(loadingState: ViewState.LoadingState) {
        when (loadingState) {
            is ViewState.LoadingState.ActionLoadingState -> renderActionLoading()
        }
    }

    private fun renderActionLoading() {
        // Reuses a dialog already registered under the tag, so repeated loading states show one
        // dialog instead of stacking several.
        val dialogFragment = parentFragmentManager
                .findFragmentByTag(LOADING_DIALOG_FRAGMENT_NAME) as? LoaderDialogFragment
        if (dialogFragment != null) {
            // commitAllowingStateLoss lets this run after onSaveInstanceState without throwing, at
            // the cost of the change possibly not being restored.
            parentFragmentManager
                    .beginTransaction()
                    .show(dialogFragment)
                    .commitAllowingStateLoss()
        } else {
            // Created as cancelable, so the user can dismiss the loader while the action is still
            // running.
            val loaderDialogFragment = LoaderDialogFragment.newInstance(
                    message = null,
                    cancelable = true
            )
            parentFragmentManager
                    .beginTransaction()
                    .add(loaderDialogFragment, LOADING_DIALOG_FRAGMENT_NAME)
                    .show(loaderDialogFragment)
                    .commitAllowingStateLoss()
        }
    }

    private fun hideLoading() {
        hideActionLoading()
    }

    /**
     * Finds the dialog by the same tag used when showing it; does nothing if none was added.
     */
    private fun hideActionLoading() {
        (parentFragmentManager
                .findFragmentByTag(LOADING_DIALOG_FRAGMENT_NAME) as? LoaderDialogFragment)
                ?.dismiss()
    }

    /**
     * Shows the banner in place of the form, with the text resource chosen by the presenter.
     */
    private fun renderErrorBanner(state: ErrorBannerState) {
        hideLoading()
        showErrorBanner()
        binding.errorBannerLayout.alertText.setText(getString(state.msgId))
    }

    /**
     * Banner and data layout are kept mutually exclusive: exactly one of them is visible after
     * either helper runs.
     */
    private fun hideErrorBanner() {
        binding.errorBannerLayout.root.visibility = View.GONE
        binding.dataLayout.visibility = View.VISIBLE
    }

    private fun showErrorBanner() {
        binding.dataLayout.visibility = View.GONE
        binding.errorBannerLayout.root.visibility = View.VISIBLE
    }

    /**
     * A full data state redraws the whole form, so it also clears any loader and error banner left
     * from earlier states.
     */
    private fun renderDataState(state: UnscheduledShiftClockInDataState) {
        hideLoading()
        hideErrorBanner()

        if (state.clockInButtonEnabled) {
            enableClockInButton()
        } else disableClockInButton()

        // Each field helper is the same one used for single-field updates, so a full render and a
        // FieldViewState give identical results.
        renderLocationField(state.locationField)
        renderScheduleField(state.scheduleField)
        renderSiteField(state.siteField)
        renderPositionField(state.positionField)

        val noteLayout = binding.noteLayout
        if (state.shouldShowNoteField) {
            noteLayout.root.visibility = View.VISIBLE
            // The note is rewritten on every data render. Once the watcher is attached, this
            // setText also passes through afterTextChanged and reports the note to the presenter.
            noteLayout.noteText.setText(state.currentNote)
            // The listeners are added once per view, on the first data render that shows the
            // note, after the text has been set.
            if (!textListenersAdded) {
                initTextListeners()
                textListenersAdded = true
            }
        } else {
            noteLayout.root.visibility = View.GONE
        }

        // The default text from the layout is replaced only when clocking in a different user;
        // nothing in this method sets it back for the current user.
        if (state.clockInUser != state.currentUser) {
            binding.unscheduledShiftText.text = getString(R.string.they_dont_have_a_shift_scheduled)
        }

        binding.unscheduledShiftText.visibility = View.VISIBLE
    }

    /**
     * Updates a single row without redrawing the rest of the form.
     */
    private fun renderFieldViewState(state: FieldViewState) {
        when (state) {
            is FieldViewState.PositionFieldViewState -> renderPositionField(state)
            is FieldViewState.SiteFieldViewState -> renderSiteField(state)
            is FieldViewState.ScheduleFieldViewState -> renderScheduleField(state)
            is FieldViewState.LocationFieldViewState -> renderLocationField(state)
        }
    }

    /**
     * A visible row opens the picker through the presenter on tap. The remove icon appears only
     * when a position is selected, and its listener is cleared when there is no selection so a
     * hidden icon cannot fire.
     */
    private fun renderPositionField(state: FieldViewState.PositionFieldViewState) {
        with(binding.positionLayout) {
            if (state.isVisible) {
                root.visibility = View.VISIBLE
                root.setOnClickListener {
                    presenter.onPositionClicked()
                }

                // Copied to a local val so the null check smart-casts before name is read.
                val selectedPosition = state.selectedPosition
                if (selectedPosition != null) {
                    positionText.text = selectedPosition.name
                    positionRemoveIcon.visibility = View.VISIBLE
                    positionRemoveIcon.setOnClickListener {
                        presenter.onPositionRemoveClicked()
                    }
                } else {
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
     * Same pattern as the position row: the row tap opens the site picker, and the remove icon is
     * active only while a site is selected.
     */
    private fun renderSiteField(state: FieldViewState.SiteFieldViewState) {
        with(binding.siteLayout) {
            if (state.isVisible) {
                root.visibility = View.VISIBLE
                root.setOnClickListener {
                    presenter.onSiteClicked()
                }

                val selectedSite = state.selectedSite
                if (selectedSite != null) {
                    siteText.text = selectedSite.name
                    siteRemoveIcon.visibility = View.VISIBLE
                    siteRemoveIcon.setOnClickListener {
                        presenter.onSiteRemoveClicked()
                    }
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
     * Same row pattern for the schedule; selectedSchedule is read directly from the state after
     * its null check.
     */
    private fun renderScheduleField(state: FieldViewState.ScheduleFieldViewState) {
        with(binding.scheduleLayout) {
            if (state.isVisible) {
                root.visibility = View.VISIBLE
                root.setOnClickListener {
                    presenter.onScheduleClicked()
                }

                if (state.selectedSchedule != null) {
                    scheduleText.text = state.selectedSchedule.name
                    scheduleRemoveIcon.visibility = View.VISIBLE
                    scheduleRemoveIcon.setOnClickListener {
                        presenter.onScheduleRemoveClicked()
                    }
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

    /**
     * The label depends on the selection type. For example, text "Main" with SCHEDULE is formatted
     * with location_row_schedule, and with JOB_SITE with location_row_site. Any other type leaves
     * the label empty while the remove icon still shows.
     */
    private fun renderLocationField(state: FieldViewState.LocationFieldViewState) {
        with(binding.locationLayout) {
            if (state.isVisible) {
                root.visibility = View.VISIBLE
                root.setOnClickListener {
                    presenter.onLocationClicked()
                }
                if (state.text != null) {
                    locationText.text = when (state.type) {
                        LocationFieldType.SCHEDULE -> getString(R.string.location_row_schedule, state.text)
                        LocationFieldType.JOB_SITE -> getString(R.string.location_row_site, state.text)

                        else -> null
                    }
                    locationRemoveIcon.visibility = View.VISIBLE
                    locationRemoveIcon.setOnClickListener {
                        presenter.onLocationRemoveClicked()
                    }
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
     * Each picker state opens the picker for one field; the chosen id returns later through
     * onActivityResult.
     */
    private fun renderPickerState(state: UnscheduledShiftClockInPickerState) {
        when (state) {
            is UnscheduledShiftClockInPickerState.ShowSchedulePicker -> showSchedulePicker(state)
            is UnscheduledShiftClockInPickerState.ShowPositionPicker -> showPositionPicker(state)
            is UnscheduledShiftClockInPickerState.ShowSitePicker -> showSitePicker(state)
            is UnscheduledShiftClockInPickerState.ShowCombinedLocationAndSitePicker -> showCombinedScheduleSitePicker(state)
        }
    }

    /**
     * When the fragment is not attached, context is null and no picker opens. Ids are passed to
     * the picker as strings, and visibleIds, when present, limits the listed locations to those
     * ids.
     */
    private fun showSchedulePicker(state: UnscheduledShiftClockInPickerState.ShowSchedulePicker) {
        context?.also {
            val intentBuilder = getItemPickerBuilder(it, ItemType.LOCATION, SCHEDULE_TARGET_TAG)

            // Inside apply, this is the preselected Long id, turned into the single-item string
            // list the picker expects.
            state.preselectedId?.apply {
                intentBuilder.withPreselectedItems(listOf(this.toString()))
            }
            state.visibleIds?.apply {
                intentBuilder.withQuery(LocationsItemPickerQueryVM(locationIds = this))
            }

            val intent: Intent = intentBuilder.build()
            // The request code here decides which presenter method gets the result in
            // onActivityResult.
            startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION)
        }
    }

    /**
     * Same flow as the schedule picker, for positions, with results routed to onPositionSelected.
     */
    private fun showPositionPicker(state: UnscheduledShiftClockInPickerState.ShowPositionPicker) {
        context?.also {
            val intentBuilder = getItemPickerBuilder(it, ItemType.POSITION, POSITION_TARGET_TAG)

            state.preselectedId?.apply {
                intentBuilder.withPreselectedItems(listOf(this.toString()))
            }
            state.visibleIds?.apply {
                intentBuilder.withQuery(PositionsItemPickerQueryVM(positionIds = this))
            }

            val intent: Intent = intentBuilder.build()
            startActivityForResult(intent, REQUEST_CODE_SELECT_POSITION)
        }
    }

    /**
     * Same flow as the schedule picker, for sites, with results routed to onSiteSelected.
     */
    private fun showSitePicker(state: UnscheduledShiftClockInPickerState.ShowSitePicker) {
        context?.also {
            val intentBuilder = getItemPickerBuilder(it, ItemType.SITE, SITE_TARGET_TAG)

            state.preselectedId?.apply {
                intentBuilder.withPreselectedItems(listOf(this.toString()))
            }
            state.visibleIds?.apply {
                intentBuilder.withQuery(SitesItemPickerQueryVM(siteIds = this))
            }

            val intent: Intent = intentBuilder.build()
            startActivityForResult(intent, REQUEST_CODE_SELECT_SITE)
        }
    }

    /**
     * Opens one picker listing both locations and sites, with results routed to
     * onCombinedScheduleSiteSelected.
     */
    private fun showCombinedScheduleSitePicker(state: UnscheduledShiftClockInPickerState.ShowCombinedLocationAndSitePicker) {
        context?.also {
            val intentBuilder = getItemPickerBuilder(
                    it,
                    ItemType.COMBINED_LOCATION_SITE,
                    COMBINED_SCHEDULE_SITE_TARGET_TAG
            )

            state.preselectedId?.apply {
                intentBuilder.withPreselectedItems(listOf(this.toString()))
            }

            val scheduleIds = state.visibleLocationIds
            val siteIds = state.visibleSiteIds
            // A combined query is added only when at least one id list is present, and a missing
            // side is passed as null. For example, location ids [1, 2] with no site ids gives a
            // query with only the location part; when both are null, no query is set.
            if (scheduleIds != null || siteIds != null) {
                val locationQuery: LocationsItemPickerQueryVM? = scheduleIds?.let {
                    LocationsItemPickerQueryVM(it)
                }
                val siteQuery: SitesItemPickerQueryVM? = siteIds?.let {
                    SitesItemPickerQueryVM(it)
                }
                intentBuilder.withQuery(
                        CombinedLocationSitesItemPickerRepository.CombinedLocationsSitesItemPickerQueryVM(
                                locationsItemPickerQueryVM = locationQuery,
                                sitesItemPickerQueryVM = siteQuery
                        )
                )
            }

            val intent: Intent = intentBuilder.build()
            startActivityForResult(intent, REQUEST_CODE_SELECT_COMBINED_SCHEDULE_SITE)
        }
    }

    /**
     * Every picker allows a single selection, which matches getSelectedIdFrom reading only the
     * first returned id.
     */
    private fun getItemPickerBuilder(
            context: Context,
            itemType: ItemType,
            target: String
    ): ItemPickerActivity.IntentBuilder {
        return ItemPickerActivity.IntentBuilder(
                context, itemType, ITEM_PICKER_SCREEN_NAME, target
        )
                .allowMultiselect(false)
    }

    /**
     * Only ScheduleRequired is handled; it explains with a snackbar why the tapped field cannot be
     * used yet.
     */
    private fun renderFieldDisabledReason(state: FieldDisabledReason) {
        when (state) {
            is FieldDisabledReason.ScheduleRequired -> {
                val message = getString(R.string.select_a_schedule_first)
                showSnackbarMessage(message)
            }
        }
    }

    /**
     * If the host is not a ClockInActivity, the loader is hidden and nothing else happens.
     */
    private fun renderSuccess() {
        hideLoading()
        (activity as? ClockInActivity)?.onClockedIn()
    }

    /**
     * Skipped when the fragment has no activity. Otherwise it removes the click listener and the
     * ripple foreground as well as greying the colour, so taps do nothing.
     */
    private fun disableClockInButton() {
        activity?.apply {
            binding.clockInButtonContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.feijoa))
            binding.clockInButtonContainer.setOnClickListener(null)
            binding.clockInButtonContainer.foreground = null
            binding.clockInButtonContainer.isEnabled = false
        }
    }

    /**
     * Skipped when the fragment has no activity. Each call installs a new click listener that
     * forwards to presenter.onClockInClicked.
     */
    private fun enableClockInButton() {
        activity?.apply {
            binding.clockInButtonContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.wiw_green))
            binding.clockInButtonContainer.setOnClickListener {
                presenter.onClockInClicked()
            }
            val outValue = TypedValue()
            // Resolves the theme's selectableItemBackground so the container shows the standard
            // ripple as its foreground while enabled.
            context?.theme?.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            binding.clockInButtonContainer.foreground = ContextCompat.getDrawable(this, outValue.resourceId)
            binding.clockInButtonContainer.isEnabled = true
        }
    }

    /**
     * Anchored to the fragment's root layout, so it needs a live binding.
     */
    private fun showSnackbarMessage(message: String) {
        Snackbar.make(binding.rootClockinUnscheduledShift, message, Snackbar.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * The four request codes must stay distinct, because onActivityResult tells the pickers
         * apart only by these values.
         */
        private const val REQUEST_CODE_SELECT_LOCATION = 10
        private const val REQUEST_CODE_SELECT_SITE = 11
        private const val REQUEST_CODE_SELECT_POSITION = 12
        private const val REQUEST_CODE_SELECT_COMBINED_SCHEDULE_SITE = 13

        /**
         * Shared by renderActionLoading and hideActionLoading to find the same dialog in the
         * parent fragment manager.
         */
        private const val LOADING_DIALOG_FRAGMENT_NAME =
                "com.valnotix.wiw.clockin.clockinout.fragment.unscheduledshiftclockin.loadingDialogFragment"
        /**
         * Passed to every picker as the screen name; the target tags below tell the picker which
         * field it is selecting for.
         */
        private const val ITEM_PICKER_SCREEN_NAME =
                "com.valnotix.wiw.clockin.clockinout.fragment.unscheduledshiftclockin.screen.unscheduledShiftClockIn"
        private const val SCHEDULE_TARGET_TAG =
                "com.valnotix.wiw.clockin.clockinout.fragment.unscheduledshiftclockin.target.schedule"
        private const val POSITION_TARGET_TAG =
                "com.valnotix.wiw.clockin.clockinout.fragment.unscheduledshiftclockin.target.position"
        private const val SITE_TARGET_TAG =
                "com.valnotix.wiw.clockin.clockinout.fragment.unscheduledshiftclockin.target.site"
        private const val COMBINED_SCHEDULE_SITE_TARGET_TAG =
                "com.valnotix.wiw.clockin.clockinout.fragment.unscheduledshiftclockin.target.combinedScheduleSite"
    }

}
