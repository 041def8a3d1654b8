/*
 * The target to which the presenter renders each state while attached.
 */
package com.valnotix.wiw.feedback

interface FeedbackFormView {
  fun render(state: FeedbackFormViewState)
}
