/*
 * Carries the rationale's answer back to the picker: proceed asks the system for the permission,
 * and cancel switches to default autocomplete.
 */
package com.valnotix.wiw.ui.base.places

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class CheckPlacePickerFragmentSetupLocationBasedAutocompletePermissionRequest(target: CheckPlacePickerFragment) : PermissionRequest {
    /**
     * Held weakly so the fragment is not kept alive; once it is gone, both methods do nothing.
     */
    private val weakTarget: WeakReference<CheckPlacePickerFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_SETUPLOCATIONBASEDAUTOCOMPLETE,
                REQUEST_SETUPLOCATIONBASEDAUTOCOMPLETE)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.setupDefaultLocationAutocomplete()
    }
}
