/*
 * Gates three fragment actions behind runtime permissions. Each WithPermissionCheck extension runs
 * its action at once if the permission is granted. If the system wants a rationale, it shows one
 * with a resumable request object; otherwise it asks the system directly. The system's answer
 * returns through onRequestPermissionsResult, which the fragment must forward. That function
 * routes the answer by request code to the action or its denial message.
 */
@file:JvmName("ChannelDetailFragmentPermissionsDispatcher")

package com.valnotix.wiw.workchat

import android.Manifest
import permissions.dispatcher.PermissionUtils

/**
 * Request codes must stay distinct. The PermissionRequest classes hard-code 0 and 2 in their own
 * requestPermissions calls, so changing a value here breaks that match.
 */
private const val REQUEST_CHOOSEPHOTO = 0

private const val REQUEST_CHOOSEPHOTOLEGACY = 1

private const val REQUEST_LAUNCHCAMERAACTIVITY = 2

internal val PERMISSION_CHOOSEPHOTO = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)

internal val PERMISSION_CHOOSEPHOTOLEGACY = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

internal val PERMISSION_LAUNCHCAMERAACTIVITY = arrayOf(Manifest.permission.CAMERA)

/**
 * Example: with READ_MEDIA_IMAGES already granted, choosePhoto runs immediately and no dialog or
 * result callback follows.
 */
fun ChannelDetailFragment.choosePhotoWithPermissionCheck() {
    when {
        PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_CHOOSEPHOTO) -> {
            choosePhoto()
        }
        PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHOOSEPHOTO) -> {
            showReadExternalStorageRationale(ChannelDetailFragmentChoosePhotoPermissionRequest(this))
        }
        else -> {
            requestPermissions(PERMISSION_CHOOSEPHOTO,
                    REQUEST_CHOOSEPHOTO)
        }
    }
}

fun ChannelDetailFragment.choosePhotoLegacyWithPermissionCheck() {
    when {
        PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_CHOOSEPHOTOLEGACY) -> {
            choosePhotoLegacy()
        }
        PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_CHOOSEPHOTOLEGACY) -> {
            showReadExternalStorageRationaleLegacy(ChannelDetailFragmentChoosePhotoLegacyPermissionRequest(this))
        }
        else -> {
            requestPermissions(PERMISSION_CHOOSEPHOTOLEGACY,
                    REQUEST_CHOOSEPHOTOLEGACY)
        }
    }
}

fun ChannelDetailFragment.launchCameraActivityWithPermissionCheck() {
    when {
        PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_LAUNCHCAMERAACTIVITY) -> {
            launchCameraActivity()
        }
        PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_LAUNCHCAMERAACTIVITY) -> {
            showCameraRationale(ChannelDetailFragmentLaunchCameraActivityPermissionRequest(this))
        }
        else -> {
            requestPermissions(PERMISSION_LAUNCHCAMERAACTIVITY,
                    REQUEST_LAUNCHCAMERAACTIVITY)
        }
    }
}

/**
 * Any request code other than these three is ignored, so results from the fragment's other
 * requests can be passed along harmlessly.
 */
fun ChannelDetailFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CHOOSEPHOTO -> {
            // The action runs only when every entry in grantResults is a grant.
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
        REQUEST_LAUNCHCAMERAACTIVITY -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                launchCameraActivity()
            } else {
                showCameraDeniedMessage()
            }
        }
    }
}
