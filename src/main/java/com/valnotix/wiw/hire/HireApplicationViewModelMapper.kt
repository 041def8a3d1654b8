/*
 * Wraps hire application data in a view model and attaches the note list fixed at construction, so
 * every application mapped by one instance gets the same notes.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.hire.applicationdetail.ApplicationNoteViewModel
import com.valnotix.wiw.hire.applicationdetail.HireApplicationViewModel
import com.cynovio.core.model.hire.HireApplicationDataModel
import io.reactivex.functions.Function

class HireApplicationViewModelMapper(private val notes: List<ApplicationNoteViewModel>) : Function<HireApplicationDataModel, HireApplicationViewModel> {
    override fun apply(it: HireApplicationDataModel): HireApplicationViewModel {
        return HireApplicationViewModel(dataModel = it, notes = notes)
    }
}
