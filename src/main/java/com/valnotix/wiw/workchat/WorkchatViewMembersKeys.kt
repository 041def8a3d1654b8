/*
 * Builds namespaced string keys under one prefix for retained state.
 */
package com.valnotix.wiw.workchat

object WorkchatViewMembersKeys {
    const val PREFIX = "com.valnotix.wiw.workchat.viewmembers"

    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"

    const val LOADING_DIALOG = "$PREFIX.loadingDialog"
}
