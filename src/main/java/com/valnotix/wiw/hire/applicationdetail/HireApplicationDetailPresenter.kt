/*
 * Presenter for one hiring application's detail screen. It keeps a single current view state, and
 * every change passes through updateState, which renders it on the attached view and stores it.
 * Repository work (loading, stage updates, archiving, notes and file fetches) runs as Rx Singles
 * on the provider's schedulers and is held in one CompositeDisposable that is cleared on detach.
 * Each result becomes a DataState or an ErrorState. The click handlers act only while the state is
 * a DataState. They change the shared view model's stage fields and record changesMade and
 * toStage, so stageChangesMade can later report the move as a drop for the list screen.
 */
package com.valnotix.wiw.hire.applicationdetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.widget.TextView
import com.valnotix.wiw.R
import com.valnotix.wiw.documents.data.displayDocumentsChooserIntent
import com.valnotix.wiw.documents.data.displayErrorForDocument
import com.valnotix.wiw.documents.data.toggleDocumentProgressVisibility
import com.valnotix.wiw.hire.HireRepository
import com.valnotix.wiw.hire.applicationdetail.HireApplicationDetailViewState.ArchivedNotNotified
import com.valnotix.wiw.hire.applicationdetail.HireApplicationDetailViewState.DataState
import com.valnotix.wiw.hire.applicationdetail.HireApplicationDetailViewState.ErrorState
import com.valnotix.wiw.hire.applicationdetail.HireApplicationDetailViewState.LoadingState
import com.valnotix.wiw.hire.applicationdetail.HireApplicationDetailViewState.LoadingState.SwipeLoadingState
import com.valnotix.wiw.hire.applicationdetail.HireApplicationDetailViewState.ModalState
import com.valnotix.wiw.hire.applicationdetail.HireApplicationDetailViewState.ModalState.ModalArchivedEmailState
import com.valnotix.wiw.hire.applicationdetail.HireApplicationDetailViewState.ModalState.ModalConfirmArchiveState
import com.valnotix.wiw.hire.applicationdetail.HireApplicationDetailViewState.ModalState.ModalHireFormState
import com.valnotix.wiw.hire.applicationlist.DraggedApplicationViewState
import com.valnotix.wiw.hire.applicationlist.DroppedApplicationViewState
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName
import com.cynovio.core.model.hire.HireApplicationStage
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime
import org.joda.time.LocalDate

