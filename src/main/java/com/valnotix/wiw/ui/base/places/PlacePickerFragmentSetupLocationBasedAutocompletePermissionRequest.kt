/*
 * Carries the rationale dialog's choice back to the fragment: proceed asks for fine location
 * again, and cancel falls back to the default autocomplete.
 */
package com.valnotix.wiw.ui.base.places

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class PlacePickerFragmentSetupLocationBasedAutocompletePermissionRequest(target: PlacePickerFragment) : PermissionRequest {

    /**
     * Held weakly so the dialog does not keep the fragment alive; once it is collected, both
     * methods return without effect.
     */
    private val weakTarget: WeakReference<PlacePickerFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_SETUPLOCATIONBASEDAUTOCOMPLETE, REQUEST_SETUPLOCATIONBASEDAUTOCOMPLETE)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.setupDefaultLocationAutocomplete()
    }
}
