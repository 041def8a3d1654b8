/*
 * Defines the closed set of states the shift details screen can be in, as one sealed hierarchy so
 * a `when` over it can be exhaustive. DataState carries the loaded shift, tasks, tags and
 * precomputed visibility flags. The other branches cover loading, errors, launching intents,
 * snackbars, deletion, unassignment and modals. ModalState can be emitted on its own or held in
 * DataState.modal.
 */
package com.valnotix.wiw.shift.read

import android.content.Intent
import androidx.core.util.Pair
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.missedpunch.MissedPunchDialogFragment
import com.valnotix.wiw.tags.TagVM
import com.valnotix.wiw.tasks.models.CompositeTaskListVM
import com.valnotix.wiw.tasks.tasklists.TasksCompletedDialogFragment

sealed class ShiftDetailsViewState {

  /**
   * Because modal is a var in the primary constructor, changing it on an existing instance also
   * changes that instance's equals and hashCode results.
   */
  data class DataState(val model: ShiftViewModel, val tasks: CompositeTaskListVM,
                       val tags: List<TagVM>, var modal: ModalState? = null,
                       val shiftTimeRange: String, val shouldDisplayApprovalToggle: Boolean,
                       val shouldDisplayIsShared: Boolean,
                       val shouldDisplayViewOpenShiftRequest: Boolean,
                       val shouldDisplayBreak: Boolean, val shouldDisplayTasks: Boolean,
                       val shouldDisplayNotes: Boolean, val shouldDisplayClockIn: Boolean,
                       val shouldDisplayTakeShift: Boolean, val shouldDisplayShiftColor: Boolean,
                       val shouldDisplayInstances: Boolean, val shouldDisplayTags: Boolean,
                       val shouldDisplayConfirmShift: Boolean,
                       val shouldDisplayContactManager: Boolean,
                       val shouldDisplayAbsenceBanner: Boolean,
                       val shouldDisplayGuidedSchedulePublishShiftTooltip: Boolean) : ShiftDetailsViewState() {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString. It is
     * computed once at construction: a non-null shiftchainViewModel gives true.
     */
    val shouldDisplayRepeatingShift = model.shiftchainViewModel != null
  }

  /**
   * Both sides of the pair are star-projected, so consumers must cast each element before using
   * it.
   */
  data class DocChooserState(val fileVmPair: Pair<*, *>) : ShiftDetailsViewState()

  sealed class LoadingState : ShiftDetailsViewState() {
    object SwipeRefreshLoadingState : LoadingState()
    object InitialLoadingState : LoadingState()
    object DocumentLoadingState : LoadingState()
    data class ActionLoading(var message: Int? = null) : LoadingState()
  }

  /**
   * The subclasses are plain classes, not data classes, so two errors wrapping the same throwable
   * compare unequal.
   */
  sealed class ErrorState(val throwable: Throwable) : ShiftDetailsViewState() {
    class ApiErrorState(throwable: Throwable) : ErrorState(throwable)
    class DocumentError(throwable: Throwable) : ErrorState(throwable)
  }

  data class LaunchIntentState(val intent: Intent, val resultCode: Int? = null) :
      ShiftDetailsViewState()

  data class LaunchEditIntentState(val intent: Intent) : ShiftDetailsViewState()

  sealed class SnackbarState : ShiftDetailsViewState() {
    object ReminderSentState : SnackbarState()
    data class ShiftTakenState(val requiredApproval: Boolean) : SnackbarState()
  }

  object ShiftDeletedState : ShiftDetailsViewState()

  object ShiftUnassignedState : ShiftDetailsViewState()

  /**
   * Extends ShiftDetailsViewState, so a modal can be emitted directly as well as stored in
   * DataState.modal.
   */
  sealed class ModalState : ShiftDetailsViewState() {
    object DeleteShiftModalState : ModalState()
    object ReleaseShiftConfirmationModalState : ModalState()
    data class MissedPunchModalState(val event: MissedPunchDialogFragment.ShowMissedPunchDialogEvent) :
        ModalState()

    data class TasksCompletedModalState(val event: TasksCompletedDialogFragment.ShowTasksCompletedDialogEvent) :
        ModalState()

  }
}
