/*
 * Drives a modal for reporting an absence from a shift. attachView reads the shift and user ids
 * from the saved bundle, then re-renders an existing state or loads data. Loading fetches the
 * shift, plus the filtered user when that user is not the current one, on the presenter scope.
 * Results are rendered on the main context as a ReportAbsenceModalDataState. onNoteChanged edits
 * that state, isSaveEnabled checks it, and reportAbsence submits it, so all three do nothing
 * useful until loading has succeeded.
 */
package com.valnotix.wiw.absences

import android.os.Bundle
import com.valnotix.wiw.absences.data.AbsencesRepository
import com.valnotix.wiw.data.shifts.ShiftsRepository
import com.valnotix.wiw.data.user.UsersRepository
import com.valnotix.wiw.users.UserLiteViewModel
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.User
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.RenderableViewPresenter
import com.cynovio.core.util.ui.ViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ReportAbsenceModalPresenter(
    private val absencesRepository: AbsencesRepository,
    private val usersRepository: UsersRepository,
    private val shiftsRepository: ShiftsRepository,
    val currentUser: User,
    private val absenceLogger: (String) -> Unit,
    private val contextProvider: CoroutineContextProvider,
) : RenderableViewPresenter(contextProvider) {

    private var shiftId: Long? = null
    private var userId: Long? = null

    /**
     * Both ids come only from savedInstanceState, so a null bundle leaves shiftId null and
     * attaching throws.
     */
    override fun attachView(view: RenderableView, savedInstanceState: Bundle?) {
        super.attachView(view, savedInstanceState)
        absenceLogger("reportAbsence")
        userId = savedInstanceState?.getLong("com.valnotix.wiw.absences.reportAbsenceModal.args.userId")
        shiftId = savedInstanceState?.getLong("com.valnotix.wiw.absences.reportAbsenceModal.args.shiftId")
        if (shiftId == null) throw RuntimeException("Must use IntentBuilder and specify shift id")

        // A state past the initial load, such as one kept across a re-attach, is rendered again
        // instead of refetched.
        if (state !is ViewState.LoadingState.InitialLoadingState) {
            updateState(state)
        } else {
            maybeLoadData()
        }
    }

    /**
     * Shows the action loading state at once, then does the repository calls inside the coroutine,
     * switching to contextProvider.main only to touch the view.
     */
    private fun maybeLoadData(forceRefresh: Boolean = false) {
        view?.render(ViewState.LoadingState.ActionLoadingState)

        scope.launch {
            // A null userId, or one equal to the current user's id, takes the current-user branch,
            // which loads only the shift.
            if (userId != null && userId != currentUser.id) {
                // user filtered to someone else
                val result = runCatching {
                    val user = usersRepository.getUserLiteById(userId!!)
                    val shift = shiftsRepository.getShiftById(shiftId!!)

                    user to shift
                }

                // A failed fetch is logged here and rendered as an ErrorState by the elvis branch
                // below; a success skips that branch.
                result.exceptionOrNull()?.let { Timber.e(it, "Failed to load user or shift to report absence for") }
                result.getOrNull()?.let { (user, shift) ->
                    withContext(contextProvider.main) {
                        // If the repository returns no user, the current user is shown instead.
                        updateState(ReportAbsenceModalDataState(user ?: UserLiteViewModel(currentUser), shift, false, false, ""))
                    }
                } ?: result.exceptionOrNull()?.let {
                    withContext(contextProvider.main) {
                        view?.render(ViewState.ErrorState(it))
                    }
                }
            } else {
                // reporting absence for current user
                val result = runCatching {
                    shiftsRepository.getShiftById(shiftId!!)
                }

                result.exceptionOrNull()?.let { Timber.e(it, "Failed to load user or shift to report absence for") }
                result.getOrNull()?.let { shift ->
                    withContext(contextProvider.main) {
                        // The current-user state marks itself as for the current user, so
                        // isSaveEnabled requires a note.
                        updateState(
                            ReportAbsenceModalDataState(
                                UserLiteViewModel(currentUser),
                                shift,
                                !currentUser.canSupervise(),
                                true,
                                ""
                            )
                        )
                    }
                } ?: result.exceptionOrNull()?.let {
                    withContext(contextProvider.main) {
                        view?.render(ViewState.ErrorState(it))
                    }
                }
            }
        }
    }

    fun reportAbsence(): Job? {
        // Returns null without launching anything while the state is not yet a loaded data state.
        val state = this.state as? ReportAbsenceModalDataState ?: return null

        return scope.launch {
            val result = runCatching {
                // The absence is created for the current user with the loaded shift and the note
                // kept in state.
                absencesRepository.createAbsence(state.shift, UserLiteViewModel(currentUser), state.note)
            }

            result.exceptionOrNull()?.let {
                Timber.e(it, "Failed to create absence")
            }
            result.getOrNull()?.let { createdAbsence ->
                withContext(contextProvider.main) {
                    // The view receives the new absence id and whether a swap was cancelled by the
                    // report.
                    view?.render(AbsenceSuccessfullyReportedState(createdAbsence.absence.id, createdAbsence.swapCancelled))
                }
            } ?: result.exceptionOrNull()?.let {
                withContext(contextProvider.main) {
                    view?.render(ViewState.ErrorState(it))
                }
            }
        }

    }

    fun onNoteChanged(note: String) {
        val state = this.state as? ReportAbsenceModalDataState ?: return

        // copy keeps the loaded user and shift and replaces only the note, and edits before
        // loading finishes are dropped.
        this.state = state.copy(note = note)
    }

    fun isSaveEnabled(): Boolean {
        val state = this.state as? ReportAbsenceModalDataState ?: return false

        // For the current user a blank note disables saving, e.g. "  " gives false, while "sick"
        // gives true.
        return if (state.isForCurrentUser) {
            state.note.isNotBlank()
        } else {
            true
        }
    }
}
