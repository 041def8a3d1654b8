/*
 * Drives a feedback dialog. On attach it loads the last feedback type from the repository, uses it
 * to set which fields of the current DataState are visible, and renders that state to the view.
 * Input callbacks change the DataState in place and render it again. "Ask me later" and submit
 * both update the repository's feedback metadata, and submit also logs the answers as Mercury
 * events before rendering a submitted or error state. Every subscription goes into one
 * CompositeDisposable, which detachView clears.
 */
package com.valnotix.wiw.feedback

import android.os.Bundle

import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.ProductFeedbackValues
import com.valnotix.wiw.feedback.FeedbackFormViewState.DataState
import com.valnotix.wiw.feedback.FeedbackFormViewState.DialogDismissedState
import com.valnotix.wiw.feedback.FeedbackFormViewState.ErrorState
import com.valnotix.wiw.feedback.FeedbackFormViewState.FeedbackSubmittedState
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.ui.widget.FeedbackButtonGroup
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.Locale

class FeedbackFormPresenter(
  private val feedbackRepository: FeedbackRepository,
  private val schedulerProviderV2: SchedulerProviderV2,
  private val mercuryLogger: MercuryLogger,
  private val analyticsDispatcher: AnalyticsDispatcher,
  private val currentUser: User
) : SimplePresenter<FeedbackFormView>() {

  /**
   * Holds the load, ask-later and submit subscriptions; cleared on each detach.
   */
  val disposables = CompositeDisposable()
  internal var view: FeedbackFormView? = null
  /**
   * Starts as an empty DataState. Most handlers act only while the state is a DataState, so after
   * an error, submit or dismiss they do nothing.
   */
  internal var state: FeedbackFormViewState = FeedbackFormViewState.DataState()
  /**
   * Null until the repository load succeeds; ask-later and submit skip the repository call while
   * it is null.
   */
  internal var lastFeedbackType: LastFeedbackType? = null

  override fun attachView(view: FeedbackFormView, savedState: Bundle?) {
    this.view = view
    // Reloads on every attach, so a view that attaches again gets fresh visibility flags.
    refreshData()
  }

  override fun detachView() {
    super.detachView()
    view = null
    // clear() disposes pending work but leaves the container usable for the next attach.
    disposables.clear()
  }

  private fun refreshData() {
    disposables.add(
      feedbackRepository.getLastFeedbackType(false)
        .compose(schedulerProviderV2.singleScheduler())
        .subscribe { type, error ->
          type?.let { setData(it) }
          error?.let { updateState(ErrorState(it)) }
        }
    )
  }

  private fun setData(lastFeedbackType: LastFeedbackType) {
    this.lastFeedbackType = lastFeedbackType
    updateVisibleFields()
    // Renders the same, now changed, object again so the view picks up the new visibility flags.
    updateState(state)
  }

  /**
   * Changes the current state only when it is a DataState. For example, Feedback hides the ratings
   * and shows the feedback field.
   */
  private fun updateVisibleFields() {
    when (lastFeedbackType) {
      LastFeedbackType.Rating -> (state as? DataState)?.apply {
        ratingsVisible = true
        feedbackVisible = true
      }
      LastFeedbackType.Feedback -> (state as? DataState)?.apply {
        ratingsVisible = false
        feedbackVisible = true
      }
      LastFeedbackType.RatingAndFeedback -> (state as? DataState)?.apply {
        ratingsVisible = true
        feedbackVisible = false
      }
      null -> {}
    }
  }

  /**
   * With no view attached, the state is only stored, and nothing renders it until the next change.
   */
  internal fun updateState(state: FeedbackFormViewState) {
    view?.render(state)

    this.state = state
  }

  /**
   * Returns null when the state is not a DataState; otherwise it tracks the choice, stores it and
   * re-renders.
   */
  fun onFeedbackChoiceSelected(choice: FeedbackButtonGroup.FeedbackChoice): Unit? {
    return (state as? DataState)?.run {
      when (choice) {
        FeedbackButtonGroup.FeedbackChoice.SURE -> analyticsDispatcher.trackProductFeedbackPrimerSelect(
          ProductFeedbackValues.ProductFeedbackPrimerValues.Sure
        )
        FeedbackButtonGroup.FeedbackChoice.ABSOLUTELY -> analyticsDispatcher.trackProductFeedbackPrimerSelect(
          ProductFeedbackValues.ProductFeedbackPrimerValues.Absolutely
        )
        FeedbackButtonGroup.FeedbackChoice.NO -> analyticsDispatcher.trackProductFeedbackPrimerSelect(
          ProductFeedbackValues.ProductFeedbackPrimerValues.No
        )
      }
      feedbackChoice = choice
      // For example, after a Feedback load ratingsVisible is false, so canSubmit stays false
      // whatever the choice.
      canSubmit = ratingsVisible && feedbackChoice != null

      updateState(this)
    }
  }

  fun onAdditionalFeedbackEntered(feedback: String): Unit? {
    return (state as? DataState)?.run {
      additionalFeedback = feedback
      // The text decides canSubmit only while ratings are hidden. For example, "  " gives false.
      // With ratings shown, the text is stored without re-rendering.
      if (!ratingsVisible) {
        canSubmit = additionalFeedback.isNotBlank()
        updateState(this)
      }
    }
  }

  fun onAskMeLaterClicked() {
    analyticsDispatcher.trackProductFeedbackPrimerSelect(ProductFeedbackValues.ProductFeedbackPrimerValues.AskMeLater)
    // If the type has not loaded yet, only analytics fire. Repository errors are ignored and the
    // dialog stays open.
    lastFeedbackType?.let { type ->
      disposables.add(
        feedbackRepository.updateFeedbackMetadata(type, false)
          .compose(schedulerProviderV2.completableTransformer())
          .subscribe(
            { updateState(DialogDismissedState) },
            { /*No-Op*/ }
          )
      )
    }
  }

  /**
   * Returns null when the state is not a DataState or the type is unknown; otherwise it returns
   * the subscription, which is also added to disposables.
   */
  fun submitFeedback(): Disposable? {
    return (state as? DataState)?.let { state ->
      analyticsDispatcher.trackProductFeedbackSend()
      // The events are logged in doOnSubscribe, so they are sent before the metadata update
      // finishes and even if it then fails.
      lastFeedbackType?.let { type ->
        feedbackRepository.updateFeedbackMetadata(type, true)
          .compose(schedulerProviderV2.completableTransformer())
          .doOnSubscribe {
            // Log the answers under the form id that matches the last feedback type
            when (type) {
              LastFeedbackType.Rating -> {
                submitRatingMercuryEvent(state, "at221RatingAndFeedback")
                submitFeedbackMercuryEvent(state, "at221RatingAndFeedback")
              }
              LastFeedbackType.Feedback -> submitFeedbackMercuryEvent(state, "at221Feedback")
              LastFeedbackType.RatingAndFeedback -> submitRatingMercuryEvent(state, "at221Rating")
            }
          }
          ?.subscribe(
            { updateState(FeedbackSubmittedState) },
            {
              updateState(ErrorState(it!!))
            }
          )
          ?.also { disposables.add(it) }
      }
    }
  }

  /**
   * The response is the choice's enum name in lower case (SURE becomes "sure"), or null when
   * nothing was chosen.
   */
  private fun submitRatingMercuryEvent(state: DataState, formId: String) {
    mercuryLogger.logEvent(EventType.FeedbackForm) {
      put("formId", formId)
      put("questionId", "rating")
      put(
        "response",
        state.feedbackChoice?.name?.lowercase(Locale.getDefault())
      )
      put("userRole", currentUser.role.friendlyName)
      put("version", "2019Q4")
    }
  }

  private fun submitFeedbackMercuryEvent(state: DataState, formId: String) {
    mercuryLogger.logEvent(EventType.FeedbackForm) {
      put("formId", formId)
      put("questionId", "feedback")
      put(
        "response", when {
          // Blank text is sent as null. For example, "   " gives null.
          state.additionalFeedback.isBlank() -> null
          else -> state.additionalFeedback
        }
      )
      put("userRole", currentUser.role.friendlyName)
      put("version", "2019Q4")
    }
  }
}
