/*
 * Holds namespaced string keys for the position-list screen.
 */
package com.valnotix.wiw.positions

object PositionListKeys {

    const val PREFIX = "com.valnotix.wiw.positions.list"
    /**
     * Expands to "com.valnotix.wiw.positions.list.savedPresenter".
     */
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
}
