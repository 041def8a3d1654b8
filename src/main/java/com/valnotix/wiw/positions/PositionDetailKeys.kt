/*
 * Keys for extras, results, the retained presenter and the loader fragment tag, each namespaced
 * under PREFIX so they don't clash with other screens.
 */
package com.valnotix.wiw.positions

object PositionDetailKeys {

    const val PREFIX = "com.valnotix.wiw.positions.detail"

    internal const val SAVED_PRESENTER = "$PREFIX.savedPresenter"

    internal const val ARG_POSITION_ID = "$PREFIX.args.positionId"
    internal const val ARG_CHANGES_MADE = "$PREFIX.args.changesMade"

    internal const val RESULT_DELETE = "$PREFIX.result.delete"

    internal const val LOADING_DIALOG = "$PREFIX.loadingDialog"

}
