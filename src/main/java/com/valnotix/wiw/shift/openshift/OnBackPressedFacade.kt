/*
 * Lets back-press handling be delegated through one implementable callback.
 */
package com.valnotix.wiw.shift.openshift

interface OnBackPressedFacade {
    fun onBackPressed()
}
