/*
 * Converts every cached application entity into a view model through its data model, keeping
 * archived entries and list order.
 */
package com.valnotix.wiw.hire

import com.valnotix.wiw.data.hire.HireApplicationEntity
import com.valnotix.wiw.hire.applicationdetail.HireApplicationViewModel

import io.reactivex.functions.Function

object CachedApplicationsMapper : Function<List<HireApplicationEntity>, List<HireApplicationViewModel>> {

    override fun apply(t: List<HireApplicationEntity>): List<HireApplicationViewModel> {
        // Uses the one-argument view model constructor, so no notes list is passed.
        return t.map { entity -> HireApplicationViewModel(entity.toDataModel()) }
    }

}
