/*
 * Guards doGoogleLogin behind the GET_ACCOUNTS runtime permission. The check runs it at once when
 * the permission is held; otherwise it may show the rationale and then requests the permission.
 * The result callback runs it only when the grant results verify.
 */
package com.valnotix.wiw.ui.login;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class LoginActivityPermissionsDispatcher {
  private static final String[] PERMISSION_DOGOOGLELOGIN = new String[] {"android.permission.GET_ACCOUNTS"};
  /**
   * Request code matched in onRequestPermissionsResult; results with any other code are ignored.
   */
  private static final int REQUEST_DOGOOGLELOGIN = 0;

  private LoginActivityPermissionsDispatcher() {
  }

  public static void doGoogleLoginWithCheck(LoginActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOGOOGLELOGIN)) {
      target.doGoogleLogin();
    } else {
      // The rationale does not stop the request: both happen in the same call.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOGOOGLELOGIN)) {
        target.showRationaleForGetAccounts();
      }
      ActivityCompat.requestPermissions(target, PERMISSION_DOGOOGLELOGIN, REQUEST_DOGOOGLELOGIN);
    }
  }

  public static void onRequestPermissionsResult(LoginActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DOGOOGLELOGIN:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.doGoogleLogin();
        }
        break;
    }
  }
}
