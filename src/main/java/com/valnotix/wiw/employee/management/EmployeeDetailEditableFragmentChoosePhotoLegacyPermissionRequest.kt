/*
 * Rationale callback for the legacy READ_EXTERNAL_STORAGE path. Proceed asks again under
 * REQUEST_CHOOSEPHOTOLEGACY, and cancel shows the legacy denied message.
 */
package com.valnotix.wiw.employee.management

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class EmployeeDetailEditableFragmentChoosePhotoLegacyPermissionRequest(target: EmployeeDetailEditableFragment) : PermissionRequest {
    /**
     * The fragment is held weakly so a pending rationale does not keep it alive. Both callbacks do
     * nothing once it is gone.
     */
    private val weakTarget: WeakReference<EmployeeDetailEditableFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_CHOOSEPHOTOLEGACY, REQUEST_CHOOSEPHOTOLEGACY)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showReadExternalStorageDeniedMessageLegacy()
    }
}
