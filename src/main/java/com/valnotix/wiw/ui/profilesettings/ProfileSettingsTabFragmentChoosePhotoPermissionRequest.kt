/*
 * Callback for the rationale shown before the photo permission request: proceeding sends the
 * READ_MEDIA_IMAGES request again under REQUEST_CHOOSEPHOTO, and cancelling shows the denied
 * message.
 */
package com.valnotix.wiw.ui.profilesettings

import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class ProfileSettingsTabFragmentChoosePhotoPermissionRequest(target: ProfileSettingsTabFragment) : PermissionRequest {
    /**
     * A weak reference lets the fragment be garbage collected; once it has been, both callbacks
     * return without doing anything.
     */
    private val weakTarget: WeakReference<ProfileSettingsTabFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_CHOOSEPHOTO, REQUEST_CHOOSEPHOTO)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showReadExternalStorageDeniedMessage()
    }
}
