/*
 * String keys for extras, results, the loading dialog tag and the retained presenter, each
 * namespaced under PREFIX.
 */
package com.valnotix.wiw.positions

object PositionCreateUpdateKeys {

    const val PREFIX = "com.valnotix.wiw.positions.createUpdate"

    const val LOADING_DIALOG = "$PREFIX.loadingDialog"

    const val ARG_ID = "$PREFIX.args.positionId"
    const val ARG_FROM_GSS = "$PREFIX.args.fromGss"

    const val RESULT_GSS = "$PREFIX.results.gss"

    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
}
