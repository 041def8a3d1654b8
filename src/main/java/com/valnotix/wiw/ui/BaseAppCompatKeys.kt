/*
 * Namespaced keys for items retained across configuration changes, built on PREFIX.
 */
package com.valnotix.wiw.ui

object BaseAppCompatKeys {
    const val PREFIX = "com.valnotix.wiw.base.activity"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
}
