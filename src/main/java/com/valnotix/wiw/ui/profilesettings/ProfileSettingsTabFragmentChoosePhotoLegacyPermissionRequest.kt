/*
 * Lets a permission rationale resume or abandon the legacy photo-choosing request. It holds the
 * fragment weakly so that a pending request doesn't keep it alive.
 */
package com.valnotix.wiw.ui.profilesettings

import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class ProfileSettingsTabFragmentChoosePhotoLegacyPermissionRequest(target: ProfileSettingsTabFragment) : PermissionRequest {
    private val weakTarget: WeakReference<ProfileSettingsTabFragment> = WeakReference<ProfileSettingsTabFragment>(target)

    override fun proceed() {
        // If the fragment has been collected, both proceed and cancel do nothing.
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_CHOOSEPHOTOLEGACY, 7)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showReadExternalStorageDeniedMessageLegacy()
    }

}
