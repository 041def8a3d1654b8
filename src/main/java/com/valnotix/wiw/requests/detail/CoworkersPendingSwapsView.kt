/*
 * Contract through which the presenter pushes each view state to the screen.
 */
package com.valnotix.wiw.requests.detail

interface CoworkersPendingSwapsView {

  fun render(state: CoworkersPendingSwapsViewState)
}
