/*
 * Presents one time sheet entry to a view. attachView restores the entry from a saved Bundle,
 * renders its details, and may then load shift breaks and show menu options. Every async result
 * and action is sent to render as a new TimeSheetEntryViewState with one field set. The entry held
 * in timeSheetEntryVM is read by the break, delete, refresh and saveState paths.
 */
package com.valnotix.wiw.attendance.timesheets.legacy

import android.os.Bundle
import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.attendance.timesheets.TimeSheetEntryVM
import com.valnotix.wiw.attendance.timesheets.TimeSheetRepository
import com.valnotix.wiw.rx.SchedulerProviderV2
import io.reactivex.disposables.CompositeDisposable

class TimeSheetEntryPresenter(
        private val featureRouter: FeatureRouter,
        private val timeSheetRepository: TimeSheetRepository,
        private val schedulerProviderV2: SchedulerProviderV2,
        timeSheetEntryVM: TimeSheetEntryVM,
        private val canEditTimeSheet: Boolean = false
) {
    /**
     * Public and replaced on restore or refresh; getShiftBreaks also writes into this same object.
     */
    var timeSheetEntryVM: TimeSheetEntryVM = timeSheetEntryVM
    private var view: TimeSheetEntryView? = null

    /**
     * Holds the break and delete subscriptions so detachView can dispose them together.
     */
    private val compositeDisposable = CompositeDisposable()

    fun attachView(view: TimeSheetEntryView, savedState: Bundle?){

        this.view = view

        savedState?.let {
            // A Bundle without this key yields an empty TimeSheetEntryVM, replacing the one given
            // to the constructor.
            timeSheetEntryVM = it.getParcelable(ARG_EDITABLE_TIME_SHEET_ENTRY_VM) ?: TimeSheetEntryVM()
        }

        this.view?.render(
                TimeSheetEntryViewState(showTimeDetails = timeSheetEntryVM)
        )

        // Breaks load only when the unpaid breaks feature is on; otherwise neither show nor hide
        // is rendered.
        if (featureRouter.isUnpaidBreaksEnabled())
            getShiftBreaks()

        if (canEditTimeSheet)
            this.view?.render(
                    TimeSheetEntryViewState(showMenuOptions = true)
            )
    }

    private fun getShiftBreaks() {

        compositeDisposable.add(
            timeSheetRepository.getShiftBreaksForUserTimeSingle(userTimeId = timeSheetEntryVM.timeId)
                .compose(schedulerProviderV2.singleScheduler())
                .subscribe({
                    // Stored on the entry before rendering, so a later saveState includes the
                    // loaded breaks.
                    timeSheetEntryVM.shiftBreaks = it

                    // An empty result hides the breaks section rather than showing an empty list.
                    if (it.isNotEmpty()) {
                        view?.render(
                            TimeSheetEntryViewState(showShiftBreaks = timeSheetEntryVM.shiftBreaks)
                        )
                    } else {
                        view?.render(
                            TimeSheetEntryViewState(hideShiftBreaks = true)
                        )
                    }

                }, { error ->

                    view?.render(TimeSheetEntryViewState(showError = error))

                })
        )
    }

    fun deleteTimeSheetEntry() {

        // The doOn hooks sit upstream of subscribe, so the progress dialog hides before the
        // success message or the error renders.
        compositeDisposable.add(
                timeSheetRepository.deleteUserTime(timeSheetEntryVM.timeId)
                        .compose(schedulerProviderV2.singleScheduler())
                        .doOnSubscribe { view?.render(TimeSheetEntryViewState(showProgressDialog = true)) }
                        .doOnError { view?.render(TimeSheetEntryViewState(hideProgressDialog = true)) }
                        .doOnSuccess { view?.render(TimeSheetEntryViewState(hideProgressDialog = true)) }
                        .subscribe({ view?.render(TimeSheetEntryViewState(showDeletedSuccess = true)) },
                                { error ->
                                    view?.render(
                                            TimeSheetEntryViewState(showError = error)
                                    )
                                })
        )
    }

    fun detachView() {
        // clear() disposes pending work but keeps the container usable for a later attachView.
        compositeDisposable.clear()
    }

    fun refreshTimeSheetEntry(model: TimeSheetEntryVM?) {

        // A null model is ignored; otherwise details and breaks re-render, but menu options are
        // not sent again.
        model?.let { timeSheetEntry ->

            timeSheetEntryVM = timeSheetEntry

            view?.render(
                    TimeSheetEntryViewState(showTimeDetails = timeSheetEntryVM)
            )

            if (featureRouter.isUnpaidBreaksEnabled())
                getShiftBreaks()

        }

    }

    fun saveState(outState: Bundle) {
        // Written under the same key attachView reads back.
        outState.putParcelable(ARG_EDITABLE_TIME_SHEET_ENTRY_VM, timeSheetEntryVM)
    }
}