@OpenForTesting
open class HireApplicationDetailPresenter(
    private val hireRepository: HireRepository,
    private val schedulerProviderV2: SchedulerProviderV2,
    private val currentUser: User,
) : SimplePresenter<HireApplicationDetailView>() {

    internal var view: HireApplicationDetailView? = null
    private var disposables = CompositeDisposable()
    /**
     * Starts as InitialLoadingState, and attachView treats this value as "nothing loaded yet" when
     * it decides whether to fetch.
     */
    internal var state: HireApplicationDetailViewState = LoadingState.InitialLoadingState
    internal var applicationId: String? = null
    /**
     * Set to true by every stage handler and read only by stageChangesMade, together with toStage.
     */
    private var changesMade: Boolean = false
    private var toStage: HireApplicationStage? = null
    /**
     * Stays -1 unless the saved bundle supplies a position, and it is passed unchanged into the
     * dragged state built by stageChangesMade.
     */
    private var fromPosition: Int = -1

    /**
     * Renders the stored state at once, so a view attached again shows what the presenter already
     * holds before any new data arrives.
     */
    override fun attachView(view: HireApplicationDetailView, savedState: Bundle?) {
        this.view = view
        updateState(state)

        savedState?.let {
            applicationId = it.getString("com.valnotix.wiw.hire.application.detail.key.application.id")
            fromPosition = savedState.getInt("com.valnotix.wiw.hire.application.detail.key.from.position", -1)
            // Fetches only when nothing has loaded yet, so a rotation over an existing DataState
            // or ErrorState does not reload; with a null savedState no fetch happens here at all.
            if (state == LoadingState.InitialLoadingState) {
                applicationId?.let { applicationId -> refreshData(true, applicationId) }
            }
        }
    }

    /**
     * CompositeDisposable.clear disposes pending requests but leaves the container usable, so a
     * later attachView can still add new subscriptions.
     */
    override fun detachView() {
        super.detachView()
        view = null
        disposables.clear()
    }

    /**
     * The id from the loaded data wins over the restored one; if neither exists, the refresh does
     * nothing.
     */
    open fun onSwipeRefresh() {
        (state as? DataState)?.let {
            applicationId = it.viewModel.id
        }

        applicationId?.let { refreshData(true, it) }
    }

    open fun getUserRoleForMercuryLogging(): String = currentUser.role.friendlyName

    /**
     * forceRefresh goes straight to the repository; the single BiConsumer gets a view model on
     * success or a throwable on failure.
     */
    private fun refreshData(forceRefresh: Boolean = false, applicationId: String) {
        disposables.add(
            hireRepository.getHireApplication(applicationId, forceRefresh)
                .compose(schedulerProviderV2.singleScheduler())
                .subscribe(
                    { viewModel, throwable ->
                        viewModel?.let {
                            updateState(DataState(it))
                        }
                        throwable?.let {
                            updateState(ErrorState(it))
                        }
                    }
                )
        )
    }

    /**
     * The view renders before the field is updated, so during render the state field still holds
     * the previous state. With no view attached, the state is only stored, and attachView renders
     * it later.
     */
    internal open fun updateState(viewState: HireApplicationDetailViewState) {
        view?.render(viewState)
        state = viewState
    }

    /**
     * Replacing the DataState with SwipeLoadingState makes every click handler a no-op until the
     * request finishes.
     */
    private fun updateApplicantStatus(viewModel: HireApplicationViewModel) {
        updateState(SwipeLoadingState)
        disposables.add(
            hireRepository.updateHireApplicationStage(viewModel)
                .compose(schedulerProviderV2.singleScheduler())
                .subscribe(
                    { viewModel, throwable ->
                        viewModel?.let {
                            // This viewModel is the repository's result, since the lambda
                            // parameter shadows the method argument.
                            updateState(DataState(viewModel))
                        }
                        throwable?.let {
                            updateState(ErrorState(it))
                        }
                    }
                )
        )
    }

    /**
     * Unlike the stage update, no loading state is shown; on success the notify-applicant modal
     * opens with the returned first name.
     */
    private fun archiveApplicant(viewModel: HireApplicationViewModel) {
        disposables.add(
            hireRepository.archiveHireApplication(viewModel)
                .compose(schedulerProviderV2.singleScheduler())
                .subscribe(
                    { viewModel, throwable ->
                        viewModel?.let {
                            updateState(DataState(viewModel, modalState = ModalState.ModalNotifyApplicantState(viewModel.firstName)))
                        }
                        throwable?.let {
                            updateState(ErrorState(it))
                        }
                    }
                )
        )
    }

    private fun addANote(viewModel: HireApplicationViewModel, note: String) {
        updateState(SwipeLoadingState)
        disposables.add(
            hireRepository.addApplicationNote(viewModel, viewModel.id, ApplicationNoteViewModel(currentUser.id.toString(), currentUser, note, DateTime.now()))
                .compose(schedulerProviderV2.singleScheduler())
                .subscribe(
                    { viewModel, throwable ->
                        viewModel?.let {
                            // All three flags are true, so the screen hides the keyboard, clears
                            // the typed text and scrolls to the newest note.
                            displayNote(viewModel, true, true, true)
                        }
                        throwable?.let {
                            updateState(ErrorState(it))
                        }
                    }
                )
        )
    }

    private fun displayNote(viewModel: HireApplicationViewModel, shouldHideKeyboard: Boolean, shouldClearMessageText: Boolean, shouldScrollToBottom: Boolean) {
        updateState(
            DataState(viewModel = viewModel, shouldHideKeyboard = shouldHideKeyboard, shouldClearMessageText = shouldClearMessageText, shouldScrollToBottom = shouldScrollToBottom)
        )
    }

    /**
     * The mailto URI sets only the recipient, and the chooser uses message as its title.
     */
    open fun createEmailIntent(emailAddress: String, message: String): Intent {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null))
        return Intent.createChooser(intent, message)
    }

    open fun createPhoneIntent(phoneNumber: String, message: String): Intent {
        // ACTION_DIAL only fills in the dialer; it does not place the call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel: $phoneNumber"))
        return Intent.createChooser(intent, message)
    }

    open fun createAndDisplayDocumentIntent(applicationId: String, fileId: String, docName: TextView, activity: HireApplicationDetailActivity) {
        // The progress indicator shows before the fetch and is hidden on the success path after
        // the chooser is displayed.
        activity.toggleDocumentProgressVisibility(true)
        disposables.add(
            hireRepository.getFileForDisplay(applicationId, fileId)
                .compose(schedulerProviderV2.singleScheduler())
                .subscribe(
                    { pair ->
                        activity.displayDocumentsChooserIntent(androidx.core.util.Pair(pair.first, pair.second), docName)
                        activity.toggleDocumentProgressVisibility(false)
                    },
                    { activity.displayErrorForDocument() }
                )
        )
    }

    /**
     * Each of these visibility checks matches exactly one stage and returns false while no
     * DataState is loaded.
     */
    open fun isMoveToConsideringVisible(): Boolean {
        return (state as? DataState)?.viewModel?.stageId == HireApplicationStage.Applied
    }

    open fun isMoveToInterviewingAndBackToAppliedVisible(): Boolean {
        return (state as? DataState)?.viewModel?.stageId == HireApplicationStage.Considering
    }

    open fun isMoveToHireAndBackToConsideringVisible(): Boolean {
        return (state as? DataState)?.viewModel?.stageId == HireApplicationStage.Interviewing
    }

    /**
     * Returns null when no DataState is loaded; otherwise it formats the hire item's title with
     * the applicant's first name.
     */
    open fun setTitleForHireMenu(menu: Menu?, context: Context): Unit? {
        return (state as? DataState)?.let {
            val firstName = it.viewModel.firstName
            menu?.let { hireMenu ->
                hireMenu.findItem(R.id.menu_hire).title = context.getString(R.string.hire, firstName)
            }
        }
    }

    open fun onMoveToConsideringClicked() {
        (state as? DataState)?.let {
            val viewModel = it.viewModel
            // previousStageId must be saved before stageId is overwritten, because
            // stageChangesMade uses it as the source column. The view model is changed in place,
            // so the current DataState sees the new stage right away.
            viewModel.previousStageId = viewModel.stageId
            viewModel.stageId = HireApplicationStage.Considering
            changesMade = true
            toStage = HireApplicationStage.Considering
            updateApplicantStatus(viewModel)
        }
    }

    open fun onMoveToInterviewingClicked() {
        (state as? DataState)?.let {
            val viewModel = it.viewModel
            viewModel.previousStageId = viewModel.stageId
            viewModel.stageId = HireApplicationStage.Interviewing
            changesMade = true
            toStage = HireApplicationStage.Interviewing
            updateApplicantStatus(viewModel)
        }
    }

    /**
     * Does not change the stage; it only opens the hire form modal, and onHired sets Hired once a
     * start date is chosen.
     */
    open fun onMoveToHireClicked() {
        (state as? DataState)?.let {
            state = it.copy(modalState = ModalHireFormState(it.viewModel))
            changesMade = true
            toStage = HireApplicationStage.Hired
            updateState(state)
        }
    }

    open fun onBackToAppliedClicked() {
        (state as? DataState)?.let {
            val viewModel = it.viewModel
            viewModel.previousStageId = viewModel.stageId
            viewModel.stageId = HireApplicationStage.Applied
            changesMade = true
            toStage = HireApplicationStage.Applied
            updateApplicantStatus(viewModel)
        }
    }

    open fun onBackToConsideringClicked() {
        (state as? DataState)?.let {
            val viewModel = it.viewModel
            viewModel.previousStageId = viewModel.stageId
            viewModel.stageId = HireApplicationStage.Considering
            changesMade = true
            toStage = HireApplicationStage.Considering
            updateApplicantStatus(viewModel)
        }
    }

    open fun onArchiveClicked() {
        (state as? DataState)?.let {
            // Opens the confirmation modal first; the stage changes only in
            // onArchiveConfirmClicked.
            state = it.copy(modalState = ModalConfirmArchiveState(it.viewModel.firstName))
            updateState(state)
        }
    }

    open fun onArchiveConfirmClicked() {
        (state as? DataState)?.let {
            // Saves the old stage before marking the shared view model Archived and sending it to
            // the repository.
            it.viewModel.previousStageId = it.viewModel.stageId
            it.viewModel.stageId = HireApplicationStage.Archived
            archiveApplicant(it.viewModel)
        }
    }

    open fun onContinueToArchivedEmailClicked() {
        (state as? DataState)?.let {
            state = it.copy(modalState = ModalArchivedEmailState(it.viewModel))
            updateState(state)
        }
    }

    /**
     * Replaces the DataState with ArchivedNotNotified, so the click handlers stop acting on this
     * application afterwards.
     */
    open fun onDontNotifyArchivedApplicantClicked() {
        (state as? DataState)?.let {
            updateState(ArchivedNotNotified(it.viewModel))
        }
    }

    open fun onAddNoteButtonClicked(noteString: String) {
        (state as? DataState)?.let {
            addANote(it.viewModel, noteString)
        }
    }

    /**
     * Returns a drop only when a stage handler ran and the target differs from the stage before
     * the last move. For example, Applied to Considering gives fromStage Applied, toStage
     * Considering and dropPosition 0. Because previousStageId reflects only the most recent move,
     * Applied to Considering and back to Applied still reports fromStage Considering.
     */
    open fun stageChangesMade(): DroppedApplicationViewState? {
        val stateToModify = (state as? DataState) ?: return null

        if (changesMade && toStage != stateToModify.viewModel.previousStageId) {
            return DroppedApplicationViewState(
                draggedState = DraggedApplicationViewState(view = null, fromStage = stateToModify.viewModel.previousStageId, id = stateToModify.viewModel.id, fromPosition = fromPosition),
                dropPosition = 0,
                toStage = toStage
            )
        }

        return null
    }

    /**
     * Builds a copy with stage Hired and the start date at the start of that day instead of
     * changing the current view model. It then clears the modal; no repository call is made here.
     */
    open fun onHired(startDate: LocalDate): Unit? {
        return (state as? DataState)?.let {
            val viewModel = it.viewModel.copy(
                stageId = HireApplicationStage.Hired,
                startDate = startDate.toDateTimeAtStartOfDay()
            )
            viewModel.previousStageId = it.viewModel.stageId
            updateState(it.copy(viewModel = viewModel, modalState = null))
        }
    }

    /**
     * Stores the flag on the current DataState object and returns null when none is loaded.
     */
    open fun toggleIsMenuOpenLogged(isMenuOpenedLogged: Boolean): Unit? {
        return (state as? DataState)?.let {
            it.isMenuOpenedLogged = isMenuOpenedLogged
        }
    }

    /**
     * Returns null rather than false when no DataState is loaded.
     */
    open fun checkIsMenuOpenLogged(): Boolean? {
        return (state as? DataState)?.isMenuOpenedLogged
    }
}
