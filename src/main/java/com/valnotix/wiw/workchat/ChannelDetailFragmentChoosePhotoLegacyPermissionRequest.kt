/*
 * Resumes or abandons the choose-photo permission request on a ChannelDetailFragment that it holds
 * only weakly.
 */
package com.valnotix.wiw.workchat

import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class ChannelDetailFragmentChoosePhotoLegacyPermissionRequest(
    target: ChannelDetailFragment
) : PermissionRequest {

    private val weakTarget: WeakReference<ChannelDetailFragment> = WeakReference(target)

    override fun proceed() {
        // If the fragment has been garbage collected, both proceed and cancel return without doing
        // anything.
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_CHOOSEPHOTOLEGACY, 1)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showReadExternalStorageDeniedMessageLegacy()
    }
}
