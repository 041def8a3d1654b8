/*
 * Contract for any object that can receive a back-press callback.
 */
package com.valnotix.wiw.util

interface OnBackPressedFacade {
    fun onBackPressed()
}
