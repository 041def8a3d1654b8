/*
 * Presenter for one stage column of a hiring application list. It loads a posting's applications,
 * keeps those in its stage, sorts them and pushes view states to the view. Drag and drop between
 * columns is coordinated through RxBus2 removed and dropped events, and backend stage and order
 * updates use an ordinal computed from neighbouring rows. Every state change goes through
 * updateState, which renders and then stores. attachView reads the stage and posting id from the
 * saved bundle before the first load, and detachView cancels pending work.
 */
package com.valnotix.wiw.hire.applicationlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valnotix.wiw.R
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.hire.HireRepository
import com.valnotix.wiw.hire.applicationdetail.HireApplicationViewModel
import com.valnotix.wiw.hire.applicationlist.BaseHireApplicationListFragment.HireApplicationDroppedEvent
import com.valnotix.wiw.hire.applicationlist.BaseHireApplicationListFragment.RemovedApplicationEvent
import com.valnotix.wiw.hire.applicationlist.HireApplicationListActivity.ApplicationsRefreshedEvent
import com.valnotix.wiw.hire.applicationlist.HireApplicationListFragmentViewState.DataState
import com.valnotix.wiw.hire.applicationlist.HireApplicationListFragmentViewState.ErrorState
import com.valnotix.wiw.hire.applicationlist.HireApplicationListFragmentViewState.ShowHireForm
import com.valnotix.wiw.hire.hireform.HireFormActivity.IntentBuilder
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.User
import com.cynovio.core.model.friendlyName
import com.cynovio.core.model.hire.HireApplicationStage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

