/*
 * Holds keys for items saved in the configuration retainer.
 */
package com.valnotix.wiw.missedpunch

object MissedPunchKeys {
    internal const val PREFIX = "com.valnotix.wiw.missedpunch"

    /**
     * Key that the module uses to save and look up the presenter.
     */
    const val SAVED_PRESENTER = "$PREFIX.presenter"
}
