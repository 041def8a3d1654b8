/*
 * Guards saveImageToGallery with a runtime storage permission check. If the permission is already
 * held, it saves at once; otherwise it requests the permission with request code 1. When that
 * request's result arrives, it either saves or calls the denial handler. Results with any other
 * request code are ignored.
 */
package com.valnotix.wiw.ui.chat;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ChatImageActivityPermissionsDispatcher {
  private static final int REQUEST_SAVEIMAGETOGALLERY = 1;

  /**
   * The same permission named in ChatImageActivity's NeedsPermission and OnPermissionDenied
   * annotations.
   */
  private static final String[] PERMISSION_SAVEIMAGETOGALLERY = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  private ChatImageActivityPermissionsDispatcher() {
  }

  static void saveImageToGalleryWithPermissionCheck(@NonNull ChatImageActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SAVEIMAGETOGALLERY)) {
      target.saveImageToGallery();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SAVEIMAGETOGALLERY, REQUEST_SAVEIMAGETOGALLERY);
    }
  }

  static void onRequestPermissionsResult(@NonNull ChatImageActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SAVEIMAGETOGALLERY:
      // Saves only if every requested permission was granted; a denial re-enables Save.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.saveImageToGallery();
      } else {
        target.onStoragePermissionDenied();
      }

      break;
      default:
      break;
    }
  }
}
