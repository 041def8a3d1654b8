/*
 * Runs setupLocationBasedAutocomplete only once fine location permission is held. Otherwise it
 * shows a rationale or asks the system, and routes the answer to either the location-based or the
 * default autocomplete. The JvmName puts these extension functions into one Java class of that
 * name.
 */
@file:JvmName("PlacePickerFragmentPermissionsDispatcher")

package com.valnotix.wiw.ui.base.places

import android.Manifest
import permissions.dispatcher.PermissionUtils

/**
 * The request code matched in onRequestPermissionsResult; any other code is ignored.
 */
internal const val REQUEST_SETUPLOCATIONBASEDAUTOCOMPLETE = 5

internal val PERMISSION_SETUPLOCATIONBASEDAUTOCOMPLETE = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

internal fun PlacePickerFragment.setupLocationBasedAutocompleteWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_SETUPLOCATIONBASEDAUTOCOMPLETE)) {
        setupLocationBasedAutocomplete()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SETUPLOCATIONBASEDAUTOCOMPLETE)) {
        showRationaleForLocation(PlacePickerFragmentSetupLocationBasedAutocompletePermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_SETUPLOCATIONBASEDAUTOCOMPLETE, REQUEST_SETUPLOCATIONBASEDAUTOCOMPLETE)
    }
}

internal fun PlacePickerFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SETUPLOCATIONBASEDAUTOCOMPLETE -> {
            // A grant runs the location-based setup, and a denial falls back to the default
            // autocomplete.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                setupLocationBasedAutocomplete()
            } else {
                setupDefaultLocationAutocomplete()
            }
        }
    }
}
