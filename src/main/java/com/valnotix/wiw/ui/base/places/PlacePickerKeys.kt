package com.valnotix.wiw.ui.base.places

/**
 * Key constants used with PlacePickerFragment.
 */
object PlacePickerKeys {
    const val PREFIX = "com.valnotix.wiw.placepicker"

    /**
     * Keys are namespaced under PREFIX, e.g. "com.valnotix.wiw.placepicker.result".
     */
    const val RESULT_KEY = "$PREFIX.result"
    const val FRAGMENT_KEY = "$PREFIX.fragment"
}
