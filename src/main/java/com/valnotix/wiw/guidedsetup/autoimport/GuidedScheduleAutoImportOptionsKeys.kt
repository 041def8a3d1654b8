/*
 * String keys share one package prefix; the integer is a separate request code for camera
 * permissions.
 */
package com.valnotix.wiw.guidedsetup.autoimport

object GuidedScheduleAutoImportOptionsKeys {
    const val PREFIX = "com.valnotix.wiw.guidedsetup.autoimport"
    const val BOTTOM_SHEET = "$PREFIX.bottomSheet"
    const val LOADING_DIALOG = "$PREFIX.loadingDialog"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
    const val GUIDED_SCHEDULE_AUTO_IMPORT_CAMERA_PERMISSIONS_KEY = 7008
}
