/*
 * Builds an application view model from each incoming data model. It attaches a notes list fixed
 * at construction instead of notes taken from the model.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.hire.applicationdetail.ApplicationNoteViewModel
import com.valnotix.wiw.hire.applicationdetail.HireApplicationViewModel
import com.cynovio.core.model.hire.HireApplicationDataModel

import io.reactivex.functions.Function

/**
 * Every view model this instance produces gets this same notes list.
 */
class ApplicationViewModelWithNotes(
    private val notes: List<ApplicationNoteViewModel>,
): Function<HireApplicationDataModel, HireApplicationViewModel> {

    override fun apply(t: HireApplicationDataModel): HireApplicationViewModel = HireApplicationViewModel(t, notes)

}
