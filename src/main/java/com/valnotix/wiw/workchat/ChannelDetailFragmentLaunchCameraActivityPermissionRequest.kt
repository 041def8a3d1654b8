/*
 * Resumes or abandons a pending camera permission request after the rationale, holding the
 * fragment weakly so a collected fragment is skipped.
 */
package com.valnotix.wiw.workchat

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class ChannelDetailFragmentLaunchCameraActivityPermissionRequest(target: ChannelDetailFragment) : PermissionRequest {
    private val weakTarget: WeakReference<ChannelDetailFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // Request code 2 matches REQUEST_LAUNCHCAMERAACTIVITY in the dispatcher
        target.requestPermissions(PERMISSION_LAUNCHCAMERAACTIVITY, 2)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        // Cancelling shows the same denial message as a refused system request.
        target.showCameraDeniedMessage()
    }
}
