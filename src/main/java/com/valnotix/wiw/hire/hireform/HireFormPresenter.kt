/*
 * Drives the hire form screen. On first attach it reads an application id and ordinal from the
 * saved bundle, fetches the application and wraps it in a DataState that holds a mutable
 * HireFormViewModel. UI callbacks act only while a DataState is current: they either change that
 * view model in place or copy the state to open or close a modal. Submitting runs the hire, then
 * the stage-and-order update, and ends in a Hired state, while cancelling ends in Cancelled. Each
 * state stored in state is replayed to the view on the next attach, and subscriptions are cleared
 * on detach.
 */
package com.valnotix.wiw.hire.hireform

import android.os.Bundle

import com.valnotix.wiw.hire.HireRepository
import com.valnotix.wiw.hire.applicationdetail.HireApplicationViewModel
import com.valnotix.wiw.hire.applicationlist.Ordinal
import com.valnotix.wiw.hire.hireform.HireFormViewState.ModalState
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.SimplePresenter
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName
import com.cynovio.core.model.hire.HireApplicationStage

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

import org.joda.time.LocalDate

class HireFormPresenter(private val schedulerProviderV2: SchedulerProviderV2,
                        private val hireRepository: HireRepository,
                        private val currentUser: User
): SimplePresenter<HireFormView>() {
    internal var view : HireFormView?                      = null
    /**
     * Loading and error renders skip this field. If the view detaches before the fetch returns,
     * state stays InitialLoadingState and the next attach fetches again.
     */
    internal var state: HireFormViewState                  = HireFormViewState.LoadingState.InitialLoadingState

    /**
     * Cleared rather than disposed on detach, so it still accepts new subscriptions after a
     * reattach.
     */
    private val disposables = CompositeDisposable()

    internal var application: HireApplicationViewModel? = null
    /**
     * Ordinal read from the bundle. When it is null, submit uses the application's current order
     * instead.
     */
    internal var newOrder:    String?                   = null


    override fun attachView(view: HireFormView, savedState: Bundle?) {
        this.view = view
        // Replays the kept state first, so a recreated view shows the form or the result without a
        // refetch.
        updateState(state)
        if(state is HireFormViewState.LoadingState.InitialLoadingState) {
            // A null bundle or a missing "id" leaves the state at InitialLoadingState and starts
            // no fetch.
            val applicationId = savedState?.getString("id")
            newOrder          = savedState?.getString("ordinal")

            if (applicationId != null) fetchApplication(applicationId)
        }
    }

    override fun detachView() {
        super.detachView()

        view = null
        disposables.clear()
    }

    private fun fetchApplication(applicationId: String) {
        view?.render(HireFormViewState.LoadingState.ActionLoadingState)

        // Under RxJava's BiConsumer contract for a Single, exactly one of the two arguments is
        // non-null.
        val applicationFetch =
                hireRepository
                        .getHireApplication(applicationId)
                        .compose(schedulerProviderV2.singleScheduler())
                        .subscribe(BiConsumer { fetchedApplication, throwable ->
                            if(fetchedApplication != null) {
                                displayData(fetchedApplication)
                            }

                            if(throwable != null) {
                                handleError(throwable)
                            }

                        })

        disposables.add(applicationFetch)
    }

    private fun displayData(application: HireApplicationViewModel) {
        this.application = application

        // Only the email is filled in. Start date, rate and positions start as null, so submit
        // stays disabled until a date is picked.
        val viewModel = HireFormViewModel(null,
                                          null,
                                          null,
                                          application.email)


        updateState(HireFormViewState.DataState(viewModel = viewModel))
    }

    /**
     * Opens the date picker set to today. It does nothing and returns null unless a DataState is
     * current.
     */
    fun onDateClicked() = (state as? HireFormViewState.DataState)?.let { state ->
        val date         = LocalDate.now()

        updateState(state.copy(modalState = ModalState.DatePicker(date)))
    }

    /**
     * Changes the view model in place without a render. The value still persists because the same
     * object stays inside state.
     */
    fun onSendEmailToggled(isChecked: Boolean) = (state as? HireFormViewState.DataState)?.let { dataState ->
        dataState.viewModel.sendInvite = isChecked
    }

    fun isSendEmailChecked() = (state as? HireFormViewState.DataState)?.let { dataState ->
        dataState.viewModel.sendInvite
    }

    fun onBaseRateLoggingToggled(isLogged: Boolean) = (state as? HireFormViewState.DataState)?.let { dataState ->
        dataState.viewModel.isBaseRateClickLogged = isLogged
    }

    fun isBaseRateLogged() = (state as? HireFormViewState.DataState)?.let { dataState ->
        dataState.viewModel.isBaseRateClickLogged
    }

    /**
     * A null list is ignored and the earlier selection is kept. A non-null list, even an empty
     * one, replaces it and the same DataState is rendered again.
     */
    fun onPositionsSelected(positions: List<PositionVM>?) = (state as? HireFormViewState.DataState)?.let { dataState ->
        positions?.let { newSelectedPositions ->
            dataState.viewModel.positions = newSelectedPositions
            updateState(dataState)
        }
    }

    fun onBaseWageSet(wage: String) = (state as? HireFormViewState.DataState)?.let { dataState ->
        if (wage.removePrefix("$").isNotEmpty()) {
            when {
                wage.startsWith("$") -> dataState.viewModel.baseRate = wage.substring(1).toDouble()
                else -> dataState.viewModel.baseRate = wage.toDouble()
            }
        }
    }

    fun getUserRoleForMercuryLogging() : String {
        return currentUser.role.friendlyName
    }

    /**
     * Renders the loading state, then subscribes only when an application is loaded and a start
     * date is set. It returns the Disposable, or null when either is missing.
     */
    fun submit() = (state as? HireFormViewState.DataState)?.let { dataState ->
        view?.render(HireFormViewState.LoadingState.ActionLoadingState)

        application?.let { application ->
            dataState.viewModel.startDate?.let {startDate ->
                val hireDate = application.copy(startDate = startDate.toDateTimeAtStartOfDay())
                val positions = dataState.viewModel.positions
                val sendInvite = dataState.viewModel.sendInvite
                val baseRate = dataState.viewModel.baseRate

                // concatWith starts the stage update only after the hire completes, and an error
                // from either step goes to handleError. A null rate is sent as 0.0f.
                val hiringFlow: Completable = hireRepository.hireApplicant(hireDate, positions, sendInvite, baseRate?.toFloat() ?: 0.0f)
                        .concatWith(
                                hireRepository.updateHireApplicationStageAndOrder(application.id, HireApplicationStage.Hired, application.stageId, Ordinal(newOrder ?: application.order.rawValue))
                                        .ignoreElement()
                        )

                val completion = hiringFlow
                        .compose(schedulerProviderV2.completableTransformer())
                        .subscribe(
                                Action { finish(cancelled = false) }
                                , Consumer { throwable -> handleError(throwable) }
                        )

                // Tracked so that detachView clears the request if it is still running.
                disposables.add(completion)
                completion
            }
        }

    }

    /**
     * Stores the date, closes the modal and renders, which is what lets isSubmitEnabled return
     * true.
     */
    fun onStartDateSelected(date: LocalDate) = (state as? HireFormViewState.DataState)?.let { dataState ->
        dataState.viewModel.startDate = date
        state         = dataState.copy(modalState = null)
        updateState(state)
    }

    /**
     * Returns true only for a DataState with a start date. Every other state gives false.
     */
    fun isSubmitEnabled(): Boolean {
        return (state as? HireFormViewState.DataState)?.let { dataState ->
            dataState.viewModel.startDate != null
        } ?: false
    }

    /**
     * Opens the cancel confirmation with the applicant's first name and previous stage id. It
     * needs a loaded application.
     */
    fun onCancelHire() = (state as? HireFormViewState.DataState)?.let { dataState ->
        application?.let { application ->

            state         = dataState.copy(modalState = ModalState.CancelHire(
                                                                application.firstName,
                                                                application.previousStageId))
            updateState(state)
        }
    }

    /**
     * Reaches Cancelled only while a DataState is current, because finish checks for it.
     */
    fun onHireCancelled() {
        finish(cancelled = true)
    }

    /**
     * Clears the modal in state without rendering, so the view sees the change only on the next
     * render.
     */
    fun onDialogCanceled() = (state as? HireFormViewState.DataState)?.let { dataState ->
        state          = dataState.copy(modalState = null)
    }

    private fun finish(cancelled: Boolean) = (state as? HireFormViewState.DataState)?.let { dataState ->
        when(cancelled) {
            true -> {
                updateState(HireFormViewState.HiredState.Cancelled)
            }
            false -> {
                // Hired carries the first name, invite flag and start date. Without a loaded
                // application nothing is emitted.
                application?.let { application ->
                    updateState(HireFormViewState.HiredState.Hired(application.firstName, dataState.viewModel.sendInvite, dataState.viewModel.startDate))
                }
            }
        }
    }

    private fun handleError(throwable: Throwable) {
        // The error is rendered but not stored, so a reattach replays the previous state.
        view?.render(HireFormViewState.ErrorState(throwable))
    }

    private fun updateState(viewState: HireFormViewState) {
        // Renders before storing. With no view attached only the field changes, and attachView
        // replays it later.
        view?.render(viewState)
        state    = viewState
    }
}
