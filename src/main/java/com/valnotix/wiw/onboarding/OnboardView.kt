/*
 * A one-method view contract for moving to the next onboarding screen.
 */
package com.valnotix.wiw.onboarding

interface OnboardView {

  fun showNextScreen()

}
