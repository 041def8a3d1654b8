/*
 * Lets a rationale prompt resume or abandon the READ_EXTERNAL_STORAGE request. proceed asks the
 * system again under REQUEST_CHOOSEPHOTOLEGACY, whose result comes back through
 * onRequestPermissionsResult. cancel shows the legacy denied message instead.
 */
package com.valnotix.wiw.ui.profilesettings

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class ProfileSettingsActivityChoosePhotoLegacyPermissionRequest internal constructor(target: ProfileSettingsActivity) : PermissionRequest {
    /**
     * Held weakly so this request never keeps the activity alive; once it is collected, both
     * methods return silently.
     */
    private val weakTarget: WeakReference<ProfileSettingsActivity> = WeakReference(target)

    override fun proceed() {
        val target: ProfileSettingsActivity = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEPHOTOLEGACY, REQUEST_CHOOSEPHOTOLEGACY)
    }

    override fun cancel() {
        val target: ProfileSettingsActivity = weakTarget.get() ?: return
        target.showReadExternalStorageDeniedMessageLegacy()
    }
}
