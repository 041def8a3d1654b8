/*
 * Drives the position picker by loading positions from the repository and letting the user create
 * new ones. Each outcome is pushed to the attached view as a SelectPositionViewState.
 * lastSavedPositions is the list the adapter shows, and the selector marks selection by index into
 * that same list. Because of that, every change to the list must be followed by marking the
 * indexes again. The state field only guards loading and adding against overlapping requests, and
 * it is reset to a default state when each request finishes.
 */
package com.valnotix.wiw.onboarding.positions

import android.os.Bundle
import android.text.TextUtils
import com.valnotix.wiw.R
import com.valnotix.wiw.onboarding.OnboardRepository
import com.valnotix.wiw.picker.SelectedPositionIdsMap
import com.valnotix.wiw.rx.SchedulerProviderV2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SelectPositionPresenter(
    private val selector: SelectedPositionIdsMap,
    private val repository: OnboardRepository,
    private val inEmployeeMode: Boolean,
    private val lastSelectedPositions: ArrayList<PositionVM>? = null,
    private  var scheduler: SchedulerProviderV2 = SchedulerProviderV2()
) {
    /**
     * Null between detachView and the next attachView, so results from finished requests are not
     * rendered then.
     */
    private var view: SelectPositionView? = null
    private var state: SelectPositionViewState = SelectPositionViewState()
    private val disposables = CompositeDisposable()

    var lastSavedPositions: MutableList<PositionVM> = mutableListOf()

    fun attachView(view: SelectPositionView, savedState: Bundle?) {
        if (lastSavedPositions.isNotEmpty()) {
            //preload last saved position list for adapter
            SelectPositionViewState(
                showPositions = lastSavedPositions
            ).also {
                view.render(it)
            }
        } else if (!state.isAddingPosition && lastSavedPositions.isEmpty()) {
            positionsFromApi()
        }

        view.render(state)
        this.view = view
    }

    private fun updateState(newState: SelectPositionViewState) {
        view?.render(newState)
        state = newState
    }

    private fun positionsFromApi() {
        // Ignores repeat calls while a load is still in flight.
        if (state.isLoadingPositions) return
        updateState(SelectPositionViewState(isLoadingPositions = true))

        var fetch: Disposable? = null
        fetch =
            repository.getPositions()
                .compose(scheduler.singleScheduler())
                .subscribe { positionList, error ->
                    with(lastSavedPositions) {
                        // On failure the list ends up empty, or in shift-template mode it holds
                        // just "No Position".
                        clear()
                        // the list is null when the request failed
                        if (positionList != null) {
                            addAll(positionList)
                        }

                        if (size > 1) {
                            sortBy { it.name }
                        }

                        if (!inEmployeeMode) {
                            // Shift-template mode always offers a "No Position" entry at index 0,
                            // inserted after sorting so it stays first.
                            this.add(0, PositionVM(0, "No Position", 0))
                        }
                    } //# addAll

                    with (view) {
                        this?.render(SelectPositionViewState(showPositions = lastSavedPositions))
                        // Positions are rendered first, then the selection passed in through the
                        // arguments (possibly null), then any error message.
                        this?.render(SelectPositionViewState(showSelectedPositions = lastSelectedPositions))
                        if (error != null) {
                            this?.render(SelectPositionViewState(showError = error.message))
                        }
                    }
                    // The default state clears isLoadingPositions so a later load can run.
                    updateState(SelectPositionViewState())//reset
                    // Only this subscription is released; other requests keep running.
                    fetch?.let { disposables.remove(it) }

                }//# ~ subscribe
        fetch?.let { disposables.add(it) }

    }

    fun savePosition(positionName: String) {

        // Null or empty names are rejected with an inline error and no request is made;
        // whitespace-only names pass this check.
        if (TextUtils.isEmpty(positionName)) {
            view?.render(SelectPositionViewState(showTextInputError = R.string.enter_a_name))
            return
        }

        if (state.isAddingPosition) {
            return
        }
        updateState(SelectPositionViewState(isAddingPosition = true))

        var create: Disposable? = null
        create =
            repository.createPosition(positionName)
                .compose(scheduler.singleScheduler())
                .subscribe { position, error ->
                    position?.let {

                        // Selection is stored by index, so selected items are captured before the
                        // list is sorted again. In shift-template mode nothing is carried over,
                        // which leaves only the new position selected.
                        val tempSelected: ArrayList<PositionVM> = arrayListOf()
                        if (inEmployeeMode) {
                            lastSavedPositions.forEachIndexed { index, positionVM ->
                                if (selector.isSelected(index)) {
                                    tempSelected.add(positionVM)
                                }
                            }
                        }

                        selector.clear()

                        //add new position to temp selected list
                        tempSelected.add(position)

                        //add new position to adapter
                        with(lastSavedPositions) {
                            add(position)
                            if (size > 1) {
                                sortBy { it.name }
                            }

                            if (!inEmployeeMode) {
                                val noPosition = PositionVM(0, "No Position", 0)
                                // Sorting can move "No Position" away from the front. For example,
                                // [No Position, B, D] plus A sorts to [A, B, D, No Position], and
                                // the entry found at index 3 is moved back to 0. If no equal entry
                                // is found, a new one is inserted.
                                val current = indexOf(noPosition)
                                if (current != -1) {
                                    if (current != 0) {
                                        this.add(0, this.removeAt(current))
                                    }
                                } else {
                                    this.add(0, noPosition)
                                }
                            }
                        } //# add

                        //set selected against position path
                        tempSelected.forEach {
                            // Marks each kept item again at its index in the newly sorted list.
                            selector.setSelected(
                                lastSavedPositions.indexOf(it), true
                            )
                        }

                        //send position back to view
                        view?.render(SelectPositionViewState(showPositions = lastSavedPositions))

                    }//# ensure notnull

                    // Any error is rendered after the position update, and the state is reset
                    // either way so another save can run.
                    if (error != null) {
                        val errState =
                            SelectPositionViewState(showError = error.message)
                        view?.render(errState)
                    }
                    updateState(SelectPositionViewState())
                    create?.let { disposables.remove(it) }
                }
        create?.let { disposables.add(it) }

    }


    /**
     * Requests are not disposed here; results that arrive later find no view to render to.
     */
    fun detachView() {
        view = null
    }

    fun saveState(outState: Bundle) {

    }




}
