/*
 * Puts the two photo-picking actions behind runtime permission checks: READ_MEDIA_IMAGES for
 * choosePhoto and READ_EXTERNAL_STORAGE for choosePhotoLegacy. Each check runs the action at once
 * if the permission is already held. Otherwise it shows a rationale carrying a resumable request
 * object, or asks the system directly. When the activity forwards the system's answer to
 * onRequestPermissionsResult, the request code selects the flow and either runs the action or
 * shows the matching denied message.
 */
package com.valnotix.wiw.ui.profilesettings

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Differs from REQUEST_CHOOSEPHOTOLEGACY (7) so that results for the two flows can be told apart.
 */
internal const val REQUEST_CHOOSEPHOTO: Int = 6

@JvmField
internal val PERMISSION_CHOOSEPHOTO = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)

fun ProfileSettingsActivity.choosePhotoWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_CHOOSEPHOTO)) {
        this.choosePhoto()
    } else {
        // The request object passed along lets the rationale UI later call proceed or cancel.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHOOSEPHOTO)) {
            this.showReadExternalStorageRationaleLegacy(
                ProfileSettingsActivityChoosePhotoPermissionRequest(this),
            )
        } else {
            ActivityCompat.requestPermissions(
                this,
                PERMISSION_CHOOSEPHOTO,
                REQUEST_CHOOSEPHOTO,
            )
        }
    }
}

internal const val REQUEST_CHOOSEPHOTOLEGACY: Int = 7

@JvmField
internal val PERMISSION_CHOOSEPHOTOLEGACY = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

fun ProfileSettingsActivity.choosePhotoLegacyWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_CHOOSEPHOTOLEGACY)) {
        this.choosePhotoLegacy()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHOOSEPHOTOLEGACY)) {
            this.showReadExternalStorageRationale(
                ProfileSettingsActivityChoosePhotoLegacyPermissionRequest(this),
            )
        } else {
            ActivityCompat.requestPermissions(
                this,
                PERMISSION_CHOOSEPHOTOLEGACY,
                REQUEST_CHOOSEPHOTOLEGACY,
            )
        }
    }
}

fun ProfileSettingsActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray,
) {
    // Any other request code falls through with no effect.
    when (requestCode) {
        REQUEST_CHOOSEPHOTO -> {
            // Passes only if every entry in grantResults is a grant.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.choosePhoto()
            } else {
                this.showReadExternalStorageDeniedMessage()
            }
        }
        REQUEST_CHOOSEPHOTOLEGACY -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.choosePhotoLegacy()
            } else {
                this.showReadExternalStorageDeniedMessageLegacy()
            }
        }
    }
}
