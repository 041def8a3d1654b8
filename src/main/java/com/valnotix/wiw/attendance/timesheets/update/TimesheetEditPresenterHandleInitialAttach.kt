package com.valnotix.wiw.attendance.timesheets.update

import android.os.Bundle

/**
 * Re-renders the current state unless the presenter is still in its initial loading state;
 * otherwise delegates to the edit or create handler.
 */
internal fun TimesheetEditPresenter.handleInitialAttachResult(bundle: Bundle) {
    // Any state past InitialLoading is rendered again as is, so the bundle is not reloaded.
    if (state !is TimesheetEditViewState.LoadingState.InitialLoading) {
        updateState(state)
    } else if (isEdit) {
        handleEditOnAttach(bundle)
    } else {
        handleCreateOnAttach(bundle)
    }
}