@OpenForTesting open class HireApplicationListFragmentPresenter(private val hireRepository: HireRepository, private val schedulerProviderV2: SchedulerProviderV2,
                                                                private val currentUser: User
) : SimplePresenter<HireApplicationListFragmentView>() {

    /**
     * The initial loading subtype means "never loaded": attachView loads only in this case and
     * otherwise re-renders the retained state.
     */
    internal var state: HireApplicationListFragmentViewState = HireApplicationListFragmentViewState.LoadingState.InitialLoadingState(R.string.blank_tab)
    private var disposables: CompositeDisposable = CompositeDisposable()
    internal var view: HireApplicationListFragmentView? = null
    internal var postingId: String? = null
    internal var applicationStage: HireApplicationStage? = null
    /**
     * Set by notifyOfDroppedApplication. restoreDroppedApplication undoes it, and dropApplication
     * shows the hire form only while it is non-null.
     */
    internal var mostRecentDroppedState: DroppedApplicationViewState? = null

    override fun attachView(view: HireApplicationListFragmentView, savedState: Bundle?) {
        this.view = view
        // A retained state, such as after the view is recreated, is shown again without reloading.
        if (state !is HireApplicationListFragmentViewState.LoadingState.InitialLoadingState) updateState(state)
        else {
            if (savedState != null) {
                // The cast is non-null, so the bundle must contain "stage".
                applicationStage = savedState.getSerializable("stage") as HireApplicationStage
                applicationStage?.let { updateState(HireApplicationListFragmentViewState.LoadingState.InitialLoadingState(getTitleForStage(it))) }
                // A blank posting id counts as absent, so the view gets NoDataState instead of a
                // query.
                postingId = savedState.getString("posting_id")?.takeIf { it.isNotBlank() }
                if (postingId != null) refreshData() else updateState(HireApplicationListFragmentViewState.NoDataState)
            } else if (state is HireApplicationListFragmentViewState.LoadingState.InitialLoadingState) refreshData()
            else updateState(HireApplicationListFragmentViewState.NoDataState)
        }
    }

    override fun detachView() {
        super.detachView()
        view = null
        // Clearing cancels in-flight loads and drops so their callbacks stop rendering, while the
        // composite stays usable for the next attach.
        disposables.clear()
    }

    /**
     * Does nothing without a posting id. Only onSwipeRefresh passes forceRefresh as true.
     */
    private fun refreshData(forceRefresh: Boolean = false) {
        postingId?.let {
            // Each column keeps only rows whose stage value equals its own, then sorts them by the
            // view model's natural ordering.
            disposables.add(hireRepository.listHireApplicationsForPosting(false, it, forceRefresh)
                    .compose(schedulerProviderV2.singleScheduler())
                    .map { it.filter { it.stageId.getValue() == applicationStage?.getValue() } }
                    .subscribe(BiConsumer { success: List<HireApplicationViewModel>?, error: Throwable? ->
                        success?.let {
                            // Success and failure are both broadcast, so listeners outside this
                            // column learn that the refresh ended.
                            RxBus2.send(ApplicationsRefreshedEvent.ApplicationsSuccessfullyRefreshedEvent)
                            displayData(it.sorted())
                        }
                        error?.let {
                            RxBus2.send(ApplicationsRefreshedEvent.ApplicationsFailedToRefreshEvent(it))
                            updateState(ErrorState(it))
                        }
                    }))
        }
    }

    fun getStage() = applicationStage

    /**
     * overrideStage lets restore address the column an item came from instead of this one. Other
     * stages send nothing, but the drop is still recorded.
     */
    fun notifyOfDroppedApplication(state: DroppedApplicationViewState, overrideStage: HireApplicationStage? = null) {
        mostRecentDroppedState = state
        when (overrideStage ?: applicationStage) {
            HireApplicationStage.Applied -> RxBus2.send(HireApplicationDroppedEvent.DroppedToApplied(state))
            HireApplicationStage.Considering -> RxBus2.send(HireApplicationDroppedEvent.DroppedToConsidering(state))
            HireApplicationStage.Interviewing -> RxBus2.send(HireApplicationDroppedEvent.DroppedToInterviewing(state))
            HireApplicationStage.Hired -> RxBus2.send(HireApplicationDroppedEvent.DroppedToHired(state))
            else -> Unit
        }
    }

    /**
     * Moves the most recently dropped application back to the stage and position it was dragged from.
     */
    fun restoreDroppedApplication() {
        // Example: a row dragged from Considering position 3 is dropped here in Interviewing at 1.
        // Restoring sends a removal for Interviewing at 1, then a drop to Considering at 3. A drop
        // position of -1 maps to 0, matching addItemToList.
        mostRecentDroppedState?.let { state ->
            applicationStage?.let {
                notifyOfRemovedApplication(it, if (state.dropPosition == -1) 0 else state.dropPosition)
                notifyOfDroppedApplication(DroppedApplicationViewState(
                        state.draggedState,
                        state.draggedState.fromPosition
                ), state.draggedState.fromStage)
            }
        }
    }

    fun notifyOfRemovedApplication(state: DraggedApplicationViewState) = notifyOfRemovedApplication(state.fromStage, state.fromPosition)

    private fun notifyOfRemovedApplication(fromStage: HireApplicationStage, fromPosition: Int) {
        when (fromStage) {
            HireApplicationStage.Applied -> RxBus2.send(RemovedApplicationEvent.RemovedFromApplied(fromPosition))
            HireApplicationStage.Considering -> RxBus2.send(RemovedApplicationEvent.RemovedFromConsidering(fromPosition))
            HireApplicationStage.Interviewing -> RxBus2.send(RemovedApplicationEvent.RemovedFromInterviewing(fromPosition))
            HireApplicationStage.Hired -> RxBus2.send(RemovedApplicationEvent.RemovedFromHired(fromPosition))
            else -> Unit
        }
    }

    /**
     * Works on a copy, so the previous state's list is untouched. The position must be within the
     * list, or removeAt throws.
     */
    fun removeApplication(removalPosition: Int) {
        val state = state as? DataState ?: return
        if (state.viewModel.applications.isEmpty()) return

        val updatedModels = ArrayList<HireApplicationViewModel>().apply {
            addAll(state.viewModel.applications)
            removeAt(removalPosition)
        }
        updateState(state.copy(viewModel = state.viewModel.copy(applications = updatedModels)))
    }

    /**
     * Drops every row with that id. An unknown id re-renders an unchanged list.
     */
    fun removeApplication(applicationId: String) {
        val state = state as? DataState ?: return

        val updatedModels = ArrayList<HireApplicationViewModel>().apply {
            ArrayList<HireApplicationViewModel>().apply {
                addAll(state.viewModel.applications)
            }.forEach { application ->
                if (application.id != applicationId) {
                    add(application)
                }
            }
        }

        updateState(state.copy(viewModel = state.viewModel.copy(applications = updatedModels), stageTitle = state.stageTitle))
    }

    /**
     * Starts two independent subscriptions: a fetch that inserts the row locally, and an optional
     * backend stage and order update.
     */
    fun dropApplication(state: DroppedApplicationViewState, updateBackend: Boolean = true) {
        val toStage = applicationStage ?: return
        val fromStage = state.draggedState.fromStage

        val disposable = hireRepository.getHireApplication(state.draggedState.id, false)
                .compose(schedulerProviderV2.singleScheduler())
                .subscribe(Consumer { response ->
                    addItemToList(response.copy(stageId = toStage, previousStageId = fromStage), state.dropPosition)
                    // The check reads the stage on the fetched response, not the copied stage.
                    mostRecentDroppedState?.let { mostRecentState ->
                        if (response.stageId != HireApplicationStage.Hired) {
                            view?.render(ShowHireForm(mostRecentState))
                        }
                    }
                })

        disposables.add(disposable)

        if(updateBackend){
            // The order is computed now, before the asynchronous insert, so the neighbours exclude
            // the dropped row.
            val updateBackendDisposable = hireRepository.updateHireApplicationStageAndOrder(state.draggedState.id, toStage, fromStage, getNewOrder(state.dropPosition))
                    .compose(schedulerProviderV2.singleScheduler())
                    .subscribe({ }, { error ->
                        handleError(error)
                    })

            disposables.add(updateBackendDisposable)
        }
    }

    /**
     * The row at the drop position supplies the first name, and -1 means 0, so that index must
     * exist when in DataState. Without DataState, only the id is set.
     */
    fun createHireIntent(context: Context, state: DroppedApplicationViewState): Intent {
        val ordinal = getNewOrder(state.dropPosition)
        val intent = IntentBuilder(context, state.draggedState.id)

        (this.state as? DataState)?.let {
            intent.withFirstName(it.viewModel.applications[if (state.dropPosition == -1) 0 else state.dropPosition].firstName)
                    .withNewOrdering(ordinal.rawValue)
        }

        return intent.build()
    }

    fun onSwipeRefresh() = refreshData(true)

    fun getUserRoleForMercuryLogging(): String = currentUser.role.friendlyName

    /**
     * Example: with orders [a,b,c], position 0 gives a.preceding(), 3 gives c.following() and 1
     * gives a.midpoint(b). With one row, position 0 reuses its order. Otherwise, and outside
     * DataState, it returns a default Ordinal().
     */
    private fun getNewOrder(dropPosition: Int): Ordinal {
        val state = state as? HireApplicationListFragmentViewState.DataState ?: return Ordinal()
        val newList = ArrayList<HireApplicationViewModel>().apply { addAll(state.viewModel.applications) }

        val newOrder =
                if (newList.size > 1) {
                    if (dropPosition == 0) {
                        newList.getOrNull(dropPosition)?.order?.preceding() ?: Ordinal()
                    } else if (dropPosition == newList.size) {
                        newList.getOrNull(dropPosition - 1)?.order?.following() ?: Ordinal()
                    } else {
                        // Despite the names, nextItemOrder is the row above the drop point and
                        // prevItemOrder the row below.
                        val nextItemOrder = newList.getOrNull(dropPosition - 1)?.order ?: Ordinal()
                        val prevItemOrder = newList.getOrNull(dropPosition)?.order ?: Ordinal()

                        nextItemOrder.midpoint(prevItemOrder)
                    }
                } else {
                    newList.getOrNull(dropPosition)?.order ?: Ordinal()
                }
        return newOrder
    }

    private fun handleError(throwable: Throwable) {
        // Renders without storing, so the retained state is still the previous one and a reattach
        // shows it instead of the error.
        view?.render(ErrorState(throwable))
    }

    internal fun addItemToList(application: HireApplicationViewModel, position: Int) {
        val dataState = state as? DataState ?: return
        val updatedModels = ArrayList<HireApplicationViewModel>().apply {
            addAll(dataState.viewModel.applications)
            // -1 or a position past the end inserts at the top. For example, size 2 and position 5
            // give index 0.
            add(if (position > size || position == -1) 0 else position, application)
        }

        updateState(dataState.copy(viewModel = dataState.viewModel.copy(applications = updatedModels)))
    }

    private fun displayData(applications: List<HireApplicationViewModel>) {
        val sections = HireApplicationListFragmentViewModel(applications)
        // Without a stage nothing is rendered or stored.
        applicationStage?.let { updateState(DataState(sections, getTitleForStage(it))) }
    }

    private fun getTitleForStage(stage: HireApplicationStage) = when (stage) {
        HireApplicationStage.Applied -> R.string.applied_tab_title
        HireApplicationStage.Considering -> R.string.considering_tab_title
        HireApplicationStage.Interviewing -> R.string.interviewing_tab_title
        // Any other stage throws, which also stops attachView and displayData.
        HireApplicationStage.Hired -> R.string.hired_tab_title
        else -> throw RuntimeException("Specify valid stage for this screen")
    }

    private fun updateState(viewState: HireApplicationListFragmentViewState) {
        // Renders before storing. With no view the state is only kept and gets rendered on the
        // next attach.
        view?.render(viewState)
        state = viewState
    }
}
