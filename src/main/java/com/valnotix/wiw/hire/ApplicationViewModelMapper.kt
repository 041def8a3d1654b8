/*
 * Turns one application data model into a view model that carries the model's notes for an RxJava
 * map step.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.hire.applicationdetail.ApplicationNoteViewModel
import com.valnotix.wiw.hire.applicationdetail.HireApplicationViewModel
import com.cynovio.core.model.hire.HireApplicationDataModel

import io.reactivex.functions.Function

/**
 * Also assigns notes from the model
 */
object ApplicationViewModelMapper : Function<HireApplicationDataModel, HireApplicationViewModel> {

    override fun apply(t: HireApplicationDataModel): HireApplicationViewModel {
        // Each stored note is wrapped in its own note view model, keeping the original order.
        val notes = t.notes.map { note -> ApplicationNoteViewModel(note) }
        return HireApplicationViewModel(t, notes)
    }

}
