/*
 * Defines the argument keys and the tag for a scheduling rules dialog, all namespaced under one
 * shared prefix.
 */
package com.valnotix.wiw.data.schedulingrules

object SchedulingRulesDialogKeys {
    /**
     * Every key and the tag below are built from this, so changing it renames them all.
     */
    const val PREFIX = "com.valnotix.wiw.schedulingRulesDialog"

    const val KEY_DIALOG_TYPE = "$PREFIX.ArgDialogType"
    const val KEY_SCHEDULING_RULES = "$PREFIX.ArgSchedulingRules"
    const val KEY_SHOW_PUBLISH_CANCEL_BTNS = "$PREFIX.ArgShowPublishCancelBtns"
    const val KEY_SHOW_USER_HEADERS = "$PREFIX.ArgShowUserHeaders"

    const val TAG = "$PREFIX.tag"
}
