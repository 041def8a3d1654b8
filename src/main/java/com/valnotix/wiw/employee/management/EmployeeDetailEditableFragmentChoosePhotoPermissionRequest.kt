/*
 * Rationale callback for the READ_MEDIA_IMAGES path. Proceed asks again under REQUEST_CHOOSEPHOTO,
 * and cancel shows the denied message.
 */
package com.valnotix.wiw.employee.management

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class EmployeeDetailEditableFragmentChoosePhotoPermissionRequest(target: EmployeeDetailEditableFragment) : PermissionRequest {
    /**
     * The weak reference keeps the fragment collectable. After collection both callbacks return
     * without acting.
     */
    private val weakTarget: WeakReference<EmployeeDetailEditableFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_CHOOSEPHOTO, REQUEST_CHOOSEPHOTO)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showReadExternalStorageDeniedMessage()
    }
}
