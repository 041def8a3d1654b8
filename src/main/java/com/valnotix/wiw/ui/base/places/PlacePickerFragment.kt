/*
 * Hosts a search field whose typed text is turned into place predictions, shows them in a list,
 * and reports the chosen place to the hosting activity. onAttach captures the host as the
 * selection listener. onCreate injects the place and location providers, and onViewCreated builds
 * a PlacePickerPresenter from them and the stream of text changes. The presenter calls back
 * through the View methods to toggle the progress spinner, hand over predictions or report errors.
 * Subscriptions it returns are held in one CompositeDisposable, which is cleared together with the
 * binding when the view is destroyed.
 */
package com.valnotix.wiw.ui.base.places

import android.app.AlertDialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.widget.RxTextView
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.FragmentPlacePickerWithToolbarBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.places.LocationProvider
import com.valnotix.wiw.places.PlacePrediction
import com.valnotix.wiw.places.PlaceProvider
import com.valnotix.wiw.places.adapter.AbstractPlaceResultsAdapter
import com.valnotix.wiw.places.adapter.PlaceResultsAdapter
import com.valnotix.wiw.ui.base.list.RecyclerItemDividerDecoration
import com.valnotix.wiw.util.CrashlyticsLog
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.ui.isInNightMode
import io.reactivex.disposables.CompositeDisposable
import io.sentry.android.core.SentryLogcatAdapter
import javax.inject.Inject
import permissions.dispatcher.PermissionRequest

