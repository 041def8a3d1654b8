/*
 * Keys shared by the activity and its module: tags and extras built from one prefix, plus the
 * request code for the address picker.
 */
package com.valnotix.wiw.schedules.create

object ScheduleCreateUpdateKeys {
    const val PREFIX = "com.valnotix.wiw.schedules.create"
    const val LOADING_FRAGMENT = "$PREFIX.loadingFragment"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"

    const val REQUEST_CODE_ADDRESS = 2001

    const val ARG_ID = "$PREFIX.args.id"
}
