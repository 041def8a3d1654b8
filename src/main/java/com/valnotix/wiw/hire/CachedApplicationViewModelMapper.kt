/*
 * Rebuilds an application view model from a cached entity. The entity is converted to a data
 * model, and its stored notes are wrapped as note view models.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.data.hire.HireApplicationEntity
import com.valnotix.wiw.hire.applicationdetail.ApplicationNoteViewModel
import com.valnotix.wiw.hire.applicationdetail.HireApplicationViewModel

import io.reactivex.functions.Function

object CachedApplicationViewModelMapper : Function<HireApplicationEntity, HireApplicationViewModel> {

    override fun apply(t: HireApplicationEntity): HireApplicationViewModel {
        val dataModel = t.toDataModel()
        // Notes are read from the entity itself, not from the converted data model.
        val notes = t.notes.map { note -> ApplicationNoteViewModel(note) }
        return HireApplicationViewModel(dataModel, notes)
    }

}
