/*
 * Lets the user search for an address, validate a chosen suggestion and return it to the calling
 * activity. Text typed in the search field goes through an Observable into a PlacePickerPresenter,
 * which sends predictions back through setPredictions. Tapping a prediction hands it to the
 * injected CheckPlacePickerPresenter for validation, and the outcome comes back as ViewState
 * objects in render. The shared state is the validation flag held by that presenter: any edit
 * clears it, a validated address sets it, and the options menu shows the save item only while it
 * is set. Saving puts the field text and the place id into the activity result and finishes the
 * activity.
 */
package com.valnotix.wiw.ui.base.places

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.FragmentCheckPlacePickerBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.navigation.more.MoreNavigationKeys
import com.valnotix.wiw.places.PlacePrediction
import com.valnotix.wiw.places.adapter.PlaceResultsAdapter
import com.valnotix.wiw.ui.ConfigurationRetainer
import com.valnotix.wiw.ui.base.list.RecyclerItemDividerDecoration
import com.valnotix.wiw.ui.profilesettings.AddressValidationApiErrorHelper
import com.valnotix.wiw.ui.profilesettings.AddressValidationFailedDialog
import com.valnotix.wiw.util.UIUtils
import com.valnotix.wiw.util.ui.isInNightMode
import com.valnotix.wiw.util.ui.setIsPresent
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.material.snackbar.Snackbar
import com.cynovio.core.pref.ProductionEnvironment
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import permissions.dispatcher.PermissionRequest

/**
 * Fragment for displaying the selection of an Address using the Google Places API. This fragment should
 * only be used for arguments that require Address selections.
 */
