/*
 * Holds the archived email screen's state machine and its network calls. States flow from loading
 * to data once the hire account settings arrive. They then move to a send state that asks the view
 * for the edited text, and finally to a sent or cancelled state. Errors are rendered but never
 * stored. The current state is replayed on each attach, the applicant ids are read from the bundle
 * only while still loading, and all requests live in one disposable set that is cleared on detach.
 */
package com.valnotix.wiw.hire.sendarchivedemail

import android.os.Bundle
import com.valnotix.wiw.hire.HireAccountViewModel
import com.valnotix.wiw.hire.HireRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.SimplePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

class ArchivedEmailPresenter(private val hireRepository: HireRepository, private val schedulerProviderV2: SchedulerProviderV2) : SimplePresenter<ArchivedEmailView>() {

    internal var view: ArchivedEmailView? = null
    /**
     * Starts as loading, so the first attach reads the ids and fetches settings. It stays loading
     * if that fetch is dropped or fails, so the next attach fetches again.
     */
    internal var state: ArchivedEmailViewState = ArchivedEmailViewState.LoadingState
    private val disposables = CompositeDisposable()
    /**
     * The data state at the moment of sending, restored when a send fails or is dropped.
     */
    private var lastDataState: ArchivedEmailViewState.DataState? = null
    /**
     * Empty until the first attach reads it, and null if the bundle lacks the key.
     */
    var firstName: String? = ""
        private set
    var applicationId: String? = ""
        private set
    var postingId: String? = ""
        private set

    override fun attachView(view: ArchivedEmailView, savedState: Bundle?) {
        this.view = view
        // Replays the current state so a recreated activity shows the same screen. A send that the
        // last detach dropped returns to the data state, as a failed one does, so it is not sent
        // again before the activity restores the edited text.
        if (state is ArchivedEmailViewState.NotifiedState.SendNotification) lastDataState?.let { state = it }
        updateState(state)
        if (state is ArchivedEmailViewState.LoadingState) {
            firstName = savedState?.getString("com.valnotix.wiw.hire.application.detail.first.name")
            applicationId = savedState?.getString("com.valnotix.wiw.hire.application.detail.application.id")
            postingId = savedState?.getString("com.valnotix.wiw.hire.application.detail.posting.id")
            fetchHireAccountSettings()
        }
    }

    override fun detachView() {
        super.detachView()

        this.view = null
        disposables.clear()
    }

    private fun updateState(viewState: ArchivedEmailViewState) {
        // Renders before storing, so a call the view makes from inside render still sees the
        // previous state. For example, during the send state, sendMessage finds the data state and
        // shows loading.
        view?.render(viewState)
        state = viewState
    }

    /**
     * Errors are shown but never stored; a failed send returns to the data state so it can be
     * retried.
     */
    private fun handleError(throwable: Throwable) {
        view?.render(ArchivedEmailViewState.ErrorState(throwable))
        if (state is ArchivedEmailViewState.NotifiedState.SendNotification) lastDataState?.let { state = it }
    }

    private fun fetchHireAccountSettings() {
        disposables.add((hireRepository.getHireAccountSettings()
            .compose(schedulerProviderV2.singleScheduler()))
            .subscribe(object: BiConsumer<HireAccountViewModel?, Throwable?> {
                override fun accept(success: HireAccountViewModel?, throwable: Throwable?) {
                    // Only one of the two arguments is set. On failure the state stays loading.
                    success?.let { updateState(ArchivedEmailViewState.DataState(success)) }
                    throwable?.let { handleError(throwable) }
                }

            })
        )
    }

    fun sendMessage(applicationId: String?, message: String) {
        // Loading is rendered but not stored, so the send state stays current and an error can
        // revert it.
        if (state !is ArchivedEmailViewState.LoadingState) view?.render(ArchivedEmailViewState.LoadingState)
        applicationId?.let {
            disposables.add(
                (hireRepository.sendNewArchiveEmail(
                    applicationId,
                    message
                )
                    .compose(schedulerProviderV2.completableTransformer()))
                    .subscribe(object : Action {
                        override fun run() {
                            updateState(ArchivedEmailViewState.NotifiedState.SuccessfullySent)
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable?) {
                            throwable?.let {
                                handleError(throwable)
                            }
                        }

                    }
                    )
            )
        } ?: run {
            // A missing id takes the same path as a failed request.
            handleError(Exception("Not able to get applicant's id"))
        }
    }

    fun saveChangesToEmailTemplateAndSendMessage(viewModel: HireAccountViewModel, message: String, applicationId: String?) {
        // sendMessage renders loading again once the save succeeds. The view model returned by the
        // save is not used.
        view?.render((ArchivedEmailViewState.LoadingState))
        disposables.add((hireRepository.saveNewEmailTemplate(viewModel)
            .compose(schedulerProviderV2.singleScheduler()))
            .subscribe(object : BiConsumer<HireAccountViewModel?, Throwable?> {
                override fun accept(success: HireAccountViewModel?, throwable: Throwable?) {
                    success?.let { sendMessage(applicationId, message) }
                    throwable?.let { handleError(throwable) }
                }

            })
        )
    }

    fun onCancelNotify() {
        updateState(ArchivedEmailViewState.NotifiedState.Cancelled)
    }

    fun onSendNotification(): Unit? {
        // Returns null and does nothing unless data has loaded, so repeated taps while a send is
        // running are ignored.
        val currentState = state as? ArchivedEmailViewState.DataState
        return currentState?.let {
            lastDataState = it
            updateState(ArchivedEmailViewState.NotifiedState.SendNotification(it.saveEmailTemplate, it.viewModel))
        }
    }

    fun onSaveChangesToEmailTemplateToggled(isChecked: Boolean): Unit? {
        val currentState = state as? ArchivedEmailViewState.DataState
        return currentState?.let {
            // Stored without rendering, since the switch already shows the value.
            state = it.copy(saveEmailTemplate = isChecked)
        }
    }

}
