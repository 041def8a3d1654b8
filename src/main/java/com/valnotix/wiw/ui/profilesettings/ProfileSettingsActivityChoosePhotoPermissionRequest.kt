/*
 * Lets a rationale prompt resume or abandon the READ_MEDIA_IMAGES request. proceed asks the system
 * again under REQUEST_CHOOSEPHOTO, whose result returns through onRequestPermissionsResult. cancel
 * shows the non-legacy denied message instead.
 */
package com.valnotix.wiw.ui.profilesettings

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class ProfileSettingsActivityChoosePhotoPermissionRequest internal constructor(
    target: ProfileSettingsActivity,
) : PermissionRequest {
    /**
     * A weak reference, so a prompt that outlives the activity does not leak it; after collection,
     * proceed and cancel do nothing.
     */
    private val weakTarget: WeakReference<ProfileSettingsActivity> = WeakReference(target)

    override fun proceed() {
        val target: ProfileSettingsActivity = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(
            target,
            PERMISSION_CHOOSEPHOTO,
            REQUEST_CHOOSEPHOTO,
        )
    }

    override fun cancel() {
        val target: ProfileSettingsActivity = weakTarget.get() ?: return
        target.showReadExternalStorageDeniedMessage()
    }
}
