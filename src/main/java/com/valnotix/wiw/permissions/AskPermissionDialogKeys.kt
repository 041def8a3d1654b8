/*
 * String keys for the permission primer dialog: KEY_TYPE names its type argument, and REQUEST_KEY
 * with RESULT_ACTION return ACTION_PRIMARY or ACTION_CANCEL to the parent.
 */
package com.valnotix.wiw.permissions

object AskPermissionDialogKeys {
    const val KEY_TYPE = "com.valnotix.wiw.permissions.askpermission.key.type"
    const val REQUEST_KEY = "com.valnotix.wiw.permissions.askpermission.request"
    const val RESULT_ACTION = "com.valnotix.wiw.permissions.askpermission.action.key"
    const val ACTION_PRIMARY = "com.valnotix.wiw.permissions.askpermission.action.primary"
    const val ACTION_CANCEL = "com.valnotix.wiw.permissions.askpermission.action.cancel"
    const val PREFIX = "com.valnotix.wiw.permissions.askpermission"
}
