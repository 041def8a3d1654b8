/*
 * Runs location-based autocomplete only once the location permission is held, otherwise shows a
 * rationale or asks the system, and the result handler settles on location-based or default
 * autocomplete.
 */
@file:JvmName("CheckPlacePickerFragmentPermissionsDispatcher")

package com.valnotix.wiw.ui.base.places

import android.Manifest
import permissions.dispatcher.PermissionUtils

// region Binding fragment methods
fun CheckPlacePickerFragment.setupLocationBasedAutocompleteWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_SETUPLOCATIONBASEDAUTOCOMPLETE)) {
        setupLocationBasedAutocomplete()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SETUPLOCATIONBASEDAUTOCOMPLETE)) {
        // The request object lets the rationale's answer continue to the system prompt or fall
        // back to default autocomplete.
        showRationaleForLocation(CheckPlacePickerFragmentSetupLocationBasedAutocompletePermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_SETUPLOCATIONBASEDAUTOCOMPLETE,
                REQUEST_SETUPLOCATIONBASEDAUTOCOMPLETE)
    }

}

fun CheckPlacePickerFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SETUPLOCATIONBASEDAUTOCOMPLETE -> {
            // If the grant results are not all granted, the picker falls back to default
            // autocomplete.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                setupLocationBasedAutocomplete()
            } else {
                setupDefaultLocationAutocomplete()
            }
            return
        }
    }
}
// endregion
