/*
 * Resumes or abandons a pending photo-library permission request after the rationale, holding the
 * fragment weakly so a collected fragment is skipped.
 */
package com.valnotix.wiw.workchat

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class ChannelDetailFragmentChoosePhotoPermissionRequest(target: ChannelDetailFragment) : PermissionRequest {
    private val weakTarget: WeakReference<ChannelDetailFragment> = WeakReference(target)

    override fun proceed() {
        // Does nothing if the fragment has already been collected.
        val target = weakTarget.get() ?: return
        // Request code 0 matches REQUEST_CHOOSEPHOTO in the dispatcher
        target.requestPermissions(PERMISSION_CHOOSEPHOTO, 0)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showReadExternalStorageDeniedMessage()
    }
}
