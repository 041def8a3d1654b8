/*
 * Gates photo picking in EmployeeDetailEditableFragment behind a storage permission, with one path
 * for READ_MEDIA_IMAGES and one legacy path for READ_EXTERNAL_STORAGE. Each check picks at once
 * when the permission is granted, and otherwise shows a rationale or asks directly. The fragment
 * must pass the system's answer to onRequestPermissionsResult, which routes it by request code.
 */
@file:JvmName("EmployeeDetailEditableFragmentPermissionsDispatcher")

package com.valnotix.wiw.employee.management

import android.Manifest
import permissions.dispatcher.PermissionUtils

/**
 * These codes differ so onRequestPermissionsResult can tell the two paths apart.
 */
internal const val REQUEST_CHOOSEPHOTO = 3
internal const val REQUEST_CHOOSEPHOTOLEGACY = 4

internal val PERMISSION_CHOOSEPHOTO = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
internal val PERMISSION_CHOOSEPHOTOLEGACY = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

fun EmployeeDetailEditableFragment.choosePhotoWithPermissionCheck() {
    val grantedCamera = PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_CHOOSEPHOTO)
    if (grantedCamera) {
        choosePhoto()
    } else {
        // When the platform says an explanation is due, a request object goes to the rationale,
        // and its proceed or cancel decides the outcome.
        if (PermissionUtils.shouldShowRequestPermissionRationale(
                this,
                *PERMISSION_CHOOSEPHOTO
            )
        ) {
            showReadExternalStorageRationale(EmployeeDetailEditableFragmentChoosePhotoPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_CHOOSEPHOTO, REQUEST_CHOOSEPHOTO)
        }
    }
}

fun EmployeeDetailEditableFragment.choosePhotoLegacyWithPermissionCheck() {
    val grantedCamera = PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_CHOOSEPHOTOLEGACY)
    if (grantedCamera) {
        choosePhotoLegacy()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(
                this,
                *PERMISSION_CHOOSEPHOTOLEGACY
            )
        ) {
            showReadExternalStorageRationaleLegacy(EmployeeDetailEditableFragmentChoosePhotoLegacyPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_CHOOSEPHOTOLEGACY, REQUEST_CHOOSEPHOTOLEGACY)
        }
    }
}

/**
 * Codes other than the two above fall through the when and are ignored.
 */
fun EmployeeDetailEditableFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CHOOSEPHOTO -> {
            // Picking goes ahead only if verifyPermissions accepts the grant results. Otherwise
            // the denied message for this path is shown.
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