class CheckPlacePickerFragment : Fragment(), PlacePickerContract.View, OnPlaceSelectedListener, RenderableView,
    AddressValidationFailedDialog.AddressValidationDialogListener {
    /**
     * Assigned in onCreateView, so any access before the view is inflated throws.
     */
    private lateinit var binding: FragmentCheckPlacePickerBinding

    /**
     * Created in onViewCreated and null before that, so every call on it uses a safe call.
     */
    private var userActionsListener: PlacePickerContract.UserActionsListener? = null

    /**
     * Built in onCreate so that it already exists when onViewCreated attaches it to the results
     * list.
     */
    private var adapter: PlaceResultsAdapter? = null

    /**
     * Injected in onViewCreated. It owns the validation flag, the selected place id, the place and
     * location providers, and the API environment used by this fragment.
     */
    @Inject
    lateinit var presenter: CheckPlacePickerPresenter
    /**
     * Collects the subscriptions returned by the autocomplete setup calls so that onDestroyView
     * can clear them.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Holds the most recent filter passed to setFilter.
     */
    internal var filter: List<String>? = null

    companion object {
        /**
         * The arguments bundle is always non-null for instances made here, so attachView in
         * onViewCreated receives this empty bundle instead of savedInstanceState.
         */
        fun newInstance(): CheckPlacePickerFragment {
            val args = Bundle()

            val fragment = CheckPlacePickerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this the fragment receives no options menu callbacks.
        setHasOptionsMenu(true)

        setupAdapter()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is inflated only when the save item is missing, so a menu that already holds it
        // does not get a duplicate.
        if (menu.findItem(R.id.menu_save) == null) {
            inflater.inflate(R.menu.menu_profile_settings, menu)
        }

        val menuSave = menu.findItem(R.id.menu_save)
        // The save item starts hidden, and onPrepareOptionsMenu later decides whether to show it.
        menuSave?.isVisible = false

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up button hides the keyboard and pops this fragment's back stack synchronously.
            android.R.id.home -> {
                UIUtils.hideKeyboard(view)
                fragmentManager?.popBackStackImmediate()
                true
            }
            // This item can only be chosen after validation, because onPrepareOptionsMenu hides it
            // until then.
            R.id.menu_save -> {
                UIUtils.hideKeyboard(binding.root)

                selectAddress()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun selectAddress() {
        val resultIntent = Intent()
        // The address is the field text that renderAddressValidated wrote, and the place id is the
        // value it stored in the presenter. The caller reads both under these extra keys.
        resultIntent.putExtra("com.valnotix.wiw.placepicker.resultAddress", binding.placeSearch.text.toString())
        resultIntent.putExtra("com.valnotix.wiw.placepicker.resultPlaceId", presenter.placeId)

        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val menuSave = menu.findItem(R.id.menu_save)
        // This runs again after each invalidateOptionsMenu call in setValidationComplete, so the
        // item always follows the current flag.
        menuSave?.isVisible = presenter.isValidationComplete
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCheckPlacePickerBinding.inflate(inflater, container, false)

        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(getString(R.string.address))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the current subscriptions but leaves the container usable if the view is
        // created again.
        disposables?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val configurationRetainer = activity as? ConfigurationRetainer
        // Injection must come before any presenter call below, because presenter is lateinit.
        Injector.userComponent.plus(CheckPlacePickerModule(configurationRetainer)).inject(this)

        // Uses the arguments bundle when it is present and falls back to the saved state
        // otherwise.
        presenter.attachView(this, arguments ?: savedInstanceState)

        // Each subscription adds a TextWatcher to the field. On every edit it first clears the
        // validation flag, which hides save, and then emits the full current text as the query.
        var observable: Observable<String> = Observable.create { emitter ->
            binding.placeSearch.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        setValidationComplete(false)
                        emitter.onNext(editable.toString())
                    }

                    // We don't need to watch the state before and after text changes
                    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

                    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                },
            )
        }

        // The autocomplete presenter gets the injected presenter's providers together with the
        // text stream, and this fragment acts as its view.
        userActionsListener =
            PlacePickerPresenter(this, presenter.placeProvider, presenter.locationProvider, observable)

        binding.placeSearch.setHint(R.string.address_hint)

        binding.placeSearch.requestFocus()

        UIUtils.showKeyboard(requireContext(), binding.placeSearch)

        // Predictions are limited to the address type. This goes straight to the listener, so the
        // filter field stays unset.
        userActionsListener?.setFilter(listOf("address"))

        // Goes through the permission-check wrapper, which can lead to
        // setupLocationBasedAutocomplete or to showRationaleForLocation.
        setupLocationBasedAutocompleteWithPermissionCheck()

        binding.placeSearchResults.layoutManager = LinearLayoutManager(context)
        binding.placeSearchResults.addItemDecoration(RecyclerItemDividerDecoration(requireContext()))
        binding.placeSearchResults.adapter = adapter

        // Picks the Google attribution icon to suit the current light or dark theme.
        val googleIcon =
                if (isInNightMode(requireContext())) {
                    ContextCompat.getDrawable(requireContext(), R.drawable.google_on_non_white)
                } else {
                    ContextCompat.getDrawable(requireContext(), R.drawable.google_on_white)
                }
        // The icon is placed at the end position of the search field.
        binding.placeSearch.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            googleIcon,
            null,
        )
    }

    /**
     * Any other state type is ignored.
     */
    override fun render(state: ViewState) {
        if (state is AddressValidatedState) {
            renderAddressValidated(state)
        } else if (state is AddressValidationFailedState) {
            renderAddressValidationFailed(state)
        } else if (state is ViewState.LoadingState) {
            toggleProgressVisibility(true)
        } else if (state is ViewState.ErrorState) {
            showSnackbarMessage(state.error.message.toString())
        }
    }

    /**
     * Updates the flag and also forces the menu to be rebuilt, which shows or hides the save item.
     */
    fun setValidationComplete(validationComplete: Boolean) {
        presenter.setValidationComplete(validationComplete)
        activity?.invalidateOptionsMenu()
    }

    fun setupLocationBasedAutocomplete() {
        // Location-based autocomplete needs both the GPS and the network providers enabled. If
        // either is off, the default-location setup runs instead.
        if (locationServicesEnabled()) {
            userActionsListener?.setupLocationBasedAutocomplete()?.let { disposables?.add(it) }
        } else {
            setupDefaultLocationAutocomplete()
        }
    }

    fun setupDefaultLocationAutocomplete() {
        val defaultLocation = Location("")
        userActionsListener?.setupDefaultLocationAutocomplete(defaultLocation)?.let { disposables?.add(it) }
    }

    /**
     * Choosing OK lets the permission request continue, and choosing cancel aborts it.
     */
    fun showRationaleForLocation(request: PermissionRequest) {
        AlertDialog.Builder(context, R.style.AlertDialogTheme_Larger)
            .setMessage(R.string.rationale_location)
            .setPositiveButton(android.R.string.ok) { di, i -> request.proceed() }
            .setNegativeButton(android.R.string.cancel) { di, i -> request.cancel() }
            .show()
    }

    override fun toggleProgressVisibility(shouldShow: Boolean) {
        // Does nothing once validation is complete, so the progress bar and results stay hidden
        // after an address is confirmed.
        if (!presenter.isValidationComplete) {
            binding.placeSearchProgress.visibility = if (shouldShow) View.VISIBLE else View.GONE
            binding.placeSearchResults.visibility = if (!shouldShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Replaces the adapter data and refreshes the whole list.
     */
    override fun setPredictions(iterator: Iterator<PlacePrediction>) {
        adapter?.setData(iterator)
        adapter?.notifyDataSetChanged()
    }

    override fun setFilter(filter: List<String>) {
        this.filter = filter
        userActionsListener?.setFilter(filter)
    }

    /**
     * The throwable is not inspected, and every failure shows the same message.
     */
    override fun showAutocompleteError(throwable: Throwable) {
        val errorMessage = getString(R.string.error_google_places)
        showSnackbarMessage(errorMessage)
    }

    private fun setupAdapter() {
        adapter = PlaceResultsAdapter(requireContext(), this)
    }

    override fun getUserActionsListener(): PlacePickerContract.UserActionsListener? {
        return userActionsListener
    }

    private fun locationServicesEnabled(): Boolean {
        val manager = (activity?.getSystemService(Context.LOCATION_SERVICE)) as LocationManager

        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Called by the adapter when a row is tapped, and it starts validation of that place.
     */
    override fun onPlaceSelected(place: PlaceSearchResponse?) {
        presenter.validateAddress(place)
    }

    private fun renderAddressValidated(state: AddressValidatedState) {
        // A missing place id is stored as an empty value.
        presenter.setSelectedPlaceId(state.placeId ?: "")
        // setText fires the TextWatcher, which clears the validation flag. That is why
        // setValidationComplete(true) must run last.
        binding.placeSearch.setText(state.address.toString())
        binding.placeSearch.clearFocus()
        hideLoadingAndResults()
        setValidationComplete(true)
    }

    private fun hideLoadingAndResults() {
        binding.placeSearchProgress.setIsPresent(false)
        binding.placeSearchResults.setIsPresent(false)
    }

    private fun renderAddressValidationFailed(state: AddressValidationFailedState) {
        hideLoadingAndResults()
        val tag = "com.valnotix.wiw.CheckPlacePicker.alert_dialog"
        // Reuses a dialog that already exists under this tag, for example one restored after
        // recreation, so a second dialog is never stacked on top.
        val fragment = childFragmentManager.findFragmentByTag(tag) as? AddressValidationFailedDialog
        val dialog = if (fragment != null) {
            childFragmentManager.beginTransaction().show(fragment).commit()
            fragment
        } else {
            val errorMessage = AddressValidationApiErrorHelper.getErrorMessage(requireContext(), state.error)
            AddressValidationFailedDialog.newInstance(errorMessage)
                .apply { show(childFragmentManager, tag) }
        }
        // Set on both paths so that dismiss and submit callbacks reach this fragment.
        dialog.onDismissListener = this
    }

    private fun showSnackbarMessage(errorMessage: String) {
        // Hides the progress bar and shows the results again before the message appears, unless
        // validation is already complete.
        toggleProgressVisibility(false)
        Snackbar.make(binding.root, errorMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun onDialogDismiss() {
        // Clearing the field fires the TextWatcher, which keeps save hidden and emits an empty
        // query.
        binding.placeSearch.setText("")
    }

    override fun onSubmitTicket() {
        val intent = Intent(Intent.ACTION_VIEW)

        // Chooses the production URL only for ProductionEnvironment and the staging URL for any
        // other environment.
        intent.data = Uri.parse(
            if (presenter.apiEnvironment is ProductionEnvironment) {
                MoreNavigationKeys.SUBMIT_TICKET_URL_PRODUCTION
            } else {
                MoreNavigationKeys.SUBMIT_TICKET_URL_STAGING
            },
        )
        activity?.startActivity(intent)
    }
}
