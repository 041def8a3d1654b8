/*
 * Drives a break-attestation screen. On attach it settles the time id and the two prompt flags,
 * preferring values already set on the presenter over the saved Bundle, then shows a data state
 * built from the flags. The view's toggle and note handlers replace that data state with edited
 * copies, so it alone holds the user's answers. On confirm, the answers become a list of paid and
 * unpaid attestation models, sent to the timesheet repository in one call from a coroutine. A
 * failure is logged, rendered as an error and sets canGoBack; success moves to the success state.
 */
package com.valnotix.wiw.shiftbreaks

import android.os.Bundle

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.timesheets.TimesRepository
import com.valnotix.wiw.clockin.fragment.ShiftClockOutDataState
import com.valnotix.wiw.util.OpenForTesting
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import com.cynovio.core.model.shiftbreaks.BreakAttestationDM
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

@OpenForTesting
class BreakAttestationPresenter(
    private val currentUser: User,
    private val timesRepository: TimesRepository,
    private val featureRouter: FeatureRouter,
    private val contextProvider: CoroutineContextProvider
) : RenderableViewPresenter(contextProvider) {

    /**
     * Starts false and is set to true only when sending the attestations fails.
     */
    var canGoBack = false

    var timeId: Long? = null

    var showUnpaidBreakPrompt: Boolean? = null

    var showPaidBreakPrompt: Boolean? = null

    override fun attachView(view: RenderableView, savedState: Bundle?) {
        super.attachView(view, savedState)

        // Keeps a time id set before attach; otherwise it reads the id from the Bundle, and falls
        // back to -1 when the key or the Bundle is absent.
        timeId = timeId ?: savedState?.getLong(TIMES_ID_KEY, -1) ?: -1

        // Same precedence as timeId: an existing value wins, then the Bundle, then false.
        showUnpaidBreakPrompt =
            showUnpaidBreakPrompt ?: savedState?.getBoolean(SHOW_UNPAID_PROMPT_DATA_KEY, false) ?: false
        showPaidBreakPrompt =
            showPaidBreakPrompt ?: savedState?.getBoolean(SHOW_PAID_PROMPT_DATA_KEY, false) ?: false

        // Only the first attach builds the data state; a later attach, such as after the view is
        // recreated, re-pushes whatever state the presenter already holds.
        when(state) {
            is ViewState.LoadingState.InitialLoadingState -> displayData()
            else -> updateState(state)
        }
    }

    private fun displayData() {
        updateState(
            BreakAttestationDataState(
                showPaidBreakPrompt, showUnpaidBreakPrompt
            )
        )
    }

    private fun displayError(error: Throwable) {
        view?.render(ViewState.ErrorState(error))
    }

    /**
     * Returns the launched Job, or returns null and does nothing when the current state is not a
     * data state, such as after success.
     */
    fun onConfirmClicked(
        hasPaidBreakAttestation: Boolean,
        hasUnpaidBreakAttestation: Boolean
    ): Job? =
        state.let { state ->
            if (state is BreakAttestationDataState) {
                // The loading state is rendered straight to the view and is not stored as the
                // presenter state.
                view?.render(ViewState.LoadingState.ActionLoadingState)

                scope.launch {

                    // For example, hasPaidBreakAttestation true, hasUnpaidBreakAttestation false
                    // and an empty paid note give one paid model with no note.
                    val breaksAttestations = mutableListOf<BreakAttestationDM>()

                    if (hasPaidBreakAttestation) {
                        val breakAttestation = BreakAttestationDM(
                            timeId = timeId,
                            paid = true,
                            taken = state.paidBreakPromptValue,
                            creatorId = currentUser.id
                        )
                        // An empty note leaves the model's note unset rather than setting it to an
                        // empty string.
                        if (state.paidBreakPromptNote.isNotEmpty()) {
                            breakAttestation.note = state.paidBreakPromptNote
                        }
                        breaksAttestations.add(breakAttestation)
                    }

                    if (hasUnpaidBreakAttestation) {
                        val breakAttestation = BreakAttestationDM(
                            timeId = timeId,
                            paid = false,
                            taken = state.unpaidBreakPromptValue,
                            creatorId = currentUser.id
                        )
                        if (state.unpaidBreakPromptNote.isNotEmpty()) {
                            breakAttestation.note = state.unpaidBreakPromptNote
                        }
                        breaksAttestations.add(breakAttestation)
                    }

                    // Turns the repository call into a value: null on success, the caught
                    // Throwable otherwise.
                    val exception: Throwable? = try {
                        // A null timeId is sent as -1, matching the default used in attachView.
                        timesRepository.createBreakAttestations(timeId ?: -1, breaksAttestations)

                        null
                    } catch (e: Throwable) {
                        e
                    }

                    when (exception) {
                        is Throwable -> {
                            canGoBack = true

                            Timber.e(exception, "Timesheet: failed to create break attestation")

                            // Error rendering is moved to the main dispatcher because the view is
                            // reached directly here.
                            withContext(Dispatchers.Main) {
                                displayError(exception)
                            }
                        }
                        else -> {
                            updateState(BreakAttestationSuccessState)
                        }
                    }
                }
            } else null
        }

    /**
     * Like the other handlers, this does nothing unless the state is a data state, and it assigns
     * state directly instead of going through updateState.
     */
    fun onPaidBreakPromptValueChanged(hasTaken: Boolean) {
        state.let { state ->
            if (state is BreakAttestationDataState) {
                state.copy(
                    paidBreakPromptValue = hasTaken
                ).also {
                    this.state = it
                }
            }
        }
    }

    fun onUnpaidBreakPromptValueChanged(hasTaken: Boolean) {
        state.let { state ->
            if (state is BreakAttestationDataState) {
                state.copy(
                    unpaidBreakPromptValue = hasTaken
                ).also {
                    this.state = it
                }
            }
        }
    }

    /**
     * Returns Unit when the note was stored and null when the state was not a data state.
     */
    fun onPaidBreaksPromptNoteChanged(newNote: String): Unit? =
        state.let { state ->
            if (state is BreakAttestationDataState) {
                state.copy(
                    paidBreakPromptNote = newNote
                ).also {
                    this.state = it
                }
                Unit
            } else null
        }

    fun onUnpaidBreaksPromptNoteChanged(newNote: String): Unit? =
        state.let { state ->
            if (state is BreakAttestationDataState) {
                state.copy(
                    unpaidBreakPromptNote = newNote
                ).also {
                    this.state = it
                }
                Unit
            } else null
        }

    companion object {
        /**
         * Bundle keys that attachView reads to restore the time id and the prompt flags.
         */
        const val TIMES_ID_KEY = "com.valnotix.wiw.shiftbreaks.breakattestation.timeId"
        const val SHOW_PAID_PROMPT_DATA_KEY = "com.valnotix.wiw.shiftbreaks.breakattestation.showPaidBreakPrompt"
        const val SHOW_UNPAID_PROMPT_DATA_KEY = "com.valnotix.wiw.shiftbreaks.breakattestation.showUnpaidBreakPrompt"
    }
}
