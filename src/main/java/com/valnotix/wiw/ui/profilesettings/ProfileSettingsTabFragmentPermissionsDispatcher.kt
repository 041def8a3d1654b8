/*
 * Puts the photo pickers behind runtime storage permissions. Each check runs the picker when the
 * permission is already held, shows a rationale with a PermissionRequest callback when Android
 * says one is due, and otherwise asks directly. The fragment must pass the grant result to
 * onRequestPermissionsResult, where the request code picks which picker or denied message runs.
 * JvmName makes these top-level functions appear on the JVM as the class
 * ProfileSettingsTabFragmentPermissionsDispatcher.
 */
@file:JvmName("ProfileSettingsTabFragmentPermissionsDispatcher")

package com.valnotix.wiw.ui.profilesettings

import android.Manifest
import permissions.dispatcher.PermissionUtils

// Request codes and permissions of the two checks below (READ_MEDIA_IMAGES, then the legacy
// READ_EXTERNAL_STORAGE).
internal const val REQUEST_CHOOSEPHOTO: Int = 6
internal val PERMISSION_CHOOSEPHOTO = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
internal const val REQUEST_CHOOSEPHOTOLEGACY: Int = 7
internal val PERMISSION_CHOOSEPHOTOLEGACY = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

fun ProfileSettingsTabFragment.choosePhotoWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_CHOOSEPHOTO)) {
        choosePhoto()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHOOSEPHOTO)) {
        showReadExternalStorageRationale(ProfileSettingsTabFragmentChoosePhotoPermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_CHOOSEPHOTO, REQUEST_CHOOSEPHOTO)
    }
}

fun ProfileSettingsTabFragment.choosePhotoLegacyWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_CHOOSEPHOTOLEGACY)) {
        choosePhotoLegacy()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHOOSEPHOTOLEGACY)) {
        showReadExternalStorageRationaleLegacy(ProfileSettingsTabFragmentChoosePhotoLegacyPermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_CHOOSEPHOTOLEGACY, REQUEST_CHOOSEPHOTOLEGACY)
    }
}

fun ProfileSettingsTabFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Codes other than 6 and 7 match no branch and are ignored.
    when (requestCode) {
        REQUEST_CHOOSEPHOTO -> {
            // verifyPermissions returns false for an empty grantResults, for example when the
            // request was interrupted, so that case shows the denied message.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                choosePhoto()
            } else {
                showReadExternalStorageDeniedMessage()
            }
        }
        REQUEST_CHOOSEPHOTOLEGACY -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                choosePhotoLegacy()
            } else {
                showReadExternalStorageDeniedMessageLegacy()
            }
        }
    }
}