/**
 * A simple [Fragment] subclass.
 * Use the [PlacePickerFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PlacePickerFragment : Fragment(), PlacePickerContract.View {
    /**
     * Filled by the injection in onCreate and must not be read before then.
     */
    @Inject
    lateinit var placeProvider: PlaceProvider

    @Inject
    lateinit var locationProvider: LocationProvider

    /**
     * Set from the host context in onAttach and handed to the adapter when the adapter is first
     * built.
     */
    protected var placeSelectedListener: OnPlaceSelectedListener? = null

    /**
     * Created anew in each onViewCreated and null until then, so calls made through it earlier do
     * nothing.
     */
    private var userActionsListener: PlacePickerContract.UserActionsListener? = null
    /**
     * Holds the last place types passed to setFilter; the presenter is told separately through
     * userActionsListener.
     */
    private var filter: List<String> = emptyList()
    /**
     * Cleared rather than disposed in onDestroyView, so it can accept new subscriptions if the
     * view is built again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Built on first access, which happens in onViewCreated after onAttach, so it receives the
     * listener set there; the same instance is reused if the view is recreated.
     */
    private val adapter: AbstractPlaceResultsAdapter<*> by lazy {// Create a resultsAdapter that displays search results and notifies the place-selected listener on click
        PlaceResultsAdapter(context, placeSelectedListener)
    }
    /**
     * Non-null only between onCreateView and onDestroyView; code running outside that span reads
     * it with ?. and does nothing.
     */
    protected var binding: FragmentPlacePickerWithToolbarBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement OnPlaceSelectedListener fails at attach time, with a
        // message naming the host, rather than later on a click.
        try {
            placeSelectedListener = context as OnPlaceSelectedListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnPlaceSelectedListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Must run before onViewCreated, which passes the injected providers to the presenter.
        Injector.getUserComponent().inject(this)
    }

    // Inflate the layout for this fragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Read arguments from bundle and initialize components with them.
        val args = arguments

        binding = FragmentPlacePickerWithToolbarBinding.inflate(inflater, container, false)
        (args?.getCharSequence(PlacePickerFragment.ARG_TOOLBAR_TITLE, "") ?: "").let {
            if (it.isNotEmpty()) {
                binding?.toolbarPlacePicker?.title = it
                binding?.toolbarPlacePicker?.setNavigationOnClickListener { activity?.onBackPressed() }
            } else {
                binding?.toolbarPlacePicker?.visibility = View.GONE
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        // Returns early if the binding is already gone.
        val binding = this.binding ?: return
        // Appends the initial text after whatever the field already holds.
        binding.placeSearch.append(args?.getCharSequence(PlacePickerFragment.ARG_INITIAL_TEXT, null))
        // A missing hint argument falls back to R.string.address_hint, and the Elvis operator
        // covers a null arguments bundle.
        binding.placeSearch.setHint(
                (args?.getInt(PlacePickerFragment.ARG_SEARCH_HINT, R.string.address_hint)
                        ?: R.string.address_hint))

        binding.placeSearch.requestFocus()
        UIUtils.showKeyboard(requireContext(), binding.placeSearch)

        // The presenter receives each text change as a String; it is rebuilt on every view
        // creation and replaces any earlier one.
        userActionsListener = PlacePickerPresenter(this, placeProvider, locationProvider,
                RxTextView.textChanges(binding.placeSearch).map { s -> s.toString() })
        // Restricts predictions to the street_address type before location setup starts.
        userActionsListener?.setFilter(listOf("street_address"))
        // Goes through the permission check in the dispatcher file, which ends in either
        // setupLocationBasedAutocomplete or setupDefaultLocationAutocomplete.
        setupLocationBasedAutocompleteWithPermissionCheck()

        binding.placeSearchResults.layoutManager = LinearLayoutManager(context)
        binding.placeSearchResults.addItemDecoration(RecyclerItemDividerDecoration(requireContext()))

        // Set up the adapter for the place results
        binding.placeSearchResults.adapter = adapter

        // Chooses the attribution image by night mode so that it stays legible on the current
        // background.
        val attributionDrawable = if (isInNightMode(requireContext())) {
            ContextCompat.getDrawable(requireContext(), R.drawable.google_on_non_white)
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.google_on_white)
        }

        binding.placeSearch.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, attributionDrawable, null)
        // Add the Google attribution drawable to the end of the edit text
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle Toolbar back button press
        if (item.itemId == android.R.id.home) {
            // Hides the keyboard before popping this fragment's child back stack, and returns true
            // so the event counts as handled.
            UIUtils.hideKeyboard(view)
            childFragmentManager.popBackStackImmediate()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun setupLocationBasedAutocomplete() {
        val manager = activity?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // Location-based search is used only when both the GPS and network providers are enabled;
        // a missing LocationManager also takes the default path.
        if (manager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // The returned subscription, if any, joins disposables so that onDestroyView stops it.
            userActionsListener?.setupLocationBasedAutocomplete()?.let(disposables::add)
        } else {
            // Don't use location if one of the location providers aren't available
            setupDefaultLocationAutocomplete()
        }
    }

    fun setupDefaultLocationAutocomplete() {
        // Placeholder location with no coordinates set
        val location = Location("")
        // Its subscription is tracked the same way as in setupLocationBasedAutocomplete.
        userActionsListener?.setupDefaultLocationAutocomplete(location)?.let(disposables::add)
    }

    /**
     * OK continues the permission request, and Cancel reaches the default autocomplete through the
     * request object.
     */
    fun showRationaleForLocation(
            request: PermissionRequest) {
        AlertDialog.Builder(context, R.style.AlertDialogTheme_Larger)
                .setMessage(R.string.rationale_location)
                .setPositiveButton(android.R.string.ok) { _, _ -> request.proceed() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> request.cancel() }
                .show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the dispatcher's extension function, which handles the location request
        // code.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun toggleProgressVisibility(visible: Boolean) {
        // Progress and results are never visible at the same time.
        binding?.placeSearchProgress?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.placeSearchResults?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    override fun setPredictions(
            iterator: Iterator<PlacePrediction>) {
        // setData takes an iterator, and the whole list is redrawn afterwards.
        adapter.setData(iterator)
        adapter.notifyDataSetChanged()
    }

    override fun setFilter(placeTypes: List<String>) {
        this.filter = placeTypes
        // Stores the types and forwards them to the presenter, if one exists yet.
        userActionsListener?.setFilter(placeTypes)
    }

    override fun showAutocompleteError(throwable: Throwable) {
        // The error goes to both logs and, if the view still exists, to a long Snackbar.
        SentryLogcatAdapter.e("Google Places error", "Error retrieving Google Place: " + throwable.localizedMessage)
        CrashlyticsLog.e("Google Places error", "Error retrieving Google Place", throwable)
        view?.apply { Snackbar.make(this, R.string.error_google_places, Snackbar.LENGTH_LONG).show() }
    }

    override fun getUserActionsListener(): PlacePickerContract.UserActionsListener? {
        return userActionsListener
    }

    /**
     * Argument keys; the toolbar title, initial text and search hint are read back in onCreateView
     * and onViewCreated.
     */
    companion object {

        const val ARG_SHOW_CHECK_PLACE_PICKER = "check_place_picker"
        const val ARG_TYPE_FILTER = "type_filter"
        const val ARG_INITIAL_TEXT = "initial_text"
        const val ARG_LAYOUT_RESOURCE_ID = "resource_id"
        const val ARG_SEARCH_HINT = "search_hint"

        const val ARG_TOOLBAR_TITLE = "toolbar_title"

        /**
         * Use this factory method to create a new instance of PlacePickerFragment.
         *
         * @param initialText Initial text to enter in the edit text field (empty if none).
         * @return A new instance of PlacePickerFragment.
         */
        @JvmStatic
        fun newInstance(initialText: String): PlacePickerFragment {
            // Uses the toolbar layout and the address hint with an empty title, so the toolbar is
            // hidden.
            return newInstance(initialText, R.layout.fragment_place_picker_with_toolbar, R.string.address_hint, "")
        }

        @JvmStatic
        fun newInstance(initialText: String, @LayoutRes layoutResourceId: Int, @StringRes searchHintResId: Int, toolbarTitle: String?): PlacePickerFragment {
            // The title is stored with putString and read back with getCharSequence; a null
            // toolbarTitle reads back as the "" default, so the toolbar is hidden then too.
            val args = Bundle().apply {
                putCharSequence(ARG_INITIAL_TEXT, initialText)
                putInt(ARG_LAYOUT_RESOURCE_ID, layoutResourceId)
                putString(ARG_TOOLBAR_TITLE, toolbarTitle)
                putInt(ARG_SEARCH_HINT, searchHintResId)
            }
            return PlacePickerFragment().apply {
                arguments = args
            }
        }
    }
}
