/*
 * Gathers the user's answers into one mutable ShiftBreakAudit and, on save, sends it through the
 * repository. Success or failure is reported to the attached view as a
 * BreakReminderDialogViewState. The fragment calls the setters as the user clicks and types, then
 * calls saveShiftBreakAudit.
 */
package com.valnotix.wiw.shiftbreaks

import android.os.Bundle
import com.valnotix.wiw.rx.SchedulerProviderV2
import com.valnotix.wiw.ui.SimplePresenter
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.shiftbreaks.ShiftBreakAudit
import io.reactivex.disposables.CompositeDisposable

@OpenForTesting
class BreakReminderDialogPresenter(
    private var schedulerProviderV2: SchedulerProviderV2,
    private val repository: ShiftBreaksRepository
) : SimplePresenter<BreakReminderDialogView>() {

    private var view: BreakReminderDialogView? = null
    private val compositeDisposable = CompositeDisposable()

    /**
     * One instance lasts for the presenter's lifetime, so each save sends every field set so far.
     */
    private var shiftBreakAudit = ShiftBreakAudit()

    override fun attachView(view: BreakReminderDialogView, savedState: Bundle?) {
        this.view = view
    }

    override fun detachView() {
        compositeDisposable.clear()
    }

    fun saveShiftBreakAudit(timeId: Long? = 0) {
        shiftBreakAudit.timeId = timeId

        val observable = repository.createShiftBreakAudit(shiftBreakAudit)
            .compose(schedulerProviderV2.singleScheduler())

        compositeDisposable.apply {
            observable.subscribe({
                // Success maps to redirectAfterSave = true, with no error.
                view?.render(BreakReminderDialogViewState(true))
            }, { err ->
                view?.render(BreakReminderDialogViewState(showError = err))
            })
                .let(::add)
        }
    }

    fun setRequiredNotes(notes: String) {
        shiftBreakAudit.note = notes
    }

    fun hasTakenPaidBreaks(taken: Boolean) {
        shiftBreakAudit.taken = taken
    }
}
