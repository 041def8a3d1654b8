/*
 * Keys for extras, fragment tags and retained items, all namespaced under one prefix, plus
 * activity result codes.
 */
package com.valnotix.wiw.schedules.detail

object ScheduleDetailKeys {

    const val PREFIX = "com.valnotix.wiw.schedules.detail"
    const val LOADING_DIALOG = "$PREFIX.loadingDialog"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"

    const val ARG_ID = "$PREFIX.args.id"
    const val ARG_CHANGES_MADE = "$PREFIX.args.changesMade"

    const val RESULT_SAVED = 999
    const val RESULT_DELETED = -999
}
