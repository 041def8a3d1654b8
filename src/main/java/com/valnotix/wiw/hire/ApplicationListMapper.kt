/*
 * Converts a list of application data models into view models for an RxJava map step. Archived
 * applications are dropped unless the mapper was built with showArchived true.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.hire.applicationdetail.HireApplicationViewModel
import com.cynovio.core.model.hire.HireApplicationDataModel
import com.cynovio.core.model.hire.HireApplicationStage

import io.reactivex.functions.Function

class ApplicationListMapper(private val showArchived: Boolean) : Function<List<HireApplicationDataModel>, List<HireApplicationViewModel>> {
    override fun apply(t: List<HireApplicationDataModel>): List<HireApplicationViewModel> {
        // Mapping runs before filtering, so the stage is read from each view model. With
        // showArchived false, [A archived, B open] yields [B].
        val list = t
            .map(::HireApplicationViewModel)
            .filter { showArchived || it.stageId != HireApplicationStage.Archived }
        return list
    }
}
