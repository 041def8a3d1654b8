/*
 * The states the feedback form can show. The presenter changes one mutable DataState in place and
 * renders it again. The other three states carry no form fields, so the input handlers ignore
 * them.
 */
package com.valnotix.wiw.feedback

import com.valnotix.wiw.ui.widget.FeedbackButtonGroup

sealed class FeedbackFormViewState {
  data class DataState(
    var feedbackChoice: FeedbackButtonGroup.FeedbackChoice? = null,
    var additionalFeedback: String = "",
    var ratingsVisible: Boolean = false,
    var feedbackVisible: Boolean = false,
    var canSubmit: Boolean = false
  ) : FeedbackFormViewState()

  data class ErrorState(var throwable: Throwable) : FeedbackFormViewState()
  object FeedbackSubmittedState : FeedbackFormViewState()
  object DialogDismissedState : FeedbackFormViewState()
}
