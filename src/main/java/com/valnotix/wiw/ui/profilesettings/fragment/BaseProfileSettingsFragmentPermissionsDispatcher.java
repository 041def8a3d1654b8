/*
 * Sends the photo picker through a READ_EXTERNAL_STORAGE check for BaseProfileSettingsFragment.
 * choosePhotoWithPermissionCheck either runs choosePhoto at once, shows the rationale with a
 * deferred request, or asks the system. The fragment forwards the system's answer to
 * onRequestPermissionsResult, which runs choosePhoto or shows the denied message. Request code 0
 * links each request to its result.
 */
package com.valnotix.wiw.ui.profilesettings.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class BaseProfileSettingsFragmentPermissionsDispatcher {
  private static final int REQUEST_CHOOSEPHOTO = 0;

  private static final String[] PERMISSION_CHOOSEPHOTO = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private BaseProfileSettingsFragmentPermissionsDispatcher() {
  }

  static void choosePhotoWithPermissionCheck(@NonNull BaseProfileSettingsFragment target) {
    FragmentActivity targetActivity = target.getLifecycleActivity();
    if (PermissionUtils.hasSelfPermissions(targetActivity, PERMISSION_CHOOSEPHOTO)) {
      target.choosePhoto();
    } else {
      // The rationale dialog gets a request object, so nothing more happens until the user taps
      // allow or deny.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPHOTO)) {
        target.showReadExternalStorageRationale(new BaseProfileSettingsFragmentChoosePhotoPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_CHOOSEPHOTO, REQUEST_CHOOSEPHOTO);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull BaseProfileSettingsFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHOOSEPHOTO:
      // choosePhoto runs only when PermissionUtils reports the grant results as granted. Otherwise
      // the denied snackbar is shown.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.choosePhoto();
      } else {
        target.showReadExternalStorageDeniedMessage();
      }
      break;
      // The fragment forwards every permission result here, so other request codes are ignored.
      default:
      break;
    }
  }

  private static final class BaseProfileSettingsFragmentChoosePhotoPermissionRequest implements PermissionRequest {
    /**
     * A weak reference keeps a pending rationale dialog from holding on to a fragment that is
     * gone. If the fragment has been collected, proceed and cancel do nothing.
     */
    private final WeakReference<BaseProfileSettingsFragment> weakTarget;

    private BaseProfileSettingsFragmentChoosePhotoPermissionRequest(BaseProfileSettingsFragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      Fragment fragment = weakTarget.get();
      if (fragment == null) {
        return;
      }
      // Uses the same request code, so the answer reaches the REQUEST_CHOOSEPHOTO case in
      // onRequestPermissionsResult.
      fragment.requestPermissions(PERMISSION_CHOOSEPHOTO, REQUEST_CHOOSEPHOTO);
    }

    @Override
    public void cancel() {
      BaseProfileSettingsFragment target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.showReadExternalStorageDeniedMessage();
    }
  }
}
